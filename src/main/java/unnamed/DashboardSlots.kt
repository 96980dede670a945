package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A composable slot (composer, changed) for a recovered body: [content] runs on the slot's composer. */
internal fun composableSlot(content: @Composable () -> Unit): p21 = object : p21 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composerOf(composer).call(content)
        return i14.a
    }
}

/** A slot that shows [text]. */
internal fun textSlot(text: String): p21 = composableSlot { Text(text) }
