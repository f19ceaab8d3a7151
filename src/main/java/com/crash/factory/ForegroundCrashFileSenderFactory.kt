package com.crash.factory

import android.content.Context
import app.crash.sender.FileSender
import app.crashreport.CrashSender
import org.acra.config.CoreConfiguration
import org.acra.sender.FileSenderFactory

/** The crash file sender factory the plugin loader adds: the app's crash file sender. */
class ForegroundCrashFileSenderFactory : FileSenderFactory {
    override fun create(context: Context, configuration: CoreConfiguration): FileSender = CrashSender()
}
