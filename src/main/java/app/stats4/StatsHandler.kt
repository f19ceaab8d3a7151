/*
 * Processes numbered messages on a Looper thread to buffer, store and flush stats events and to
 * send collected log lines. When force sync is on and the current process is not the one
 * ProviderUtils names, events and upload requests go to a content provider instead of being
 * handled here. Otherwise events are added to StatsHolder's buffer, which is converted to an
 * EventBatch, stored and flushed when it is due. Messages 2222, 3333 and 5555 trigger flushes, and
 * 4444 drains LogBuffer and posts itself again every 30 seconds while the listener reports
 * encryption. The process check caches its result in ProviderUtils' shared flags.
 */
package app.stats4

import android.app.ActivityManager
import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.config13.EventBatch
import app.context3.AppContext
import app.device2.JsonUtils
import app.handler.LoggerHolder
import app.identity3.DeviceInfo2
import app.reporting2.AppInfoLogger
import app.reporting2.LogBuffer
import app.reporting2.ProviderUtils
import app.util.AppUtils
import StringDecoder.StringDecoder
import app.text.StringUtils

/**
 * Every message is handled on the given looper's thread, one at a time and in queue order.
 */
internal class StatsHandler(looper: Looper) : Handler(looper) {

    companion object {
        // The process name is resolved once; afterwards only the cached result is used.
        private fun isMainProcess(): Boolean {
            // Returns false, which selects the local path, when AppContext is not initialized,
            // when the listener is missing, or when force sync is off. No process lookup happens
            // in these cases.
            if (AppContext.initialized) {
                val listener = AppContext.InstanceHolder.getInstance().listener
                if (listener != null && listener.getForceSync()) {
                    val context = AppContext.ContextAccessor.getContext()
                    if (!ProviderUtils.ready) {
                        synchronized(ProviderUtils) {
                            // The flag is checked again inside the lock because another thread may
                            // have set ready while this one waited, and the lookup should run only
                            // once.
                            if (!ProviderUtils.ready) {
                                var res = StringDecoder.decode("unknown")
                                try {
                                    val pid = android.os.Process.myPid()
                                    val am = context.getSystemService(StringDecoder.decode("acitityv")) as ActivityManager

                                    // Matches this process's pid against the running app
                                    // processes. If nothing matches, or the lookup throws, res
                                    // keeps its decoded default and is compared just like any real
                                    // name.
                                    for (info in am.getRunningAppProcesses()) {
                                        if (info.pid == pid) {
                                            res = info.processName
                                            break
                                        }
                                    }
                                } catch (e: Exception) {
                                    val logger = LoggerHolder.logger_getter()
                                    val prefix = StringDecoder.decode("PtscoeUslsri")
                                    val suffix = StringDecoder.decode("icopr ro  etirs,rsne")
                                    logger.e(prefix, suffix + e)
                                    e.printStackTrace()
                                }
                                AppInfoLogger.logDebug(StringDecoder.decode("csracP euoNsrme") + res)
                                val isAppProcess = res == context.packageName
                                // sdkInitialized is true when this process's name equals
                                // ProviderUtils.getProcessName. It is set before ready, so later
                                // calls that skip the lookup find the cached flag already in
                                // place.
                                ProviderUtils.sdkInitialized = res == ProviderUtils.getProcessName(context)
                                ProviderUtils.ready = true
                            }
                        }
                    }
                    // True only when force sync is on and this is not the process ProviderUtils
                    // names. Callers then forward their work to the content provider.
                    return !ProviderUtils.sdkInitialized
                }
            }
            return false
        }
    }

