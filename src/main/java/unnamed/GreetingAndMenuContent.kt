/*
 * Draws one of two pieces of dashboard UI, chosen by mode. The three constructor values are
 * untyped and read differently per mode: for 0 they are the greeting text, the avatar initial and
 * an optional subtitle; otherwise they are the view model and two boolean state holders, one for
 * the menu and one for a dialog. The casts throw ClassCastException if the values passed do not
 * match the mode.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbenex.agent.presentation.dashboard.DashboardViewModel

/**
 * Merged bodies: 0 is the overview's greeting card (avatar initial, greeting, age group), 1 the
 * rules tab's overflow menu (language, sign out; labels ComposeKoinLambda 27, 28).
 */
class GreetingAndMenuContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val mode: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composerOf(composer).call {
            // Only 0 selects the greeting, and every other byte, not just 1, builds the menu
            // items.
            if (mode.toInt() == 0) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    Box(Modifier.size(48.dp).background(color(AppColors.accent), CircleShape), contentAlignment = Alignment.Center) {
                        Text(second as String, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    }
                    // The subtitle is drawn only when third is non-null, so the column holds one
                    // or two texts.
                    Column {
                        Text(first as String, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = color(AppColors.textPrimary))
                        (third as String?)?.let { Text(it, fontSize = 13.sp, color = color(AppColors.textSecondary)) }
                    }
                }
            } else {
                val model = first as DashboardViewModel
                val menuExpanded = second as sb2
                val dialogVisible = third as sb2
                // Both items close the menu first; this one then opens the dialog by setting its
                // flag to true.
                DropdownMenuItem(
                    text = { ComposeKoinLambda(27).invoke(ComposerAdapter.of(currentComposer), 0) },
                    onClick = { menuExpanded.value = false; dialogVisible.value = true },
                )
                // This item leaves the dialog flag alone and asks the view model to show its
                // logout dialog.
                DropdownMenuItem(
                    text = { ComposeKoinLambda(28).invoke(ComposerAdapter.of(currentComposer), 0) },
                    onClick = { menuExpanded.value = false; model.showLogoutDialog() },
                )
            }
        }
        // The three-argument function type needs a result, and Unit is returned whichever mode
        // ran.
        return Unit
    }
}
