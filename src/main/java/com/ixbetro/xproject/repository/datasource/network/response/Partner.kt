/*
 * Gson-mapped partner from the API; logo stays null and the strings stay empty when the JSON omits
 * their keys.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("logo")
    val logo: Image? = null,
    /** uuid of the partner's [PartnerType] */
    @SerializedName("type")
    val type: String = ""
)
