/*
 * Holds the state for picking an event for one slot, loading the slot's events once when it is
 * built. For each event it keeps the repository's speaker list LiveData in a map keyed by event
 * uuid. Speaker details are looked up by index into that list on demand and cached per speaker
 * uuid. addEventToSlot stores the choice and sets added to true, which the activity watches. The
 * events subscription is disposed in onCleared.
 */
package com.ixbetro.xproject.ui.scheduler.chooser

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetailUi
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import io.reactivex.disposables.CompositeDisposable

class ChooserViewModel(
    private val slotId: String,
    val shouldShow: Boolean,
    val repository: Repository
) :
    ViewModel() {

    /**
     * Posting false up front gives observers a first value that does not close the screen.
     */
    val added = MutableLiveData<Boolean>().apply { postValue(false) }
    private val disposable = CompositeDisposable()

    /**
     * Keyed by event uuid; filled before the events list is published, so cards reacting to events
     * find their entry.
     */
    private val speakersOfEventMap = HashMap<String, LiveData<PagedList<SpeakerListItem>>>()
    private val speakersMap = HashMap<String, LiveData<SpeakerDetailUi>>()

    private val _events = MutableLiveData<List<EventItem>>()

    val events: LiveData<List<EventItem>>
        get() = _events

    /**
     * The speaker map is filled before _events is posted, and each new emission replaces the
     * entries for the same uuids; errors are only logged.
     */
    init {
        disposable.add(repository.getEventsForSlot(slotId)
            .doOnNext { loadSpeakersForEvents(it) }
            .doOnNext { _events.postValue(it) }
            .subscribe({}, { Log.e("chooser", it.message, it) }))
    }

    private fun loadSpeakersForEvents(events: List<EventItem>) {
        events.forEach {
            speakersOfEventMap[it.event_uuid] = repository.getSpeakersOfEvent(it.event_uuid)
        }
    }

    fun addEventToSlot(eventId: String) {
        repository.setEventToSlot(eventId, slotId)
            .doAfterSuccess { added.postValue(true) }
            .subscribe({}, { Log.e("chooser", it.message, it) })
    }

    /**
     * Returns null if the event is unknown, its list has no value yet, the position is out of
     * range (size 3, position 3), or the item there is null. Otherwise it returns the cached
     * LiveData for that speaker uuid, fetching it from the repository only the first time.
     */
    fun getSpeakerInfo(eventId: String, position: Int): LiveData<SpeakerDetailUi>? {
        speakersOfEventMap[eventId]?.value?.let {
            if (position < it.size) {
                val speakerId = it[position]?.speaker_uuid
                if (speakerId != null) {
                    return if (speakersMap.containsKey(speakerId)) {
                        speakersMap[speakerId]
                    } else {
                        val speaker =
                            repository.getSpeakerById(speakerId)
                        speakersMap[speakerId] = speaker
                        speaker
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns null until the slot's events have arrived and loadSpeakersForEvents has run.
     */
    fun getSpeakersOfEvent(eventId: String): LiveData<PagedList<SpeakerListItem>>? {
        return speakersOfEventMap[eventId]
    }

    override fun onCleared() {
        disposable.dispose()
    }
}
