/*
 * Clears the owner's loginFuture; passed as resume's onCancellation handler by
 * LoginRequestCallback.
 */
package app.call3

/**
 * 清除登录Future
 */
class ClearLoginFutureAction(
    private val owner: LoginManager
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        owner.loginFuture = null
    }
}
