/*
 * Assembles the common parameter map for an analytics event and sends serialized event batches to
 * the server. buildEventParams fills fixed keys with the event type, the current wall-clock time,
 * the network type, a fresh random UUID, the app version from AppInfoLogger and two optional
 * device values. It merges the caller's params last, so they can override any of these.
 * uploadEvent serializes a batch, encrypts it with SdkUtils, builds the target from the listener's
 * host and server URL, and enqueues the call asynchronously with a DialogHelper callback.
 */
package app.reporting2

import StringDecoder.StringDecoder as StringDecoder2
import app.config13.EventBatch as LogBuffer
import app.context3.AppContext
import app.device2.NetworkUtil2
import app.http2.ApiService
import app.http2.ApiServiceHolder
import app.identity3.DeviceInfo2
import app.serialize.SdkUtils
import dialog.DialogHelper
import app.text.StringUtils
import java.util.HashMap
import java.util.UUID

object EventParamsBuilder {
    @JvmField var sessionStartMillis = 0L

    @JvmStatic
    fun buildEventParams(eventType: String, customParams: Map<String, String>?): HashMap<String, String> {
        val params = HashMap<String, String>()
        params[StringDecoder2.decode("atocni")] = eventType
        params[StringDecoder2.decode("logtime")] = System.currentTimeMillis().toString()
        // The network type is read while holding the AppContext instance's monitor.
        params[StringDecoder2.decode("nte")] =
            synchronized(AppContext.instance) { NetworkUtil2.getNetworkType(AppContext.getContext()) }
        // A new UUID per call gives each event its own identifier.
        params[StringDecoder2.decode("lgiod_")] = UUID.randomUUID().toString()

        val versionNameKey = StringDecoder2.decode("vre")
        val context = AppContext.getContext()
        // Version info is loaded on demand whenever versionName is still empty.
        if (StringUtils.isEmpty(AppInfoLogger.versionName)) {
            AppInfoLogger.loadVersionInfo(context)
        }
        params[versionNameKey] = AppInfoLogger.versionName

        val versionCodeKey = StringDecoder2.decode("vecr")
        val context1 = AppContext.getContext()
        if (StringUtils.isEmpty(AppInfoLogger.versionName)) {
            AppInfoLogger.loadVersionInfo(context1)
        }
        params[versionCodeKey] = AppInfoLogger.versionCode

        val appInfo = DeviceInfo2.instance.getParams()
        val accountId = appInfo[StringDecoder2.decode("udi")]
        // Device values are copied only when present, so absent keys are left out instead of
        // mapped to null.
        if (accountId != null) {
            params[StringDecoder2.decode("f_ildu")] = accountId
        }
        val baseParams = appInfo[StringDecoder2.decode("bvre")]
        if (baseParams != null) {
            params[StringDecoder2.decode("bvre")] = baseParams
        }
        // putAll runs last, so a custom entry with a built-in key replaces the built-in value.
        if (!customParams.isNullOrEmpty()) {
            params.putAll(customParams)
        }
        return params
    }

    @JvmStatic
    fun uploadEvent(logBuffer: LogBuffer) {
        val jsonPayload = logBuffer.serialize()
        val encryptedPayload = SdkUtils.encrypt(jsonPayload)
        val config = AppContext.instance.listener
        val targetUrl = config?.hostName + config?.serverUrl
        val apiService = ApiServiceHolder.getService() as ApiService

        val ApiServiceCall = apiService.sendLog(targetUrl, encryptedPayload)
        // enqueue returns at once; success or failure is delivered to the DialogHelper callback.
        ApiServiceCall.enqueue(DialogHelper())
    }
}
