/*
 * Supplies a ConferenceDao by resolving the ConferenceDatabase from the module's registry and
 * returning the DAO that database exposes, so a database definition has to exist for this one to
 * work.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ConferenceDaoDefinition(private val module: ModuleDefinition) : (ParameterList) -> ConferenceDao {
    override fun invoke(parameters: ParameterList): ConferenceDao {
        // Parameters are unused; the DAO is read from the database's conferenceDao property rather
        // than created here.
        return module.koinContext.instanceRegistry.resolve<ConferenceDatabase>(InstanceRequest("", ConferenceDatabase::class, null, emptyParameterDefinition())).conferenceDao
    }
}
