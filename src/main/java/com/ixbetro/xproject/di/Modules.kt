/*
 * Declares the Koin dependency graph from which the app obtains its view models, interactors,
 * database and data sources. Koin builds each entry only when it is first requested. Inside an
 * entry, get() fills a constructor argument by looking up its type, so each type asked for must
 * have a definition in a loaded module.
 */
package com.ixbetro.xproject.di

import androidx.room.Room
import com.ixbetro.xproject.repository.Repository
import com.ixbetro.xproject.repository.datasource.storage.db.ConferenceDatabase
import com.ixbetro.xproject.ui.events.detail.EventDetailInteractor
import com.ixbetro.xproject.ui.events.detail.EventViewModel
import com.ixbetro.xproject.ui.events.detail.PlanInteractor
import com.ixbetro.xproject.ui.events.list.EventsListInteractor
import com.ixbetro.xproject.ui.more.MarketingContactsViewModel
import com.ixbetro.xproject.ui.more.MoreViewModel
import com.ixbetro.xproject.ui.scheduler.LiveInteractor
import com.ixbetro.xproject.ui.scheduler.SchedulerInteractor
import com.ixbetro.xproject.ui.scheduler.SchedulerViewModel
import com.ixbetro.xproject.ui.scheduler.chooser.ChooserViewModel
import com.ixbetro.xproject.ui.search.SearchInteractor
import com.ixbetro.xproject.ui.search.SearchViewModel
import com.ixbetro.xproject.ui.splash.SplashViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.ext.koin.viewModel
import org.koin.dsl.module.module

val mainModule = module {
    viewModel { SplashViewModel(get()) }
    // Callers pass programId and flag as injection parameters in that order, because the
    // destructuring takes them by position.
    viewModel { (programId: String, flag: Boolean) -> ChooserViewModel(programId, flag, get()) }
    viewModel(definition = SpeakersViewModelDefinition(this))
    viewModel(definition = SpeakerViewModelDefinition(this))
    // A factory creates a new instance on every lookup, while single keeps one shared instance.
    factory(definition = SpeakerInteractorDefinition(this))
    viewModel(definition = EventsPagerViewModelDefinition(this))
    single(definition = PagesInteractorDefinition(this))
    viewModel(definition = EventsListViewModelDefinition(this))
    // The explicit type arguments resolve the LiveInteractor and Repository singles declared in
    // this module.
    factory { EventsListInteractor(get<LiveInteractor>(), get<Repository>()) }
    viewModel { (id: String) -> EventViewModel(id, get(), get()) }
    factory { EventDetailInteractor(get()) }
    factory { PlanInteractor(get()) }
    viewModel { SchedulerViewModel(get(), get()) }
    // SchedulerInteractor and LiveInteractor are singles, so every consumer receives the same
    // instance.
    single { SchedulerInteractor(get()) }
    single { LiveInteractor(get()) }
    viewModel { SearchViewModel(get()) }
    factory { SearchInteractor(get()) }
    viewModel { MoreViewModel(get()) }
    viewModel { MarketingContactsViewModel(get()) }

    // A single Room database for the whole app, built from the application context and stored in
    // the file conference.db.
    single {
        Room.databaseBuilder(androidApplication(), ConferenceDatabase::class.java, "conference.db")
            .build()
    }
    single(definition = ConferenceDaoDefinition(this))
    single(definition = NetworkDataSourceDefinition)
    single(definition = MainPreferencesDefinition(this))
    single(definition = ResourcesDefinition(this))
    single(definition = StorageDataSourceDefinition(this))
    single(definition = RepositoryDefinition(this))
    single(definition = FirebaseAnalyticsDefinition(this))
    single(definition = AnalyticsDefinition(this))
}
