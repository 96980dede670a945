package unnamed

/** An enum's entries list; the real kotlin.enums.EnumEntries is sealed, so this holds one. */
class EnumEntries<E : Enum<E>>(private val real: kotlin.enums.EnumEntries<E>) : List<E> by real
