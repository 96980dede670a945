package unnamed

/** R8's name for kotlin.collections.CollectionsKt: `h` is listOf(vararg), `k` throwIndexOverflow. */
object s00 {
    @JvmStatic fun <T> h(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()

    @JvmStatic fun k(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
