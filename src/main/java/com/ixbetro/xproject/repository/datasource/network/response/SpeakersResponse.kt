/*
 * Decoded Speaker list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class SpeakersResponse(
    val data: List<Speaker>,
    override val meta: Meta
) : MetaResponse()
