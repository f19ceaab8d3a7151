/*
 * Reacts to each ViewFlags value passed to invoke. When the value is non-null, locked, and
 * FeatureSwitch.containsCode(6) returns true, it logs, loads a scaled mipmap into the image view,
 * shows the view, and starts a new infinite alpha animation. The running animator is kept in the
 * shared Ref, so a later call can cancel it before starting the next one.
 */
package app.live.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.core4.ErrorLogger
import app.core4.CodeMatcher as FeatureSwitch
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import StringDecoder.StringDecoder
import app.messaging2.ViewFlags
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

/**
 * Shows the image and starts a pulsing alpha animation when the flags are locked.
 */
class ImageAnimationObserver(
    private val context: FragmentActivity,
    private val imageView: ImageView,
    private val animatorRef: Ref.ObjectRef<ObjectAnimator?>
) : Function1<ViewFlags?, Unit> {
    override fun invoke(viewFlags: ViewFlags?) {
        // A null ViewFlags and a null locked both fall through the safe call without any change to
        // the view.
        if (viewFlags?.locked == true &&
            FeatureSwitch.containsCode(6)) {
            ErrorLogger.log(
                StringDecoder.decode("cvnageoDtolaIiinemriLleVoledCgiac"),
                StringDecoder.decode("shFhinmwsaoAl")
            )
            ImageLoader.loadResourceScaled(context, imageView, R.mipmap.lie, 0)
            ViewUtils.show(imageView)
            // Cancelling the previous animator first stops repeated locked updates from stacking
            // several infinite animations on the same view.
            animatorRef.element?.cancel()
            val anim = ObjectAnimator.ofFloat(
                imageView,
                StringDecoder.decode("ahpal"),
                *floatArrayOf(1.0f, 0.5f, 1.0f)
            ).apply {
                setDuration(1000L)
                // With the values 1.0, 0.5, 1.0 and REVERSE, the reversed cycle traces the same
                // path, so each second fades to half and back without a jump.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
            animatorRef.element = anim
        }
    }
}
