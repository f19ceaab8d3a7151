/*
 * Classifies the device's current data connection into a short decoded label and caches it as a
 * NetworkStatus in lastResult. getNetworkType first makes sure the connectivity callback has been
 * registered, reuses an unexpired cached status, then asks ConnectivityManager for connected
 * network info and the active network's transports, and finally passes the rest to
 * getMobileGeneration, which maps telephony network type codes to generation labels. The
 * registered callback clears lastResult whenever a network becomes available or is lost, so the
 * next call recomputes. isNetworkAvailable is a separate check that only asks hasUsableTransport
 * about the active network.
 */
package app.device2

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder
import StringUtils.StringContains
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import app.analytics.AppHost
import app.network5.NetworkStatus
import app.service.ServiceLocator

object NetworkUtil2 {
    /**
     * Starts true so the first registerNetworkCallback3 call registers the callback; it is set
     * false before registration is attempted, so a context that is not an Application means
     * registration is never tried again.
     */
    @Volatile
    var registerPending: Boolean = true

    /**
     * Resolved on first access from the AppHost in ServiceLocator and held as Any so
     * registerNetworkCallback3 can test whether it is an Application.
     */
    val contextLazy = LazyValue {
        val host = ServiceLocator.get(AppHost::class.java)
        (host as AppHost).getApplication() as Any
    }

    /**
     * Shared between getNetworkType callers and the callback thread; volatile so a clear made by
     * onAvailable or onLost is seen by the next read.
     */
    @Volatile
    var lastResult: NetworkStatus? = null

