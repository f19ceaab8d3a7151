/*
 * Builds a new coroutine scope on the IO dispatcher plus an ErrorHandler context element, for use
 * as a lazy initializer.
 */
package app.websocket

import kotlinx.coroutines.Dispatchers
import app.exception.ErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

object SettingsProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO) + ErrorHandler(CoroutineExceptionHandler.Key)
    }

}
