package com.ixbetro.xproject.di

import com.ixbetro.xproject.ui.speakers.detail.SpeakerInteractor
import com.ixbetro.xproject.ui.speakers.detail.SpeakerViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x4(private val module: ModuleDefinition) : Lambda<SpeakerViewModel>(1), (ParameterList) -> SpeakerViewModel {
    override fun invoke(list: ParameterList): SpeakerViewModel {
        return SpeakerViewModel(
                list.component1<String>(),
                module.koinContext.instanceRegistry.resolve<SpeakerInteractor>(InstanceRequest("", SpeakerInteractor::class, null, emptyParameterDefinition()))
        )
    }
}
