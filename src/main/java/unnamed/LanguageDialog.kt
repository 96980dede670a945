package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.selbenex.agent.R

/** The header's language dialog: the app ships its texts in English only, so it says so and closes. */
object LanguageDialog {
    @JvmStatic
    fun a(onDismiss: () -> Any?, composer: Composer, changed: Int) = composer.call {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text(stringResource(R.string.language_select_title)) },
            text = { Text("English") },
            confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("OK") } },
        )
    }
}
