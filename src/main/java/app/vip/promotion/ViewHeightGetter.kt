/*
 * A function object that returns a view's current height in pixels as a Float, which is zero
 * before layout.
 */
package app.vip.promotion

import android.view.View

object ViewHeightGetter : (View) -> Float {
    override fun invoke(view: View): Float {
        return view.height.toFloat()
    }

}
