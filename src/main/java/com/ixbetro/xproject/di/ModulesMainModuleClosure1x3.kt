package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.speakers.list.SpeakersViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x3(private val module: ModuleDefinition) : Lambda<SpeakersViewModel>(1), (ParameterList) -> SpeakersViewModel {
    override fun invoke(it: ParameterList): SpeakersViewModel {
        return SpeakersViewModel(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
