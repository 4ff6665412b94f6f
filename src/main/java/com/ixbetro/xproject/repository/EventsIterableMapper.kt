/*
 * Identity RxJava function that returns the given event list itself, with no filtering, copying or
 * mapping.
 */
package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Event

import io.reactivex.functions.Function

internal object EventsIterableMapper : Function<List<Event>, List<Event>> {
    override fun apply(events: List<Event>): List<Event> {
        return events
    }
}
