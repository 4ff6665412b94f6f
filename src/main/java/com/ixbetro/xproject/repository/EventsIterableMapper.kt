package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Event

import io.reactivex.functions.Function

internal object RepositorySearchClosure2 : Function<List<Event>, List<Event>> {
    override fun apply(it: List<Event>): List<Event> {
        return it
    }
}
