package app.useraction

import app.error.ErrorInfo

/** A request failure the caller leaves alone (the card's error toast already tells the user). */
object IgnoreError : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
    }
}
