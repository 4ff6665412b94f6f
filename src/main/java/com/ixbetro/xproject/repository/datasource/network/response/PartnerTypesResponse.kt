/*
 * Decoded PartnerType list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class PartnerTypesResponse(
    val data: List<PartnerType>,
    override val meta: Meta
) : MetaResponse()
