/*
 * Builds a linear animator that moves the view's named float property from minus its measured
 * height to NotificationInnerView.targetOffset, over the view's own duration. The view must be
 * measured first, or the start value is zero.
 */
package app.panel

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.internal.widget.NotificationInnerView

fun NotificationInnerView.NotificationSlideAnimator(): ObjectAnimator =
    ObjectAnimator.ofFloat(
        this,
        StringDecoder.decode("tilnastYnaro"),
        -measuredHeight.toFloat(),
        NotificationInnerView.targetOffset(this),
    ).apply {
        duration = this@NotificationSlideAnimator.duration
        interpolator = LinearInterpolator()
    }
