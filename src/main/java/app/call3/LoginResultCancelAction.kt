package app.call3

/**
 * Runs when the login result of a refresh login is resumed after the waiting coroutine was
 * cancelled: like [ClearLoginFutureAction], it drops the stored login future.
 */
class LoginResultCancelAction(
    private val owner: LoginManager
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        owner.loginFuture = null
    }
}
