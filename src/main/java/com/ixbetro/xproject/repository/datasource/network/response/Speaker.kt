/*
 * Gson model of a speaker; every parameter has a default, so a key missing from the JSON leaves
 * that default in place.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key company_uuid fills companyUuid, and contacts, photo and tags stay null when their
 * keys are absent.
 */
data class Speaker(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("weight")
    val weight: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("bio")
    val bio: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("company_uuid")
    val companyUuid: String = "",
    @SerializedName("contacts")
    val contacts: List<Link>? = null,
    @SerializedName("photo")
    val photo: Image? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null
)
