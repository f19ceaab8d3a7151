package app.dispatch8

import app.dispatch7.RpcLog
import KoV.aoG

/**
 * Обрабатывает ошибки.
 */
internal object ErrorHandler : (Throwable) -> Unit {
    /**
     * Used as the resume cancellation handler; it logs the cause and never rethrows.
     */
    override fun invoke(e: Throwable) {
        // Логируем исключение
        RpcLog.logger.logErrorWithCause(
            aoG.WF("TgnaarkseMa"),
            aoG.WF("tccks n!laae"),
            e
        )
    }
}
