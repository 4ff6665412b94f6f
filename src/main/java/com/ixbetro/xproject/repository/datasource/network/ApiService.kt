/*
 * Declares the HTTP endpoints the app uses to read conference data (rooms, speakers, events, tags,
 * companies, partners, slots, organizers, contacts, about info) as a Retrofit interface. Retrofit
 * builds the implementation at runtime, and each call maps to one GET request. Most calls return
 * RxJava Flowable or Single streams, while the two search calls return a raw Call that the caller
 * executes or enqueues itself.
 */
package com.ixbetro.xproject.repository.datasource.network

import com.ixbetro.xproject.repository.datasource.network.response.AboutConference
import com.ixbetro.xproject.repository.datasource.network.response.CompaniesResponse
import com.ixbetro.xproject.repository.datasource.network.response.Company
import com.ixbetro.xproject.repository.datasource.network.response.ConferenceRoom
import com.ixbetro.xproject.repository.datasource.network.response.Event
import com.ixbetro.xproject.repository.datasource.network.response.EventsResponse
import com.ixbetro.xproject.repository.datasource.network.response.MainContactsResponse
import com.ixbetro.xproject.repository.datasource.network.response.OrganisersResponse
import com.ixbetro.xproject.repository.datasource.network.response.PartnerTypesResponse
import com.ixbetro.xproject.repository.datasource.network.response.PartnersResponse
import com.ixbetro.xproject.repository.datasource.network.response.RoomsResponse
import com.ixbetro.xproject.repository.datasource.network.response.SlotsResponse
import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.network.response.SpeakersResponse
import com.ixbetro.xproject.repository.datasource.network.response.TagsResponse

import io.reactivex.Flowable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Every path is relative, so it is resolved against the base URL given to the Retrofit builder
 * that creates this service.
 */
interface ApiService {

    @GET("rooms")
    fun getRooms(): Flowable<RoomsResponse>

    @GET("rooms/{id}")
    fun getRoomById(@Path("id")
                    roomId: String): Flowable<ConferenceRoom>

    /**
     * With encoded = true, map keys and values go into the query string exactly as given, so
     * callers must percent-encode them first; the default empty map sends a plain "speakers"
     * request.
     */
    @GET("speakers")
    fun getSpeakers(@QueryMap(encoded = true)
                    queryMap: Map<String, String> = emptyMap()): Flowable<SpeakersResponse>

    @GET("speakers/{id}")
    fun getSpeakerById(@Path("id")
                       speakerId: String): Single<Speaker>

    /**
     * Hits the same endpoint as getSpeakers but returns a Call, so a pending search can be
     * cancelled or re-run independently of any Rx subscription.
     */
    @GET("speakers")
    fun searchForSpeakers(@QueryMap(encoded = true)
                          queryMap: Map<String, String>): Call<SpeakersResponse>

    /**
     * Retrofit percent-encodes the path value, so an id containing "/" stays a single segment; the
     * body is a bare list rather than a wrapper response.
     */
    @GET("speakers/{uuid}/events")
    fun getEventsForSpeaker(@Path("uuid")
                            speakerId: String): Flowable<List<Event>>

    @GET("tags")
    fun getTags(): Flowable<TagsResponse>

    /**
     * A Single emits either exactly one value or an error.
     */
    @GET("about")
    fun getInfoAboutConference(): Single<AboutConference>

    @GET("companies")
    fun getCompanies(): Flowable<CompaniesResponse>

    @GET("companies/{uuid}")
    fun getCompany(@Path("uuid") companyId: String): Flowable<Company>

    @GET("partner_types")
    fun getPartnerTypes(): Flowable<PartnerTypesResponse>

    @GET("partners")
    fun getPartners(@QueryMap(encoded = true)
                    queryMap: Map<String, String>): Flowable<PartnersResponse>

    @GET("events")
    fun getEvents(@QueryMap(encoded = true)
                  queryMap: Map<String, String> = emptyMap()): Flowable<EventsResponse>

    @GET("events/{id}")
    fun getEventById(@Path("id")
                     eventId: String): Flowable<Event>

    @GET("slots")
    fun getSlots(): Flowable<SlotsResponse>

    @GET("events/{uuid}/speakers")
    fun getSpeakersForEvent(@Path("uuid")
                            eventId: String): Flowable<List<Speaker>>

    /**
     * Returns a Call for the same reasons as searchForSpeakers; its query map is also sent
     * unencoded.
     */
    @GET("events")
    fun searchForEvents(@QueryMap(encoded = true)
                        queryMap: Map<String, String>): Call<EventsResponse>

    @GET("organizers")
    fun getOrganizers(): Flowable<OrganisersResponse>

    @GET("contacts")
    fun getMainContacts(): Flowable<MainContactsResponse>
}
