package unnamed

/** Short name for kotlin.text.StringsKt (isBlank, trim, split, take, contains). */
object wl3 {
    @JvmStatic fun y(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun R(text: CharSequence): CharSequence = text.trim()

    @JvmStatic fun I(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic fun Q(n: Int, text: String): String = text.take(n)

    @JvmStatic fun r(text: CharSequence, other: CharSequence): Boolean = text.contains(other)

    @JvmStatic fun p(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
