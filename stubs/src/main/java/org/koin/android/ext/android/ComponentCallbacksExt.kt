// Stand-in for Koin 1.0's org.koin.android.ext.android (not served by any registry here): startKoin() for
// Application.onCreate(), and get()/inject() for Android components (Application, Activity, Fragment, ...).
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.BeanDefinition
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.Module

/**
 * Starts a new context with [modules] and makes it the global one, replacing any earlier one.
 * [androidContext] is declared as Application when it is one.
 */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>): KoinContext {
    val context = KoinContext()
    val registry = context.instanceRegistry
    if (androidContext is Application) {
        registry.declare(BeanDefinition("", Application::class, BeanDefinition.Kind.Single) { androidContext })
    }
    modules.forEach { it.loadInto(context) }
    KoinContext.global = context
    return context
}

inline fun <reified T : Any> ComponentCallbacks.get(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): T = KoinContext.global.get(name, parameters)

/** Resolves on first use, e.g. `private val analytics: Analytics by inject()`. */
inline fun <reified T : Any> ComponentCallbacks.inject(
    name: String = "",
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { get<T>(name, parameters) }
