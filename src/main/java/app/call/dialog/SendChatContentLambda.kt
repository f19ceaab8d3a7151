/*
 * Sends the chosen video chat content through the fragment's launcher. It passes a random number
 * from 1 to 3 inclusive as the first argument, along with the fragment's success and failure
 * callbacks.
 */
package app.call.dialog

import com.prirerex.lite.vibe.app.lib_commons.model.chat.VideoChatContent
import kotlin.random.Random
import kotlin.random.nextInt

class SendChatContentLambda(
    val this_CallStatusFragment: CallStatusFragment
) : (VideoChatContent) -> Unit {
    override fun invoke(content: VideoChatContent) {
        this_CallStatusFragment.fragmentLauncher.sendInvites(
            Random.Default.nextInt(IntRange(1, 3)),
            content.content,
            this_CallStatusFragment.onSuccess,
            this_CallStatusFragment.onFailure,
        )
    }

}
