/*
 * Copies the value of the item at the given position to the clipboard, confirms with a toast, and
 * returns true to report the event as handled.
 */
package app.debug

import android.content.Context
import android.view.View
import app.core4.AppResources
import app.core4.SystemHelper
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.R

class CopyItemListener(
    private val context: Context,
    private val items: List<KeyValue>
) : (View, Int) -> Boolean {

    override fun invoke(view: View, index: Int): Boolean {
        // The index must be inside items, because List.get throws on an out-of-range position.
        val selectedText = items[index].value
        SystemHelper.copyToClipboard(context, selectedText)
        ToastHelper.show(AppResources.getString5(R.string.jgw))
        return true
    }
}
