package app.contacts.list

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * Key listener of the pay-method account input: the delete key is consumed while the cursor is
 * within the first two characters, so the two-character prefix the adapter seeds stays in place.
 */
internal class AccountKeyListener(private val input: EditText) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_DEL && input.selectionStart <= 2
    }
}
