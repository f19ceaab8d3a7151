package com.prirerex.lite.vibe.app.internal.activity

import app.calltask.ListType
import app.serialize.AppHelper

/**
 * Function type that launches the stored id from the group chat settings screen;
 * the invoke argument is not used.
 */
class OpenChatSettingAction(
    private val activity: GroupChatSettingActivity,
    private val id: String,
) : (String)->Unit {
    override fun invoke(text: String) {
        // Every call launches the id given at construction, with the GroupChatSetting list type.
        AppHelper.launchTask(activity, id, ListType.GroupChatSetting)
    }
}
