package crushbonus

import api.gson.Result2
import api.gson.ServiceFactory
import bonusmodel.CrushBonusInfo
import retrofit2.http.POST

/** Where the photo wall gets the crush bonus repository ([repository], created on first read). */
object CrushBonusRepositories {
    @JvmField
    val repository: Lazy<CrushBonusRepository> = lazy { CrushBonusRepository() }
}

/** The current user's crush bonus: whether it is shown, its countdown and its tag. */
class CrushBonusRepository {
    private val service: CrushBonusApi
        get() = ServiceFactory.getService(CrushBonusApi::class.java, true, true)

    suspend fun fetchBonusInfo(): Result2<CrushBonusInfo> = service.fetchBonusInfo()
}

interface CrushBonusApi {
    /** The path is not from the tree: the tree names no endpoint for the crush bonus info. */
    @POST("crush_bonus/fetch_bonus_info")
    suspend fun fetchBonusInfo(): Result2<CrushBonusInfo>
}
