/*
 * Draws the checklist header card as a lambda that uses only its composer. It shows a fixed title
 * and how many grants are held.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The protection checklist's header card: how many of the eight grants are held. */
class ChecklistHeaderCard(@JvmField val grantedCount: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composerOf(composer).call {
            Column(Modifier.padding(16.dp)) {
                Text("Finish setting up protection", fontSize = 17.sp, fontWeight = FontWeight.Bold, color = color(AppColors.textPrimary))
                // The total is the literal 8 and does not come from any list, so a count of 5
                // shows "5/8 granted".
                Text("$grantedCount/8 granted", fontSize = 13.sp, color = color(AppColors.textSecondary))
            }
        }
        return Unit
    }
}
