/*
 * Room access interface for the conference data: events, speakers, rooms, slots, photos, contacts,
 * tags, companies and organizers. Downloads are written with bulk REPLACE inserts, and the
 * @Transaction default methods group related inserts so that one payload lands completely or not
 * at all. Reads return LiveData, Flowable, Single or a paging DataSource.Factory, which Room
 * re-runs when the tables they read change. The plain List and String? methods run once and block
 * the calling thread. Most event reads inner-join events to rooms on event_room = room_uuid, so an
 * event whose room row is missing is not returned.
 */
package com.ixbetro.xproject.repository.datasource.storage.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.EventStructure
import com.ixbetro.xproject.repository.datasource.uimodel.EventWithSlot
import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactsStructure
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleLiveSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDbStructure
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetail
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date

@Dao
interface ConferenceDao {
    /**
     * Inserts events, then speakers, then the speaker–event join rows, then photos; if any insert
     * throws, all of them roll back. Rooms are not written here, so they must be stored through
     * insertRooms for these events to show up in the room-joined reads.
     */
    @Transaction
    fun insertEventsTransaction(mapEvents: EventStructure) {
        insertEvents(mapEvents.eventsTable)
        insertSpeakers(mapEvents.speakersTable)
        insertSpeakersJoinEvents(mapEvents.speakerJoinEvent)
        insertPhotos(mapEvents.photoTable)
    }

    /**
     * Contacts replace by the unique (join_uuid, contact_sid) index, so reloading a speaker
     * overwrites each existing contact instead of duplicating it. Contacts missing from the new
     * payload are left in place.
     */
    @Transaction
    fun insertSpeakersTransaction(speakerStructure: SpeakerDbStructure) {
        insertSpeakers(speakerStructure.speakerTable)
        insertPhotos(speakerStructure.photoTable)
        insertContacts(speakerStructure.contactTable)
    }

    /**
     * Follows the same pattern as the speaker transaction: main contact rows, their photos and
     * their contacts are written in one transaction.
     */
    @Transaction
    fun insertMainContactsTransaction(
        mainContactsStructure: MainContactsStructure
    ) {
        insertAboutContacts(mainContactsStructure.mainContactsTableList)
        insertPhotos(mainContactsStructure.photoTableList)
        insertContacts(mainContactsStructure.contactsTableList)
    }

    /**
     * Returns a snapshot of every event with its room title and hidden flag. Unlike the LiveData
     * readers it never updates, and it returns an empty list when nothing matches.
     */
    @Query(
        "select event_uuid, event_name, event_start, event_end, " +
            "event_tags, room_title,room_is_hidden,  event_is_special, " +
            "event_description from events inner join rooms on event_room = room_uuid"
    )
    fun getAllEvents(): List<EventItem>

    /**
     * Inner joins require both a photo row and a company row. A speaker missing either yields no
     * row, and the Flowable then emits nothing rather than a partial detail.
     */
    @Query(
        "select * from speakers " +
            "inner join photos on speaker_uuid = join_uuid " +
            "inner join companies on speaker_company_uuid = companies.uuid " +
            "where speaker_uuid = :uuid"
    )
    fun getSpeakerById(uuid: String): Flowable<SpeakerDetail>

    /**
     * Ordering by speaker_uuid keeps page boundaries stable across reloads. Only speakers with a
     * photo row appear, and a speaker with several photos appears once per photo.
     */
    @Query(
        "select speaker_uuid, speaker_name, speaker_position, speaker_tags, photo_url, photo_height, photo_width " +
            "from speakers inner join photos on speaker_uuid = join_uuid " +
            "order by speaker_uuid"
    )
    fun getSpeakers(): DataSource.Factory<Int, SpeakerListItem>

    /**
     * The LiveData holds null when no event with this id has a matching room row.
     */
    @Query(
        "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_uuid = :eventId"
    )
    fun getEventWithId(eventId: String): LiveData<EventItem>

    /**
     * Goes through speakers_join_events to page one event's speakers, under the same photo
     * condition as getSpeakers.
     */
    @Query(
        "select speaker_uuid, speaker_name, speaker_position, speaker_tags, photo_url, photo_height, photo_width " +
            "from speakers inner join photos on speaker_uuid = join_uuid " +
            "inner join speakers_join_events on  speaker_uuid =  join_speaker_id " +
            "where join_event_id = :eventId  " +
            "order by speaker_uuid"
    )
    fun getSpeakersOfEvent(eventId: String): DataSource.Factory<Int, SpeakerListItem>

