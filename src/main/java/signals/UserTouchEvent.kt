package signals

/**
 * A touch on the main screen, passed on as it came.
 */
class UserTouchEvent(val event: android.view.MotionEvent)
