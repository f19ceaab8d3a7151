/*
 * Handles a click on a monthly card dialog. It logs the link type, routes by the card's deep link
 * fields, then dismisses the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.HomeActivity
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.RouterInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.event2.EventBus
import app.core4.LogModule
import model.PlaceholderEvent
import app.model.data.TextHolder
import navigation.RouterParam
import app.util7.SplashNavigator
import app.calltask.SessionManager
import StringDecoder.StringDecoder
import app.ui14.RtlDialog

/**
 * 深层链接
 */
class DeepLinkClickAction(private val list: MonthlyCardList, private val context: FragmentActivity, private val dialog: RtlDialog) : (View) -> Unit {

    override fun invoke(view: View) {

        LogModule.d(
            StringDecoder.decode("xD-oiesrlshaUg"),
            StringDecoder.decode("v pryd ncit e ilpka").plus(list.deepLinkType)
        )

        // A non-empty deepLinkUrl takes priority. The type switch runs only when the URL is null
        // or empty.
        if (list.deepLinkUrl.isNullOrEmpty()) {

            // Types other than 1 to 4 route nowhere, but the dialog is still dismissed below.
            when (list.deepLinkType) {

                1, 2 -> {

                    SplashNavigator.route(RouterInfo().apply {

                        putParam(RouterParam.UID, list.deepLinkUid)
                        // Room type parameter: deepLinkType 1 gives "0", and 2 gives "2".
                        putParam(
                            RouterParam.RoomType,
                            (if (list.deepLinkType == 1) 0 else 2).toString()
                        )
                        putParam(RouterParam.LiveId, list.deepLinkLiveId)

                    }, context, false)

                }

                3 -> {
                    // Type 3 opens HomeActivity and then posts two events on the bus.
                    context.startActivity(Intent(view.context, HomeActivity::class.java))
                    EventBus.post(TextHolder(StringDecoder.decode("ilala_emwg")))
                    EventBus.post(PlaceholderEvent())

                }

                4 -> {

                    // Type 4 opens VipCardActivity with the VIP reward dialog scene and a session
                    // id from SessionManager.
                    VipCardActivity.Launcher.start(view.context, StringDecoder.decode("1"), EventScene.VIP_REWARD_DIALOG, SessionManager.resolveSessionId(StringDecoder.decode("")))

                }
            }

        } else {
            // The URL goes to SplashNavigator with the clicked view's context.
            SplashNavigator.navigate(view.context, list.deepLinkUrl)
        }

        // Reached after every branch above, including unmatched types.
        dialog.dismiss()
    }

}
