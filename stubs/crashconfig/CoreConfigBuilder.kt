// Stand-in for the modified ACRA's configuration builder (crashconfig.CoreConfigBuilder). acra-core 5.11.4's
// CoreConfigurationBuilder has no ANR listener, silent / on-crash sending, tag provider, custom dialog or retry
// switches: this builder keeps the values the crash plugin sets and builds acra-core's configuration from the
// report content and the plugin loader (the parts acra-core has).
package crashconfig

import org.acra.ReportField
import org.acra.config.ACRAConfigurationException
import org.acra.config.CoreConfigurationBuilder
import org.acra.plugins.PluginLoader
import org.acra.reporter.SignalAnrTracer

class CoreConfigBuilder {
    var reportContent: List<ReportField> = emptyList()
    var anrListener: SignalAnrTracer.Listener? = null
    var sendSilently: Boolean = false
    var sendOnCrash: Boolean = false
    var dialogEnabled: Boolean = false
    var tagProvider: (() -> String?)? = null
    var customDialog: Class<*>? = null
    var retryEnabled: Boolean = false
    var pluginLoader: PluginLoader? = null

    @Throws(ACRAConfigurationException::class)
    fun build(): CoreConfig {
        val builder = CoreConfigurationBuilder()
        builder.reportContent = reportContent
        pluginLoader?.let { builder.pluginLoader = it }
        return builder.build()
    }
}
