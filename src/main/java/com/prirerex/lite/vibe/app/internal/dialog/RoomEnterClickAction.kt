/*
 * Handles a click on a user entry: it logs an analytics event, sets the shared flag, closes the
 * dialog, then asks the live room service to enter that user's room.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.app.Activity
import android.view.View
import app.home.refresh.SearchFragment as HomeFragment
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo
import kotlin.jvm.internal.Ref
import live.audit.LiveRoomService
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.ui14.RtlDialog

/**
 * 点击进入房间动作
 */
class RoomEnterClickAction(
    private val info: NewUserInfo,
    private val flag: Ref.BooleanRef,
    private val dialog: RtlDialog,
    activity: HomeFragment
) : (View) -> Unit {

    /**
     * The passed screen is stored as an Activity, and enterRoom receives it in that form.
     */
    private val activity: Activity = activity

    override fun invoke(view: View) {
        AnalyticsTracker.sendTripleTwentyOne(
            StringDecoder.decode("ccikl"), info.roomType.toString(),
            info.uid ?: StringDecoder.decode("")
        )
        // Because the flag is a shared Ref, any code holding the same reference sees true after a
        // click.
        flag.element = true
        dialog.dismiss()

        (ServiceLocator.get(LiveRoomService::class.java)).enterRoom(
            activity,
            UserInfo().apply {
                // When uid is null, the decoded default string is used instead of null.
                uid = info.uid?.toString() ?: StringDecoder.decode("")
                liveId = info.liveId
            },
            StringDecoder.decode("feeyonomtirmi__vn"),
            info.roomType
        )

    }
}
