package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x25(private val module: ModuleDefinition) : Lambda<StorageDataSource>(1), (ParameterList) -> StorageDataSource {
    override fun invoke(it: ParameterList): StorageDataSource {
        return StorageDataSource(
                module.koinContext.instanceRegistry.resolve<ConferenceDao>(InstanceRequest("", ConferenceDao::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<MainPreferences>(InstanceRequest("", MainPreferences::class, null, emptyParameterDefinition()))
        )
    }
}
