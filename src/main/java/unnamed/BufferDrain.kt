package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BufferDrain(
    private val holder: SdpObserver,
    private val input: InputBuffer?,
    private val kind: Byte,
) {

  // Under the holder's lock, stores the input and, when it is non-null, hands back and clears the pending items.
  suspend fun drain(): Any? {
    val lock: Mutex = holder.mutex as Mutex
    return lock.withLock {
      if (kind.toInt() == 0) {
        holder.primaryInput = input
        val pending = holder.primaryPending as ArrayList<Any?>
        if (input != null) {
          // The snapshot is taken before clearing, so the caller keeps the items once the shared
          // list is emptied.
          val copy: List<Any?> = pending.toList()
          pending.clear()
          copy
        } else {
          null
        }
      } else {
        holder.secondaryInput = input
        val pending = holder.secondaryPending as ArrayList<Any?>
        if (input != null) {
          val copy: List<Any?> = pending.toList()
          pending.clear()
          copy
        } else {
          null
        }
      }
    }
  }
}
