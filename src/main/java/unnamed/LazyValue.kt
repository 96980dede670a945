package unnamed

/** A value computed on first read (Kotlin's Lazy). */
interface LazyValue<T> : Lazy<T>

object LazyValues {
    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): LazyValue<T> =
        object : LazyValue<T>, Lazy<T> by lazy(mode, initializer) {}
}
