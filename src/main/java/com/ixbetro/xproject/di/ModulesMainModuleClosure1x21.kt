package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x21(private val module: ModuleDefinition) : Lambda<ConferenceDao>(1), (ParameterList) -> ConferenceDao {
    override fun invoke(it: ParameterList): ConferenceDao {
        return module.koinContext.instanceRegistry.resolve<ConferenceDatabase>(InstanceRequest("", ConferenceDatabase::class, null, emptyParameterDefinition())).conferenceDao
    }
}
