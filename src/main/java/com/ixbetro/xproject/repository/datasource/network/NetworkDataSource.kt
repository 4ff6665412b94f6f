/*
 * Wraps the shared API client in a singleton that turns caller arguments into query maps and hands
 * back reactive streams. Most list endpoints return a wrapper whose data field is pulled out with
 * map, while single-item calls pass the client's stream through unchanged. Filtered queries build
 * indexed "filters[n][...]" entries through createQueryMap, which can append into a map the caller
 * already holds. Speaker-by-id and conference-info lookups are Single, and the rest are Flowable.
 */
package com.ixbetro.xproject.repository.datasource.network

import com.ixbetro.xproject.repository.datasource.network.response.AboutConference
import com.ixbetro.xproject.repository.datasource.network.response.Company
import com.ixbetro.xproject.repository.datasource.network.response.ConferenceRoom
import com.ixbetro.xproject.repository.datasource.network.response.Event
import com.ixbetro.xproject.repository.datasource.network.response.MainContact
import com.ixbetro.xproject.repository.datasource.network.response.Organizer
import com.ixbetro.xproject.repository.datasource.network.response.Partner
import com.ixbetro.xproject.repository.datasource.network.response.PartnerType
import com.ixbetro.xproject.repository.datasource.network.response.Slot
import com.ixbetro.xproject.repository.datasource.network.response.Speaker
import com.ixbetro.xproject.repository.datasource.network.response.SpeakersResponse
import com.ixbetro.xproject.repository.datasource.network.response.Tag
import io.reactivex.Flowable
import io.reactivex.Single

object NetworkDataSource {

    /**
     * Read once when the object is first accessed, so every request goes through this one client.
     */
    private val api = NetworkConfigurator.api

    fun requestSpeakers(from: String? = null): Flowable<SpeakersResponse> {
        // A null cursor sends an empty map, so the full list is requested; the raw
        // SpeakersResponse is returned without unwrapping.
        val fetchAllParams = when (from) {
            null -> emptyMap()
            else -> mapOf("from" to from)
        }
        return api.getSpeakers(fetchAllParams)
    }

    fun requestRooms(): Flowable<List<ConferenceRoom>> =
        api.getRooms().map { it.data }

    fun requestRoomById(roomId: String): Flowable<ConferenceRoom> =
        api.getRoomById(roomId)

    fun requestEvents(): Flowable<List<Event>> =
        api.getEvents().map { it.data }

    fun requestSlots(): Flowable<List<Slot>> =
        api.getSlots().map { it.data }

    fun requestEventById(uuid: String): Flowable<Event> =
        api.getEventById(uuid)

    fun requestEventsForRoom(room: String, from: String? = null): Flowable<List<Event>> {
        // Room becomes filter 0 with "=", and "from" is added only when non-null, e.g. room "A"
        // and from "x" give filters[0][field]=room, filters[0][value]=A and from=x.
        val params = createQueryMap("room", room)
            .apply { from?.run { put("from", from) } }

        return api.getEvents(params).map { it.data }
    }

    fun requestEventsForSpeaker(speakerUuid: String): Flowable<List<Event>> =
        api.getEventsForSpeaker(speakerUuid)

    fun requestSpeakersForEvent(eventId: String): Flowable<List<Speaker>> =
        api.getSpeakersForEvent(eventId)

    fun requestSpeakerById(speakerId: String): Single<Speaker> =
        api.getSpeakerById(speakerId)

    fun searchForSpeakers(query: String): Flowable<List<Speaker>> {
        // getAll is sent with the query so the search is not limited by the server's default
        // paging.
        val params = mapOf("getAll" to "1", "query" to query)
        return api.getSpeakers(params).map { it.data }
    }

    fun searchForEvents(tags: Set<String>? = null, query: String? = null): Flowable<List<Event>> {
        val params = mutableMapOf<String, String>()
        // An empty query is skipped just like null.
        if (query != null && query.isNotEmpty()) {
            params["query"] = query
        }
        if (!tags.isNullOrEmpty()) {
            // Each tag takes its own filter index so entries don't overwrite each other, e.g. tags
            // {"t1","t2"} yield filters[0][value]=t1 and filters[1][value]=t2, both "contains" on
            // "tags.uuid".
            for ((index, tag) in tags.withIndex()) {
                createQueryMap("tags.uuid", tag, index, "contains", params)
            }
        }
        // Set after the filters, so it is always sent whether or not any tags or query were given.
        params["getAll"] = "1"

        return api.getEvents(params).map { it.data }
    }

    fun requestMainContacts(): Flowable<List<MainContact>> =
        api.getMainContacts().map { it.data }

    fun requestPartners(uuid: String): Flowable<List<Partner>> {
        // The partner type id becomes filter 0 with the "=" predicate.
        val params = createQueryMap("type", uuid)
        return api.getPartners(params).map { it.data }
    }

    fun requestPartnerTypes(): Flowable<List<PartnerType>> =
        api.getPartnerTypes().map { partnerTypes ->
            partnerTypes.data
        }

    fun requestOrganizers(): Flowable<List<Organizer>> =
        api.getOrganizers().map { it.data }

    fun requestInfoAboutConference(): Single<AboutConference> =
        api.getInfoAboutConference()

    fun requestCompany(companyId: String): Flowable<Company> =
        api.getCompany(companyId)

    fun requestCompanies(): Flowable<List<Company>> =
        api.getCompanies().map { it.data }

    fun requestTags(): Flowable<List<Tag>> =
        api.getTags().map { it.data }

    /**
     * Writes the field, predicate and value keys for one filter index into the container and
     * returns that same map, so repeated calls with rising indexes build one multi-filter query.
     * Reusing an index replaces its earlier entries, and the default container is a new map on
     * each call.
     */
    private fun createQueryMap(
        field: String,
        value: String,
        index: Int = 0,
        predicate: String = "=",
        container: MutableMap<String, String> = mutableMapOf()
    ): MutableMap<String, String> {
        container.putAll(
            mapOf(
                "filters[$index][field]" to field,
                "filters[$index][predicate]" to predicate,
                "filters[$index][value]" to value
            )
        )
        return container
    }
}
