package luckygift

import api.ApiResponse
import api.ServiceBinding
import api.ServiceType
import api.gson.ServiceFactory
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import com.prirerex.lib.wire.publish.NetException
import giftmodel.LuckyGiftProgress
import okhttp3.FormBody

/** The lucky-gift requests of the gift panel; each answers a Result2 (Success with the data, Failure with the error). */
object LuckyGiftApis {

    @ServiceBinding(service = ServiceType.User)
    interface Service {
        /** The path is not from the tree: the method's own name under the tree's gift/ paths. */
        @retrofit2.http.POST("gift/fetch_progress")
        suspend fun fetchProgress(@retrofit2.http.Body body: FormBody): ApiResponse<LuckyGiftProgress>
    }

    @JvmField
    val api = Api()

    class Api {
        /** The user's lucky-gift progress the panel shows above the gift list. */
        suspend fun fetchProgress(): Result2<LuckyGiftProgress> {
            return try {
                val response = ServiceFactory.create(Service::class.java, true, true)
                    .fetchProgress(FormBody.Builder().build())
                val data = response.data
                if (response.isSuccess && data != null) {
                    Success<LuckyGiftProgress>(data, System.currentTimeMillis(), emptyMap())
                } else {
                    Failure<LuckyGiftProgress>(NetException(response.status, response.msg, response.status.toLong(), response.msg, null, null, 0L))
                }
            } catch (e: Exception) {
                Failure<LuckyGiftProgress>(e)
            }
        }
    }
}