    // Drops the cached result whenever connectivity changes
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            lastResult = null
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lastResult = null
        }
    }

    @JvmStatic
    fun getNetworkType(context: Context?): String {
        try {
            registerNetworkCallback3()

            val cached = lastResult
            // An expired entry is dropped first, so the cache branch below only returns a fresh
            // status.
            if (cached != null && cached.isExpired()) {
                lastResult = null
            }

            if (lastResult != null) {
                // Read into a local because the callback thread can clear lastResult at any time.
                // The type is returned from that local, so a clear after this read has no effect.
                val current = lastResult
                if (current != null && !current.isExpired()) {
                    return current.networkType ?: StringDecoder.decode("unknown")
                }
            }

            // Without a context no system service can be queried; this label is returned without
            // being cached.
            if (context == null) {
                return StringDecoder.decode("unknown")
            }

            val service = context.getSystemService(StringDecoder.decode("cvcnneiyttoi"))
            val manager = service as? ConnectivityManager
            // Prefers the active network info, but when it is null or not connected, scans
            // allNetworkInfo and takes the first connected entry; any exception leaves it null.
            var otherInfo1: NetworkInfo? = null
            if (manager != null) {
                try {
                    otherInfo1 = manager.activeNetworkInfo
                    if (otherInfo1 == null || !otherInfo1.isConnected) {
                        val allInfo = manager.allNetworkInfo
                        val count = allInfo.size
                        for (i in 0 until count) {
                            val nw = allInfo[i]
                            if (nw != null && nw.isConnected) {
                                otherInfo1 = allInfo[i]
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    otherInfo1 = null
                }
            }

            if (manager != null) {
                // The none-type label is cached only when the capability check fails and no
                // connected info was found, so a connected NetworkInfo alone is enough to
                // continue.
                if (!hasUsableTransport(manager) && otherInfo1 == null) {
                    val none = StringDecoder.decode("n_eotn")
                    lastResult = NetworkStatus(none)
                    return none
                }
                val network = manager.activeNetwork
                if (network != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(
                        network,
                    )
                    // A transport 1 match on the active network returns and caches this label
                    // without consulting telephony.
                    if (networkCapabilities != null && networkCapabilities.hasTransport(
                            1,
                        )
                    ) {
                        val wifi = StringDecoder.decode("wiif")
                        lastResult = NetworkStatus(wifi)
                        return wifi
                    }
                }
            }

            // Everything else goes to getMobileGeneration with the telephony service (null if the
            // cast fails), the manager and the connected info found above.
            val telephonyService = context.getSystemService(StringDecoder.decode("pnoeh"))
            val generation =
                getMobileGeneration(
                    telephonyService as? TelephonyManager,
                    manager,
                    otherInfo1,
                )
            lastResult = NetworkStatus(generation)
            return generation
        } catch (e: Exception) {
            val unknown = StringDecoder.decode("unknown")
            lastResult = NetworkStatus(unknown)
            return unknown
        }
    }

    /**
     * True when the active network's capabilities include any of the listed transport codes or
     * capability 16; a null manager, no active network, no capabilities or any exception give
     * false.
     */
    fun hasUsableTransport(manager: ConnectivityManager?): Boolean {
        return try {
            val network = manager?.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            capabilities.hasTransport(1) || capabilities.hasTransport(
                12,
            ) || capabilities.hasTransport(0) || capabilities.hasTransport(3) || capabilities.hasTransport(
                7,
            ) || capabilities.hasTransport(4) || capabilities.hasCapability(16)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context gives false, but a null system service throws instead.
        if (context == null) {
            return false
        } else {
            val service =
                context.getSystemService(StringDecoder.decode("cvcnneiyttoi"))
                    ?: throw NullPointerException(StringDecoder.decode("nnaotr.iac nyinylb p.cgot nvucuotlteCnelorodMsnantna  ae tnlndi te-e"))
            return hasUsableTransport(service as ConnectivityManager)
        }
    }

    /**
     * Synchronized so concurrent first calls register the callback at most once, using a
     * NetworkRequest built with the builder's defaults.
     */
    @Synchronized
    fun registerNetworkCallback3() {
        if (registerPending) {
            registerPending = false
            if (contextLazy.value is Application) {
                val context = contextLazy.value as Application?
                    ?: throw NullPointerException(StringDecoder.decode("nnaotr.tc nyipu o di sudla ppnclpl nitaonat neo.taAlnocebp-l"))
                val service =
                    context.getSystemService(StringDecoder.decode("cvcnneiyttoi"))
                        ?: throw NullPointerException(StringDecoder.decode("nnaotr.iac nyinylb p.cgot nvucuotlteCnelorodMsnantna  ae tnlndi te-e"))
                (service as ConnectivityManager).registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback,
                )
            }
        }
    }

    /**
     * Reads a telephony network type code, falls back to the active NetworkInfo subtype when that
     * code is 0, then maps the code to a generation label.
     */
    fun getMobileGeneration(
        mnager: TelephonyManager?,
        manager: ConnectivityManager?,
        fallbackInfo: NetworkInfo?,
    ): String {
        var networkType = 0

        try {
            // On API 24 and above with carrier privileges dataNetworkType is read, otherwise
            // networkType; an exception leaves the code at 0.
            if (Build.VERSION.SDK_INT >= 24 && mnager != null && mnager.hasCarrierPrivileges()) {
                networkType = mnager.dataNetworkType
            } else if (mnager != null) {
                networkType = mnager.networkType
            }
        } catch (e: Exception) {
        }

        // A zero code tries ConnectivityManager instead: active info of type 1 returns its label
        // at once, otherwise its subtype becomes the code.
        if (networkType == 0) {
            try {
                val activeInfo = manager?.activeNetworkInfo
                if (activeInfo != null) {
                    if (activeInfo.type == 1) {
                        return StringDecoder.decode("wiif")
                    }

                    networkType = activeInfo.subtype
                }
            } catch (e: Exception) {
            }
        }

        // Codes fall into fixed groups, for example 13 lands in the third group and 20 in the
        // fourth.
        return when (networkType) {
            1, 2, 4, 7, 11, 16 -> StringDecoder.decode("2G")
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> StringDecoder.decode(
                "3G",
            )

            13, 18, 19 -> StringDecoder.decode("4G")
            20 -> StringDecoder.decode("5G")
            else -> {
                // Any other code, including a remaining 0, returns the 3G-group label only when
                // StringContains.matches accepts the fallback info's subtype name against one of
                // three decoded names; a null fallbackInfo passes a null name.
                val subtypeName = fallbackInfo?.subtypeName
                if (!StringContains.matches(
                        subtypeName,
                        StringDecoder.decode("TDSMD-AC"),
                        true,
                    ) && !StringContains.matches(
                        subtypeName,
                        StringDecoder.decode("WMDAC"),
                        true,
                    ) && !StringContains.matches(subtypeName, StringDecoder.decode("CDA00M02"), true)
                ) {
                    StringDecoder.decode("unknown")
                } else {
                    StringDecoder.decode("3G")
                }
            }
        }
    }

}
