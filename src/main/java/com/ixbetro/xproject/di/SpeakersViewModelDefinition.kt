/*
 * Creates a SpeakersViewModel directly on top of the Repository, resolved from the module's
 * instance registry, with no interactor in between and no caller parameters.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.speakers.list.SpeakersViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SpeakersViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> SpeakersViewModel {
    override fun invoke(parameters: ParameterList): SpeakersViewModel {
        // Each invoke builds a new view model, while the Repository comes from the registry.
        return SpeakersViewModel(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
