/*
 * Pairs a response's event list with meta; the JSON keys match the field names.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class EventsResponse(
    val data: List<Event>,
    override val meta: Meta
) : MetaResponse()
