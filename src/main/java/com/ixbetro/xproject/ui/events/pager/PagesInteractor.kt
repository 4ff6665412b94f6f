/*
 * Passes the repository's room list through unchanged as the pager's tab source.
 */
package com.ixbetro.xproject.ui.events.pager

import androidx.lifecycle.LiveData

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.HallTabItem

class PagesInteractor(val repository: Repository) {

    fun getRooms(): LiveData<List<HallTabItem>> {
        return repository.rooms
    }

}
