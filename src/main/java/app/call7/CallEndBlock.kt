package app.call7

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import kotlinx.coroutines.CoroutineScope

/**
 * The step the call-back screen (CallUserInfoActivity) launches when it is left, by back press or
 * its back button, with the call-back notice and its caller. The tree gives no body for this step,
 * so it ends without doing anything. [completion] is unused (the block is started with
 * null).
 */
class CallEndBlock(
    private val cmd: CallBackCmd?,
    private val caller: UserInfo?,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
