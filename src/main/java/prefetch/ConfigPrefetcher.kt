package prefetch

import api.gson.ServiceFactory
import app.analytics3.PackageScanner
import app.api3.UserApi
import app.api3.getUserConfigsDefault
import app.core4.Logger
import app.core4.UserConfigProvider
import app.util7.NetworkChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Loads the user settings ahead of the screens that need them (for users who pay per use: the pay
 * settings decide what the recharge screens offer), so they find them ready.
 */
class ConfigPrefetcher {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    suspend fun prefetch() {
        try {
            val payAbility = if (PackageScanner.ensurePackagesScanned()) "1" else "2"
            val response = ServiceFactory.getService(UserApi::class.java, true, true).getUserConfigsDefault(
                NetworkChecker.hasSimCard(),
                NetworkChecker.isRooted(),
                NetworkChecker.hasVpnInterface(),
                payAbility,
            )
            if (response.isSuccess && response.data != null) UserConfigProvider.setConfig(response.data)
        } catch (e: Exception) {
            Logger.e("ConfigPrefetcher", e.toString())
        }
    }
}
