/*
 * Decoded Partner list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class PartnersResponse(
    val data: List<Partner>,
    override val meta: Meta
) : MetaResponse()
