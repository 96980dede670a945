/*
 * Modes zero and one call the owner's refresher; every other mode reloads the owner.
 */
package unnamed

class RefreshTask(
    private val mode: Byte,
    private val owner: RefreshOwner,
) {

    suspend fun run() {
        when (mode) {
            0.toByte(), 1.toByte() -> owner.refresher.refresh()
            else -> owner.reload()
        }
    }
}
