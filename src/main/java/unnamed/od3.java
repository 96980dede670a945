package unnamed;

/** Short name for a coroutines waiter that a cancellation handler releases; `b` releases it. */
public interface od3 {
    void b();
}
