package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The preferences DataStore that preferencesDataStore hands out, typed for both the Java files
 * (ContentSpec, cd0) and the Kotlin ones (DataStore): every call goes to the real store.
 */
public final class PreferencesStore implements cd0, DataStore<Preferences> {
    private final DataStore<Preferences> real;

    public PreferencesStore(DataStore<Preferences> real) {
        this.real = real;
    }

    @Override
    public Flow<Preferences> getData() {
        return real.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return real.updateData(transform, continuation);
    }

    @Override
    public Flow<Object> getDelegate() {
        return new Flow<Object>() {
            @Override
            public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
                return real.getData().collect(collector, continuation);
            }
        };
    }

    /** updateData with a compiled suspend transform. */
    @Override
    @SuppressWarnings("unchecked")
    public Object execute(Function2 action, ContinuationImpl continuation) {
        return real.updateData((Function2) action, (Continuation) continuation);
    }
}
