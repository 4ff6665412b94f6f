package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x23(private val module: ModuleDefinition) : Lambda<MainPreferences>(1), (ParameterList) -> MainPreferences {
    override fun invoke(it: ParameterList): MainPreferences {
        return MainPreferences(module.androidApplication())
    }
}
