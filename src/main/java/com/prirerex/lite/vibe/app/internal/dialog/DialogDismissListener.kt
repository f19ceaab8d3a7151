/*
 * Routes a dialog's dismissal to one of two cleanup paths chosen by the kind given at
 * construction. Kind 0 tears down a DialogButtonController, and any other value finishes a
 * CoinRechargeDialog. The holder is cast, not checked, so a mismatched kind and holder throws
 * ClassCastException when the dialog is dismissed.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.content.DialogInterface
import app.account.phonebind.CoinPayActivity as RechargeActivity
import StringDecoder.StringDecoder
import app.event2.EventBus as AppEvents
import messages.RechargeClosedEvent
import app.coin.dialog.CoinRechargeDialog
import tracking.EventTracker

/**
 * 通用 OnDismissListener，用于对话框关闭时的收尾逻辑。
 * kind=0: DialogButtonController（清理控制器本身）
 * 其他: CoinRechargeDialog（按来源发送事件、结束宿主页面并上报）
 */
internal class DialogDismissListener(
    private val holder: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            // The dismiss is forwarded before the fields are cleared, so the controller's own
            // listener still runs; clearing afterwards drops its references to the dialog and
            // activity.
            0 -> { val dbc = holder as DialogButtonController; dbc.dismissListener?.onDismiss(dialog); dbc.dialog?.dismiss(); dbc.dialog = null; dbc.currentActivity = null; dbc.dismissListener = null }
            else -> { val dr = holder as CoinRechargeDialog; if (dr.fromPage == "vip_page") AppEvents.post(RechargeClosedEvent())
                if (dr.activity is RechargeActivity) dr.activity?.finish()
                // Sent on every recharge dismissal, whatever the source page; isVip picks the
                // event label and cardType goes along with it.
                EventTracker.sendWithTargetAndPayload(StringDecoder.decode("csoel"), StringDecoder.decode(if (dr.isVip) "mchhrn_tc_eadregylrao" else "nera_megolhcarr"), dr.cardType)
            }
        }
    }
}
