package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * short name for kotlinx.coroutines' MutexImpl: `j` updates the owner field, `f` unlocks. The lock
 * itself is the real Mutex this holds.
 */
public class jc2 {
    public static final AtomicReferenceFieldUpdater<jc2, Object> j =
            AtomicReferenceFieldUpdater.newUpdater(jc2.class, Object.class, "owner");

    volatile Object owner;
    private final Mutex real = MutexKt.Mutex(false);

    public void f(Object lockOwner) {
        real.unlock(lockOwner);
    }
}
