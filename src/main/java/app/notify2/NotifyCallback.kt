package app.notify2

import com.prirerex.lib.scommon.RspNotifyControl

/**
 * Receives the server's notify-control replies (SyncManager hands each decoded one over) and
 * answers which route key a service is currently reached under.
 */
interface NotifyCallback {
    fun handleControl(control: RspNotifyControl?)

    /** The route key stored for [service], or an empty string when none is. */
    fun resolveName(service: String): String
}
