/*
 * Lays out two compact text buttons side by side, labeled "Sync" and "More time", which run the
 * first and second callbacks when tapped.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp

/** The header's two text actions (DashboardActions 9 and 10): reload the dashboard, ask for extra time. */
object HeaderTextActions {
    @JvmStatic
    fun b(first: () -> Any?, second: () -> Any?, modifier: t82?, spacing: Float, composer: Composer, changed: Int, defaults: Int) = composer.call {
        // A positive spacing is used as dp, and zero or a negative value falls back to 4dp, so
        // passing 0f gives the default gap.
        Row(mod(modifier), horizontalArrangement = Arrangement.spacedBy(if (spacing > 0f) spacing.dp else 4.dp)) {
            TextButton(onClick = { first.invoke() }, contentPadding = PaddingValues(horizontal = 6.dp)) { Text("Sync") }
            TextButton(onClick = { second.invoke() }, contentPadding = PaddingValues(horizontal = 6.dp)) { Text("More time") }
        }
    }
}
