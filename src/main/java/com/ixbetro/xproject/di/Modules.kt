package com.ixbetro.xproject.di

import android.content.res.Resources
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.network.NetworkDataSource
import com.ixbetro.xproject.repository.datasource.storage.StorageDataSource
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDao
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import com.ixbetro.xproject.repository.datasource.storage.preferences.MainPreferences
import com.ixbetro.xproject.ui.Analytics
import com.ixbetro.xproject.ui.events.detail.EventDetailInteractor
import com.ixbetro.xproject.ui.events.detail.EventViewModel
import com.ixbetro.xproject.ui.events.detail.PlanInteractor
import com.ixbetro.xproject.ui.events.list.EventsListInteractor
import com.ixbetro.xproject.ui.events.list.EventsListViewModel
import com.ixbetro.xproject.ui.events.pager.EventsPagerViewModel
import com.ixbetro.xproject.ui.events.pager.PagesInteractor
import com.ixbetro.xproject.ui.more.MarketingContactsViewModel
import com.ixbetro.xproject.ui.more.MoreViewModel
import com.ixbetro.xproject.ui.scheduler.LiveInteractor
import com.ixbetro.xproject.ui.scheduler.SchedulerInteractor
import com.ixbetro.xproject.ui.scheduler.SchedulerViewModel
import com.ixbetro.xproject.ui.scheduler.chooser.ChooserViewModel
import com.ixbetro.xproject.ui.search.SearchInteractor
import com.ixbetro.xproject.ui.search.SearchViewModel
import com.ixbetro.xproject.ui.speakers.detail.SpeakerInteractor
import com.ixbetro.xproject.ui.speakers.detail.SpeakerViewModel
import com.ixbetro.xproject.ui.speakers.list.SpeakersViewModel
import com.ixbetro.xproject.ui.splash.SplashViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module

val mainModule = module {
    viewModel { SplashViewModel(get()) }
    viewModel { ChooserViewModel(get()) }
    viewModel { SpeakersViewModel(get()) }
    viewModel { SpeakerViewModel(get()) }
    factory { SpeakerInteractor(get()) }
    viewModel { EventsPagerViewModel(get()) }
    single { PagesInteractor(get()) }
    viewModel { EventsListViewModel(get()) }
    factory { EventsListInteractor(get<LiveInteractor>(), get<Repository>()) }
    viewModel { EventViewModel(get()) }
    factory { EventDetailInteractor(get()) }
    factory { PlanInteractor(get()) }
    viewModel { SchedulerViewModel(get()) }
    single { SchedulerInteractor(get()) }
    single { LiveInteractor(get()) }
    viewModel { SearchViewModel(get()) }
    factory { SearchInteractor(get()) }
    viewModel { MoreViewModel(get()) }
    viewModel { MarketingContactsViewModel(get()) }
    single { ConferenceDatabase(get()) }
    single { ConferenceDao(get()) }
    single { NetworkDataSource() }
    single { MainPreferences(get()) }
    single<Resources> { androidContext().resources }
    single { StorageDataSource(get()) }
    single { Repository(get()) }
    single { FirebaseAnalytics.getInstance(get()) }
    single { Analytics(get()) }
}
