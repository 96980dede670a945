package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import com.selbenex.agent.enforcement.sos.SosState

/** The dashboard's SOS card: a rounded card around the card body, [SosCard] (SosCard.java). */
object SosCardKt {
    /**
     * [onCall] and [onShareLocation] fill the leading section, [onTrigger] is the alert button
     * labelled [statusMessage], [onContactSelected] calls one contact, [onCancel] and [onDismiss]
     * are the active card's actions.
     */
    @JvmStatic
    fun SosCard(
        sosState: SosState, statusMessage: String, onTrigger: () -> Any?, onCancel: () -> Any?, onCall: () -> Any?, contacts: List<*>,
        onContactSelected: (Any?) -> Any?, onShareLocation: () -> Any?, onDismiss: () -> Any?, modifier: t82?, composer: Composer, changed: Int,
    ) {
        val body = SosCard(
            sosState, { onCall.invoke() }, { onTrigger.invoke() }, contacts,
            { onShareLocation.invoke() }, statusMessage, { contact: Any? -> onContactSelected.invoke(contact) },
            { onCancel.invoke() }, { onDismiss.invoke() },
        )
        composer.call {
            Surface(modifier = mod(modifier).fillMaxWidth(), shape = RoundedCornerShape(20.dp), color = color(AppColors.cardBackground)) {
                Column(modifier = androidx.compose.ui.Modifier.padding(16.dp)) { body.invoke(null, ComposerAdapter.of(currentComposer), 0) }
            }
        }
    }
}
