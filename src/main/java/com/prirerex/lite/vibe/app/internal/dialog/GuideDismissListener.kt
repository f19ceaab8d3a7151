/*
 * Reports a close event, carrying the guide's room type as text and its owner uid, when a guide
 * dialog is dismissed unhandled.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import app.message2.RequestSender
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

/** 引导弹窗关闭时，若 [handled] 未置位则上报。 */
internal class GuideDismissListener(private val handled: Ref.BooleanRef, private val guide: GuideData) :
    DialogInterface.OnDismissListener {
    /**
     * Read at dismiss time, so setting it earlier suppresses the report.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        if (!handled.element) RequestSender.sendTripleTwentyOne(StringDecoder.StringDecoder.decode("csoel"), guide.roomType.toString(), guide.ownerUid)
    }
}
