package androidx.lifecycle.viewmodel;

import unnamed.EntryMap;
import unnamed.StoredModel;

/** The view model that holds the per-key stores of androidx.lifecycle.viewmodel.b (lifecycle 2.10.0 has no such class). */
public final class ViewModelStoreProvider$StateHolder extends StoredModel {
    public final EntryMap a = new EntryMap();
}
