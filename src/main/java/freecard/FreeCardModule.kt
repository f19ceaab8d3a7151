package freecard

import api.gson.Result2
import api.gson.ServiceFactory
import app.freecard.FreeCardDetailList
import retrofit2.http.POST

/** Where the startup free-card guide gets the user's free cards ([repository]). */
object FreeCardModule {
    @JvmField
    val repository = FreeCardRepository()
}

/** The current user's free cards by type, with how many of each are left. */
class FreeCardRepository {
    private val service: FreeCardApi
        get() = ServiceFactory.getService(FreeCardApi::class.java, true, true)

    suspend fun fetchFreeCards(): Result2<FreeCardDetailList> = service.getFreeCards()
}

interface FreeCardApi {
    /**
     * The path is not from the tree: the tree's free-card RPC (app.freecard.FeedRepository) is built
     * with a service and method nothing in the tree gives.
     */
    @POST("free_card/get_free_cards")
    suspend fun getFreeCards(): Result2<FreeCardDetailList>
}