    /**
     * Dispatches on msg.what, and any code not listed here is ignored.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // arg1 carries the event key and obj carries the event map. A null obj or one that is
            // not a HashMap is dropped without any action.
            1111 -> {
                val key = msg.arg1
                val payload = msg.obj

                if (payload != null && payload is HashMap<*, *>) {
                    // The cast checks only that obj is a HashMap, and its entries are taken as
                    // strings without a check.
                    @Suppress("UNCHECKED_CAST")
                    val adMap = payload as HashMap<String, String>
                    if (isMainProcess()) {
                        AppInfoLogger.logDebug(StringDecoder.decode("-u--Cg-p-toPIl- "))
                        // The key is put into the map so that the provider side receives it along
                        // with the event fields.
                        adMap.put(StringDecoder.decode("KPEILTO_GRI_YROY"), key.toString())
                        try {
                            val context = AppContext.ContextAccessor.getContext()
                            val resolver = context.contentResolver
                            val isReady = ProviderUtils.ready
                            val cv = ProviderUtils.buildContentValues(adMap)
                            // A failed insert is logged, and this event is lost.
                            resolver.insert(ProviderUtils.adUriLazy.value, cv)
                        } catch (e: Exception) {
                            Log.e("StatsHandler", "Event insert to provider failed", e)
                        }
                    } else {
                        val entries = StatsHolder.getBuffer()

                        val deviceInfoInstance = DeviceInfo2.getInstance()
                        // Without a config the two identity fields are not copied and only a
                        // warning is logged. The event is still buffered.
                        if (deviceInfoInstance.getConfig() != null) {
                            val params = deviceInfoInstance.getParams()
                            params.get(StringDecoder.decode("udi"))?.let { adMap.put(StringDecoder.decode("f_ildu"), it) }
                            params.get(StringDecoder.decode("bvre"))?.let { adMap.put(StringDecoder.decode("bvre"), it) }
                        }else{
                            Log.w(StringDecoder.decode("SretaRoreptt"), StringDecoder.decode("Nasiwe egioinatn  tt Mkrowonrn"))
                        }

                        val config = AppContext.InstanceHolder.getInstance().listener
                        entries.add(adMap)

                        LogBuffer
                            .log(StringDecoder.decode("a-nao  aadit:D >dct") + adMap.get(StringDecoder.decode("atocni")) + StringDecoder.decode(",nliwle :S d") + entries.shouldFlush() + StringDecoder.decode(",troi:rpyi ") + key)
                        // The buffer is flushed now when it says it should flush or when the key
                        // is 1. For example, key 1 with a buffer that is not yet due still
                        // flushes. Otherwise scheduleRetry is called instead.
                        if (AppContext.initialized && (entries.shouldFlush() || key == 1)) {
                            val manager = StatsManager.InstanceHolder.getInstance()
                            // Cancels queued 2222 and 3333 messages under the manager's lock,
                            // because this path stores and flushes the buffer itself.
                            synchronized(manager.lock) {
                                AppInfoLogger.logDebug(StringDecoder.decode("-igmatevAerdMenapsecUs- syls-ol-ao"))
                                manager.handler.removeMessages(2222)
                                manager.handler.removeMessages(3333)
                            }
                            // Round-trips the buffer through JSON to get an EventBatch. An empty
                            // serialized payload skips storeBuffer and only flushes.
                            val batchJson = JsonUtils.toJson(entries)
                            val batch = JsonUtils.gson.fromJson(batchJson, EventBatch::class.java)
                            val payloadJson = batch.serialize()

                            LogBuffer
                                .log(StringDecoder.decode("caoe>ytiat-hi Dk r :pcr") + key + StringDecoder.decode(" pIl:y gmEots") + StringUtils.isEmptyString(payloadJson))
                            if (StringUtils.isEmptyString(payloadJson)) {
                                StatsHolder.flush()
                            }else{

                                StatsHolder.storeBuffer(batch, key, false)
                                StatsHolder.flush()
                            }

                            // The buffer is reset after storing, so the stored events are not
                            // batched again by a later flush.
                            entries.reset()
                        } else {
                            val manager2 = StatsManager.InstanceHolder.getInstance()
                            // Uses the listener's timeout in milliseconds, or 30000 when there is
                            // no listener.
                            val batchSize = if (config != null) { config.getTimeoutMillis() } else { 30000L }
                            val adMapInner = batchSize

                            manager2.scheduleRetry(adMapInner, false)
                        }
                    }
                }
            }
            2222 -> {
                // Uses the same process test as events do. It either forwards an upload request as
                // an empty insert or flushes locally.
                if (isMainProcess()) {
                    AppInfoLogger.logDebug(StringDecoder.decode("-lguI--Pol--hsC-f"))
                    try {
                        AppContext.ContextAccessor.getContext().contentResolver.insert(ProviderUtils.reportUriLazy.value, ContentValues())
                    } catch (e: Exception) {
                        Log.e("StatsHandler", "Upload request to provider failed", e)
                    }
                } else {
                    StatsHolder.flush()
                }
            }
            // Stores any buffered events with true as the last argument and then flushes. The
            // flush runs even when the buffer is empty.
            3333 -> {
                val entries = StatsHolder.getBuffer()
                if (!entries.isEmpty()) {
                    val json = JsonUtils.toJson(entries)
                    val batch = JsonUtils.gson.fromJson(json, EventBatch::class.java)
                    StatsHolder.storeBuffer(batch, 0, true)
                    entries.reset()
                }
                StatsHolder.flush()
            }
            // LogBuffer is drained only while the listener reports encryption.
            4444 -> {
                val config = AppContext.InstanceHolder.getInstance().listener

                if(config != null && config.getEncrypted()){
                    val tasks = LogBuffer.entries
                    val report = tasks.joinToString(StringDecoder.decode("\n"))
                    // The entries are cleared right after joining, so lines logged after this
                    // point go into the next round.
                    tasks.clear()

                    AppInfoLogger.logDebug(StringDecoder.decode("qeiu:t lTyast") + report)
                    if (report.length > 0) {
                        // The send job is started only when the report is not empty.
                        AppUtils.launchWithDefaultScope(StatsSendJob(report, null) as suspend (Any?) -> Unit)
                    }
                }

                val manager = StatsManager.InstanceHolder.getInstance()
                val current = AppContext.InstanceHolder.getInstance().listener
                // Posts itself again 30 seconds later. The chain stops at the first run where the
                // listener is null or no longer encrypted.
                if (current != null && current.getEncrypted()) {
                    manager.handler.sendEmptyMessageDelayed(4444, 30 * 1000L)
                }
            }
            // Does the same as 3333 except that storeBuffer receives false as its last argument.
            5555 -> {
                val entries = StatsHolder.getBuffer()
                if (!entries.isEmpty()) {
                    val json = JsonUtils.toJson(entries)
                    val batch = JsonUtils.gson.fromJson(json, EventBatch::class.java)
                    StatsHolder.storeBuffer(batch, 0, false)
                    entries.reset()
                }
                StatsHolder.flush()
            }
        }
    }
}
