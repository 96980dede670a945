package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto

/**
 * Merged card bodies: 0 is the device-protection card (with the button that turns it on),
 * 1 the rules tab's emergency contacts, each handed to the callback when tapped. Mode 5 is a
 * library body (ScheduleScreenLambda's composed magnifier); here it keeps the modifier as given.
 */
class ProtectionAndContactsContent(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val mode: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (mode.toInt() == 5) return scope
        val state = first as DashboardUiState
        composerOf(composer).call {
            Column(Modifier.padding(16.dp)) {
                if (mode.toInt() == 0) {
                    val on = state.protectionActive
                    Text(if (on) "Device protection is on" else "Device protection is off", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = color(AppColors.textPrimary))
                    Text(
                        if (on) "Selbenex can't be removed without your parent." else "Turn it on so Selbenex keeps working.",
                        fontSize = 13.sp, color = color(AppColors.textSecondary),
                    )
                    if (!on) Button(onClick = { (second as () -> Any?).invoke() }, modifier = Modifier.padding(top = 8.dp)) { Text("Turn on") }
                } else {
                    val contacts = state.emergencyContacts.filterIsInstance<ConfirmedContactDto>()
                    if (contacts.isEmpty()) Text("No emergency contacts yet", fontSize = 13.sp, color = color(AppColors.textSecondary))
                    for (contact in contacts) {
                        Column(Modifier.fillMaxWidth().clickable { (second as (Any?) -> Any?).invoke(contact) }.padding(vertical = 6.dp)) {
                            Text(contact.name, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = color(AppColors.textPrimary))
                            Text(contact.phone, fontSize = 13.sp, color = color(AppColors.textSecondary))
                        }
                    }
                }
            }
        }
        return Unit
    }
}
