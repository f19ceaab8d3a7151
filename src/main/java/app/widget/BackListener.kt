package app.widget

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * The back/close buttons' click listener. [kind] says what [target] is: 1 an activity, whose back
 * press runs (the payment page's back button); 2, 3 and 4 a dialog, which is dismissed (the room
 * password dialog's back arrow, the two permission dialogs' close buttons).
 */
class BackListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as Activity).onBackPressed()
            2, 3, 4 -> (target as Dialog).dismiss()
        }
    }
}
