package im

import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MsgService

/** The IM services the app reaches from outside a session screen. */
object AppContext {
    /** The NIM message service, or null when the SDK does not provide one. */
    val msgService: MsgService?
        get() = NimHelper.msgService()
}
