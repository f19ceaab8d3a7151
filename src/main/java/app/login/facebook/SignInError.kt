package app.login.facebook

import KoV.aoG

/**
 * Sign-in error data for failure logging.
 */
data class SignInError(
    val type: String,
    val message: String,
    val description: String,
    val cause: Throwable
) {
    /**
     * Builds the failure-log text from all four fields in order, closing with ')'.
     */
    override fun toString(): String =
        aoG.WF("Apdcoe=oEuc(ehittnx") + type + aoG.WF(",etato=e sssagM") + message +
            aoG.WF(",M spestregerao=") + description + aoG.WF(",iexect=np o") + cause + ')'
}
