package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One of the overview's stat tiles (pickups, longest run): icon, value, title and a short note. */
object StatCardKt {
    @JvmStatic
    fun StatCard(
        title: String, value: String, subtitle: String, icon: s91, accent: Long, background: Long, modifier: t82?,
        composer: Composer, changed: Int,
    ) = composer.call {
        Surface(modifier = mod(modifier), shape = RoundedCornerShape(16.dp), color = color(background)) {
            Column(modifier = androidx.compose.ui.Modifier.padding(14.dp)) {
                Icon(icon.real, contentDescription = null, tint = color(accent), modifier = androidx.compose.ui.Modifier.size(22.dp))
                Text(value, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = color(AppColors.textPrimary))
                Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = color(AppColors.textPrimary))
                Text(subtitle, fontSize = 11.sp, color = color(AppColors.textSecondary))
            }
        }
    }
}
