package app.call3

/**
 * Invoked with any throwable; it only resets the holder's login future.
 */
internal class ClearHolderOnCancel(private val holder: LoginManager) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        holder.loginFuture = null
    }
}