    /**
     * Reverse lookup through the join table. Ordering by event_start makes the list read
     * chronologically.
     */
    @Query(
        "select event_uuid, event_name, event_start, event_end," +
            " event_tags, room_title, room_is_hidden, event_is_special, event_description from events" +
            " inner join rooms on event_room = room_uuid" +
            " inner join speakers_join_events on join_event_id = event_uuid" +
            " where join_speaker_id = :speakerId order by event_start"
    )
    fun getEventsOfSpeaker(speakerId: String): LiveData<List<EventItem>>


    /**
     * Finds the slot by equal start time, not by slot_event_uuid, so it returns the slot an event
     * fits into whether or not the event is assigned there. If several slots share that start,
     * Room maps only the first row; if none does, the value is null.
     */
    @Query(
        "select event_uuid, event_name, event_start," +
            " event_end, event_tags, room_title," +
            " room_is_hidden, event_is_special, event_description," +
            " slot_uuid, slot_event_uuid, slot_is_mutable from events" +
            " inner join rooms on event_room = room_uuid" +
            " inner join slots on event_start = slot_start" +
            " where event_uuid = :eventId"
    )
    fun getEventInfoWithCorrespondingSlot(eventId: String): LiveData<EventWithSlot>

    /**
     * The caller supplies the LIKE wildcards. For example, "%kotlin%" matches any event whose
     * stored tags text contains kotlin. SQLite LIKE ignores ASCII case.
     */
    @Query(
        "select event_uuid, event_name, event_start, event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description from events inner join rooms on event_room = room_uuid where event_tags like :queryTags order by event_start"
    )
    fun getEventsByQueryTags(queryTags: String): List<EventItem>

