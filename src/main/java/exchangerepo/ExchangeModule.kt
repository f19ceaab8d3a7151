package exchangerepo

import api.ServiceBinding
import api.ServiceType
import api.gson.Result2
import api.gson.ServiceFactory
import retrofit2.http.POST

/** Where the startup transfer guide gets its beans-to-gems offers ([repository]). */
object ExchangeModule {
    @JvmField
    val repository = ExchangeRepository()
}

/** The beans-to-gems transfer offers (GameGuideController.showTransferDialog lists them). */
class ExchangeRepository {
    private val service: ExchangeApi
        get() = ServiceFactory.getService(ExchangeApi::class.java, true, true)

    suspend fun fetchConfig(): Result2<ExchangeConfig> = service.getExchangeConfig()
}

@ServiceBinding(service = ServiceType.Account)
interface ExchangeApi {
    /** The path is not from the tree: it names no request for the transfer offers. */
    @POST("income/get_exchange_config")
    suspend fun getExchangeConfig(): Result2<ExchangeConfig>
}

/** The transfer offers: each trades [ExchangeItem.beans] for [ExchangeItem.gems]. */
data class ExchangeConfig(val items: List<ExchangeItem> = emptyList())

data class ExchangeItem(val beans: Long = 0L, val gems: Long = 0L)
