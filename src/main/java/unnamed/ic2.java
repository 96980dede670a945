package unnamed;

/** Short name for the owner a coroutines Mutex is locked with. */
public interface ic2 {
}
