package app.call3

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import kotlinx.coroutines.CoroutineScope

/**
 * The incoming call CallEventHandler starts on the main thread: IncomingCallHandler.handleCall with
 * the click time as the call's start time and the caller's uid as the audio session id (the tag
 * CallEventHandler compares a second caller against).
 */
@Suppress("FunctionName")
fun IncomingCallTask(
    callClickTime: Long,
    info: CallExtraInfo,
    chatId: String,
    user: CallUser,
    uid: String,
): suspend CoroutineScope.() -> Unit = {
    IncomingCallHandler.handleCall(callClickTime, info, chatId, user, uid)
}
