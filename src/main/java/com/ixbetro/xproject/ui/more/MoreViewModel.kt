/*
 * Exposes the repository's conference description, main contacts and organizer and partner streams
 * to MoreFragment without changing them; each property is taken from the repository once, when the
 * view model is created, and the fragment observes it.
 */
package com.ixbetro.xproject.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.network.response.AboutConference
import com.ixbetro.xproject.repository.datasource.storage.db.OrganizersAndPartners
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem

class MoreViewModel(
    val repository: Repository
) : ViewModel() {
    val description: LiveData<AboutConference> = repository.conferenceDescription
    val aboutContacts: LiveData<List<MainContactItem>> = repository.mainContacts
    val sponsors: LiveData<List<OrganizersAndPartners>> = repository.organizersAndPartners
}
