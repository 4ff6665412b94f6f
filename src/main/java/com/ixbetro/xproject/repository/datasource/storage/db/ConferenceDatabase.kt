/*
 * Room database over the twelve listed entity tables; the converters declared here apply to every
 * entity and DAO query. Changing an entity requires raising version and supplying a migration.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [EventTable::class,
        SpeakerJoinEvent::class,
        SpeakerTable::class,
        PhotoTable::class,
        ContactTable::class,
        ModeratorsOfEventTable::class,
        TagsTable::class,
        ConferenceRoomTable::class,
        SlotTable::class,
        MainContactsTable::class,
        OrganizersAndPartners::class,
        CompanyTable::class
    ],
    version = 6,
    exportSchema = false
)
@TypeConverters(
    DateTypeConverter::class,
    TagsConverter::class,
    BooleanConverter::class
)
abstract class ConferenceDatabase : RoomDatabase() {
    /**
     * Room generates the DAO implementation behind this property.
     */
    abstract val conferenceDao: ConferenceDao
}
