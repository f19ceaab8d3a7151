/*
 * Runs each time a gift combo fires. It makes the SVGA view visible and either calls mq on it or
 * switches the controller to repeat play. It vibrates when allowed and launches GiftSendCoroutine
 * once both the combo view and the fly layout resolve. It always finishes by reporting a status
 * event. isFly is passed to the coroutine and also picks which status key is reported.
 */
package app.live.gift2

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import app.banner3.GiftSendViewModel
import app.context5.App
import StringDecoder.StringDecoder as AppKit
import app.core.CoroutineLauncher
import app.core4.Logger as LogModule
import app.core4.VibratorHolder
import app.device.VibrationHelper
import app.chat.message.ContextHolder
import util.log.LogUtils
import app.model.data.GiftEvent
import app.permission.PermissionUtils
import app.stats.StatusReporter
import app.util.RandomUtil
import com.prirerex.lite.vibe.app.widget.ComboView
import com.prirerex.lite.vibe.app.widget.GiftFlyLayout

class GiftComboLambda(
    private val controller: LiveGiftController,
    private val request: GiftSendViewModel.GiftSendRequest,
    private val event: GiftEvent,
) : ((Boolean) -> Unit) {
    override fun invoke(isFly: Boolean) {
        controller.svgaView()?.visibility = View.VISIBLE
        // mq is called only when tc reads false; a true tc and a null view both land in the else
        // branch, because null == false is false.
        if (controller.svgaView()?.tc == false) {
            controller.svgaView()?.mq()
        } else {
            controller.repeatMode = LiveGiftController.PlayMode.Repeat
        }

        // From API 33 on, vibrate only when the permission check passes
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtils.checkSelfPermission(
                App.instance, AppKit.decode("apoT.nnmBdViIrEiioresARsd.")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A null vibrator value skips vibration entirely, and hasVibrator keeps devices
            // without the hardware out.
            VibratorHolder.vibrator.value?.apply {
                if (hasVibrator()) {
                    try {
                        // On API 26 and up the effect is built from RandomUtil.generate(255, 1,
                        // 255); older releases fall back to the long-based vibrate call with 71.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrate(
                            VibrationHelper.oneShotVibration(
                                RandomUtil.generate(255, 1, 255)
                            )
                        ) else {
                            vibrate(71)
                        }

                    } catch (e: Exception) {
                        // An Exception thrown while vibrating is logged and swallowed, so the send
                        // and status report below still run.
                        LogUtils.e(
                            "vlaikc rCebit",
                            StringBuilder(),
                            e,
                            LogModule.DEFAULT,
                            AppKit.decode("VnblirreiteHapo"),
                        )
                    }
                }

            }
        }
        // Both lazies are forced here; if either view is missing, the send coroutine is skipped
        // but the status report still happens.
        val comboView = controller.comboLazy.value as ComboView?
        if (comboView != null) {
            val flyLayout = controller.flyLayoutLazy.value as GiftFlyLayout?
            if (flyLayout != null) {
                CoroutineLauncher.launch(
                    ContextHolder.callInfo(controller.owner),
                    null,
                    null,
                    GiftSendCoroutine(request, controller, event, flyLayout, comboView, isFly, null),
                    3
                )
            }
        }
        StatusReporter.sendStatusFour(
            AppKit.decode(if (isFly) "lsesnp_org" else "ccikl"))
    }
}
