package apis

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody

/** The video the app plays as an incoming video call when the server asks for one. */
interface FakeVideoApi {
    @retrofit2.http.POST("user/get_fake_video")
    fun getFakeVideo(@retrofit2.http.Body body: FormBody): Flow<JsonObject>
}
