/*
 * Click listener that hands the shared IntRef's value to a callback, then keeps the view
 * unclickable until a posted runnable restores it 600 ms later.
 */
package app.live.ui

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 点击后暂时禁用视图，600 毫秒后恢复可点击
 */
class DebouncedClickListener(
    private val view: View,
    private val listener: (Int) -> Unit,
    private val holder: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        val view = view
        view.isClickable = false
        // The value is read from holder at click time, so later writes to the shared IntRef are
        // seen.
        listener(holder.element)
        view.postDelayed(ReenableClickRunnable(view), 600)
    }

    private class ReenableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
