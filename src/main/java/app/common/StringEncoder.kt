package app.common

import android.util.Base64

/**
 * Encodes a sign-in profile (the JSON text GoogleSignInHelper.toJson builds) for storing and
 * sending with the third-party info: Base64 of its UTF-8 bytes, on one line.
 */
object StringEncoder {
    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
