package app.core4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Small system services the screens use. */
object SystemHelper {
    /** Puts [text] on the clipboard as plain text; nothing happens without a clipboard service. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
