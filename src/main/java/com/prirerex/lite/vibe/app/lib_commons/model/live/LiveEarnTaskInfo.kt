package com.prirerex.lite.vibe.app.lib_commons.model.live

import java.io.Serializable

/**
 * One earning task of a live anchor: its [code], the rewards earned so far ([currentRewards]) and
 * the amount of one reward ([reward]), as the room's earn-task panel compares two lists by code.
 */
class LiveEarnTaskInfo : Serializable {
    val code: String? = null
    val currentRewards: Int = 0
    val reward: Int = 0
}
