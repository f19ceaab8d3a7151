package app.contacts.list

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The one-message history pull of a contact row: the pulled message's text is shown in [view];
 * no message, a failure or an error hides it.
 */
class HistoryCallback(private val view: TextView) : RequestCallback<List<IMMessage>> {
    override fun onSuccess(param: List<IMMessage>?) {
        val content = param?.firstOrNull()?.content
        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = content
            view.visibility = View.VISIBLE
        }
    }

    override fun onFailed(code: Int) {
        view.visibility = View.GONE
    }

    override fun onException(exception: Throwable?) {
        view.visibility = View.GONE
    }
}
