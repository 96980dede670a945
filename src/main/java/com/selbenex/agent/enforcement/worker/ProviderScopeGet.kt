package com.selbenex.agent.enforcement.worker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Scope.get for the providers here, whose parameters come as a plain Function0. */
internal fun Scope.get(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> Any?)?): Any =
    get(clazz, qualifier, parameters?.let { p -> { p.invoke() as ParametersHolder } })
