package permission

import android.content.DialogInterface
import app.core4.Logger

/** Cancel listener of a permission dialog; [type] names the permission asked (0 audio, 1 video). */
open class CancelListener(val type: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        Logger.d(type)
    }
}
