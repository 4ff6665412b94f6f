package com.ixbetro.xproject.di

import android.content.res.Resources
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x26(private val module: ModuleDefinition) : Lambda<Repository>(1), (ParameterList) -> Repository {
    override fun invoke(it: ParameterList): Repository {
        val instanceRegistry = module.koinContext.instanceRegistry
        val clazz = NetworkDataSource::class
        val networkDataSource = instanceRegistry.resolve<NetworkDataSource>(InstanceRequest("", clazz, null, emptyParameterDefinition()))
        return Repository(networkDataSource, module.koinContext.instanceRegistry.resolve<StorageDataSource>(InstanceRequest("", StorageDataSource::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<Resources>(InstanceRequest("", Resources::class, null, emptyParameterDefinition())))
    }
}
