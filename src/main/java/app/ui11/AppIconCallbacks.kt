package app.ui11

import androidx.lifecycle.Observer
import app.account.settings.WebLoginActivity
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

/**
 * The feedback screen's (WebLoginActivity) observers of its LoginViewModel: the submission result,
 * a failed upload's message and an uploaded attachment.
 */
object AppIconCallbacks {

    /** The submission result: a sent form closes the screen (a refusal was already shown as a toast). */
    class ObserverBinding(private val activity: WebLoginActivity) : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value == true && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /** A failed upload: the loading dialog closes and the message is shown. */
    class ObserverBinding2(private val activity: WebLoginActivity) : Observer<String?> {
        override fun onChanged(value: String?) {
            dismissLoading(activity)
            if (!value.isNullOrEmpty()) {
                ToastHelper.show(value)
            }
        }
    }

    /** An uploaded attachment: the loading dialog closes and the item goes in before the footer ("add") cell. */
    class ObserverBinding3(private val activity: WebLoginActivity) : Observer<ContentData?> {
        override fun onChanged(value: ContentData?) {
            dismissLoading(activity)
            value ?: return
            val adapter = activity.getAdapter()
            val items = adapter.items
            val position = if (items.isNotEmpty() && items[items.size - 1].isFooter) items.size - 1 else items.size
            adapter.addData(position, value)
        }
    }

    private fun dismissLoading(activity: WebLoginActivity) {
        if (activity.helperHolder.isInitialized()) {
            activity.helperHolder.value?.takeIf { it.isShowing }?.dismiss()
        }
    }
}
