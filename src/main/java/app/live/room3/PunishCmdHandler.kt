/*
 * Callback that asks the controller to end the call when the punish command's action matches a
 * fixed value and enhanced mode is on.
 */
package app.live.room3

import app.util8.AppUtils
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd

class PunishCmdHandler(val cmd: AnchorPunishCmd, val controller: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        if (StringDecoder.decode("lienevd_") == cmd.action && AppUtils.isEnhancedMode()) {
            controller.sendEndCall(StringDecoder.decode("eebnevr_s_dry"))
        }
    }

}
