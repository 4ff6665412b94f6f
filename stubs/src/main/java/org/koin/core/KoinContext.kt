// Stand-in for Koin 1.0's org.koin.core.KoinContext (not served by any registry here): one started container,
// plus the global "current" context that startKoin() replaces and the Android extensions resolve from.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

class KoinContext {

    val instanceRegistry = InstanceRegistry()

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = instanceRegistry.resolve(InstanceRequest(name, T::class, null, parameters))

    companion object {
        @Volatile
        private var current: KoinContext? = null

        /** The context of the last startKoin() call. */
        var global: KoinContext
            get() = current ?: throw IllegalStateException("Koin is not started: call startKoin() in Application.onCreate()")
            set(value) {
                current = value
            }
    }
}
