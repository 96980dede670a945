/*
 * Builds the list of Koin modules used by the app. Six of them come from ModuleSetup by index, and
 * one declares the network and service singletons inline.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** All Koin modules of the app. */
val modules: List<Module> = run {
    val module20 = module(moduleDeclaration = ModuleSetup(20))
    val module21 = module(moduleDeclaration = ModuleSetup(21))
    val module22 = module(moduleDeclaration = ModuleSetup(22))
    val module23 = module(moduleDeclaration = ModuleSetup(23))
    val module24 = module(moduleDeclaration = ModuleSetup(24))
    val module25 = module(moduleDeclaration = ModuleSetup(25))
    // Each single is created once per Koin context when first requested; UpdateService takes the
    // Android context plus two resolved dependencies, the first of type ci2.
    val networkModule = module { single { NetworkMonitor(androidContext()) }; single { ScreenTimeService() }; single { UpdateService(androidContext(), get<ci2>(), get()) } }
    // The list order differs from creation order: module25 comes directly after module21.
    listOf(module20, module21, module25, module22, module23, module24, networkModule)
}
