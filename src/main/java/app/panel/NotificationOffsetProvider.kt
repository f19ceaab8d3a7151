/*
 * Returns the status bar height for the view's context as a float offset.
 */
package app.panel

import app.serialize.AppHelper
import com.prirerex.lite.vibe.app.internal.widget.NotificationInnerView

fun NotificationInnerView.NotificationOffsetProvider(): Float =
    AppHelper.getStatusBarHeight(context).toFloat()
