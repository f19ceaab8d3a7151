/*
 * Receives call network callbacks for one channel and logs each under one decoded tag. Every
 * quality callback except onLastMileQuality then goes through recordQuality, which tallies it into
 * a NetworkTypeMap split into self and remote counts. The disconnect callback instead builds an
 * analytics event tagged with the channel name and call tag id and reports it. Channel name and
 * call extra info are fixed at construction and copied into the stats on each record.
 */
package com.prirerex.lite.vibe.app.thirdlib.agora_ui.handler

import app.reporting.CounterStats
import app.reporting.NetworkTypeMap
import StringDecoder.StringDecoder
import ComposeTypes.LazyValue

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo

import app.call6.CallCallback
import app.analytics4.EventBuilder
import app.markers.MethodOrder
import app.markers.MethodRank
import app.markers.MethodSlot
import app.text.LogChain as MessageBuilder
import app.user3.UserManager
import app.core4.Logger
import log.api.Analytics

open class AgoraOtherEventHandler(
    @JvmField val channelName: String,
    @JvmField val callExtraInfo: CallExtraInfo,
) : CallCallback {

    /**
     * 网络质量反馈和统计结果属性
     */
    @JvmField
    val statsLazy = LazyValue {
        // recordQuality reads this value on each call and writes the channel, call tag, uids and
        // counts into it.
        NetworkTypeMap()
    }

    @JvmField
    val eventLazy = LazyValue {
        CounterStats()
    }

    /**
     * 最后公里网络质量报告回调
     */
    @MethodSlot(1011)
    fun onLastMileQuality(uid: String, quality: Int) {
        // Only logs the uid and quality. Unlike the other quality callbacks it does not call
        // recordQuality, so last-mile reports are not counted.
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            StringDecoder.decode("olysnMt  Qcsiuousasn Leea ilcetsra:") + uid + StringDecoder.decode(" :   py,et") + quality
        )
    }

    /**
     * 本地用户网络质量反馈回调
     */
    @MethodOrder(1009)
    fun onLocalNetworkQualityBad(quality: Int, stats: String) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("oea  Loye wBscucnQcatdkuriiouatNls: dls", StringBuilder(), quality, "  ranoe:s", stats)
        )
        // Each quality callback logs and then passes quality and stats on unchanged, so each
        // callback bumps exactly one counter.
        recordQuality(quality, stats)
    }

    /**
     * 网络质量反馈回调
     */
    @MethodOrder(1005)
    fun onNetworkQualityBad(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okBe:rasNlc aceyiu Qutnudowis d ts", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 用户网络质量反馈回调
     */
    @MethodOrder(1008)
    fun onNetworkQualityDetecting(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okDgsnuec rtc lniQidiuttNcesaueey  owst:", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 网络质量反馈回调
     */
    @MethodOrder(1002)
    fun onNetworkQualityExcellent(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okEtsnuec rcc lniQediutlNlesauexy  owst:", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 网络质量反馈回调
     */
    @MethodOrder(1003)
    fun onNetworkQualityGood(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okGc oye u irddaceonoNuQustis wtsl:", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 网络质量反馈回调
     */
    @MethodOrder(1004)
    fun onNetworkQualityPoor(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okPc oye u irrdaceonoNuQustis wtsl:", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 网络质量反馈回调
     */
    @MethodOrder(1001)
    fun onNetworkQualityUnknown(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okUsuelwsNi drn oo acwutcuiktn Qnsey:n", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    @MethodRank(12)
    fun onNetworkTypeDisconnected(reason: Int, addr: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("okcdsnync rnc eeiTtdDutcNeespueos  owsi:", StringBuilder(), reason, "  ranoe:s", addr)
        )
        // Reason and addr go only to the log. The reported event carries the channel name and call
        // tag id, and no quality counts change.
        val event = EventBuilder(StringDecoder.decode("cardclw_tc_oloc_tensli_nkleepnatedyo"))
        event.put(StringDecoder.decode("chat_id"), channelName)
        event.put(StringDecoder.decode("c_atgdlli_a"), callExtraInfo.callTagId)
        Analytics.report(event, false, 3)
    }

    /**
     * 远端网络质量反馈回调
     */
    @MethodOrder(1010)
    fun onRemoteNetworkQualityBad(quality: Int, stats: String?) {
        Logger.log(
            StringDecoder.decode("AearerEevoHhaldgttnOnr"),
            MessageBuilder.appendPair("oNudsntic elc oaieBdrumyRteswueaQ  tosk:", StringBuilder(), quality, "  ranoe:s", stats)
        )
        recordQuality(quality, stats)
    }

    /**
     * 按本地用户（uid 为 0）或远端用户分别累计各类型的回调次数
     */
    fun recordQuality(quality: Int, stats: String?) {
        // Starts as the text of quality. It is replaced with the current user's uid only when
        // quality is 0, which also marks the entry as self.
        var peerUid = quality.toString()
        val self = if (quality == 0) {
            peerUid = UserManager.getUid()
            true
        } else {
            false
        }
        val networkStats = statsLazy.value
        val callTagId = callExtraInfo.callTagId
        // The stats string is mapped to a type code through typeCodes, and that code is the key in
        // both count maps.
        val typeCode = networkStats.typeCodes[stats]
        // Channel and call tag are overwritten on every call, so after any record they hold this
        // handler's values.
        networkStats.channelName = channelName
        networkStats.callTagId = callTagId
        // Example: quality 0 with the same stats twice sets selfCounts for that code to 1, then 2.
        // Quality 3 instead stores "3" as remoteUid and counts in remoteCounts.
        if (self) {
            // Only the latest uid is kept for each side; earlier ones are overwritten.
            networkStats.selfUid = peerUid
            val counts = networkStats.selfCounts
            if (counts.containsKey(typeCode)) {
                counts.put(typeCode, counts[typeCode] + 1)
            } else {
                counts.put(typeCode, 1)
            }
        } else {
            networkStats.remoteUid = peerUid
            val counts = networkStats.remoteCounts
            if (counts.containsKey(typeCode)) {
                counts.put(typeCode, counts[typeCode] + 1)
            } else {
                counts.put(typeCode, 1)
            }
        }
    }
}
