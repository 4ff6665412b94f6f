package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.speakers.detail.SpeakerInteractor
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x5(private val module: ModuleDefinition) : Lambda<SpeakerInteractor>(1), (ParameterList) -> SpeakerInteractor {
    override fun invoke(it: ParameterList): SpeakerInteractor {
        return SpeakerInteractor(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
