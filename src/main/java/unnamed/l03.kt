package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/** R8's name for kotlin.jvm.internal.Reflection: `a` is getOrCreateKotlinClass. */
object l03 {
    @JvmStatic fun a(javaClass: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(javaClass)
}
