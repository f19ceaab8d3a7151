package app.upload4

import app.core4.ToastHelper

/** Debug list (ListenerHub, item 3): the device id was added to the developer whitelist. */
object WhitelistSuccessCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        ToastHelper.showText("did added to whitelist")
    }
}
