package app.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The stats upload: the batched request stats, as JSON, posted to the stats address. */
interface StatsService {
    @POST
    fun report(@Url url: String, @Body json: String): Call<Unit>
}
