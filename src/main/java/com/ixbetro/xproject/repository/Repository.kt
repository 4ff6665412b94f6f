/*
 * Keeps a local store in step with a remote API and hands the stored data to the UI as LiveData,
 * RxJava streams or paged lists. The initial load fetches each kind of data in a fixed order and
 * saves it before fetching the next. Most reads come straight from storage. Several reads fall
 * back to the network when the stored value is null or empty, save what arrives, and so depend on
 * the storage source emitting again. Search joins speaker results from the network with event
 * items looked up in storage by the ids the network returned.
 */
package com.ixbetro.xproject.repository

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.network.request.SpeakersBoundaryCallback
import com.ixbetro.xproject.repository.datasource.network.response.AboutConference
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleLiveSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SimpleSlot
import com.ixbetro.xproject.repository.datasource.uimodel.SlotItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetailUi
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import com.ixbetro.xproject.ui.search.SearchRequest
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date

class Repository(
    internal val network: NetworkDataSource,
    internal val storage: StorageDataSource,
    private val resources: Resources
) {
    companion object {
        val TAG = Repository::class.java.simpleName
        const val DATABASE_PAGE_SIZE = 30
    }

    /**
     * Emits true only when the stored slot count is exactly zero; the count query runs on the io
     * scheduler.
     */
    val databaseEmptyStateSingle: Single<Boolean>
        get() = storage.getSlotsCount()
            .map { count -> count == 0 }
            .subscribeOn(Schedulers.io())

    val isPrivacyPolicyAccepted: Boolean
        get() = storage.isPrivacyPolicyAccepted()

    val initLoadObservable: Flowable<Boolean>
        get() {
            // Each request starts only after the previous emission has been saved, so slots are
            // stored before events, events before speakers, and so on. An error at any step ends
            // the whole chain, and one true is emitted for each companies emission that is saved.
            return network.requestSlots()
                .doOnNext { storage.saveSlots(it) }
                .flatMap { network.requestEvents() }
                .doOnNext { storage.saveEvents(it) }
                .flatMap { network.requestSpeakers().map { it.data } }
                .doOnNext { storage.saveSpeakers(it) }
                .flatMap { network.requestTags() }
                .doOnNext { storage.saveTags(it) }
                .flatMap { network.requestRooms() }
                .doOnNext { storage.saveRooms(it) }
                .flatMap { network.requestCompanies() }
                .doOnNext { storage.saveCompanies(it) }
                .map { true }
        }

    fun getSlots(): LiveData<List<SlotItem>> {
        return storage.getSlots()
    }

    fun getFilter(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // postValue delivers on the main thread later, so an observer added at once does not see
        // false synchronously.
        liveData.postValue(false)
        return liveData
    }

    val rooms: LiveData<List<HallTabItem>>
        get() = storage.getRooms()

    fun getEventsByRoom(roomId: String): LiveData<List<EventItem>> {
        return storage.getEventsByRoom(roomId)
    }

    val simpleLiveSlots: Single<List<SimpleLiveSlot>>
        get() = storage.getSimpleLiveSlots()

    fun getEventById(eventId: String): LiveData<EventItem> {
        val liveData = MediatorLiveData<EventItem>()
        val dbObservable = storage.getEventById(eventId)
        // When storage has no item, the network result is only saved, never posted here. It
        // reaches observers only if the storage source emits again after the save.
        liveData.addSource(dbObservable) { eventItem ->
            if (eventItem == null) {
                network.requestEventById(eventId)
                    .subscribe({ event -> storage.saveEvent(event) }, { Log.e(TAG, it.message, it) })
            } else {
                liveData.setValue(eventItem)
            }
        }
        return liveData
    }

    fun getSpeakerById(uuid: String): LiveData<SpeakerDetailUi> {
        val dbObservable = storage.getSpeakerById(uuid)
        // Each storage emission is turned into a SpeakerDetailUi by SpeakerDetailUiMapper.
        return LiveDataReactiveStreams.fromPublisher(
            dbObservable.map(SpeakerDetailUiMapper)
        )
    }

    val speakers: LiveData<PagedList<SpeakerListItem>>
        get() {
            val dataSourceFactory = storage.getSpeakers()
            // Loads stored speakers in pages of 30, and the boundary callback receives both
            // network and storage.
            return LivePagedListBuilder(dataSourceFactory, DATABASE_PAGE_SIZE)
                .setBoundaryCallback(SpeakersBoundaryCallback(network, storage))
                .build()
        }

    fun getEventsOfSpeaker(speakerId: String): LiveData<List<EventItem>> {
        val liveData = MediatorLiveData<List<EventItem>>()
        val dbObservable = storage.getEventsOfSpeaker(speakerId)
        // A null or empty list is still posted, so observers may see it before the network events
        // have been saved.
        liveData.addSource(dbObservable) { eventItems ->
            if (eventItems == null || eventItems.isEmpty()) {
                network.requestEventsForSpeaker(speakerId)
                    .subscribe({ eventList -> storage.saveEvents(eventList) }, { Log.e(TAG, it.message, it) })
            }
            liveData.postValue(eventItems)
        }
        return liveData
    }

    fun getSpeakersOfEvent(eventId: String): LiveData<PagedList<SpeakerListItem>> {
        val factory = storage.getSpeakersOfEvent(eventId)
        val liveData = LivePagedListBuilder(factory, DATABASE_PAGE_SIZE)
            .build()
        return MediatorLiveData<PagedList<SpeakerListItem>>().also {
            // The observer receives the mediator, this repository, the paged source and the event
            // id.
            it.addSource(liveData, SpeakersOfEventCacheObserver(it, this, liveData, eventId))
        }
    }

    fun getEventsForSlot(slotId: String): Flowable<List<EventItem>> {
        return storage.getEventsForSlot(slotId)
    }

    fun getEventIdForSlotAndRoom(slotId: String, roomId: String): Flowable<String> {
        return storage.getEventIdForSlotAndRoom(slotId, roomId)
    }

    fun getSlotForEvent(eventId: String): Flowable<SimpleSlot> {
        return storage.getSlotForEvent(eventId)
    }

    fun setEventToSlot(eventId: String, slotId: String): Single<Unit> {
        // Nothing runs until the caller subscribes, and the write then runs on the io scheduler.
        return Single.fromCallable { storage.addEventToSlot(slotId, eventId) }
            .subscribeOn(Schedulers.io())
    }

    fun clearSlot(slotId: String) {
        // Runs without waiting for a result, and a failure is only logged.
        Single.fromCallable { storage.clearSlot(slotId) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, it.message, it) })
    }

    fun getTags(): LiveData<Array<TagItem>> {
        return storage.getTags()
    }

    fun search(request: SearchRequest): Flowable<Pair<List<SpeakerListItem>, List<EventItem>>> {
        // When tags are selected the speaker search is skipped, but an empty list is still emitted
        // so the zip below has an item to pair.
        val speakers = if (request.tags.isNotEmpty()) {
            Flowable.just(emptyList<SpeakerListItem>())
        } else {
            val query = request.query
            network.searchForSpeakers(query)
                .map(SpeakersUiMapper)
        }

        // Flattens the network response into items, maps each one to its uuid, collects the uuids
        // into one list, and then reads the matching stored events. The storage read runs on
        // whatever thread the network stream emits on.
        val events = network.searchForEvents(request.tags, request.query)
            .flatMapIterable(EventsIterableMapper)
            .map(EventUuidMapper)
            .toList()
            .toFlowable()
            .map { ids -> storage.getEventsListWithId(ids) }
            .map { eventItems -> decorate(eventItems, request.tags) }

        // Zip pairs the nth speakers emission with the nth events emission. If either stream
        // completes without emitting, no result is produced.
        return Flowable.zip(speakers, events, SearchResultsZipper)
    }

    /**
     * Changes the given items in place and returns the same list.
     */
    private fun decorate(eventItems: List<EventItem>, tags: Set<String>): List<EventItem> {
        val currentDate = Date()
        for (eventItem in eventItems) {
            val startsDateFlag = eventItem.event_start.before(currentDate)
            // An event counts as now only when its start is strictly before the current time and
            // its end strictly after it. For example, with a start of 10:00 and an end of 11:00,
            // 10:30 gives true, while exactly 10:00 gives false.
            eventItem.event_is_now = startsDateFlag && eventItem.event_end.after(currentDate)
            // Marks each tag whose uuid is in the selected set. The filtered list is discarded,
            // and only the flags set on the shared tag objects remain.
            eventItem.event_tags
                ?.filter { tags.contains(it.tag_uuid) }
                ?.onEach { it.tag_selected = true }
        }
        return eventItems
    }

    val conferenceDescription: LiveData<AboutConference>
        get() {
            val liveData = MediatorLiveData<AboutConference>()
            // Unlike getEventById, a fetched result is posted directly as well as saved, so
            // observers get it even if storage does not emit again.
            liveData.addSource(storage.getInfoAboutConference()) { aboutConference ->
                if (aboutConference == null) {
                    network.requestInfoAboutConference()
                        .subscribe({ requestConference ->
                            storage.saveInfoAboutConference(requestConference)
                            liveData.postValue(requestConference)
                        }, { Log.e(TAG, it.message, it) })
                } else {
                    liveData.postValue(aboutConference)
                }
            }
            return liveData
        }

    val mainContacts: LiveData<List<MainContactItem>>
        get() {
            val liveData = MediatorLiveData<List<MainContactItem>>()
            // The cache observer receives the mediator and this repository.
            liveData.addSource(storage.getMainContacts(), MainContactsCacheObserver(liveData, this))
            return liveData
        }

    val organizersAndPartners: LiveData<List<OrganizersAndPartners>>
        get() {
            val liveData = MediatorLiveData<List<OrganizersAndPartners>>()
            // The cache observer receives the mediator and this repository, as with the main
            // contacts.
            liveData.addSource(storage.getOrganizersAndPartners(), OrganizersAndPartnersCacheObserver(liveData, this))
            return liveData
        }

    fun setPolicyAccepted() {
        storage.setPolicyAccepted()
    }

}
