package unnamed

/** R8's name for Kotlin's null-safe equality (`a == b` on nullable values). */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
