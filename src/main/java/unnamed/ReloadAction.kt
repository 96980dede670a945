/*
 * Suspending action that, when invoked with a coroutine scope, calls perform on its owner; either
 * variant value leads to that same call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReloadAction(
    val owner: FeatureOwner,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                owner.perform()
                return
            }
            else -> {
                owner.perform()
                return
            }
        }
    }
}
