/*
 * Runs two seconds after the score icon grows in and moves floatIcon from its current spot toward
 * the anchor's earlier screen position while shrinking it. It reads anchorView, floatIcon and the
 * offsets from PkSeatHolder, so that holder's views must already be bound. It then attaches
 * EffectAnimListener to the set.
 */
package app.live.pk

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.core4.Logger as DebugLog
import app.prefs3.AppPrefs
import StringDecoder.StringDecoder as StringDecoder2

class ReturnAnimRunnable(
    private val holder: PkSeatHolder,
    private val currentLoc: IntArray,
    private val originLoc: IntArray
) : Runnable {

    override fun run() {
        if (AppPrefs.isAutoPlay()) {
            DebugLog.d(
                StringDecoder2.decode("RsrmCrletotePlloRnoKou"),
                StringBuilder().append(StringDecoder2.decode("ps ts=unntKmoPen yodPirAnlEtaAaoiatlinsmR"))
                    .append(currentLoc[0]).append('-').append(currentLoc[1]).toString()
            )
        }

        // The target is the origin minus the icon's current position and the anchor's size, plus
        // the offset. For example, origin x 100, current x 300, anchor width 80 and offsetX 30
        // give 100 − 380 + 30 = −250.
        val distanceX = originLoc[0] - (currentLoc[0] + holder.anchorView.width) + holder.offsetX
        val distanceY = originLoc[1] - (currentLoc[1] + holder.anchorView.height) + holder.offsetY
        
        if (AppPrefs.isAutoPlay()) {
            DebugLog.d(
                StringDecoder2.decode("RsrmCrletotePlloRnoKou"),
                StringBuilder().append(StringDecoder2.decode("pc=AamgyxdlainM i")).append(distanceX)
                    .append(StringDecoder2.decode(" d=y")).append(distanceY)
                    .append(StringDecoder2.decode(" ies=z"))
                    .append(holder.anchorView.width).append('-').append(holder.anchorView.height)
                    .append(StringDecoder2.decode(" =oftefYs"))
                    .append(holder.offsetY).toString()
            )
        }
        
        AnimatorSet().apply {
            // The first two animators start at floatIcon's current translationX and translationY
            // and end at distanceX and distanceY; the other two take properties from 1 down to
            // 0.4.
            duration = 666
            playTogether(
                ObjectAnimator.ofFloat(holder.floatIcon, StringDecoder2.decode("tilnastXnaro"), holder.floatIcon.translationX, distanceX.toFloat()),
                ObjectAnimator.ofFloat(holder.floatIcon, StringDecoder2.decode("tilnastYnaro"), holder.floatIcon.translationY, distanceY.toFloat()),
                ObjectAnimator.ofFloat(holder.floatIcon, StringDecoder2.decode("saecXl"), 1f, 0.4f),
                ObjectAnimator.ofFloat(holder.floatIcon, StringDecoder2.decode("saecYl"), 1f, 0.4f)
            )
            addListener(EffectAnimListener(holder))
            start()
        }
    }
}
