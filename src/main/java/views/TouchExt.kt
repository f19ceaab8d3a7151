package views

import android.view.MotionEvent
import android.view.View
import app.dialog.internal.ViewUtils

/** Whether [event] falls outside [view] (a focused editor), so the keyboard can be hidden. */
fun isTouchOutsideEditText(event: MotionEvent?, view: View?): Boolean = ViewUtils.isTouchOutsideEditText(event, view)
