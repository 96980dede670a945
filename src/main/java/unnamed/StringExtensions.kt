package unnamed

/** kotlin.text string helpers as statics: equals(ignoreCase) and repeat with its count first. */
object StringExtensions {
    @JvmStatic fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic fun repeat(n: Int, text: CharSequence): String = text.repeat(n)
}
