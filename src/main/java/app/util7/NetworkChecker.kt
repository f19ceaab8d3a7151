package app.util7

import android.content.Context
import android.telephony.TelephonyManager
import app.locale.CountryDetector
import com.prirerex.lite.vibe.app.DatingApplication
import java.io.File
import java.net.NetworkInterface
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The device checks sent with the launch and device reports: SIM present, a VPN interface up,
 * a rooted system. The launch report's primary/secondary flags are the SIM and VPN checks (the
 * three flags it stores next to the root flag, as the device report sends them).
 */
object NetworkChecker {
    private val SU_PATHS = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"
    )
    private val VPN_PREFIXES = arrayOf("tun", "ppp", "pptp", "ipsec", "wg")
    private val background = Executors.newSingleThreadExecutor()

    /** True when the device has a usable network connection. */
    @JvmStatic
    fun isConnected(): Boolean = app.device2.NetworkUtil2.isNetworkAvailable(DatingApplication.instance)

    /** True when a SIM card is inserted and ready. */
    @JvmStatic
    fun hasSimCard(): Boolean {
        val context: Context = DatingApplication.instance ?: return false
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return try {
            tm.simState == TelephonyManager.SIM_STATE_READY
        } catch (e: RuntimeException) {
            false
        }
    }

    /** True when a network interface of a VPN kind (tun, ppp, …) is up. */
    @JvmStatic
    fun hasVpnInterface(): Boolean = try {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        interfaces != null && Collections.list(interfaces).any { itf ->
            itf.isUp && VPN_PREFIXES.any { itf.name.startsWith(it) }
        }
    } catch (e: Exception) {
        false
    }

    /** True when an su binary is present or the build is signed with test keys. */
    @JvmStatic
    fun isRooted(): Boolean {
        if (android.os.Build.TAGS?.contains("test-keys") == true) return true
        return SU_PATHS.any { File(it).exists() }
    }

    @JvmStatic
    fun primaryFlag(): Boolean = hasSimCard()

    @JvmStatic
    fun secondaryFlag(): Boolean = hasVpnInterface()

    /** The check CommonUtils.refreshUserInfo runs when the user's info is refreshed: the country is detected anew. */
    @JvmStatic
    fun evaluate() = fetchCountry()

    /** Detects the device's country in the background and keeps it in [CountryDetector.cachedCountry]. */
    @JvmStatic
    fun fetchCountry() {
        val context: Context = DatingApplication.instance ?: return
        background.execute {
            val country = CountryDetector.detectCountry(context)
            if (!country.isNullOrEmpty()) CountryDetector.cachedCountry = country
        }
    }
}
