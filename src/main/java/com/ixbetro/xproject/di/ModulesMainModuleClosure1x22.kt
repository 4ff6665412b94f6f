package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParameterList

internal object ModulesMainModuleClosure1x22 : Lambda<NetworkDataSource>(1), (ParameterList) -> NetworkDataSource {
    override fun invoke(it: ParameterList): NetworkDataSource {
        return NetworkDataSource
    }
}
