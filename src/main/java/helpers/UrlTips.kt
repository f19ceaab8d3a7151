package helpers

import android.app.Activity
import android.app.AlertDialog

/** Tips the server sends with a title and a text (punishments, notices), and the link checks around them. */
object UrlTips {
    /** Shows [title] and [content] in a plain dialog over [activity] (nothing when it is closing). */
    fun show(activity: Activity, title: String?, content: String?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val builder = AlertDialog.Builder(activity)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!content.isNullOrEmpty()) builder.setMessage(content)
        builder.setPositiveButton(android.R.string.ok, null)
        builder.show()
    }

    /** Whether [url] begins with [prefix], ignoring case (an empty prefix matches every url). */
    fun startsWith(url: String?, prefix: String): Boolean = url != null && url.startsWith(prefix, ignoreCase = true)
}
