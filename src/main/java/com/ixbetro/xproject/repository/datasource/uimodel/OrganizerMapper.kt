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

fun mapOrganizersToDb(organizers: List<Organizer>): List<OrganizersAndPartners> =
    organizers.map {
        OrganizersAndPartners(
            uuid = it.uuid,
            org_imgUrl = it.logo?.url ?: "",
            heightImg = it.logo?.height ?: 0,
            widthImg = it.logo?.width ?: 0,
            org_url = it.url,
            type_url = "ORG",
            org_name = it.name,
            type_part = "ORG"
        )
    }

fun mapPartnersToDb(partnerTypeName: String, partners: List<Partner>): List<OrganizersAndPartners> =
    partners.map {
        OrganizersAndPartners(
            uuid = it.uuid,
            org_imgUrl = it.logo?.url ?: "",
            heightImg = it.logo?.height ?: 0,
            widthImg = it.logo?.width ?: 0,
            org_url = it.url,
            type_url = it.type,
            org_name = it.name,
            type_part = partnerTypeName
        )
    }
