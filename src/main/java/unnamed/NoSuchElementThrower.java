package unnamed;

import java.util.NoSuchElementException;

/** What Kotlin's iterators throw past their end. */
public final class NoSuchElementThrower {
    private NoSuchElementThrower() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
