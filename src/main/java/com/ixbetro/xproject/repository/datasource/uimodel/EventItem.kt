package com.ixbetro.xproject.repository.datasource.uimodel

import androidx.room.Ignore
import java.util.Date

/**
 * UI model representing event item
 */
class EventItem(
        val event_uuid: String
) {

    /**
     * Start and end default to the moment the item is created.
     */
    var event_name: String? = null
    var event_description: String? = null
    var event_start: Date = Date()
    var event_end: Date = Date()
    var event_is_special: Boolean = false
    var room_title: String? = null
    var room_is_hidden: Boolean = false
    var event_tags: Array<TagItem>? = null


    //This item is inappropriate for storing in the cache
    @Ignore
    var event_is_now: Boolean = false
}
