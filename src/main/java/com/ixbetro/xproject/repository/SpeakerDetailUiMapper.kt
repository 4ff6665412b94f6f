/*
 * RxJava Function that converts a SpeakerDetail into SpeakerDetailUi by delegating entirely to
 * mapSpeakerDetailToUi, so the conversion can be passed to a map operator.
 */
package com.ixbetro.xproject.repository

import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetail
import com.ixbetro.xproject.repository.datasource.uimodel.SpeakerDetailUi
import com.ixbetro.xproject.repository.datasource.uimodel.mapSpeakerDetailToUi

import io.reactivex.functions.Function

internal object SpeakerDetailUiMapper : Function<SpeakerDetail, SpeakerDetailUi> {
    override fun apply(detail: SpeakerDetail): SpeakerDetailUi {
        return mapSpeakerDetailToUi(detail)
    }
}
