package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.scope.Scope

/** Koin plumbing as statics: a component's root scope, and a singleton's registration in a module. */
object KoinComponentScopeResolver {
    @JvmStatic fun scopeOf(component: KoinComponent): Scope = component.getKoin().scopeRegistry.rootScope

    /** What `single { }` does: the factory indexed under its type. */
    @JvmStatic fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
