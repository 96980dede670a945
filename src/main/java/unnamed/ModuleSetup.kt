package unnamed

import org.koin.core.module.Module

/** The module declarations 20 to 25 of [KoinModuleDispatcher]. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ModuleSetup(mode: Int): Module.() -> Unit = KoinModuleDispatcher(mode.toByte()) as Module.() -> Unit
