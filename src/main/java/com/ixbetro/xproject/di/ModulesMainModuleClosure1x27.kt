package com.ixbetro.xproject.di

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x27(private val module: ModuleDefinition) : Lambda<FirebaseAnalytics>(1), (ParameterList) -> FirebaseAnalytics {
    override fun invoke(it: ParameterList): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(module.androidApplication())
    }
}
