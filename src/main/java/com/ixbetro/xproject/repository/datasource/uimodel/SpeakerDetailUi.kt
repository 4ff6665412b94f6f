/*
 * Carries one speaker's name, position, bio, photo URL and contacts for display.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

data class SpeakerDetailUi(
    val name: String,
    val position: String,
    val bio: String,
    val photo_url: String,
    val contacts: List<ContactItem>
)
