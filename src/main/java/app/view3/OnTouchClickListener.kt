package app.view3

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a floating comment row (app.ui.comments.CommentListItem): a tap (the finger
 * lifted) runs [onClick] and then [close], which ends the row's animation session.
 */
class OnTouchClickListener(
    private val close: () -> Unit,
    private val onClick: () -> Unit,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            onClick()
            close()
        }
        return true
    }
}
