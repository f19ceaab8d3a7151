package app.intent

import api.gson.Result2
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData

/** Asks the server which live room to recommend for the anchor [uid] (the room an intent without a room id opens). */
internal suspend fun recommendResponse(uid: String): Result2<GuideData> =
    ServiceFactory.getService(LiveApiService::class.java, true, true).queryRecallRecoLice(uid)
