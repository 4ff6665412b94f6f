/*
 * Decides when the splash may give way to the main screen, which needs both an accepted privacy
 * policy and a finished initial load. A database-empty check at construction starts the load only
 * when needed, state reaches the fragment through LiveData, and every Rx subscription sits in one
 * composite disposed on clear.
 */
package com.ixbetro.xproject.ui.splash

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixbetro.xproject.repository.Repository
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class SplashViewModel(
    val repository: Repository
) : ViewModel() {
    /**
     * Set by complete() and never reset.
     */
    private var isInitLoadReady = false
    private var isPolicyAccepted: Boolean = repository.isPrivacyPolicyAccepted

    val progressVisible = MutableLiveData<Boolean>().apply { value = false }
    val errorVisible = MutableLiveData<Boolean>().apply { value = false }

    val loadState = MutableLiveData<Boolean>().apply { value = false }

    private val disposable = CompositeDisposable()

    /**
     * Runs at construction with no call from the fragment; a failure shows the reload button.
     */
    init {
        disposable.add(repository.databaseEmptyStateSingle
            .doOnError { errorVisible.postValue(true) }
            .subscribe(::handleResult, ::handleError))
    }

    /**
     * Each access builds a fresh LiveData holding the flag as it is then, posted so it arrives
     * later on the main thread.
     */
    val livePrivacy: LiveData<Boolean>
        get() = MutableLiveData<Boolean>().apply { postValue(isPolicyAccepted) }

    // An empty database needs the initial load before the main screen can open
    @SuppressLint("CheckResult")
    private fun handleResult(isEmpty: Boolean) {
        if (isEmpty) reload()
        else complete()
    }

    private fun complete() {
        isInitLoadReady = true
        check()
    }

    private fun handleError(throwable: Throwable?) {
        Log.e("splash init loading", throwable?.message, throwable)
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposable.isDisposed) disposable.dispose()
    }

    fun onPolicyAccepted() {
        isPolicyAccepted = true
        repository.setPolicyAccepted()
        check()
    }

    /**
     * Example: policy accepted but load pending posts false; the next complete() posts true.
     */
    private fun check() {
        loadState.postValue(isPolicyAccepted && isInitLoadReady)
    }

    @SuppressLint("CheckResult")
    fun reload() {
        val flowable: Flowable<Boolean> = repository.initLoadObservable
            .doOnSubscribe {
                progressVisible.postValue(true)
                errorVisible.postValue(false)
            }
            .doOnError { errorVisible.postValue(true) }
            .doFinally { progressVisible.postValue(false) }

        // Every item the load emits calls complete().
        disposable.add(flowable.subscribe({ complete() }, ::handleError))
    }
}