    /**
     * Emits again on every change to the contacts table, and emits an empty list when the speaker
     * has no contacts.
     */
    @Query("select * from contacts where join_uuid = :speakerId")
    fun getContactsOfSpeaker(speakerId: String): Flowable<List<ContactTable>>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so re-downloaded rows overwrite
     * the stored ones by key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompanies(mapped: List<CompanyTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrganizersAndPartners(list: List<OrganizersAndPartners>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpeakers(speakers: List<SpeakerTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpeakersJoinEvents(speakersOfEventTable: List<SpeakerJoinEvent>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvents(events: List<EventTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotos(photos: List<PhotoTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTags(tags: List<TagsTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRooms(rooms: List<ConferenceRoomTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAboutContacts(mainContactsTableList: List<MainContactsTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contacts: List<ContactTable>)

    /**
     * Only main contacts that have a photo row are returned. A contact with several photos appears
     * once per photo.
     */
    @Query(
        "select * from main_contacts" +
            " inner join photos on photos.join_uuid = main_contacts.uuid"
    )
    fun getMainContacts(): LiveData<List<MainContactItem>>

    /**
     * Hidden rooms are filtered out here, while the event queries still return events in hidden
     * rooms along with room_is_hidden. Rooms come back lowest weight first.
     */
    @Query(
        "select room_uuid, room_title, room_weight from rooms where room_is_hidden = 0 order by room_weight asc"
    )
    fun getRooms(): LiveData<List<HallTabItem>>

    /**
     * Filters on event_room, so roomId must be a room uuid, not a title.
     */
    @Query(
        "select event_uuid, event_name, event_start, " +
            "event_end, event_tags, room_title, room_is_hidden, event_description, event_is_special" +
            " from events inner join rooms " +
            "on event_room = room_uuid where event_room = :roomId order by event_start"
    )
    fun getEventsForRoom(roomId: String): LiveData<List<EventItem>>

    /**
     * Compares event_start for exact equality, so an event starting even a second later is not
     * returned. All returned rows share the same start, so the ordering has no effect.
     */
    @Query(
        "select event_uuid, event_name, event_start,event_end, event_tags, room_title, room_is_hidden, event_is_special, event_description" +
            " from events inner join rooms on event_room = room_uuid where event_start = :start order by event_start"
    )
    fun getEventsForTime(start: Date): Flowable<List<EventItem>>

    /**
     * The Flowable does not emit while no slot has this id.
     */
    @Query(
        "select slot_start from slots where slot_uuid = :slotId"
    )
    fun getSlotTimeById(slotId: String): Flowable<Date>

    /**
     * Left joins keep every slot. For a slot with no event, the event, room and photo columns come
     * back null. An event with several photos makes its slot appear once per photo.
     */
    @Query(
        "select slot_uuid, slot_start, slot_end, slot_event_uuid, slot_is_mutable, " +
            "event_name, event_tags, event_is_special, event_fgColor, event_bgColor, " +
            "photo_url, room_title " +
            "from slots left join events on slot_event_uuid = event_uuid " +
            "left join rooms on event_room = room_uuid " +
            "left join photos on slot_event_uuid = join_uuid"
    )
    fun getSlots(): LiveData<List<SlotItem>>

    @Query(
        "select * from slots where slot_start = :start"
    )
    fun getSlotByStart(start: Date): Flowable<SimpleSlot>


    /**
     * Single emits 0 on an empty table, which lets a caller tell whether slots have been stored
     * yet.
     */
    @Query(
        "select count(*) from slots"
    )
    fun getSlotsCount(): Single<Int>

    /**
     * Returns only the slot times, ordered by start, with no event data.
     */
    @Query(
        "select slot_uuid, slot_start, slot_end from slots order by slot_start"
    )
    fun getSimpleLiveSlots(): Single<List<SimpleLiveSlot>>

    /**
     * Matches the same rows as getSlotByStart, but returns fewer columns and holds null when
     * nothing matches.
     */
    @Query(
        "select slot_uuid, slot_start, slot_event_uuid, slot_is_mutable from slots where slot_start = :start"
    )
    fun getCorrespondingSlotByEventStart(
        start: java.util.Date
    ): LiveData<SimpleSlot>

    /**
     * IGNORE keeps an existing conflicting slot untouched, including any event assigned through
     * addEventToSlot. Only new slots are added.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSlots(slotsTable: List<SlotTable>)

    /**
     * Empties the slot but keeps the row, so getSlots still lists it with null event columns. An
     * unknown id changes nothing.
     */
    @Query(
        "update slots set slot_event_uuid = null where slot_uuid = :slotId"
    )
    fun clearSlot(slotId: String)

    /**
     * Does not check that the event exists or starts at the slot's time; eventId is written as
     * given.
     */
    @Query(
        "update slots set slot_event_uuid = :eventId where slot_uuid = :slotId "
    )
    fun addEventToSlot(
        slotId: String,
        eventId: String
    )

    /**
     * Targets slots by start time, not by id, so every slot starting at time receives the event.
     */
    @Query(
        "update slots set slot_event_uuid = :eventId where slot_start = :time"
    )
    fun addEventToSlotById(
        eventId: String,
        time: Date
    )

    /**
     * The Flowable emits nothing while no event has this id.
     */
    @Query(
        "select event_start from events where event_uuid = :eventId"
    )
    fun getEventStart(eventId: String): Flowable<Date>

    @Query("select * from organizers")
    fun getOrganizersAndPartners(): LiveData<List<OrganizersAndPartners>>

    @Query("select tag_uuid, tag_name from tags")
    fun getTags(): LiveData<Array<TagItem>>

    /**
     * Room expands (:eventId) into one placeholder per list element, so ["a", "b"] becomes in (?,
     * ?). Results follow table order, not list order, and unknown ids are skipped.
     */
    @Query(
        "select " +
            "event_uuid, " +
            "event_name, " +
            "event_start, " +
            "event_end, " +
            "event_tags," +
            " room_title, " +
            "room_is_hidden, " +
            "event_is_special," +
            " event_description from events " +
            "inner join rooms " +
            "on event_room = room_uuid " +
            "where event_uuid in (:eventId)"
    )
    fun getEventsListWithId(eventId: List<String>): List<EventItem>

    /**
     * Returns null when no event starts at that time in that room. If several do, Room returns the
     * first row.
     */
    @Query(
        "select event_uuid from events where event_start = :start and event_room = :roomId"
    )
    fun getEventIdForTimeInRoom(
        start: Date,
        roomId: String
    ): String?
}
