/*
 * Cancellation handler that doLogin registers on its continuation. It aborts and forgets the
 * pending NimUIKit login request, then logs and sends an analytics event for the cancelled login.
 */
package app.call3

import app.analytics4.EventBuilder
import app.core4.Logger
import log.api.Analytics
import StringDecoder.StringDecoder

/**
 * 登录取消
 */
class LoginCancelAction(
    private val owner: LoginManager
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        owner.loginFuture?.abort()
        owner.loginFuture = null
        Logger.i(StringDecoder.decode("NiLigmno"), StringDecoder.decode("n Lraignomibot"))
        Analytics.report(
            EventBuilder(StringDecoder.decode("nnmbg_trioa_loi")),
            false,
            3
        )
    }
}
