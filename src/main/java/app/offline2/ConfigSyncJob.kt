/*
 * Refreshes offline resource projects and then makes sure the SSR config exists, but only in the
 * process whose name equals the app id; any exception is logged and swallowed.
 */
package app.offline2

import app.device2.ProcessUtils
import app.params2.AppLogger

internal class ConfigSyncJob(
    private val configHolder: OfflineConfig,
) {
    fun run() {
        try {
            val processName = ProcessUtils.getProcessName(OfflineResource.getContext())
            // An empty listener app id falls back to the package name.
            val appId = OfflineResource.listener.appId.ifEmpty { OfflineResource.getContext().packageName }
            // Sync only in the app's own process.
            if (appId != processName) {
                return
            }
            val store = OfflineResource.resourceStore
            store.refreshAutoProjects(configHolder.isUseCache, null)
            OfflineResourceStore.ensureSsrConfigLoaded(store)
        } catch (e: Exception) {
            AppLogger.instance.e("a763cac", "ca8c0f17a2" + e.message, e)
        }
    }
}
