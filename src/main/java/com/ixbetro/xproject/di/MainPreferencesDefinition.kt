/*
 * Constructs a MainPreferences around the Android application taken from the module; the injection
 * parameters are not used.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MainPreferencesDefinition(private val module: ModuleDefinition) : (ParameterList) -> MainPreferences {
    override fun invoke(parameters: ParameterList): MainPreferences {
        // A new object is made on each invoke, so sharing one instance rests on how this
        // definition is registered.
        return MainPreferences(module.androidApplication())
    }
}
