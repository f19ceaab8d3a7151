/*
 * Error callback that shows a toast made of a fixed decoded prefix followed by the error's tag.
 */
package app.rooms

import app.core4.ToastHelper
import app.error.ErrorInfo
import StringDecoder.StringDecoder as StringDecoder2

/**
 * 以Toast展示错误信息的tag
 */
object ErrorLogger : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        ToastHelper.showText(StringDecoder2.decode("afdld  ddiiade ") + info.tag)

    }
}
