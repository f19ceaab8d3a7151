/*
 * Click handler that builds a web URL from the viewed profile's uid and the current live
 * receiver's uid, opens it in the game web activity, then logs an analytics event.
 */
package app.ui

import android.view.View
import app.message2.AnalyticsTracker as RequestSender
import util.AppUtils as UrlUtils
import app.call.preview.UserProfileActivity
import app.game.web.SuperWinActivity as GameWebActivity
import StringDecoder.StringDecoder

/**
 * Holds the profile activity that supplies both uids and serves as the launch context.
 */
class UserInfoReportClick(
    val room: UserProfileActivity
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        // The innermost call runs first, so the four query parameters are appended to the base URL
        // in inside-out order; a null uid falls back to a decoded default.
        val reportUrl = UrlUtils.appendQueryParam(
            UrlUtils.appendQueryParam(
                UrlUtils.appendQueryParam(
                    UrlUtils.appendQueryParam(GameWebActivity.BASE_URL,
                        StringDecoder.decode("tdagUtrie"),
                        room.userProps?.uid ?: StringDecoder.decode("")),
                    StringDecoder.decode("aiUdoehnrt"),
                    room.userViewModel.liveStateFlow.value?.receiver?.uid?.toString() ?: StringDecoder.decode("")),
                StringDecoder.decode("frmo"),
                StringDecoder.decode("p_ehreasgaenmoopl")),
            StringDecoder.decode("rTialtnepoey"),
            StringDecoder.decode("culoep")
        )
        GameWebActivity.Launcher.start(room, reportUrl, false)
        // Runs right after the launch call on each click, tagged with the current environment.
        RequestSender.sendEvent(
            StringDecoder.decode("ccikl"),
            app.device.util.AppUtils.getEnvTag(),
            StringDecoder.decode("p_ehreasgaenmoopl")
        )
    }
}
