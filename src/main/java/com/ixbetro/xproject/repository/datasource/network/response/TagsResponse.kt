/*
 * Decoded Tag list paired with the meta field that MetaResponse declares.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class TagsResponse(
    val data: List<Tag>,
    override val meta: Meta
) : MetaResponse()
