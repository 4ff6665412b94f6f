/*
 * Creates a SpeakerInteractor backed by the Repository found in the module's instance registry, so
 * it works with whatever Repository instance that registry hands out.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.speakers.detail.SpeakerInteractor
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SpeakerInteractorDefinition(private val module: ModuleDefinition) : (ParameterList) -> SpeakerInteractor {
    override fun invoke(parameters: ParameterList): SpeakerInteractor {
        // Injection parameters are unused; only the Repository lookup feeds the constructor.
        return SpeakerInteractor(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
