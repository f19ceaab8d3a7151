/*
 * Logs a fixed error message under the presenter's tag each time it is invoked, and ignores the
 * Void argument.
 */
package app.login.thirdparty

import StringDecoder.StringDecoder

import app.core4.AppLog

object LogVoidHandler : Function1<Void?, Unit> {
    override fun invoke(result: Void?) {
        AppLog.logError(SmsVerifyPresenter.TAG, StringDecoder.decode("tSac sc nuskseo."))
    }
}
