package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.currentComposer

/**
 * Merged surface contents of the rules tab's header: 7 is the language button that opens its
 * dialog, 8 the more-options button that opens the menu (icons: ComposeKoinLambda 25, 26).
 */
class HeaderButtons(@JvmField val state: sb2, @JvmField val mode: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composerOf(composer).call {
            IconButton(onClick = { state.value = true }) {
                ComposeKoinLambda(if (mode.toInt() == 7) 25 else 26).invoke(ComposerAdapter.of(currentComposer), 0)
            }
        }
        return Unit
    }
}
