/*
 * A zero-argument factory registered for FileSenderFactory; each call creates a new
 * ForegroundCrashFileSenderFactory.
 */
package crash.report

import com.crash.factory.ForegroundCrashFileSenderFactory
import crashplugin.CrashPlugin

object FileSenderFactoryProvider : () -> CrashPlugin {
    override fun invoke(): CrashPlugin {
        return ForegroundCrashFileSenderFactory()
    }
}
