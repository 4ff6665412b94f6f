/*
 * Creates an EventsPagerViewModel from two registry lookups, a LiveInteractor and a
 * PagesInteractor, and ignores any parameters given at injection time.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.ui.events.pager.EventsPagerViewModel
import com.ixbetro.xproject.ui.events.pager.PagesInteractor
import com.ixbetro.xproject.ui.scheduler.LiveInteractor
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Each invoke constructs a new view model, while the interactors come from the registry, so
 * whether they are shared depends on their own definitions.
 */
internal class EventsPagerViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> EventsPagerViewModel {
    override fun invoke(parameters: ParameterList): EventsPagerViewModel {
        // LiveInteractor is passed before PagesInteractor, matching the constructor's parameter
        // order.
        return EventsPagerViewModel(
                module.koinContext.instanceRegistry.resolve<LiveInteractor>(InstanceRequest("", LiveInteractor::class, null, emptyParameterDefinition())),
                module.koinContext.instanceRegistry.resolve<PagesInteractor>(InstanceRequest("", PagesInteractor::class, null, emptyParameterDefinition()))
        )
    }
}
