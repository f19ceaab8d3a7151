package app.calltask

/**
 * Takes down the call's notification when a call ends. Nothing in the tree posts a call
 * notification, so there is nothing to take down yet.
 */
object CallNotifier {

    @JvmStatic
    fun cancel() {
    }
}
