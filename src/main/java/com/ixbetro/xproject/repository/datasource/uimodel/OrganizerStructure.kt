/*
 * Pairs a logo image URL, empty when absent, with an optional link.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

data class OrganizerStructure(
    val imageUrl: String,
    val url: String?
)
