package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.R

/** The reward-tip pop-up (asked for by a RewardTipEvent, which carries no data). */
object RewardTipPopup : PopupScheduler.Handler {
    override fun show(activity: FragmentActivity, data: Any?) {
        TipToast.show(activity, activity.getString(R.string.qwo))
    }
}
