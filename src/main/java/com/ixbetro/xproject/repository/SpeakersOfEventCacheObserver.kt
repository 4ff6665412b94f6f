package com.ixbetro.xproject.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

/**
 * Класс для обработки результатов обращения к кэшу для спикеров мероприятия.
 *
 * @param liveData [MediatorLiveData] со спикерами мероприятия
 * @param repository Репозиторий для выполнения сетевого запроса
 * @param source источник данных
 * @param eventId идентификатор мероприятия
 * */
internal class SpeakersOfEventCacheObserver(
    private val liveData: MediatorLiveData<PagedList<SpeakerListItem>>,
    private val repository: Repository,
    private val source: LiveData<*>,
    private val eventId: String
) : Observer<PagedList<SpeakerListItem>> {

    override fun onChanged(list: PagedList<SpeakerListItem>?) {
        // A null or empty page list starts a network load of this event's speakers, which is saved
        // to storage.
        if (list == null || list.isEmpty()) {
            repository.network.requestSpeakersForEvent(eventId).subscribe({
                repository.storage.saveSpeakers(it)
            }, { Log.e(Repository.TAG, it.message, it) })
        }
        // Unlike the other cache observers, this posts even a null or empty list, so observers
        // receive that value too.
        liveData.postValue(list)
    }

}
