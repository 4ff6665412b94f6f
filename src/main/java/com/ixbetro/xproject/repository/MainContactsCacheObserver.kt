package com.ixbetro.xproject.repository

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem

/**
 * Класс для обработки результатов обращения к кэшу для контактов.
 *
 * @param liveData [MediatorLiveData] с контактами
 * @param repository Репозиторий для выполнения сетевого запроса
 * */
internal class MainContactsCacheObserver(
    private val liveData: MediatorLiveData<List<MainContactItem>>,
    private val repository: Repository
) : Observer<List<MainContactItem>> {

    override fun onChanged(list: List<MainContactItem>?) {
        // A null or empty cache starts a network load whose result is saved, not posted. Only a
        // non-empty cache reaches liveData.
        if (list.isNullOrEmpty()) {
            // Failures are only logged under Repository.TAG.
            repository.network.requestMainContacts().subscribe({
                repository.storage.saveContacts(it)
            }, { Log.e(Repository.TAG, it.message, it) })
        } else {
            liveData.postValue(list)
        }
    }
}
