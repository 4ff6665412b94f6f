/*
 * RxJava mapping function that reduces an Event to just its uuid string.
 */
package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Event

import io.reactivex.functions.Function

internal object EventUuidMapper : Function<Event, String> {
    override fun apply(event: Event): String {
        return event.uuid
    }
}
