package com.ixbetro.xproject.di

import com.ixbetro.xproject.ui.events.list.EventsListInteractor
import com.ixbetro.xproject.ui.events.list.EventsListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x8(private val module: ModuleDefinition) : Lambda<EventsListViewModel>(1), (ParameterList) -> EventsListViewModel {
    override fun invoke(list: ParameterList): EventsListViewModel {
        return EventsListViewModel(
                list.component1<String>(),
                module.koinContext.instanceRegistry.resolve<EventsListInteractor>(InstanceRequest("", EventsListInteractor::class, null, emptyParameterDefinition()))
        )
    }
}
