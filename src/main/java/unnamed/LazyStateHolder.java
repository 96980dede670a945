/*
 * Wraps the initial int in an ac1 and keeps the result of lk4.b as state.
 */
package unnamed;

public final class LazyStateHolder implements bc1 {
    public final ym2 state;

    public LazyStateHolder(int initial) {
        state = lk4.b(new ac1(initial));
    }
}
