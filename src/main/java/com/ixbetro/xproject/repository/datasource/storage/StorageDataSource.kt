/*
 * Acts as the local storage layer over a conference DAO and a preferences store. Network response
 * objects enter through the save methods and are usually mapped to table rows by helper functions
 * before the DAO inserts them. Reads return whatever the DAO returns: paged factories, LiveData,
 * Flowable, Single or plain lists. The conference description is kept out of the database and
 * stored as one Gson JSON string in preferences. Slot lookups chain two DAO queries, first a start
 * time and then the events or slot matching that time.
 */
package com.ixbetro.xproject.repository.datasource.storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.ixbetro.xproject.repository.datasource.network.response.AboutConference
import com.ixbetro.xproject.repository.datasource.network.response.Company
import com.ixbetro.xproject.repository.datasource.network.response.ConferenceRoom
import com.ixbetro.xproject.repository.datasource.network.response.Event
import com.ixbetro.xproject.repository.datasource.network.response.MainContact
import com.ixbetro.xproject.repository.datasource.network.response.Slot
import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.network.response.Tag
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceRoomTable
import com.ixbetro.xproject.repository.datasource.storage.db.ContactTable
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.repository.datasource.storage.db.SlotTable
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleLiveSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetail
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.mapCompaniesToDB
import com.ixbetro.xproject.repository.datasource.uimodel.mapContactsToDatabase
import com.ixbetro.xproject.repository.datasource.uimodel.mapEvents
import com.ixbetro.xproject.repository.datasource.uimodel.mapSpeakersToDatabase
import com.ixbetro.xproject.repository.datasource.uimodel.mapTags
import com.ixbetro.xproject.utils.view.fromISO8601UTC
import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date

/**
 * Data source class for work with database and cache
 */
