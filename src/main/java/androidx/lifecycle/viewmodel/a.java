package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;

import unnamed.ModelStore;
import unnamed.StoredModel;
import kotlin.jvm.functions.Function0;

/**
 * With a store, the holder is created once per key and reused. Without a store, each call returns
 * a new holder that is never kept.
 */
public final class a implements Function0 {
    public final b a;

    public a(b holder) {
        this.a = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        b holder = this.a;
        ModelStore store = holder.a;
        if (store != null) {
            String key = holder.b;
            LinkedHashMap map = store.map;
            StoredModel model = (StoredModel) map.get(key);
            if (model == null) {
                model = new ViewModelStoreProvider$StateHolder();
                map.put(key, model);
            }
            // This throws if the key already maps to a model of another type.
            return (ViewModelStoreProvider$StateHolder) model;
        }
        return new ViewModelStoreProvider$StateHolder();
    }
}
