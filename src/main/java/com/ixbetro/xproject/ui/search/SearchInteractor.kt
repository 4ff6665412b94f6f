/*
 * Turns typed query text and tag toggles into a stream of search states. Text enters through a
 * BehaviorSubject and tags through ObservableTags. combineLatest joins their latest values into a
 * SearchRequest, and each source is seeded with an empty value so a first request is emitted
 * without any input.
 */
package com.ixbetro.xproject.ui.search

import androidx.lifecycle.LiveData
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import com.ixbetro.xproject.utils.view.emptyString
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SearchInteractor(
        private val repository: Repository
) {
    private val observableTags: ObservableTags = ObservableTags()
    private val querySubject = BehaviorSubject.create<CharSequence>()
    /**
     * Debounce window in milliseconds. The repository is queried only after input stays unchanged
     * this long.
     */
    private val timeout = 300L

    private val inputRx: Flowable<SearchRequest> = Flowable.combineLatest(
            querySubject.startWith(emptyString()).toFlowable(BackpressureStrategy.LATEST).map { it.toString() },
            observableTags.getObservable().startWith(emptySet<String>()),
            BiFunction(::SearchRequest)
    )

    // Every input emits a state right away; the actual search runs debounced
    private val searchResults: Flowable<SearchResult> = Flowable.merge(
            inputRx.map { SearchResult.Empty(if (it.isEmpty()) State.CLEAR else State.LOADING) },
            inputRx
                    .debounce(timeout, TimeUnit.MILLISECONDS)
                    .switchMap { request ->
                        if (request.isEmpty()) Flowable.empty()
                        else repository.search(request)
                                .map<SearchResult> { if (it.first.isEmpty() && it.second.isEmpty()) SearchResult.Empty(State.EMPTY) else SearchResult.Success(it.first, it.second) }
                                .onErrorReturn { SearchResult.Error(it) }
                    }
    )

    fun updateQueryTags(tag: String, checked: Boolean) {
        observableTags.updateWith(tag, checked)
    }

    fun updateQuery(newQuery: CharSequence) {
        querySubject.onNext(newQuery)
    }

    val tags: LiveData<Array<TagItem>>
        get() = repository.getTags()
    /**
     * Each request yields CLEAR or LOADING at once. switchMap drops an older search when a newer
     * request arrives, and empty requests start no search. Two empty result lists become EMPTY.
     * Errors are caught inside switchMap, so the merged stream keeps running.
     */
    val results: Flowable<SearchResult>
        get() = searchResults
}
