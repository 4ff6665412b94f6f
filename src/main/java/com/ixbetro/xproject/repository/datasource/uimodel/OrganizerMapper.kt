/*
 * Maps organizers and partners from the network response to one of two forms. One is lightweight
 * OrganizerStructure pairs of logo URL and link. The other is OrganizersAndPartners rows sharing
 * one table. A missing logo gives an empty URL and a size of zero.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.Organizer
import com.ixbetro.xproject.repository.datasource.network.response.Partner
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners

fun mapOrganizersToStructure(organizers: List<Organizer>): List<OrganizerStructure> =
    organizers.map {
        val imageUrl = it.logo?.url ?: ""
        OrganizerStructure(imageUrl, it.url)
    }

fun mapPartnersToStructure(partners: List<Partner>): List<OrganizerStructure> =
    partners.map {
        val imageUrl = it.logo?.url ?: ""
        OrganizerStructure(imageUrl, it.url)
    }

/**
 * Organizer rows get the fixed value ORG in both type and typeName. Partner rows instead take type
 * from each partner and typeName from the caller.
 */
fun mapOrganizersToDb(organizers: List<Organizer>): List<OrganizersAndPartners> =
    organizers.map {
        OrganizersAndPartners(
            uuid = it.uuid,
            imageUrl = it.logo?.url ?: "",
            imageHeight = it.logo?.height ?: 0,
            imageWidth = it.logo?.width ?: 0,
            url = it.url,
            type = "ORG",
            title = it.name,
            typeName = "ORG"
        )
    }

/**
 * The same partnerTypeName is written to every row produced by this call.
 */
fun mapPartnersToDb(partnerTypeName: String, partners: List<Partner>): List<OrganizersAndPartners> =
    partners.map {
        OrganizersAndPartners(
            uuid = it.uuid,
            imageUrl = it.logo?.url ?: "",
            imageHeight = it.logo?.height ?: 0,
            imageWidth = it.logo?.width ?: 0,
            url = it.url,
            type = it.type,
            title = it.name,
            typeName = partnerTypeName
        )
    }
