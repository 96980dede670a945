package unnamed

/** R8's name for kotlin.ranges.RangesKt: `b` is coerceIn for floats. */
object pw5 {
    @JvmStatic fun b(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
