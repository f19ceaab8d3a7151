package notify

import com.prirerex.lib.scommon.RspNotifyControl

/**
 * A reply the long-link transport hands back for a request: its result code, the notify control the
 * reply carried (null when it carried none), and whether the final result comes later (deferred).
 */
class NotifyReply(
    @JvmField val code: Int = 0,
    @JvmField val control: RspNotifyControl? = null,
    @JvmField val deferred: Boolean = false,
)
