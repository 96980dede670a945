package unnamed

/** Kotlin's Intrinsics.areEqual (null-safe equals) under the name SosCard gives it. */
object TextEquality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
