package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An anchor's income for the day, as the income report answers it and the income screen shows it:
 * the coins earned (in all, by video call, audio call and chat), the call time, the bonuses (extra
 * task, task, activity and bonus coins), the call outcomes (missed, rejected, hung up), the
 * penalty counts (bad attitude, no focus, no voice, hidden face, host changes) and the shares and
 * gifts. Absent values read 0.
 */
class AnchorDailyIncomeInfo(
    var coins: Int = 0,
    var extraTaskBonus: Int = 0,
    var callTime: Int = 0,
    var videoCallCoins: Int = 0,
    var audioCallCoins: Int = 0,
    var chatCoins: Int = 0,
    var bonusCoins: Int = 0,
    var taskBonus: Int = 0,
    var activityBonus: Int = 0,
    var missedCallTimes: Int = 0,
    var rejectedCallTimes: Int = 0,
    var hungUpTimes: Int = 0,
    var badAttitude: Int = 0,
    var noFocus: Int = 0,
    var noVoice: Int = 0,
    var hideFace: Int = 0,
    var changeHost: Int = 0,
    var shareNumber: Int = 0,
    var gift: Int = 0,
) : Serializable
