/*
 * Decoded ConferenceRoom list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class RoomsResponse(
    val data: List<ConferenceRoom>,
    override val meta: Meta
) : MetaResponse()
