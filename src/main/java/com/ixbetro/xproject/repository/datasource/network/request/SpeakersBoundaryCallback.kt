/*
 * Fills local storage with speakers, one network page at a time, when the paged list is empty or
 * has been scrolled to its end. Both boundary events go to requestSpeakers. That method shares a
 * cursor (nextUuid) and two flags across calls, so at most one request runs at once and requests
 * stop after the last page. Each fetched page is passed to storageDataSource, and each failure
 * message is published on networkErrors.
 */
package com.ixbetro.xproject.repository.datasource.network.request

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem

class SpeakersBoundaryCallback(
    private val networkDataSource: NetworkDataSource,
    private val storageDataSource: StorageDataSource
) : PagedList.BoundaryCallback<SpeakerListItem>() {

    val networkErrors: LiveData<String>
        get() = _networkErrors

    private val _networkErrors = MutableLiveData<String>()

    private var isRequestInProgress = false

    /**
     * Cursor sent with the next request; null asks for the first page.
     */
    private var nextUuid: String? = null

    private var canLoadNext = true

    override fun onZeroItemsLoaded() {
        requestSpeakers()
    }

    override fun onItemAtEndLoaded(itemAtEnd: SpeakerListItem) {
        // Only the first end-of-list event takes the cursor from the last loaded item; after that
        // each response's meta.next replaces it.
        if (nextUuid == null) {
            nextUuid = itemAtEnd.speaker_uuid
        }
        requestSpeakers()
    }

    @SuppressLint("CheckResult")
    private fun requestSpeakers() {
        // Boundary events that arrive while a request is running, or after the last page, are
        // dropped; doOnSubscribe and doFinally set and clear the flag.
        if (!isRequestInProgress && canLoadNext) {
            networkDataSource.requestSpeakers(nextUuid)
                .doOnSubscribe { isRequestInProgress = true }
                .doFinally { isRequestInProgress = false }
                .subscribe(
                    {
                        // For example, a response whose meta.next is null marks the last page and
                        // blocks every later request.
                        canLoadNext = it.meta.next != null
                        nextUuid = it.meta.next
                        storageDataSource.saveSpeakers(it.data)
                    },
                    {
                        // postValue allows posting from a background thread; canLoadNext stays
                        // unchanged, so the next boundary event tries again.
                        _networkErrors.postValue(it.message)
                        Log.e("speakers", it.message, it)
                    }
                )
        }
    }
}
