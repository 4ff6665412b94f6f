/*
 * Exposes the room tabs and the live slot id straight from their interactors, with no
 * transformation, for the pager fragment to observe.
 */
package com.ixbetro.xproject.ui.events.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem
import com.ixbetro.xproject.ui.scheduler.LiveInteractor

class EventsPagerViewModel(liveInteractor: LiveInteractor, pagesInteractor: PagesInteractor): ViewModel() {

    val roomTabs: LiveData<List<HallTabItem>> = pagesInteractor.getRooms()

    val liveSlotId: LiveData<String> = liveInteractor.liveSlotId
}
