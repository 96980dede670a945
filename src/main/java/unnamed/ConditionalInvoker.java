/*
 * Zero-argument callback that performs one deferred action on a key, chosen by kind. The action
 * runs only if flag was true at construction, and the call always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker implements Function0 {
    public final byte kind;
    public final boolean flag;
    public final Object target;
    public final String key;

    public ConditionalInvoker(boolean z, Object obj, String str, byte b) {
        this.kind = b;
        this.flag = z;
        this.target = obj;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        StoreEntry entry;
        // kind 0 removes key from the store; any other kind passes key to the Function1.
        switch (this.kind) {
            case 0:
                StoreHandle handle = (StoreHandle) this.target;
                String str = this.key;
                // With flag false nothing is removed, and the call does nothing.
                if (this.flag) {
                    KeyedStore store = handle.store;
                    // The removal runs under the store's lock, so it cannot interleave with other
                    // code holding that same lock.
                    synchronized (store.lock) {
                        entry = (StoreEntry) store.entries.remove(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                // For any kind other than 0, target must be a Function1, or this cast throws
                // ClassCastException.
                Function1 canvasContent = (Function1) this.target;
                String str2 = this.key;
                if (this.flag) {
                    canvasContent.invoke(str2);
                }
                return Unit.INSTANCE;
        }
    }
}
