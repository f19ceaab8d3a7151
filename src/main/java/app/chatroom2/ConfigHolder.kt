/*
 * Holds one lazily read long setting, fetched with default 0L on first access.
 */
package app.chatroom2

import StringDecoder.StringDecoder

object ConfigHolder {

    val config = lazy {
        StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("fangc_emuo_lsai")).cv(StringDecoder.decode("cevn_rdq_feotnlrosniacgie_s"), 0L)
    }
}
