/*
 * Sends diagnostic logs to a server through Retrofit clients that are built fresh for every
 * request. checkConnection uses a base URL read from ConfigReader and only checks that the
 * response has the expected shape. uploadFile posts one file as multipart together with app,
 * account and device fields, then logs and tracks the outcome. uploadLatestLog chains LogZipper's
 * archive into uploadFile. None of the calls catch network errors, so those errors reach the
 * caller.
 */
package app.debug

import android.os.Build
import api.ServiceHolder
import app.analytics4.EventBuilder
import app.calltask.AccountIdResolver
import StringDecoder.StringDecoder as StringDecoder2
import app.config15.ConfigReader
import app.context5.AppContextHolder2
import app.core4.Logger
import app.core4.RelationMessageStatus
import app.service.ServiceLocator
import app.user3.UserManager
import com.prirerex.lite.vibe.app.internal.debug.FileInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import log.api.Analytics
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class LogUploader {
    companion object {
        /**
         * Base URL for checkConnection only. It is resolved through ApiConfigProvider on first
         * access and reused after that.
         */
        private val apiHolder = lazy(ApiConfigProvider)
        /**
         * Each call builds a new OkHttpClient whose connect, read and write timeouts all use the
         * given seconds. Retrofit throws if the base URL's path does not end in '/'.
         */
        fun createApi(timeoutSeconds: Long, baseUrl: String): LogUploadApi {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
                .create(LogUploadApi::class.java)
        }
    }

    /**
     * Returns true only for an HTTP success whose JSON body holds the expected key. A non-2xx
     * response returns false without logging. A 2xx response without the key is logged along with
     * its body.
     */
    suspend fun checkConnection(): Boolean {
        val api = createApi(timeoutSeconds = 5, baseUrl = apiHolder.value)
        val response = api.checkVersion(ServiceHolder.key)
        if (response.raw().isSuccessful) {
            val body: JsonObject? = response.body()
            // A null body also falls through to the log line below, where it prints as null.
            if (body != null && body.has(StringDecoder2.decode("sing"))) {
                return true
            }
            Logger.ErrorLogger.e(
                StringDecoder2.decode("DobteuyreRisgop"),
                StringDecoder2.decode("dtdneo lgewo:ua bl ") + body
            )
        }
        return false
    }

    /**
     * Returns true only when the HTTP call succeeds and the parsed FileInfo has status 1.
     * Exceptions from the call propagate, and the file is left in place.
     */
    suspend fun uploadFile(file: File): Boolean {
        // The fixed base URL and the 30-second timeout allow a longer transfer than the 5-second
        // check.
        val api = createApi(timeoutSeconds = 30, baseUrl = StringDecoder2.decode("h748/93.6p1t.t148760.8/::1/"))
        val platformIdentifier = StringDecoder2.decode("aip/alpipcnoizt")
        // If toMediaTypeOrNull cannot parse the type, it returns null and the file part is sent
        // without a content type.
        val requestFile = file.asRequestBody(platformIdentifier.toMediaTypeOrNull())

        val context = AppContextHolder2.App.instance

        val filePart = MultipartBody.Part.createFormData(StringDecoder2.decode("fiel"), file.name, requestFile)
        val appVersionBody = RelationMessageStatus.getAppVersion(context).toRequestBody()
        val moduleBody = RelationMessageStatus.getModule(context).toRequestBody()
        // A missing account id is replaced by a decoded fallback, so the account field is always
        // sent.
        val accountIdBody = (AccountIdResolver.getAccountId() ?: StringDecoder2.decode("")).toRequestBody()
        // Device model followed by the user id in angle brackets
        val deviceIdValue = buildString { append(Build.MODEL).append(" <") }
        // For example, model X1 and uid 42 give the field value X1 <42>.
        val deviceIdBody = ("$deviceIdValue${UserManager.getUid()}>").toRequestBody()

        val response = api.uploadLog(
            file = filePart,
            appVersion = appVersionBody,
            module = moduleBody,
            accountId = accountIdBody,
            deviceId = deviceIdBody
        )

        if (response.raw().isSuccessful) {
            val fileInfo: FileInfo? = response.body()
            val rawResponseBody = response.raw()
            // A 2xx response with no body or any status other than 1 goes to the failure branch.
            if (fileInfo != null && fileInfo.status == 1) {
                val logMessage = StringDecoder2.decode("uiln:ftelrp  oouoe lcsps, deeedras") + rawResponseBody.code
                Logger.ErrorLogger.e(StringDecoder2.decode("DobteuyreRisgop"), logMessage)
                // Both outcomes report under one event name. This branch puts a decoded result
                // value; the failure branch puts "0" plus a type and the HTTP message.
                Analytics.EventDispatcher.track(EventBuilder(StringDecoder2.decode("uotgle_olupdr_asl")).apply { putParam(StringDecoder2.decode("rsletu"), StringDecoder2.decode("1")) })
                return true
            } else {
                val logMessage = StringDecoder2.decode("uiulaasoitf,lrpe ufl =d ere l") + rawResponseBody.message
                Logger.ErrorLogger.e(StringDecoder2.decode("DobteuyreRisgop"), logMessage)
                Analytics.EventDispatcher.track(EventBuilder(StringDecoder2.decode("uotgle_olupdr_asl")).apply {
                    putParam(StringDecoder2.decode("rsletu"), "0")
                    putParam("tyep", "ugpoLdloa")
                    putParam("mgs", rawResponseBody.message)
                })
            }
        }

        // Reached after a non-2xx response or a rejected upload, so the file is deleted in those
        // cases but kept after a successful upload.
        file.delete()
        return false
    }

    suspend fun uploadLatestLog(): Boolean {
        // Each call zips the folder again. A null archive returns false without any upload.
        return LogZipper().zipLogFolder()?.let { uploadFile(it) } ?: false
    }

    /**
     * Supplies the lazy base URL. It runs on the first access of apiHolder and runs again only if
     * an earlier call threw.
     */
    private object ApiConfigProvider : () -> String {
        override fun invoke(): String {
            return ServiceLocator.get(ConfigReader::class.java).getBaseUrl()
        }
    }
}
