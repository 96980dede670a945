package unnamed

import kotlin.reflect.KClass

/** Reflection.getOrCreateKotlinClass under a second name; the same call as l03.a. */
object TypeReference {
    @JvmStatic fun of(javaClass: Class<*>): KClass<*> = l03.a(javaClass)
}
