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
}
