/*
 * Creates an EventsListViewModel from one String given by the caller at injection time and an
 * EventsListInteractor looked up by type in the module's registry.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.ui.events.list.EventsListInteractor
import com.ixbetro.xproject.ui.events.list.EventsListViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class EventsListViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> EventsListViewModel {
    override fun invoke(parameters: ParameterList): EventsListViewModel {
        // The first injection parameter is read as a String and passed first, so whoever requests
        // this view model must supply it; the interactor comes from the registry.
        return EventsListViewModel(
                parameters.component1<String>(),
                module.koinContext.instanceRegistry.resolve<EventsListInteractor>(InstanceRequest("", EventsListInteractor::class, null, emptyParameterDefinition()))
        )
    }
}
