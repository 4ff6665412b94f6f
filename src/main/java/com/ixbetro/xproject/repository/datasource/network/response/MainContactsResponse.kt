/*
 * One page of main contacts from the API, with its paging Meta.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class MainContactsResponse(
    val data: List<MainContact>,
    override val meta: Meta
) : MetaResponse()
