/*
 * Shows a dialog where the user picks extra minutes from three fixed options, types a reason, and
 * sends both to onSubmit. The chosen minutes and the reason are remembered state inside the call,
 * so they survive recomposition but start over once the dialog leaves composition. While loading
 * is true, both buttons are disabled and a dismiss request from outside taps or back is ignored,
 * so the dialog can be neither closed nor sent again until loading ends.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selbenex.agent.R

/**
 * The dashboard's extra-time dialog: minutes and a reason, handed to [onSubmit] as (minutes, reason);
 * the buttons wait while [loading].
 */
object ExtraTimeDialog {
    /**
     * The chips appear in this order, and the first entry, 15, is the preselected value.
     */
    private val TIME_OPTIONS = listOf(15, 30, 60)

    @JvmStatic
    fun a(loading: Boolean, onDismiss: () -> Any?, onSubmit: (Any?, Any?) -> Any?, composer: Composer, changed: Int) = composer.call {
        // Starts at the first option, so confirming without touching a chip sends 15 minutes.
        val minutes = remember { mutableIntStateOf(TIME_OPTIONS[0]) }
        val reason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { if (!loading) onDismiss.invoke() },
            title = { Text(stringResource(R.string.blocked_dialog_time_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Minutes start at an option and change only through these chips, so
                        // exactly one chip is shown as selected at any time.
                        TIME_OPTIONS.forEach { option ->
                            FilterChip(
                                selected = minutes.intValue == option,
                                onClick = { minutes.intValue = option },
                                label = { Text(stringResource(R.string.blocked_dialog_minutes, option)) },
                            )
                        }
                    }
                    OutlinedTextField(
                        value = reason.value,
                        onValueChange = { reason.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.blocked_dialog_reason_label)) },
                    )
                }
            },
            confirmButton = {
                TextButton(enabled = !loading, onClick = { onSubmit.invoke(minutes.intValue, reason.value.trim()) }) {
                    // The reason is trimmed before it is sent, so "  late bus " arrives as "late
                    // bus", while the minutes go out as the chosen Int.
                    Text(stringResource(R.string.blocked_dialog_send))
                }
            },
            dismissButton = {
                TextButton(enabled = !loading, onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.blocked_dialog_cancel)) }
            },
        )
    }
}
