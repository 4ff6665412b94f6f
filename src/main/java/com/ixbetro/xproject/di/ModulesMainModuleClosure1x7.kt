package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.ui.events.pager.PagesInteractor
import kotlin.jvm.internal.Lambda
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ModulesMainModuleClosure1x7(private val module: ModuleDefinition) : Lambda<PagesInteractor>(1), (ParameterList) -> PagesInteractor {
    override fun invoke(it: ParameterList): PagesInteractor {
        return PagesInteractor(
                module.koinContext.instanceRegistry.resolve<Repository>(InstanceRequest("", Repository::class, null, emptyParameterDefinition()))
        )
    }
}
