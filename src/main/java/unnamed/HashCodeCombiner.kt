package unnamed

/** Outlined steps of a data class hashCode: each adds a field's hash and multiplies by [multiplier]. */
object HashCodeCombiner {
    @JvmStatic
    fun combineString(hash: Int, multiplier: Int, value: String?): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun combineList(value: List<*>?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun finish(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String =
        builder.append(a).append(b).append(c).append(d).toString()
}
