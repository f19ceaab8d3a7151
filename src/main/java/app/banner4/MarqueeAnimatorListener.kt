/*
 * Drives a two-row vertical marquee. At each animation start it shifts the second row into the
 * first and takes the next text, subtitle and user from the view's three queues. At each end it
 * either schedules the next scroll one second later or clears the loading flag.
 */
package app.banner4

import android.animation.Animator
import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo
import com.prirerex.lite.vibe.app.live.view.VerticalMarqueeView
import app.user3.UserManager
import account.isCurrentUser

class MarqueeAnimatorListener(val view:VerticalMarqueeView) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.apply {
            // Text widths are remeasured whenever the text changes, which needs textPaint to be
            // set before the animation starts.
            if (pendingItems.size > 0) {
                firstText = secondText
                firstTextWidth = textPaint!!.measureText(firstText)
                secondText = pendingItems.removeAt(0) as String
                secondTextWidth = textPaint!!.measureText(secondText)
            }
            if (scrollItems.size > 0) {
                subtitle = scrollItems.removeAt(0) as String
            }
            if (cachedItems.size > 0) {
                firstRowHighlight = secondRowHighlight
                firstUserInfo = secondUserInfo
                secondUserInfo = cachedItems.removeAt(0) as NimChatUserInfo?
                secondRowHighlight =
                    subtitle == secondUserInfo?.uid && (secondUserInfo?.getLevel() ?: 0) >= 2
                // If the incoming user is below level 2 and is not the current user, and the next
                // cached user is level 2 or more, that next entry replaces it at once, so a
                // higher-level user is not held back.
                if (pendingItems.size > 0 && scrollItems.size > 0 && (secondUserInfo?.getLevel()
                        ?: 0) < 2 && cachedItems.size > 0 && !UserManager.isCurrentUser(
                        secondUserInfo?.uid
                    ) && ((cachedItems[0] as NimChatUserInfo).getLevel()) >= 2
                ) {
                    secondText = pendingItems.removeAt(0) as String
                    secondTextWidth = textPaint!!.measureText(secondText)
                    subtitle = scrollItems.removeAt(0) as String
                    secondUserInfo = cachedItems.removeAt(0) as NimChatUserInfo?
                    secondRowHighlight =
                        subtitle == secondUserInfo?.uid && (secondUserInfo?.getLevel() ?: 0) >= 2
                }
            } else {
                firstRowHighlight = secondRowHighlight
                secondRowHighlight = false
                firstUserInfo = secondUserInfo
                secondUserInfo = null
            }
        }
    }


    override fun onAnimationEnd(animation: Animator) {
        view.apply {
            if (pendingItems.size > 0) {
                postDelayed({
                    startTask()
                }, 1000)
            } else {
                loading.set(false)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
