package com.ixbetro.xproject.di

import android.content.res.Resources
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x24(private val module: ModuleDefinition) : Lambda<Resources>(1), (ParameterList) -> Resources {
    override fun invoke(it: ParameterList): Resources {
        return module.androidApplication().resources
    }
}
