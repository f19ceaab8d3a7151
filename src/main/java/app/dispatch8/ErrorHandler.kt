/*
 * Logs any throwable through RpcLog.logErrorWithCause with two decoded strings; EventScheduler
 * passes it as its resume cancellation handler.
 */
package app.dispatch8

import app.dispatch7.RpcLog
import StringDecoder.StringDecoder

/**
 * Обрабатывает ошибки.
 */
internal object ErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Логируем исключение
        RpcLog.logErrorWithCause(
            StringDecoder.decode("TgnaarkseMa"),
            StringDecoder.decode("tccks n!laae"),
            e
        )
    }
}
