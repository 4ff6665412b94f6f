/*
 * Builds contact UI items from either a network company or its cached table row plus contact rows,
 * and converts network companies into table rows for caching. Both company-based mappers put the
 * company logo item first, followed by one item per contact row.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

import com.ixbetro.xproject.repository.datasource.network.response.Company
import com.ixbetro.xproject.repository.datasource.network.response.Image
import com.ixbetro.xproject.repository.datasource.network.response.Link
import com.ixbetro.xproject.repository.datasource.storage.db.CompanyTable
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable

fun mapContactItems(company: Company?, contactRows: List<ContactTable>): List<ContactItem> {
    return mutableListOf<ContactItem>().apply {
        val image_url: String? = company?.logo?.url
        val image_width: Int = company?.logo?.width ?: 0
        val image_height: Int = company?.logo?.height ?: 0

        val url: String? = company?.url
        // The logo item is added only when both the logo url and the company url exist. For
        // example, a company with a logo but a null url yields only contact-row items.
        if (image_url != null && url != null) {
            add(
                ContactItem(
                    image = image_url,
                    image_w = image_width,
                    image_h = image_height,
                    url = url
                )
            )
        }

        // Contact rows reuse the company logo's width and height (0 when there is no logo) and put
        // the contact sid in the image field.
        contactRows.forEach { row ->
            add(
                ContactItem(
                    image = row.contact_sid,
                    image_w = image_width,
                    image_h = image_height,
                    url = row.contact_value
                )
            )
        }
    }
}

/**
 * Follows the same order and rules as the network-company version above, reading from the cached
 * columns.
 */
fun mapContactItems(company: CompanyTable?, contactRows: List<ContactTable>): List<ContactItem> {
    return mutableListOf<ContactItem>().apply {
        val image_url: String? = company?.logo_url
        val url = company?.url
        val image_width: Int = company?.logo_width ?: 0
        val image_height: Int = company?.logo_height ?: 0

        if (image_url != null && url != null) {
            add(
                ContactItem(
                    image = image_url,
                    image_w = image_width,
                    image_h = image_height,
                    url = url
                )
            )
        }

        contactRows.forEach { row ->
            add(
                ContactItem(
                    image = row.contact_sid,
                    image_w = image_width,
                    image_h = image_height,
                    url = row.contact_value
                )
            )
        }
    }
}


/**
 * Link-only variant: there is no company logo, so every width and height is 0.
 */
fun mapContactItems(links: List<Link>) =
    links.map { contact ->
        ContactItem(
            image = contact.sid,
            image_w = 0,
            image_h = 0,
            url = contact.value
        )
    }

/**
 * A missing logo becomes a default Image, so the logo columns take that object's default values.
 */
fun mapCompaniesToDB(companies: List<Company>) =
    companies.map { company ->

        val image = company.logo ?: Image()

        CompanyTable(
            uuid = company.uuid,
            name = company.name,
            url = company.url,
            logo_url = image.url,
            logo_height = image.height,
            logo_width = image.width
        )
    }
