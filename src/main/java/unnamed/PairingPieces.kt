package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbenex.agent.R

// Pairing screen palette
val GradientTop = Color(0xFFE8F1FF)
val GradientMiddle = Color(0xFFF4F8FF)
val GradientBottom = Color(0xFFFFFFFF)
val SurfaceColor = Color(0xFFFFFFFF)
val Outline = Color(0xFFD6DEEA)
val BadgeBackground = Color(0xFFE3EDFF)
val Accent = Color(0xFF2F6FED)
val TextPrimary = Color(0xFF111827)
val TextSecondary = Color(0xFF4B5563)
val TextMuted = Color(0xFF6B7280)

/** The label of the pairing screen's top-end button, which opens the privacy sheet. */
@Composable
fun PrivacyButtonContent() {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(14.dp), tint = Accent)
        Text(text = stringResource(R.string.pairing_privacy_button), color = TextPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** What the agent collects on this device and who sees it; [onDismiss] closes the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacySheet(onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = SurfaceColor) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.pairing_privacy_title),
                style = MaterialTheme.typography.titleMedium.copy(color = TextPrimary, fontWeight = FontWeight.Bold)
            )
            Text(text = stringResource(R.string.pairing_privacy_body), style = MaterialTheme.typography.bodyMedium.copy(color = TextSecondary))
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Text(text = stringResource(R.string.pairing_privacy_close), color = Accent)
            }
        }
    }
}
