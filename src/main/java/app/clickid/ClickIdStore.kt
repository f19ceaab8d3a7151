/*
 * Reads a text payload from the app's own installed package file and exposes a click id parsed
 * from it. The file path comes from the application info's sourceDir, using a Context that is
 * resolved lazily through a service registry; a Logger is resolved the same way. The init block
 * restores a payload saved by an earlier run. apply() reads a fresh payload, saves it under the
 * same preference key, passes it to updateUrl and notifies the listener. getTag() separately
 * parses the payload into a string map, makes at most three read passes, and returns the map's
 * click id entry.
 */
package app.clickid

import ads.identifier.AppPrefs
import android.content.Context
import android.text.TextUtils
import app.analytics.AppHost
import app.analytics.Logger
import app.clickid.ApkContentReader as ContextHolder
import app.config.api.ErrorReporter
import app.livecall.TextBuilders
import secure.ConfigStore
import StringDecoder.StringDecoder as StringDecoder2
import tracking.TrackerCallback
import app.util3.AppUtils
import com.prirerex.lib.appjoint.AppJoint
import params.ConfigHolder
import params.JsonUrlParams
import java.io.File

class ClickIdStore : ConfigHolder(), ErrorReporter {

    companion object {
        private val TAG = StringDecoder2.decode("WlalmIlpe")
    }

    /**
     * Last payload read from the package file. apply() sets it only when the payload is non-empty,
     * while getTag() assigns whatever readContent returns, including null; getTag's fallback parse
     * reads it.
     */
    var fileContent: String? = null
    /**
     * Parsed payload map. Once it is non-empty, getTag stops re-reading the file and just looks up
     * the entry.
     */
    private var params: java.util.HashMap<String, String>? = null
    /**
     * Counts getTag passes that got past the file checks, whether they then succeeded or threw. A
     * missing path or missing file breaks out before the increment, so those passes are not
     * counted.
     */
    private var loadAttempts = 0

    // 固定解析器
    override fun createConfig(content: String): TrackerCallback = JsonUrlParams(content)

    /**
     * Both delegates run their locator on first access. A locator that throws
     * IllegalStateException leaves the value uninitialised, so the lookup runs again on the next
     * access.
     */
    private val loggerLazy by lazy(LoggerLocator)
    private val contextLazy by lazy(ServiceLocator)

    /**
     * Looks the service up in the registry's cache under a fixed key. If it is not cached, it
     * instantiates the class registered in the routes by reflection and caches that instance, so
     * later lookups hit the cache. Any throwable during the lookup counts as "not found".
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

            // An absent service is a hard failure: the caller gets an IllegalStateException with a
            // message built around the AppHost class name.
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
     * Same cache-then-route lookup as ServiceLocator, with the same key, but for the Logger
     * service; when none is found it throws.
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

    init {
        val url = AppPrefs.PrefsStore.getString(StringDecoder2.decode("knfioa_ic_2t_yetvn"), StringDecoder2.decode(""))
        // A null or blank stored value skips updateUrl, so the holder keeps whatever state
        // ConfigHolder starts with.
        if (null != url && !url.isBlank()) {
            updateUrl(url)
        }
    }

    override fun apply() {
        // getSourceDir returns null when the context lookup throws, so apply quietly does nothing
        // in that case.
        val apkPath = getSourceDir() ?: return

        if (apkPath.isBlank()) return
        val file = File(apkPath).takeIf(File::exists) ?: return

        // An empty or null payload leaves everything untouched: no field update, no preference
        // write and no listener call.
        ContextHolder.readContent(file)?.takeIf { it.isNotEmpty() }?.let { rawContent ->
            fileContent = rawContent
            // Uses the same key that init reads, so the next instance restores this payload on
            // construction.
            AppPrefs.PrefsStore.putValue(rawContent, StringDecoder2.decode("knfioa_ic_2t_yetvn"))
            loggerLazy.d(TAG, StringDecoder2.decode("SeoVn f  axev2r= taI") + rawContent)
            updateUrl(rawContent)
            // Runs after updateUrl, so the listener sees config already rebuilt from the new
            // payload.
            listener?.onConfigChanged(config)
        }
    }

    fun getSourceDir(): String? {
        return try {
            // Any throwable, including the locator's IllegalStateException, is turned into null
            // here.
            contextLazy.applicationInfo?.sourceDir
        } catch (t: Throwable) {
            null
        }
    }


    override fun getTag(): String? {

        // A do/while(false) with a labelled break gives early exits that skip the loadAttempts
        // increment; the body runs at most once per call.
        SuspendBlock@ do {
            try {
                // Example: after three counted passes that each left params empty, loadAttempts is
                // 3, so later calls skip the file and rely on the fallback below.
                if (loadAttempts >= 3 || !params.isNullOrEmpty()) break@SuspendBlock

                // 1. 获取 APK 路径
                val apk = getSourceDir() ?: break@SuspendBlock

                if (apk.isBlank()) break@SuspendBlock

                // 2. 验证 APK 文件存在
                val apkFile = File(apk).takeIf(File::exists) ?: break@SuspendBlock

                // 3. 读取 ClickId
                fileContent = ContextHolder.readContent(apkFile)

                loggerLazy.i(TAG, StringDecoder2.decode("wof=lIeanl") + fileContent)
                // 5. 解析为配置参数
                fileContent?.let { content ->
                    params = AppUtils.parseEncryptedJson(content, ConfigStore()) as java.util.HashMap<String, String>?
                    loggerLazy.i(TAG, StringDecoder2.decode("woeapa=lfnlMI") + params)
                }
            } catch (t: Exception) {
                // 记录异常信息
                loggerLazy.e(TAG, StringDecoder2.decode("gItolW=eelfna e") + t)
            }
            // Reached after a normal pass or after a caught exception, but not after a break.
            loadAttempts++
        } while (false)

        // Runs even when the gate above skipped reading. For example, a payload stored by apply()
        // after the attempts ran out still gets parsed here. This parse sits outside the try, so
        // its exceptions reach the caller.
        if ((params == null || params!!.isEmpty()) && !TextUtils.isEmpty(fileContent)) {
            params = AppUtils.parseEncryptedJson(fileContent!!, ConfigStore()) as java.util.HashMap<String, String>?
        }

        // Returns null when there is no map or the map has no entry for the key.
        return params?.get(StringDecoder2.decode("clickid"))
    }

    override fun refresh() {
        throw NullPointerException()
    }
}
