package unnamed

/** kotlin.collections' listOf(vararg) as a static. */
object CollectionBuilders {
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()
}
