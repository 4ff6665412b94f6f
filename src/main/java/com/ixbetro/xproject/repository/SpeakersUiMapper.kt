package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.mapSpeakersToUi

import io.reactivex.functions.Function

internal object RepositorySearchClosure : Function<List<Speaker>, List<SpeakerListItem>> {
    override fun apply(it: List<Speaker>): List<SpeakerListItem> {
        return mapSpeakersToUi(it)
    }
}
