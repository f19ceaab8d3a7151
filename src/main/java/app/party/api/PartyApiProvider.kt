package app.party.api

import api.gson.ServiceFactory
import app.live.api.LiveApiService
import kotlinx.coroutines.flow.Flow

/** The party room's requests, over the live API (LiveApiService). */
object PartyApiProvider {
    @JvmStatic
    fun get(): PartyApi = PartyApi(ServiceFactory.create(LiveApiService::class.java, true, true))

    class PartyApi(private val service: LiveApiService) {
        /** Invites [targetUid] onto a mic of the room [liveId] (the live API's mic invite). */
        fun inviteToMic(liveId: String?, targetUid: String?): Flow<Unit> = service.micActionInvite(liveId, targetUid)
    }
}
