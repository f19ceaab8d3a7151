package app.debug

import com.google.gson.JsonObject
import com.prirerex.lite.vibe.app.internal.debug.FileInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The log upload server's requests, as LogUploader calls them: a reachability check with the app key and the upload
 * of one zipped log file with the app version, module, account id and device id.
 * The paths and part names are not from the tree (none is named for these requests); they are built from the method
 * and parameter names.
 */
interface LogUploadApi {
    @POST("check_version")
    @FormUrlEncoded
    suspend fun checkVersion(@Field("key") key: String): Response<JsonObject>

    @POST("upload_log")
    @Multipart
    suspend fun uploadLog(
        @Part file: MultipartBody.Part,
        @Part("app_version") appVersion: RequestBody,
        @Part("module") module: RequestBody,
        @Part("account_id") accountId: RequestBody,
        @Part("device_id") deviceId: RequestBody,
    ): Response<FileInfo>
}
