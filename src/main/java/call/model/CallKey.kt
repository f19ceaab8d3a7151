package call.model

import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import StringDecoder.StringDecoder

data class CallKey(
    val user: CallUser,
    val sessionId: String?,
    val callData: CallData,
    val text: String,
    val extraInfo: CallExtraInfo
) {
    /**
     * The result never depends on any field, so printing a key does not expose the user, session,
     * text or call data.
     */
    override fun toString(): String = StringDecoder.decode("")

    /** [user] under the name the live room's call controller reads: the calling user. */
    val callUser: CallUser get() = user

    /** The calling user's uid (empty when the user has none). */
    val callerUid: String get() = user.uid ?: ""

    /** [sessionId]: the id of the incoming call. */
    @get:JvmName("callIdValue")
    val callId: String? get() = sessionId

    fun getCallId(): String? = sessionId
}
