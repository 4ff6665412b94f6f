/*
 * Relays search outcomes from the interactor's stream into LiveData for the UI, and passes query
 * text and tag toggles back to the interactor. Updates go to the interactor, and results come back
 * through its stream to be posted here.
 */
package com.ixbetro.xproject.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixbetro.xproject.repository.datasource.uimodel.TagItem
import io.reactivex.disposables.CompositeDisposable

class SearchViewModel(private val interactor: SearchInteractor) : ViewModel() {

    private val _results = MutableLiveData<SearchResult>()
    private val disposable = CompositeDisposable()
    val results: LiveData<SearchResult>
        get() = _results
    val allTags: LiveData<Array<TagItem>>

    init {
        disposable.add(
            interactor.results.subscribe(
                { _results.postValue(it) },
                {
                    // An error is posted as an Error result. After it, the RxJava subscription
                    // ends, so later queries post nothing.
                    _results.postValue(SearchResult.Error(it))
                })
        )
        allTags = interactor.tags
    }

    fun updateQueryTags(tag: String, checked: Boolean) {
        interactor.updateQueryTags(tag, checked)
    }

    fun updateQuery(newQuery: CharSequence) {
        interactor.updateQuery(newQuery)
    }

    override fun onCleared() {
        // Stops the subscription so the stream no longer posts into this cleared ViewModel.
        disposable.dispose()
    }
}
