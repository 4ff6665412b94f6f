/*
 * Decoded Slot list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class SlotsResponse(
    val data: List<Slot>,
    override val meta: Meta
) : MetaResponse()
