/*
 * A zero-argument factory registered for ReportSenderFactory; each call creates a new
 * ForegroundCrashInfoSenderFactory.
 */
package crash.report

import com.crash.factory.ForegroundCrashInfoSenderFactory
import crashplugin.CrashPlugin

object InfoSenderFactoryProvider : () -> CrashPlugin {
    override fun invoke(): CrashPlugin {
        return ForegroundCrashInfoSenderFactory()
    }
}
