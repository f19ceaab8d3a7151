/*
 * Marks DialogState inactive, lets DialogState update, logs the reset, and always returns true to
 * whoever invokes it.
 */
package app.home

import StringDecoder.StringDecoder
import app.core4.Logger
import com.prirerex.lite.vibe.app.internal.dialog.DialogState

/**
 * 重置弹窗状态并记录日志
 */
object ResetDialogStateAction : () -> Boolean {
    override fun invoke(): Boolean {
        DialogState.active = false
        DialogState.update()
        Logger.log(StringDecoder.decode("GaeloQDbuellgoaui"), StringDecoder.decode("rueusmqeu ee"))
        return true
    }
}
