/*
 * Creates a PagesInteractor whose only dependency, the Repository, is looked up by type in the
 * module's instance registry.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.events.pager.PagesInteractor
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PagesInteractorDefinition(private val module: ModuleDefinition) : (ParameterList) -> PagesInteractor {
    override fun invoke(parameters: ParameterList): PagesInteractor {
        // Injection parameters are ignored; a Repository definition must be present in the same
        // Koin context for this lookup to succeed.
        return PagesInteractor(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
