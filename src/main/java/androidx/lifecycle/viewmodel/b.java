package androidx.lifecycle.viewmodel;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.DefaultExtras;
import unnamed.EntryMap;
import unnamed.ModelStore;
import unnamed.StoreEntry;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Keeps per-key stores inside one state holder, which is stored under a fixed key in the given
 * store.
 */
public final class b {
    public final String b;
    public final Lazy c;
    public final ModelStore a;

    public b(ModelStore store) {
        Pair[] pairs = new Pair[0];
        MapsKt.mapOf(Arrays.copyOf(pairs, 0));
        DefaultExtras.instance.getClass();
        this.a = store;
        this.b = "androidx.navigation.NavControllerViewModel";
        // The holder is resolved lazily, on the first call to a or b.
        this.c = LazyKt.lazy(new a(this));
    }

    /**
     * Marks the entry cleared before removing it and clearing its store; unknown keys are ignored.
     */
    public final void a(Object key) {
        ViewModelStoreProvider$StateHolder stateHolder = (ViewModelStoreProvider$StateHolder) this.c.getValue();
        StoreEntry entry = (StoreEntry) stateHolder.a.get(key);
        if (entry != null) {
            entry.cleared = true;
            StoreEntry removed = (StoreEntry) stateHolder.a.remove(key);
            if (removed != null) {
                removed.store.clear();
            }
        }
    }

    /**
     * The entry is created and kept on first request, so repeated calls with the same key share
     * one store.
     */
    public final ModelStore b(Object key) {
        EntryMap entries = ((ViewModelStoreProvider$StateHolder) this.c.getValue()).a;
        Object entry = entries.get(key);
        if (entry == null) {
            entry = new StoreEntry(key);
            entries.put(key, entry);
        }
        return ((StoreEntry) entry).store;
    }
}
