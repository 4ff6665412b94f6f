/*
 * Builds an Analytics object for the Koin module by pulling its two dependencies, a
 * FirebaseAnalytics and a MainPreferences, from the module's instance registry each time the
 * definition is invoked; any injection parameters are ignored.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import com.ixbetro.xproject.ui.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class AnalyticsDefinition(private val module: ModuleDefinition) : (ParameterList) -> Analytics {
    override fun invoke(parameters: ParameterList): Analytics {
        // The Firebase instance goes first and the preferences second, matching the constructor;
        // both types need their own definitions in the same Koin context.
        return Analytics(
                module.koinContext.instanceRegistry.resolve<FirebaseAnalytics>(InstanceRequest("", FirebaseAnalytics::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<MainPreferences>(InstanceRequest("", MainPreferences::class, null, emptyParameterDefinition()))
        )
    }
}
