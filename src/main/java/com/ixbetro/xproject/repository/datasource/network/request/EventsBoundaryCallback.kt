/*
 * Paging boundary callback for the event list of one room, identified by roomUuid. Both the
 * empty-list signal and the end-of-list signal from the paged list go to requestEventsForRoom.
 * Errors are exposed only through the read-only networkErrors view.
 */
package com.ixbetro.xproject.repository.datasource.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.uimodel.EventItem

class EventsBoundaryCallback(
    private val roomUuid: String,
    private val networkDataSource: NetworkDataSource,
    private val storageDataSource: StorageDataSource
) : PagedList.BoundaryCallback<EventItem>() {

    /**
     * Exposes _networkErrors as plain LiveData so observers can read error messages but cannot
     * post new ones.
     */
    val networkErrors: LiveData<String>
        get() = _networkErrors

    private val _networkErrors = MutableLiveData<String>()

    private var isRequestInProgress = false

    private var nextUuid: String? = null

    private var canLoadNext = true

    override fun onZeroItemsLoaded() {
        requestEventsForRoom()
    }

    override fun onItemAtEndLoaded(itemAtEnd: EventItem) {
        requestEventsForRoom()
    }

    private fun requestEventsForRoom() {
    }
}
