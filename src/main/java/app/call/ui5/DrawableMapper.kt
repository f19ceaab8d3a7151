/*
 * Ignores its Drawable argument and returns SessionManager's current sessionId value.
 */
package app.call.ui5

import android.graphics.drawable.Drawable
import app.calltask.SessionManager

val DrawableMapper: (Drawable) -> Any? = {
    SessionManager.instance.sessionId.get()
}
