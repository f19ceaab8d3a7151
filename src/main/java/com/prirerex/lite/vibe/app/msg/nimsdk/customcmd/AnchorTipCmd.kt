/*
 * Carries an anchor-tip position; when the argument is omitted, the default comes from
 * StringDecoder.decode, evaluated on each such construction.
 */
package com.prirerex.lite.vibe.app.msg.nimsdk.customcmd

import StringDecoder.StringDecoder

/**
 * Description：主播提示
 */
data class AnchorTipCmd(val position: String = StringDecoder.decode("")) : NotificationCmd() {
    override fun toString(): String {
        return "${StringDecoder.decode("Apih(=mndcsiooinToprtC")}$position)"
    }
}
