package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A composable slot (composer, changed) for a Java body: [content] runs on the slot's composer. */
internal fun composableSlot(content: @Composable () -> Unit): (Any?, Any?) -> Any? = object : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composerOf(composer).call(content)
        return Unit
    }
}

/** A slot that shows [text]. */
internal fun textSlot(text: String): (Any?, Any?) -> Any? = composableSlot { Text(text) }
