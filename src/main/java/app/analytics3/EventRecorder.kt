/*
 * Records channel and user events for anchor users, keeps day-scoped lists of already-counted
 * keys, and launches a duration report for each event it accepts. recordEvent logs its arguments
 * and stores eventTime into lastEventTime. It then branches on eventType: two types deduplicate
 * against tiList or viList, which are kept in StatsPrefs, and a third type only checks the day.
 * Every accepted call launches ReportSubmitJob with currentTime minus eventTime. Both lists are
 * shared mutable state that is read from preferences once and then edited in place.
 */
package app.analytics3

import StringDecoder.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.LogModule.DateFormats
import app.core4.Logger
import app.json2.JsonHelper
import app.prefs3.StatsPrefs
import app.user3.UserManager
import java.util.Date

/**
 * 事件记录器
 * 负责事件的记录和上报
 *
 * 功能：
 * - 按日期去重记录事件
 * - 上报事件时长
 * - 只统计主播用户
 */
object EventRecorder {

    // 上次事件时间戳
    var lastEventTime: Long = 0L

    // 记录列表（延迟加载）
    val tiList: ArrayList<String> by lazy {
        // Loaded on first access only: a JSON array string read from StatsPrefs, with a decoded
        // default, is parsed into a mutable list that recordEvent clears, appends to and saves
        // back.
        val prefs = StatsPrefs.prefs
        JsonHelper.parseStringArray(
            prefs.getString(
                StringDecoder2.decode("ti_tlthcsa_"),
                StringDecoder2.decode("[]")
            )
        )
    }

    // 记录列表（延迟加载）
    val viList: ArrayList<String> by lazy {
        // Same lazy load as tiList, under its own key; it backs the second deduplicated event
        // type.
        val prefs = StatsPrefs.prefs
        JsonHelper.parseStringArray(
            prefs.getString(
                StringDecoder2.decode("vi_tlthcsa_"),
                StringDecoder2.decode("[]")
            )
        )
    }

    /**
     * 记录事件并上报
     *
     * @param currentTime 当前时间戳
     * @param userId 用户ID
     * @param eventType 事件类型
     * @param eventTime 事件开始时间戳
     * @param channelId 频道ID
     */
    @JvmStatic
    fun recordEvent(
        currentTime: Long,
        userId: String,
        eventType: String,
        eventTime: Long,
        channelId: String
    ) {
        // 日志记录
        Logger.log(
            StringDecoder2.decode("at rsthcaon"),
            StringBuilder()
                .append(userId)
                .append("    ")
                .append(eventType)
                .append("     ")
                .append(channelId)
                .append("     ")
                .append(currentTime)
                .append("    ")
                .append(eventTime)
                .toString()
        )

        // 更新最后事件时间
        lastEventTime = eventTime

        // 只统计主播的记录
        if (UserManager.getCurrentUser()?.isAnchor != true) return
        // The dedupe key is channelId followed directly by userId, e.g. channel "7" and user "42"
        // give "742".
        val typeRecord = "$channelId$userId"

        // Only these three decoded types reach the report launch; any other eventType returns
        // here, though lastEventTime has already been overwritten.
        when (eventType) {
            StringDecoder2.decode("tca_th") -> {
                // 获取存储的时间戳
                val storedTime = StatsPrefs.prefs.getLong(
                    StringDecoder2.decode("li_ttetsm_a"),
                    0L
                )

                // 日期不同时重置列表
                if (DateFormats.dayFormat.format(Date(storedTime)) != DateFormats.dayFormat.format(Date(currentTime))) {
                    // When the stored timestamp falls on a different day than currentTime, as
                    // formatted by DateFormats.dayFormat, the old keys are dropped before this one
                    // is added, so the list holds keys from a single day.
                    tiList.clear()
                    tiList.add(typeRecord)
                    StatsPrefs.saveTimeRecords(currentTime, tiList)
                } else {
                    // 添加新记录
                    if (tiList.contains(typeRecord)) return
                    // Reached only for a key not yet seen today, because a repeat returned above;
                    // each channel and user pair reports at most once per day for this type.
                    tiList.add(typeRecord)
                    StatsPrefs.saveTimeRecords(currentTime, tiList)
                }
            }

            StringDecoder2.decode("vca_th") -> {
                // 获取存储的时间戳
                val storedTime = StatsPrefs.prefs.getLong(
                    StringDecoder2.decode("li_vtetsm_a"),
                    0L
                )

                // 日期不同时重置列表
                if (DateFormats.dayFormat.format(Date(storedTime)) != DateFormats.dayFormat.format(Date(currentTime))) {
                    viList.clear()
                    viList.add(typeRecord)
                    StatsPrefs.saveViewRecords(currentTime, viList)
                } else {
                    // 添加新记录
                    if (viList.contains(typeRecord)) return
                    viList.add(typeRecord)
                    StatsPrefs.saveViewRecords(currentTime, viList)
                }
            }

            // Since lastEventTime was just set to eventTime, this reports only when the event
            // started on the same day as currentTime; a start at 23:50 reported after midnight is
            // dropped.
            StringDecoder2.decode("rlpye") -> {
                // 事件开始时间与当前时间不在同一日期时不上报
                if (DateFormats.dayFormat.format(Date(lastEventTime)) != DateFormats.dayFormat.format(Date(currentTime))) {
                    return
                }
            }

            else -> return
        }

        // 上报时长（当前时间 - 开始时间）
        val duration = currentTime - eventTime
        // Launched through CoroutineLauncher with GlobalScope as the scope; with eventTime 1000
        // and currentTime 61000 the duration is 60000.
        CoroutineLauncher.launch(
            scope = GlobalScope,
            block = ReportSubmitJob(userId, eventType, channelId, duration)
        )
    }
}
