/*
 * Handles a Boolean callback in three steps: it stores the value in the key-value store, marks the
 * session manager's record flag active, then asks the session view model to load call info for the
 * current user in the IM call scene.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import app.proto2.CallScene2
import app.calltask.SessionManager
import app.ui12.KvStore
import StringDecoder.StringDecoder

/** `(Boolean) -> Unit` 回调：保存所选值、标记会话状态并请求通话信息。 */
internal class CallStartHandler(private val presenter: ChatViewModel) : (Boolean) -> Unit {
    override fun invoke(isNim: Boolean) {
        KvStore.instance.putValue(isNim, StringDecoder.decode("pclrl_taviagawsd_oo_ehli"))
        SessionManager.getInstance().recordActive.set(true)
        presenter.sessionViewModel.loadCallInfo(
            presenter.userInfo?.uid ?: StringDecoder.decode(""),
            CallScene2.PRIVATE_ROOM_CALL_SCENE_IM,
            StringDecoder.decode("ftrmhcoa_")
        )
    }
}
