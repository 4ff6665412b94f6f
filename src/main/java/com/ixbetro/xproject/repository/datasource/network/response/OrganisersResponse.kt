/*
 * One page of organizers from the API, with its paging Meta.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class OrganisersResponse(
    val data: List<Organizer>,
    override val meta: Meta
) : MetaResponse()
