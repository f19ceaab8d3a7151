package app.upload4

import app.core4.ToastHelper
import app.error.ErrorInfo

/** Debug list (ListenerHub, item 3): adding the device id to the developer whitelist failed. */
object WhitelistErrorCallback : (ErrorInfo) -> Unit {
    override fun invoke(err: ErrorInfo) {
        ToastHelper.showText("whitelist failed: ${err.message}")
    }
}
