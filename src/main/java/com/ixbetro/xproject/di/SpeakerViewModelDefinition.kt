/*
 * Creates a SpeakerViewModel from a String supplied by the caller at injection time and a
 * SpeakerInteractor taken from the module's registry.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.ui.speakers.detail.SpeakerInteractor
import com.ixbetro.xproject.ui.speakers.detail.SpeakerViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SpeakerViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> SpeakerViewModel {
    override fun invoke(parameters: ParameterList): SpeakerViewModel {
        // The String is read as the first injection parameter, so a request without it cannot
        // build this view model; the interactor is resolved afterwards.
        return SpeakerViewModel(
                parameters.component1<String>(),
                module.koinContext.instanceRegistry.resolve<SpeakerInteractor>(InstanceRequest("", SpeakerInteractor::class, null, emptyParameterDefinition()))
        )
    }
}
