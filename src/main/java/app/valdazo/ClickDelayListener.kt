/*
 * Handles a tap on an SVGA view by disabling further clicks, sending an event and updating session
 * config. It then launches StartupCheckCoroutine in the controller's lifecycle coroutine scope,
 * which is cancelled when that lifecycle is destroyed.
 */
package app.valdazo

import android.view.View

import androidx.lifecycle.coroutineScope

import com.opensource.svgaplayer.SVGAImageView

import app.core.CoroutineLauncher
import StringDecoder.StringDecoder

import app.message2.RequestSender

import app.calltask.SessionConfig

class ClickDelayListener(view: SVGAImageView, private val controller: SettingsController) : View.OnClickListener {

    private val svgaView: View = view

    override fun onClick(view: View) {
        // The listener's own svgaView is disabled, not the view passed to onClick.
        svgaView.isClickable = false
        RequestSender.sendPairTwentyTwo(StringDecoder.decode("macb_tth"), controller.eventTarget)
        SessionConfig.update(StringDecoder.decode("mcthem_eat"), null, 2)
        CoroutineLauncher.launch(
            controller.lifecycle.coroutineScope,
            null,
            null,
            StartupCheckCoroutine(controller, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
            3
        )
        // Blocks repeated taps until the delay has passed
        svgaView.postDelayed(EnableClickRunnable(svgaView), 600L)
    }
}
