/*
 * Exposes the application's Android Resources as an injectable value by reading them from the
 * application held by the module.
 */
package com.ixbetro.xproject.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ResourcesDefinition(private val module: ModuleDefinition) : (ParameterList) -> Resources {
    override fun invoke(parameters: ParameterList): Resources {
        // Nothing new is built; the application's own Resources object is returned.
        return module.androidApplication().resources
    }
}
