/*
 * Returns a click listener that calls inCloseClick when it is set and otherwise does nothing.
 */
package app.panel

import android.view.View
import com.prirerex.lite.vibe.app.internal.widget.SignInEnterView

fun SignInEnterView.SignInCloseHandler(): (View) -> Unit = {
    inCloseClick?.invoke()
}
