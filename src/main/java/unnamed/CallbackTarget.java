package unnamed;

/** What a remote call reports back to. */
public final class CallbackTarget {
}
