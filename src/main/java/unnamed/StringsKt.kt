package unnamed

/** Short name for kotlin.text.StringsKt, in the static shape the Java files call. */
object StringsKt {
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()

    /** lastIndexOf$default: bit 2 of [mask] takes the default start, bit 4 the default ignoreCase. */
    @JvmStatic fun lastIndexOf(text: CharSequence, char: Char, startIndex: Int, mask: Int): Int =
        text.lastIndexOf(char, if (mask and 2 != 0) text.lastIndex else startIndex)
}
