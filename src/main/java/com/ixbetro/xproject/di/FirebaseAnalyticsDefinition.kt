/*
 * Returns the FirebaseAnalytics obtained through its static getInstance call, using the Android
 * application held by the module.
 */
package com.ixbetro.xproject.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class FirebaseAnalyticsDefinition(private val module: ModuleDefinition) : (ParameterList) -> FirebaseAnalytics {
    override fun invoke(parameters: ParameterList): FirebaseAnalytics {
        // No registry lookup is needed; the application object is the only input.
        return FirebaseAnalytics.getInstance(module.androidApplication())
    }
}
