package unnamed

import android.content.Context
import kotlin.reflect.KClass

/** Kotlin class references for Koin lookups (Reflection.getOrCreateKotlinClass). */
object ClassRefs {
    @JvmStatic
    fun kotlinClass(type: Class<*>): KClass<*> = type.kotlin
}

/** A policy check's result; status 2 is the one that does not match. */
class PolicyResult(@JvmField val status: Int)

/** A value and a snapshot of it, emitted together. */
abstract class ResultHolder {
    abstract fun snapshot(): Any?
}

/** A request for the context a composition local provides. */
class SourceRequest(@JvmField val context: Context)

/** Resolves a [SourceRequest] to its context. */
object ContextSource {
    @JvmStatic
    fun resolve(request: SourceRequest): Context = request.context
}

/** A value passed on unchanged. */
interface ForwardedValue

/** An element of a list joined into text. */
interface JoinElement

/** An element appended to a builder. */
interface AppendElement
