/*
 * Maps a plugin class to the factory lambdas that PluginLoader invokes when loading that class;
 * only the two sender factory classes have entries.
 */
package crash.report

import crashplugin.CrashPlugin
import org.acra.sender.FileSenderFactory
import org.acra.sender.ReportSenderFactory

/**
 * We keep ReportSenderFactory and FileSenderFactory only
 */
object SenderFactoryRegistry {
    val factories: Map<Class<out CrashPlugin>, List<() -> CrashPlugin>> = mapOf(
        Pair(FileSenderFactory::class.java, listOf(FileSenderFactoryProvider)),
        Pair(ReportSenderFactory::class.java, listOf(InfoSenderFactoryProvider))
    )
}
