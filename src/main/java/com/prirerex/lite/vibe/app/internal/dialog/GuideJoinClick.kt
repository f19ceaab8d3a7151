/*
 * Joins a guide's room from its dialog. It logs the click with the guide's room type and owner
 * uid, marks the shared join flag, closes the dialog, and then asks the located live-room service
 * to enter the room.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.app.Activity
import android.view.View
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.service.ServiceLocator
import live.audit.LiveRoomService
import app.ui14.RtlDialog

class GuideJoinClick(private val guide: GuideData, private val joinFlag: Ref.BooleanRef, private val guideDialog: RtlDialog, private val activity: Activity) : (View) -> Unit {
    override fun invoke(v: View) {
        AnalyticsTracker.sendTripleTwentyOne(
            dataType = StringDecoder.decode("ccikl"),
            hallType = guide.roomType.toString(),
            tabDesc = guide.ownerUid
        )
        // The flag is set before dismiss(), so it already reads true if dismissal triggers code
        // that checks it.
        joinFlag.element = true
        guideDialog.dismiss()
        // The room type comes from the guide. The owner uid is passed as a single-element list,
        // and the second argument is null.
        ServiceLocator.get(LiveRoomService::class.java).enterRoom(
            activity,
            null,
            StringDecoder.decode("fimit_ivyitmon_caern"),
            guide.roomType,
            arrayListOf(guide.ownerUid)
        )
    }
}
