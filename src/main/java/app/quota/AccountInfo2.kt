/*
 * Holds name, email, avatar URL and font strings plus an expiresAt value and a refresh token; each
 * string default comes from StringDecoder2.decode.
 */
package app.quota

import StringDecoder.StringDecoder as StringDecoder2

data class AccountInfo2(
    val name: String = StringDecoder2.decode(""),
    val email: String = StringDecoder2.decode(""),
    val avatarUrl: String = StringDecoder2.decode(""),
    val font: String = StringDecoder2.decode(""),
    val expiresAt: Long = 0L,
    val refreshToken: String = StringDecoder2.decode("")
)
