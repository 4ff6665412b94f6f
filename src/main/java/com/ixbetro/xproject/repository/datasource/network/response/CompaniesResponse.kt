/*
 * Pairs one page of companies with the meta property declared by MetaResponse.
 */
package com.ixbetro.xproject.repository.datasource.network.response

class CompaniesResponse(

    val data: List<Company>,

    override val meta: Meta

) : MetaResponse()
