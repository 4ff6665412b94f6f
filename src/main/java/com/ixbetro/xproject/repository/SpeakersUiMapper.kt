/*
 * RxJava Function that turns network Speaker responses into SpeakerListItem UI models, handing the
 * whole list to mapSpeakersToUi in one call.
 */
package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerListItem
import com.ixbetro.xproject.repository.datasource.uimodel.mapSpeakersToUi

import io.reactivex.functions.Function

internal object SpeakersUiMapper : Function<List<Speaker>, List<SpeakerListItem>> {
    override fun apply(speakers: List<Speaker>): List<SpeakerListItem> {
        return mapSpeakersToUi(speakers)
    }
}
