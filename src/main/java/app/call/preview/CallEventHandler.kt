/*
 * Handles two string callbacks from UserProfileActivity. "call" records a tracking event and
 * "close" finishes the screen; any other value, and the second argument, are ignored.
 */
package app.call.preview

import StringDecoder.StringDecoder as StringCodec

/**
 * 处理 UserProfileActivity 的 "call" 与 "close" 回调。
 */
class CallEventHandler(
    val controller: UserProfileActivity,
) : (String, String) -> Unit {
    override fun invoke(t: String, u: String) {
        when (t) {
            "call" -> {
                controller.trackEvent(StringCodec.decode("u_arcold_s_olriveep"))
            }
            "close" -> {
                controller.finish()
            }
        }
    }
}
