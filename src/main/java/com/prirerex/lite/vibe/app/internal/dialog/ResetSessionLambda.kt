/*
 * Marks SessionStore inactive, then clears it, logs an error entry and always returns true.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import app.core4.ErrorLogger

object ResetSessionLambda : () -> Boolean {
    override fun invoke(): Boolean {
        SessionStore.active = false
        SessionStore.clear()
        ErrorLogger.log(StringDecoder.decode("GaeloQDbuellgoaui"), StringDecoder.decode("rueusmqeu ee"))
        return true
    }
}
