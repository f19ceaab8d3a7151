package app.analytics3

import app.context5.AppContextHolder2
import app.data.PayKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Looks once per process for the payment apps installed on the device. The pay requests send
 * whether the scan ran (pay ability) and the names it found. [targetPackages] are the package
 * names looked for: no config can set them (the scan's result goes out with the user-config
 * request itself), so they are the payment app the pay SDK also checks for ([PayKeys.urlKey]).
 */
object PackageScanner {

    @Volatile
    @JvmField
    var targetPackages: Set<String> = setOf(PayKeys.urlKey)

    private val lock = Mutex()

    @Volatile
    private var scanned: Boolean? = null

    private val found = ArrayList<String>()

    /**
     * Runs the scan on first call (on the IO dispatcher; later calls reuse its result) and
     * returns whether it succeeded.
     */
    suspend fun ensurePackagesScanned(): Boolean {
        scanned?.let { return it }
        return lock.withLock {
            scanned ?: withContext(Dispatchers.IO) { scan() }.also { scanned = it }
        }
    }

    private fun scan(): Boolean = try {
        val pm = AppContextHolder2.application.packageManager
        val names = pm.getInstalledPackages(0).map { it.packageName }.toSet()
        synchronized(found) {
            found.clear()
            found.addAll(targetPackages.filter { it in names })
        }
        true
    } catch (e: Exception) {
        false
    }

    /** The packages the scan found, comma-separated ("" before the scan or when none). */
    @JvmStatic
    fun joinFoundPackages(): String = synchronized(found) { found.joinToString(",") }
}
