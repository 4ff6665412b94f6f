package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Event

import io.reactivex.functions.Function

internal object RepositorySearchClosure3 : Function<Event, String> {
    override fun apply(it: Event): String {
        return it.uuid
    }
}
