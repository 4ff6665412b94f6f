package com.ixbetro.xproject.repository.datasource.uimodel

/**
 * UI model representing contact item
 */
data class ContactItem(
    val image: String?,
    val image_w: Int,
    val image_h: Int,
    val url: String?
)
