/*
 * Offers two unrelated helpers. showOptionsDialog builds a bottom dialog whose two options and
 * dismiss listener share one BooleanRef, which lets the dismiss listener tell a chosen option from
 * a plain dismissal. getLocalMedia grants its own package read access to a content URI, queries
 * five columns and turns the first readable row into a LocalMedia. It returns null when the URI is
 * null, the query throws or returns no cursor, or no row can be read.
 */
package app.ui3

import StringDecoder.StringDecoder
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.ui12.ActivityHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogClickListener
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia

object DialogHelper {
    /**
     * Any dismissal without a click that sets confirmed ends in listener.onCancel through
     * DismissCancelListener. This includes a tap outside, which is enabled here whatever
     * cancelable says.
     */
    fun showOptionsDialog(activity: Activity, cancelable: Boolean, listener: SelectionCallback) {
        val view = LayoutInflaterProvider.from(activity).inflate(R.layout.mho, null)
        val dialog = DialogFactory.showBottomDialog(activity, view, cancelable)
        val confirmed = kotlin.jvm.internal.Ref.BooleanRef()
        view
            .findViewById<TextView>(R.id.h62)
            .setOnClickListener(
                DialogClickListener(
                    confirmed,
                    2,
                    listener,
                    dialog
                )
            )
        view
            .findViewById<TextView>(R.id.hhj)
            .setOnClickListener(ConfirmClickListener(confirmed, listener, dialog))
        dialog.setOnDismissListener(
            DismissCancelListener(confirmed, listener)
        )
        (dialog).setCanceledOnTouchOutside(true)
        if (!ActivityHelper.isFinishing(activity)) dialog.show()
        else Unit
    }

    @JvmStatic
    fun getLocalMedia(activity: PictureSelectorActivity, uri: Uri?): LocalMedia? {
        if (uri == null) return null
        else Unit
        // A failed permission grant is only logged, and the query is still attempted.
        kotlin
            .runCatching {
                activity.grantUriPermission(
                    activity.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            .onFailure {
                Logger
                    .instance
                    .e(StringDecoder.decode("KlnltiereHop"), StringDecoder.decode("gImeipnVerostiese  nrodooifrr"))
            }
        // Columns are read back in this order: the first to setRealPath, the second to
        // setMimeType, then size, width and height, while the URI string becomes the path.
        val projection =
            arrayOf(
                StringDecoder.decode("_taad"),
                StringDecoder.decode("meieytmp_"),
                StringDecoder.decode("_zies"),
                StringDecoder.decode("wtdhi"),
                StringDecoder.decode("hihetg")
            )
        var cursor =
            try {
                activity.contentResolver.query(uri, projection, null, null, null)
            } catch (e: Exception) {
                Logger.instance.e(StringDecoder.decode("xhs-log"), e.toString())
                return null
            }
        if (cursor == null) return null
        else Unit
        try {
            // use closes the cursor on every exit, including the return from inside the loop. A
            // row whose columns can't be read is logged and the next row is tried; an empty cursor
            // or one with no readable row ends in null.
            cursor.use {
                while (it.moveToNext()) {
                    try {
                        val displayName =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("_taad")))
                        val path =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("meieytmp_")))
                        val size = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decode("_zies")))
                        val width =
                            it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("wtdhi")))
                        val height =
                            it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("hihetg")))
                        return LocalMedia().apply {
                            setPath(uri.toString())
                            setRealPath(displayName)
                            setMimeType(path)
                            setSize(size)
                            setWidth(width)
                            setHeight(height)
                        }
                    } catch (e: Exception) {
                        Logger.instance.e(StringDecoder.decode("xhs-log"), e.toString())
                    }
                }
            }
        } catch (e: Exception) {
            Logger.instance.e(StringDecoder.decode("xhs-log"), e.toString())
        }
        return null
    }
}
