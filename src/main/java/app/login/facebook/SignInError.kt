/*
 * Holds a sign-in failure's type, message, description and cause for logging.
 */
package app.login.facebook

import StringDecoder.StringDecoder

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
     * Replaces the data class toString with labelled fields closed by ')'. The log in startSignIn
     * uses it.
     */
    override fun toString(): String =
        StringDecoder.decode("Apdcoe=oEuc(ehittnx") + type + StringDecoder.decode(",etato=e sssagM") + message +
            StringDecoder.decode(",M spestregerao=") + description + StringDecoder.decode(",iexect=np o") + cause + ')'
}
