package unnamed

/** R8's name for kotlin.collections.MapsKt: toMap over pairs. */
object b52 {
    @JvmStatic fun <K, V> d(pairs: Iterable<jm2<K, V>>): Map<K, V> = pairs.map { Pair(it.first, it.second) }.toMap()
}
