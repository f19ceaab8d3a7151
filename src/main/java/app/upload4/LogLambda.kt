/*
 * Logs an error's tag and message on one line through the core logger.
 */
package app.upload4

import app.core4.Logger as LogModule
import app.error.ErrorInfo

internal object LogLambda : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        LogModule.log("VtMripVPwolonoeemodii", "ced=o" + error.tag + ",=msgaees" + error.message)
    }
}
