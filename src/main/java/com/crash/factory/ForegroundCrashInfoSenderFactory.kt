package com.crash.factory

import android.content.Context
import android.os.Bundle
import app.crash.sender.InfoSender
import app.crashreport.ReportSender as CrashInfoSender
import collector.CollectorCallback
import kotlinx.coroutines.runBlocking
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData
import org.acra.sender.ReportSender
import org.acra.sender.ReportSenderFactory
import org.json.JSONObject

/**
 * The crash report sender factory the plugin loader adds: hands the crash reporter's report, as
 * its JSON fields, to the app's crash info sender (waiting for it, as the reporter's sending runs
 * off the main thread).
 */
class ForegroundCrashInfoSenderFactory : ReportSenderFactory {
    override fun create(context: Context, config: CoreConfiguration): ReportSender = object : ReportSender {
        private val sender: InfoSender = CrashInfoSender()

        override fun send(context: Context, errorContent: CrashReportData) {
            send(context, errorContent, Bundle())
        }

        override fun send(context: Context, errorContent: CrashReportData, extras: Bundle) {
            if (!sender.isEnabled()) return
            val data = CollectorCallback(JSONObject(errorContent.toJSON()))
            runBlocking { sender.send(context, data, extras) }
        }
    }
}
