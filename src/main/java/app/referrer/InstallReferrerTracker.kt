/*
 * Fetches the install referrer through InstallReferrerClient and feeds the referrer string into
 * the inherited URL config. apply() starts the connection on an IO scope with this object as the
 * state listener. When setup finishes, the callback launches another IO job that reads the details
 * only on an OK response and then ends the connection. It persists the referrer, the response code
 * and the click and install-begin times in AppPrefs, reports an event, and notifies the listener.
 * On construction, init restores the stored referrer. The Context and Logger come from lazy
 * registry lookups that throw when the service is absent.
 */
package app.referrer

import ads.identifier.AppPrefs
import android.content.Context
import app.analytics.AppHost
import app.analytics.Logger
import app.util.AppUtils as Coroutines
import app.config.api.ConfigReader
import app.livecall.TextBuilders
import app.serialize.AppHelper
import StringDecoder.StringDecoder as StringDecoder2
import tracking.TrackerCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.prirerex.lib.appjoint.AppJoint
import params.ConfigHolder
import params.UrlParamsParser

class InstallReferrerTracker : ConfigHolder(), InstallReferrerStateListener, ConfigReader {

    /**
     * Created on the first apply() and reused by later calls and by the setup callback.
     */
    var installReferrerClient: InstallReferrerClient? = null

    private val contextLazy by lazy(ServiceLocator)
    private val loggerLazy by lazy(LoggerLocator)
    /**
     * The first access runs LoggerLocator and throws IllegalStateException if no Logger is
     * registered.
     */
    val logger: Logger get() = loggerLazy

    init {
        val prefs = AppPrefs.PrefsStore
        val url =
            prefs.getString(StringDecoder2.decode("kerrref_re"), StringDecoder2.decode(""))
        // Only the stored referrer is applied here; a null or blank value leaves the holder's
        // starting state.
        if (url != null && !url.isBlank()) {
            updateUrl(url)
            val responseCode = prefs.getInt(StringDecoder2.decode("ksrcoeed_p_eson"), 4)
            val subUrl = prefs.getString(StringDecoder2.decode("kerrref_re"), StringDecoder2.decode(""))
            val clickMs = prefs.getLong(StringDecoder2.decode("ktclci_emk_i"), 0)
            val begMs = prefs.getLong(StringDecoder2.decode("klnm_atlii_tse"), 0)
        }
    }

    override fun createConfig(value: String): TrackerCallback = UrlParamsParser(60002, value)

