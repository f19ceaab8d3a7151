package app.widget

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * The back/close buttons' click listener. [kind] says what [target] is: 1 an activity, whose back
 * press runs (the payment page's back button); 2 and 3 a dialog, which is dismissed (the room
 * password dialog's back arrow, the permission dialog's close button).
 */
class BackListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as Activity).onBackPressed()
            2, 3 -> (target as Dialog).dismiss()
        }
    }
}
