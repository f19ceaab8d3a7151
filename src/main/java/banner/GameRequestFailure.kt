package banner

import app.error.ErrorInfo

/** A chat game card's request failed: the controller takes taps again. */
class GameRequestFailure(private val controller: BannerController) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        controller.requesting = false
    }
}
