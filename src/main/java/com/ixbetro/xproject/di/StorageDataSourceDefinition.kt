/*
 * Builds a StorageDataSource from two storage pieces held in the module: the ConferenceDao, itself
 * taken from the database, and MainPreferences. Both are looked up by type in the instance
 * registry when invoked.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class StorageDataSourceDefinition(private val module: ModuleDefinition) : (ParameterList) -> StorageDataSource {
    override fun invoke(parameters: ParameterList): StorageDataSource {
        // The DAO is passed before the preferences to match the constructor; both need definitions
        // in the same context, such as ConferenceDaoDefinition and MainPreferencesDefinition.
        return StorageDataSource(
                module.koinContext.instanceRegistry.resolve<ConferenceDao>(InstanceRequest("", ConferenceDao::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<MainPreferences>(InstanceRequest("", MainPreferences::class, null, emptyParameterDefinition()))
        )
    }
}
