/*
 * Exposes the repository's contact list as LiveData. The pager and each card read it through one
 * shared instance.
 */
package com.ixbetro.xproject.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.uimodel.MainContactItem

class MarketingContactsViewModel(val repository: Repository) : ViewModel() {

    val mainContacts: LiveData<List<MainContactItem>> = repository.mainContacts
}
