/*
 * Describes one speaker row in a list, with the photo's URL and pixel size for laying it out.
 */
package com.ixbetro.xproject.repository.datasource.uimodel

data class SpeakerListItem(
    val speaker_uuid: String,
    val speaker_name: String?,
    val speaker_position: String?,
    val photo_url: String?,
    val photo_height: Int,
    val photo_width: Int
)
