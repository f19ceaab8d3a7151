/*
 * Holds an enabled flag, a priority defaulting to zero, and optional notify control.
 */
package app.messaging

import com.prirerex.lib.scommon.RspNotifyControl

data class NotifySettings(
    val enabled: Boolean,
    val priority: Int = 0,
    val notifyControl: RspNotifyControl? = null,
)