class StorageDataSource(private val conferenceDao: ConferenceDao,
                        private val preferences: MainPreferences) {

    /**
     * Speakers are mapped to database rows first, then written in a single DAO transaction call.
     */
    fun saveSpeakers(speakers: List<Speaker>){
        val mappedSpeakers = mapSpeakersToDatabase(speakers)
        conferenceDao.insertSpeakersTransaction(mappedSpeakers)
    }

    /**
     * Returns a paging factory, so rows are loaded page by page by whoever builds the paged list
     * from it.
     */
    fun getSpeakers(): DataSource.Factory<Int, SpeakerListItem>{
        return conferenceDao.getSpeakers()
    }

    fun getSpeakerById(uuid: String): Flowable<SpeakerDetail> = conferenceDao.getSpeakerById(uuid)

    fun saveRooms(rooms: List<ConferenceRoom>){
        // Builds one room row from each response. takeIf skips the DAO call entirely when the list
        // is empty, so an empty response inserts nothing.
        rooms.map { ConferenceRoomTable(it.id, it.name, it.weight, it.isHidden) }
            .takeIf { it.isNotEmpty() }
            ?.let { conferenceDao.insertRooms(it) }
    }

    fun getRooms() = conferenceDao.getRooms()

    fun getEventsByRoom(roomId: String): LiveData<List<EventItem>> {
        return conferenceDao.getEventsForRoom(roomId)
    }

    fun saveEvents(events: List<Event>){
        val mappedEvents = mapEvents(events)
        conferenceDao.insertEventsTransaction(mappedEvents)
    }

    /**
     * Wraps the single event in a one-element list so it goes through the same mapping and
     * transaction as saveEvents.
     */
    fun saveEvent(event: Event){
        val mappedEvent = mapEvents(listOf(event))
        conferenceDao.insertEventsTransaction(mappedEvent)
    }

    fun getEventById(eventId: String) = conferenceDao.getEventWithId(eventId)

    fun saveSlots(slots: List<Slot>){
        // Start and end are parsed from ISO 8601 UTC strings. The last column is true exactly when
        // reservedEventUuid is null, so a slot with a reserved event uuid is stored with false.
        val mappedSlots = slots.map { SlotTable(it.uuid, fromISO8601UTC(it.start),
            fromISO8601UTC(it.end), it.reservedEventUuid, it.reservedEventUuid == null) }
        conferenceDao.insertSlots(mappedSlots)
    }

    fun getEventsForSlot(slotId: String): Flowable<List<EventItem>> {
        // Looks up the slot's start time, then switches to the events at that time. When the time
        // re-emits, switchMap drops the previous events query. The subscription runs on the IO
        // scheduler.
        return conferenceDao.getSlotTimeById(slotId)
            .switchMap { conferenceDao.getEventsForTime(it) }
            .subscribeOn(Schedulers.io())
    }

    fun getEventIdForSlotAndRoom(slotId: String, roomId: String): Flowable<String> {
        // The event id query runs synchronously inside map for each emitted time. A null result is
        // replaced because RxJava 2 streams cannot emit null.
        return conferenceDao.getSlotTimeById(slotId)
            .map { conferenceDao.getEventIdForTimeInRoom(it, roomId) ?: "" }
            .subscribeOn(Schedulers.io())
    }

    fun getSlots() = conferenceDao.getSlots()

    fun getEventsOfSpeaker(speakerId: String) = conferenceDao.getEventsOfSpeaker(speakerId)

    fun getSpeakersOfEvent(eventId: String): DataSource.Factory<Int, SpeakerListItem> {
        return conferenceDao.getSpeakersOfEvent(eventId)
    }

    /**
     * The time must equal a stored start value for the DAO query to match it, as in
     * getEventsForSlot.
     */
    fun getEventsForTime(start: Date): Flowable<List<EventItem>> {
        return conferenceDao.getEventsForTime(start)
    }

    fun addEventToSlot(slotId: String, eventId: String) = conferenceDao.addEventToSlot(slotId, eventId)

    fun getEventWithSlot(eventId: String) = conferenceDao.getEventInfoWithCorrespondingSlot(eventId)

    fun clearSlot(slotId: String) = conferenceDao.clearSlot(slotId)

    fun getTags() = conferenceDao.getTags()

    fun getAllEvents(): List<EventItem> = conferenceDao.getAllEvents()

    fun getEventsListWithId(ids: List<String>): List<EventItem>  = conferenceDao.getEventsListWithId(ids)

    /**
     * The contacts are inserted in one transaction, and the uuids come from the mapping result
     * rather than from the input list.
     */
    fun saveContacts(contacts: List<MainContact>): List<String>{
        val mappedContacts = mapContactsToDatabase(contacts)
        conferenceDao.insertMainContactsTransaction(mappedContacts)
        return mappedContacts.uuids
    }

    fun getMainContacts(): LiveData<List<MainContactItem>>{
        return conferenceDao.getMainContacts()
    }

    fun saveInfoAboutConference(aboutConference: AboutConference){
        // A new Gson instance serializes the whole object to one string, and each save replaces
        // the previous one.
        val aboutConferenceJson = Gson().toJson(aboutConference)
        preferences.writeInfoAboutConference(aboutConferenceJson)
    }

    /**
     * Reads and parses on the calling thread. postValue then delivers the value on the main thread
     * later. A fresh LiveData is built on each call, so a later save does not reach observers of
     * an earlier one.
     */
    fun getInfoAboutConference(): LiveData<AboutConference>{
        val json = preferences.getInfoAboutConference()
        val aboutConference = Gson().fromJson(json, AboutConference::class.java)
        val liveData = MutableLiveData<AboutConference>()
        liveData.postValue(aboutConference)
        return liveData
    }

    fun saveCompanies(companies: List<Company>) {
        val mappedCompanies = mapCompaniesToDB(companies)
        conferenceDao.insertCompanies(mappedCompanies)
    }

    fun getSimpleLiveSlots(): Single<List<SimpleLiveSlot>> {
        return conferenceDao.getSimpleLiveSlots()
    }

    fun getContactsOfSpeaker(speakerId: String): Flowable<List<ContactTable>> {
        return conferenceDao.getContactsOfSpeaker(speakerId)
    }

    fun getSlotsCount(): Single<Int> {
        return conferenceDao.getSlotsCount()
    }

    /**
     * These rows go to the DAO unchanged, unlike the other save methods.
     */
    fun saveOrganizersAndPartners(list: List<OrganizersAndPartners>) {
        conferenceDao.insertOrganizersAndPartners(list)
    }

    fun getOrganizersAndPartners(): LiveData<List<OrganizersAndPartners>> {
        return conferenceDao.getOrganizersAndPartners()
    }

    fun saveTags(tags: List<Tag>) {
        conferenceDao.insertTags(mapTags(tags))
    }

    fun isPrivacyPolicyAccepted(): Boolean {
        return preferences.isPrivacyPolicyAccepted
    }

    /**
     * This only ever sets true. No method here sets it back to false.
     */
    fun setPolicyAccepted() {
        preferences.isPrivacyPolicyAccepted = true
    }

    fun getSlotForEvent(eventId: String): Flowable<SimpleSlot> {
        // Resolves the event's start time, then the slot starting at that time. switchMap replaces
        // the slot query whenever the start time re-emits.
        return conferenceDao.getEventStart(eventId)
            .switchMap { conferenceDao.getSlotByStart(it) }
            .subscribeOn(Schedulers.io())
    }
}
