package callbacks

import android.view.View
import app.chat.ChatFragment3

/**
 * A click of one of the chat page's views, told apart by [index]: 8 is the rate bar (the private
 * call price under the header), which starts the private call with the peer. Other indices do
 * nothing (no other caller).
 */
class IndexedCallback(private val fragment: ChatFragment3, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 8) {
            fragment.startPrivateCall()
        }
    }
}
