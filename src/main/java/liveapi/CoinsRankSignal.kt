package liveapi

import app.live.model2.LiveConsumeRankData

/** Posted when a live room's coins ranking changes: the room's live id and the new ranking. */
class CoinsRankSignal(private val liveId: String?, private val rankData: LiveConsumeRankData?) {

    fun liveId(): String? = liveId

    fun rankData(): LiveConsumeRankData? = rankData

    override fun toString(): String = "CoinsRankSignal(liveId=$liveId, rankData=$rankData)"
}