    /**
     * The result does not come back here. It arrives later through onInstallReferrerSetupFinished,
     * because this object is passed as the listener.
     */
    override fun apply() {
        Coroutines.launchWithIoScope {
            if (installReferrerClient == null) {
                installReferrerClient =
                    InstallReferrerClient.newBuilder(contextLazy).build()
            }

            installReferrerClient?.run {
                try {
                    // If startConnection throws, the exception is only printed and no setup
                    // callback follows, so nothing is saved.
                    startConnection(this@InstallReferrerTracker)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onInstallReferrerServiceDisconnected() {
        logger.i(StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("olrDctretleonecsrefsRienSIecinnredva"))
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Coroutines.launchWithIoScope {
            logger.w(StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("olrneosrFrdaShsneeCRpotunes tee:ilpdreisIn fe") + responseCode)
            var response: ReferrerDetails? = null
            // Response codes other than the three handled here fall through with response still
            // null.
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    try {
                        logger.i(StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("IecdfnteertrsoRacenl rlne"))
                        // A throwing read is printed, response stays null, and the connection is
                        // still ended below.
                        response = installReferrerClient?.installReferrer
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    try {
                        // The connection is ended only in the OK branch, after the read attempt.
                        installReferrerClient?.endConnection()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    logger.w(StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("FNOUUASTP_DR_TPEERTOE"))
                }

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    logger.w(StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("SUBEA_EVIELILVANRAC"))
                }
            }

            // With no details, nothing is persisted and the listener is not called.
            response?.run {
                try {
                    if (null != installReferrer) {
                        logger.i(
                            StringDecoder2.decode("GlrsrIenellIferpatmRp"), StringDecoder2.decode("Ie fsrlt:rnlreaeR") + installReferrer +
                                    StringDecoder2.decode(",rtei c:lr efem rkcei ") + referrerClickTimestampSeconds +
                                    StringDecoder2.decode(",rl iieleaft  mts :erenr") + installBeginTimestampSeconds
                        )
                    }
                    // Converts seconds to milliseconds, for example 1_234 s becomes 1_234_000 ms.
                    val clickMs = referrerClickTimestampSeconds * 1_000L
                    val begMs = installBeginTimestampSeconds * 1_000L

                    val subUrl = installReferrer

                    val prefs = AppPrefs.PrefsStore
                    // Details exist only after an OK response, so this stored code is always the
                    // OK value.
                    prefs.putValue(
                        responseCode,
                        StringDecoder2.decode("ksrcoeed_p_eson")
                    )
                    // Uses the key that init reads, so the next construction restores this
                    // referrer.
                    prefs.putValue(subUrl, StringDecoder2.decode("kerrref_re"))
                    prefs.putValue(clickMs, StringDecoder2.decode("ktclci_emk_i"))
                    prefs.putValue(begMs, StringDecoder2.decode("klnm_atlii_tse"))

                    updateUrl(subUrl)
                    AppHelper.sendEventPair(StringDecoder2.decode("irnfaee_lertsrlr"), StringDecoder2.decode("reeerfrr"), subUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Called even if persisting or updateUrl threw, as long as details were obtained.
                listener?.onConfigChanged(config)
            }
        }
    }

    override fun refresh() {
        throw NullPointerException()
    }

    /**
     * Same cache-then-route lookup as in the click id store: the service is resolved from the
     * registry or instantiated and cached, and the application Context is returned. An absent
     * service throws IllegalStateException.
     */
    private object ServiceLocator : () -> Context {
        override fun invoke(): Context {
            val serviceKey = StringDecoder2.decode("_iujaot_p_felptnad_")
            val appHost: AppHost? = try {
                val jointHolder = AppJoint.get()

                // 先尝试直接获取实例
                val instance = jointHolder.serviceCache()
                    ?.get(AppHost::class.java, serviceKey) as? AppHost

                // 如果实例不存在，尝试动态加载
                instance ?: (jointHolder.serviceRoutes()
                    .get(AppHost::class.java, serviceKey)
                    ?.let { it as? Class<*> }?.newInstance() as? AppHost)
                    ?.also { newInstance -> // 新实例注册
                        jointHolder.serviceCache()?.put(AppHost::class.java, serviceKey, newInstance)
                    }
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }

            if (appHost == null) {
                val specificClass = TextBuilders.appendClassName(
                    "Nlp ei emd",
                    StringBuilder(),
                    AppHost::class.java,
                    " caenreift",
                ).toString()

                throw IllegalStateException(specificClass)
            }
            return appHost.application
        }
    }

    /**
     * Same lookup pattern and key, but for the Logger; it throws when none is registered.
     */
    private object LoggerLocator : () -> Logger {
        override fun invoke(): Logger {
            val serviceKey = StringDecoder2.decode("_iujaot_p_felptnad_")
            val logger: Logger? = try {
                val jointHolder = AppJoint.get()

                // 先尝试直接获取实例
                val instance = jointHolder.serviceCache()
                    ?.get(Logger::class.java, serviceKey) as? Logger

                // 如果实例不存在，尝试动态加载
                instance ?: (jointHolder.serviceRoutes()
                    .get(Logger::class.java, serviceKey)
                    ?.let { it as? Class<*> }?.newInstance() as? Logger)
                    ?.also { newInstance -> // 新实例注册
                        jointHolder.serviceCache()?.put(Logger::class.java, serviceKey, newInstance)
                    }
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }

            if (logger == null) {
                val specificClass = TextBuilders.appendClassName(
                    "Nlp ei emd",
                    StringBuilder(),
                    Logger::class.java,
                    " caenreift",
                ).toString()

                throw IllegalStateException(specificClass)
            }
            return logger
        }
    }
}
