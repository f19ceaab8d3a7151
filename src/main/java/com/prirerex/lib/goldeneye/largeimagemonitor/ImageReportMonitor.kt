package com.prirerex.lib.goldeneye.largeimagemonitor

import app.chat.session.MessageUtils
import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.gaze.GazeComponent
import app.gaze.GazeListener
import app.report3.Issue
import app.report3.ReportResult
import app.state3.SettingsHolder
import StringDecoder.StringDecoder as StringCodec
import kotlin.coroutines.resume
import java.util.concurrent.ConcurrentHashMap

class ImageReportMonitor(
    val config: SettingsHolder = SettingsHolder(),
    enabled: Boolean = true
) : GazeComponent(enabled) {
    private val monitorName = "GE#" + StringCodec.decode("MyaezaeCramGn")

    private val pendingImageInfos = ConcurrentHashMap<String, ArrayList<ReportInfo>>()
    private val pendingReports = ConcurrentHashMap<String, ArrayList<ReportInfo>>()

    override fun onEnabledChanged(enabled: Boolean) {
    }

    override fun attach(application: Application, listener: GazeListener) {
        super.attach(application, listener)
    }

    override fun getTag(): String {
        return StringCodec.decode("lai_megrgea")
    }

    override suspend fun dispatchIssue(issue: Issue): ReportResult {
        // Issues of type 1283 are returned untouched, with no logging, while extensions are
        // disabled in the settings.
        if (issue.type == 1283
            && !config.extensionsEnabled) {
            return ReportResult(issue)
        }
        // A non-null result from the parent class ends dispatch here, and the background work
        // below never runs.
        super.dispatchIssue(issue)?.let { return it }

        // The caller stays suspended until the IO task resumes it in the finally block.
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val issueContent = issue.params
                    // Every value is turned into a string so that the size fields can be read back
                    // with toInt. A missing field becomes 0, but a value such as "12.5" throws,
                    // and nothing is logged for that issue.
                    val contentMap: Map<String, String> = issueContent.mapValues { it.value.toString() }
                    when (issue.type) {
                        1281, 1282 -> {
                            val issueTpe = when (issue.type) {
                                1281 -> StringCodec.decode("igaem")
                                1282 -> StringCodec.decode("svag")
                                else -> StringCodec.decode("unknown")
                            }
                            // An issue without a url is skipped with no event.
                            contentMap[StringCodec.decode("ulr")]?.let { url ->
                                val reportInfo = ReportInfo(
                                    imageSize = contentMap[StringCodec.decode("bymmom_re")]?.toInt() ?: 0,
                                    imageWidth = contentMap[StringCodec.decode("bmwtd_hi")]?.toInt() ?: 0,
                                    imageHeight = contentMap[StringCodec.decode("btmhgi_he")]?.toInt() ?: 0,
                                    viewWidth = contentMap[StringCodec.decode("vtdhew_iiw")]?.toInt() ?: 0,
                                    viewHeight = contentMap[StringCodec.decode("vgehitweh_i")]?.toInt() ?: 0
                                )
                                // Events are de-duplicated per url. Because contains uses
                                // ReportInfo.equals, two reports that differ only in viewHeight
                                // count as the same and are logged once.
                                synchronized(pendingImageInfos) {
                                if (pendingImageInfos.containsKey(url)) {
                                    val infos = pendingImageInfos[url]
                                    if (infos != null) {
                                        // Already reported for this url
                                        if (infos.contains(reportInfo)) return@let
                                        infos.add(reportInfo)
                                    }
                                } else {
                                    // The first report for a url starts its list and is always
                                    // logged.
                                    pendingImageInfos[url] = arrayListOf(reportInfo)
                                }
                                }
                                val extras = mutableMapOf<String, String?>()
                                // The event gets a copy of the issue content plus the issue-type
                                // label, so contentMap itself is left unchanged.
                                extras.putAll(contentMap)
                                extras[StringCodec.decode("ipyea_emtg")] = issueTpe
                                MessageUtils.logEventWithAppVersion(
                                    StringCodec.decode("fppwmm___ebapr_dapltliati_ua"),
                                    extras
                                )
                            }
                        }
                        1283 -> {
                            contentMap[StringCodec.decode("ulr")]?.let { url ->
                                val reportInfo = ReportInfo(
                                    imageSize = contentMap[StringCodec.decode("soemmyagr_v")]?.toInt() ?: 0,
                                    imageWidth = contentMap[StringCodec.decode("stdhgw_via")]?.toInt() ?: 0,
                                    imageHeight = contentMap[StringCodec.decode("sgehitagh_v")]?.toInt() ?: 0,
                                    viewWidth = contentMap[StringCodec.decode("vtdhew_iiw")]?.toInt() ?: 0,
                                    viewHeight = contentMap[StringCodec.decode("vgehitweh_i")]?.toInt() ?: 0
                                )
                                // This de-duplicates like the branch above, but uses its own map,
                                // so one url can be logged once as 1281/1282 and again as 1283.
                                synchronized(pendingReports) {
                                if (pendingReports.containsKey(url)) {
                                    val infos = pendingReports[url]
                                    if (infos != null) {
                                        if (!infos.contains(reportInfo)) {
                                            infos.add(reportInfo)
                                            MessageUtils.logEventWithAppVersion(
                                                StringCodec.decode("fpmavy_rs__apoml_agmep"),
                                                contentMap
                                            )
                                        }
                                    } else {
                                        // A url key whose list is null is still logged, but
                                        // nothing is recorded for it.
                                        MessageUtils.logEventWithAppVersion(
                                            StringCodec.decode("fpmavy_rs__apoml_agmep"),
                                            contentMap
                                        )
                                    }
                                } else {
                                    pendingReports[url] = arrayListOf(reportInfo)
                                    MessageUtils.logEventWithAppVersion(
                                        StringCodec.decode("fpmavy_rs__apoml_agmep"),
                                        contentMap
                                    )
                                }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed issue content is ignored; the issue is still passed on
                } finally {
                    // Resuming in finally makes the caller always get a result, even when parsing
                    // throws.
                    continuation.resume(ReportResult(issue))
                }
            }

        }
    }


    data class ReportInfo(
        val imageSize: Int,
        val imageWidth: Int,
        val imageHeight: Int,
        val viewWidth: Int,
        val viewHeight: Int,
    ) {
        // viewHeight is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (ReportInfo::class.java != other?.javaClass) return false
            other as ReportInfo
            if (imageSize != other.imageSize) return false
            if (imageWidth != other.imageWidth) return false
            if (imageHeight != other.imageHeight) return false
            return viewWidth == other.viewWidth
        }

        override fun toString(): String {
            return "ReportInfoTmp(imageSize=$imageSize, imageWidth=$imageWidth, imageHeight=$imageHeight, " +
                "viewWidth=$viewWidth, viewHeight=$viewHeight)"
        }
    }

    override fun getMonitorName(): String {
        return monitorName
    }

    override fun start() {
        // WeakViewMonitor's factory is started before the parent class starts this component.
        WeakViewMonitor.factory.getInstance()
        super.start()
    }

}
