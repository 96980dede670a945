package unnamed

/** Short name for kotlin.text.StringsKt__StringsJVMKt (equals, replace, toIntOrNull). */
object dm3 {
    @JvmStatic fun n(text: String): Int? = text.toIntOrNull()

    @JvmStatic fun f(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic fun j(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
