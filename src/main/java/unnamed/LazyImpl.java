package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's synchronized lazy value: the producer runs once, on the first getValue. */
public final class LazyImpl implements Lazy {
    private final Lazy lazy;

    public LazyImpl(Producer producer) {
        this.lazy = LazyKt.lazy(producer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
