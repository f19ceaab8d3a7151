package app.input

import android.view.MotionEvent

/** A pointer event as AppUtils.dispatchOffsetPointerEvent hands it on: the platform event it came from, if any. */
class PointerEventHolder(var motionEvent: MotionEvent? = null)
