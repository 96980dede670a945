package unnamed

/** R8's name for kotlin.Pair. */
data class jm2<out A, out B>(val first: A, val second: B)
