/*
 * Gson-mapped record for one event in a network response; each @SerializedName pins the JSON key,
 * so the Kotlin property names can change without breaking parsing.
 */
package com.ixbetro.xproject.repository.datasource.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that keeps these
 * defaults for missing keys. Image, speakers, moderators and tags default to null and need null
 * checks. Start and end stay unparsed strings.
 */
data class Event(
        @SerializedName("uuid")
        val uuid: String = "",
        @SerializedName("start")
        val start: String = "",
        @SerializedName("end")
        val end: String = "",
        @SerializedName("room")
        val room: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("isSpecial")
        val isSpecial: Boolean = false,
        @SerializedName("bgColor")
        val bgColor: String = "",
        @SerializedName("fgColor")
        val fgColor: String = "",
        @SerializedName("image")
        val image: Image? = null,
        @SerializedName("speakers")
        val speakers: List<String>? = null,
        @SerializedName("moderators")
        val moderators: List<String>? = null,
        @SerializedName("tags")
        val tags: List<Tag>? = null
)
