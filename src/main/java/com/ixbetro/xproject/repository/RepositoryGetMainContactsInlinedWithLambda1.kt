package com.ixbetro.xproject.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixbetro.xproject.repository.datasource.network.response.MainContact

/**
 * Класс для обработки результатов обращения к кэшу для контактов.
 *
 * @param thisWith [MediatorLiveData] с контактами
 * @param repository Репозиторий для выполнения сетевого запроса
 * */
internal class RepositoryGetMainContactsInlinedWithLambda1(
    private val thisWith: MediatorLiveData<List<MainContact>>,
    private val repository: Repository
) : Observer<List<MainContact>> {

    override fun onChanged(list: List<MainContact>?) {
        if (list.isNullOrEmpty()) {
            repository.network.requestMainContacts().subscribe {
                repository.storage.saveContacts(it)
            }
        } else {
            thisWith.postValue(list)
        }
    }
}
