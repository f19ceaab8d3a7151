package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.core4.ToastHelper

/** The activity-reward pop-up: tells the user the reward the data names. */
object ActivityRewardPopup : PopupScheduler.Handler {
    override fun show(activity: FragmentActivity, data: Any?) {
        val text = data?.toString()
        if (!text.isNullOrEmpty()) ToastHelper.showText(text)
    }
}
