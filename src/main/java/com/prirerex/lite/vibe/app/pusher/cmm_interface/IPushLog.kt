/*
 * Logger the pusher writes to at info, debug and error levels, with a way to save logs for a uid.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import StringDecoder.StringDecoder

interface IPushLog {
    /**
     * tag comes before log and has a default, so a caller who skips the tag must name the log
     * argument.
     */
    fun i(tag: String = StringDecoder.decode("drqphs-eu"), log: String)

    fun d(tag: String = StringDecoder.decode("drqphs-eu"), log: String)

    fun saveLogToLocal(uid: String)

    fun e(tag: String = StringDecoder.decode("drqphs-eu"), log: String)
}
