/*
 * Fetches MediaThumbnailer from Koin on each invocation, choosing the scope by whether the
 * component is a KoinScopeComponent.
 */
package com.selbenex.agent.enforcement.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver
import unnamed.MediaThumbnailer

class MediaThumbnailerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        // A plain KoinComponent has no scope property, so KoinComponentScopeResolver supplies one
        // for it.
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        return scope.get(MediaThumbnailer::class, qualifier, parameters)
    }
}
