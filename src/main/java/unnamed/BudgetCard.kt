/*
 * Draws the budget card's content as a lambda that receives the scope, the composer and the change
 * flags, and uses only the composer. It always shows today's total. With a budget it adds a
 * progress bar and the minutes left, and otherwise it adds a no-limit line.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The overview's budget card: today's minutes against the daily budget, or the minutes alone without one. */
class BudgetCard(
    @JvmField val hasBudget: Boolean, @JvmField val progress: Float, @JvmField val totalMinutes: Int,
    @JvmField val remainingMinutes: Int, @JvmField val dailyBudgetMinutes: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composerOf(composer).call {
            Column(Modifier.padding(18.dp)) {
                Text("Screen time today", fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = color(AppColors.textSecondary))
                Text("$totalMinutes min", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = color(AppColors.textPrimary))
                if (hasBudget) {
                    // The progress arrives already computed. The bar takes the blocked colour at
                    // exactly zero minutes left: 120 used of 120 turns it blocked, while 1 minute
                    // left keeps the accent.
                    LinearProgressIndicator(
                        progress = { progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        color = color(if (remainingMinutes == 0) AppColors.blocked else AppColors.accent),
                    )
                    Text("$remainingMinutes of $dailyBudgetMinutes min left", fontSize = 13.sp, color = color(AppColors.textSecondary))
                } else {
                    Text("No daily limit", fontSize = 13.sp, color = color(AppColors.textSecondary))
                }
            }
        }
        // The lambda's type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
