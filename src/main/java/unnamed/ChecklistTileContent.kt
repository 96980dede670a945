/*
 * Draws one protection checklist tile as a lambda that uses only its composer. The tile shows its
 * label and a status line, coloured with the allowed colour when the grant is held and the blocked
 * colour when it is not.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Merged card bodies; mode 1 is a protection checklist tile: its label and whether the grant is held. */
class ChecklistTileContent(@JvmField val mode: Byte, @JvmField val label: String, @JvmField val onClick: () -> Any?, @JvmField val granted: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composerOf(composer).call {
            // Clicking is disabled once the grant is held, so onClick fires only for a missing
            // grant. Padding comes after clickable, so the padded margin also takes the tap.
            Column(Modifier.fillMaxSize().clickable(enabled = !granted) { onClick.invoke() }.padding(12.dp)) {
                Text(label, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = color(AppColors.textPrimary))
                Text(
                    if (granted) "✓ Granted" else "Tap to allow", fontSize = 12.sp,
                    color = color(if (granted) AppColors.allowed else AppColors.blocked),
                )
            }
        }
        return Unit
    }
}
