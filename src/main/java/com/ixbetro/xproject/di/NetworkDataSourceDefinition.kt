/*
 * Koin factory that ignores its parameters and returns the NetworkDataSource object itself for
 * every request.
 */
package com.ixbetro.xproject.di

import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import org.koin.core.parameter.ParameterList

internal object NetworkDataSourceDefinition : (ParameterList) -> NetworkDataSource {
    override fun invoke(parameters: ParameterList): NetworkDataSource {
        return NetworkDataSource
    }
}
