// Stand-in for Koin 1.0's org.koin.dsl.context.ModuleDefinition (not served by any registry here):
// the receiver of module { ... } with single / factory / get.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.instance.BeanDefinition
import org.koin.core.instance.Definition
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition

class ModuleDefinition(val koinContext: KoinContext) {

    /** One instance of T per started context, created on first request. */
    inline fun <reified T : Any> single(
        name: String = "",
        noinline definition: Definition<T>
    ) = declare(BeanDefinition(name, T::class, BeanDefinition.Kind.Single, definition))

    /** A new instance of T for every request. */
    inline fun <reified T : Any> factory(
        name: String = "",
        noinline definition: Definition<T>
    ) = declare(BeanDefinition(name, T::class, BeanDefinition.Kind.Factory, definition))

    /** Resolves a dependency of type T from this module's context. */
    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.get(name, parameters)

    fun declare(definition: BeanDefinition<*>) = koinContext.instanceRegistry.declare(definition)
}
