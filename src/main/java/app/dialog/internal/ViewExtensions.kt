package app.dialog.internal

import android.view.View

/*
 * Extension forms of the ViewUtils helpers for the screens that call them on a view; a null view
 * is ignored, as in ViewUtils.
 */

/** Makes the view VISIBLE. */
fun View?.show() = ViewUtils.show(this)

/** Makes the view GONE. */
fun View?.hide() = ViewUtils.hide(this)

/** Makes the view INVISIBLE, so it keeps its space. */
fun View?.makeInvisible() = ViewUtils.makeInvisible(this)

/** Fades and scales the view in. */
fun View?.startEntryAnimation() = ViewUtils.startEntryAnimation(this)

/** Sets the given margins (pixels); a null one keeps its current value. */
fun View?.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) = ViewUtils.setMarginsDp(this, left, top, right, bottom)
