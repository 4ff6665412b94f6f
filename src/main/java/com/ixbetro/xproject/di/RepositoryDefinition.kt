/*
 * Koin factory that builds a Repository from three dependencies looked up in the module's instance
 * registry: the network source, the storage source and Android Resources. Each lookup uses an
 * empty name and an empty parameter definition, so the default definition of each type is the one
 * resolved.
 */
package com.ixbetro.xproject.di

import android.content.res.Resources
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class RepositoryDefinition(private val module: ModuleDefinition) : (ParameterList) -> Repository {
    override fun invoke(parameters: ParameterList): Repository {
        // Arguments are passed in the Repository constructor's order: network source, storage
        // source, then resources.
        return Repository(module.koinContext.instanceRegistry.resolve<NetworkDataSource>(InstanceRequest("", NetworkDataSource::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<StorageDataSource>(InstanceRequest("", StorageDataSource::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Resources>(InstanceRequest("", Resources::class, null, emptyParameterDefinition())))
    }
}
