/*
 * Handles cache results for organizers and partners. A non-empty list is posted to the mediator
 * LiveData. A null or empty one starts network loading whose results are saved to storage, not
 * posted. Organizers take one request, while partners need the type list first and then one
 * request per type.
 */
package com.ixbetro.xproject.repository

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.repository.datasource.uimodel.mapOrganizersToDb
import com.ixbetro.xproject.repository.datasource.uimodel.mapPartnersToDb

import io.reactivex.Flowable

/**
 * Класс для обработки результатов обращения к кэшу для организаторов и партнеров.
 *
 * @param liveData [MediatorLiveData] с организаторами и партнерами
 * @param repository Репозиторий для выполнения сетевого запроса
 * */
internal class OrganizersAndPartnersCacheObserver(
    private val liveData: MediatorLiveData<List<OrganizersAndPartners>>,
    private val repository: Repository
) : Observer<List<OrganizersAndPartners>> {

    override fun onChanged(list: List<OrganizersAndPartners>?) {
        if (list.isNullOrEmpty()) {
            val requestOrganizersToDb =
                repository.network
                    .requestOrganizers()
                    .map { mapOrganizersToDb(it) }

            // Each type's uuid selects its partners request, and its name is passed to the mapper.
            // flatMap merges these requests, so per-type results may arrive out of order.
            val requestPartnersToDb =
                repository.network
                    .requestPartnerTypes()
                    .flatMapIterable { it }
                    .flatMap { type ->
                        repository.network
                            .requestPartners(type.uuid)
                            .map { mapPartnersToDb(type.name, it) }
                    }

            // concat subscribes to the partner chain only after organizers complete, and each
            // emitted list is saved on its own.
            Flowable.concat(requestOrganizersToDb, requestPartnersToDb).subscribe({
                repository.storage.saveOrganizersAndPartners(it)
            }, { Log.e(Repository.TAG, it.message, it) })
        } else {
            liveData.postValue(list)
        }
    }
}
