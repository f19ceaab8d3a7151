package app.live.listeners

import app.analytics4.EventBuilder
import StringDecoder.StringDecoder as StringDecoder2
import app.device.util.AppUtils
import log.api.Analytics.EventDispatcher
import logging.ErrorLogger
import app.message2.AnalyticsTracker as StatReporter
import android.text.TextUtils
import app.user3.UserManager

object SessionTracker {

    /**
     * Volatile so writes are seen by other threads at once. The plain fields below get no such
     * guarantee.
     */
    @Volatile
    @JvmField
    var sessionToken: String? = null

    @Volatile
    @JvmField
    var pendingKey: String? = null

    var started = false
    var intervalStartMillis = 0L
    var reportAllowed = false
    var totalIntervalSeconds = 0L
    var lastReportMillis = 0L
    var startReportMillis = 0L
    var activeCheckpointMillis = 0L
    var currentPauseMillis = 0L
    var timeoutMellis = 0L
    var totalPausedMillis = 0L
    var accumulatedSeconds = 0L
    var lastActivityMillis = 0L
    var lastSendMillis = 0L
    var startMillis = 0L
    var activeStartMillis = 0L
    var excludedMillis = 0L
    var isLiveRoom = false
    var segmentStartMillis = 0L
    var extraReportEnabled = false
    var liveQuality = 0

    val moduleTag =
        StringDecoder2.decode("d-q") + SessionTracker::class.java.simpleName

    var clientType: String = StringDecoder2.decode("avieo_aglr")
    @JvmField
    var roomKey: String? = StringDecoder2.decode("-1")
    @JvmField
    var gameId: String = StringDecoder2.decode("")
    @JvmField
    var ownerId: String? = StringDecoder2.decode("")
    @JvmField
    var roomId: String? = StringDecoder2.decode("")
    @JvmField
    var liveId: String? = StringDecoder2.decode("")
    var srcPageRoomId: String? = StringDecoder2.decode("")
    @JvmField
    var fromPage: String = StringDecoder2.decode("")
    var partnerId: String = StringDecoder2.decode("")
    @JvmField
    var entryType: String = StringDecoder2.decode("cte_nrciekl")
    var playTag: String = StringDecoder2.decode("")
    var roomOwnerTag: String = StringDecoder2.decode("")
    var payload: String = StringDecoder2.decode("")

    /**
     * Seeded with two keys at 0 so lookups on them never return null before any watch time is
     * added.
     */
    val sdkDurationByRoom: HashMap<String, Long> = hashMapOf(
        StringDecoder2.decode("0") to 0L,
        StringDecoder2.decode("2") to 0L
    )

    fun sendEvent(
        event: String,
        source: String,
        gameIdParam: String = StringDecoder2.decode(""),
        openid: String = StringDecoder2.decode(""),
        actionParam: String = StringDecoder2.decode(""),
        sign: String = StringDecoder2.decode(""),
        liveIdParam: String = StringDecoder2.decode("")
    ) {
        // A non-empty liveIdParam replaces liveId for this event only, and a null sessionToken is
        // sent as an empty value.
        EventBuilder(event).apply {
            putParam(StringDecoder2.decode("tyep"), source)
            putParam(StringDecoder2.decode("sgaet"), gameIdParam)
            putParam(StringDecoder2.decode("aiudcron_h"), ownerId)
            putParam(StringDecoder2.decode("room_id"), roomId)
            putParam(StringDecoder2.decode("live_id"), if (liveIdParam.isEmpty()) liveId else liveIdParam)
            putParam(StringDecoder2.decode("meoeytdp_"), liveQuality.toString())
            putParam(StringDecoder2.decode("sautst"), openid)
            putParam(StringDecoder2.decode("egrom_rsr"), actionParam)
            putParam(StringDecoder2.decode("sucoer"), sign)
            putParam(StringDecoder2.decode("leieytvp_"), clientType)
            putParam(StringDecoder2.decode("reomytop_"), roomKey)
            putParam(StringDecoder2.decode("game_id"), gameId)
            putParam(StringDecoder2.decode("frmo"), fromPage)
            putParam(StringDecoder2.decode("pay_tag"), playTag)
            putParam(StringDecoder2.decode("epyet_rnte"), entryType)
            putParam(StringDecoder2.decode("aatgcron_h"), partnerId)
            putParam(StringDecoder2.decode("etx"), sessionToken ?: StringDecoder2.decode(""))

            // Compared with the raw literal; only an exact match adds the extra flag.
            if (event == "live_room") {
                putParam(StringDecoder2.decode("isspi_ew"), isLiveRoom.toString())
            } else if (event == "push_room") {
                // push rooms carry no extra parameter
            }

            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportSetup(code: String, desc: String, extra: String) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), StringDecoder2.decode("svrrel_ipat_te"), code, desc, extra)
    }

    fun reportRoomExit(code: String, desc: String, extra: String) {
        // Stores the time since the current watch segment began, read before the event is sent.
        timeoutMellis = System.currentTimeMillis() - segmentStartMillis
        sendEvent(
            StringDecoder2.decode("lmieorvo_"), StringDecoder2.decode("eoomt_rnre"),
            StringDecoder2.decode(""), code, desc, extra
        )
    }

    fun reportLoopError(error: String, success: String, result: String, details: String) {
        // details is passed as liveIdParam, so a non-empty value replaces liveId in this event.
        sendEvent(
            StringDecoder2.decode("lmieorvo_"), StringDecoder2.decode("looma_eerv"),
            error, success, result, liveIdParam = details
        )
    }

    fun reportRoomEvent(type: Int, loginState: String, imState: String) {
        EventBuilder(StringDecoder2.decode("r_op_tecioamorme")).apply {
            putParam(StringDecoder2.decode("tyep"), StringDecoder2.decode("taeimkc_"))
            putParam(StringDecoder2.decode("odweu_nir"), ownerId)
            putParam(StringDecoder2.decode("room_id"), roomId)
            putParam(StringDecoder2.decode("live_id"), liveId)
            putParam(StringDecoder2.decode("reomytop_"), roomKey)
            putParam(StringDecoder2.decode("roel"), AppUtils.getEnvTag())
            putParam(StringDecoder2.decode("reomorol_"), roomOwnerTag)
            putParam(StringDecoder2.decode("mi_pycet"), payload)
            putParam(StringDecoder2.decode("raoens"), loginState)
            putParam(StringDecoder2.decode("edoer_rrco"), imState)
            putParam(StringDecoder2.decode("hossr_ezae_npis"), type.toString())
            putParam(StringDecoder2.decode("meoeytdp_"), liveQuality.toString())
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportPageEvent(resultCode: String, resultMsg: String) {
        // Same event as a room exit, with an empty second argument, so it also overwrites
        // timeoutMellis.
        reportRoomExit(resultCode, StringDecoder2.decode(""), resultMsg)
    }

    fun reportAnchorStatus(status: Int, reason: String, msg: String) {
        EventBuilder(StringDecoder2.decode("ai_rlkhcnon")).apply {
            putParam(StringDecoder2.decode("sgaet"), reason)
            putParam(StringDecoder2.decode("aiudcron_h"), UserManager.instance.getUid())
            putParam(StringDecoder2.decode("live_id"), liveId)
            putParam(StringDecoder2.decode("aiudtnoc_i"), status.toString())
            putParam(StringDecoder2.decode("mgs"), msg)
            putParam(StringDecoder2.decode("leieytvp_"), clientType)
            putParam(StringDecoder2.decode("reomytop_"), roomKey)
            putParam(StringDecoder2.decode("meoeytdp_"), liveQuality.toString())
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportVisit(code: String, desc: String, extra: String) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), StringDecoder2.decode("rlrtsa_evtei"), code, desc, extra)
    }

    fun reportSvrRelay(errCode: String, errMsg: String, extra: String) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), StringDecoder2.decode("setpilov_"), errCode, errMsg, extra)
    }

    fun reportStateChange() {
        // startMillis and startReportMillis both mark this call, read from two separate clock
        // reads.
        startMillis = System.currentTimeMillis()
        ErrorLogger.log(moduleTag, StringDecoder2.decode("ratrlpuoStmrPtlaStere"))
        startReportMillis = System.currentTimeMillis()
        sendEvent(StringDecoder2.decode("lmieorvo_"), StringDecoder2.decode("slula_ttpr"))
    }

    fun reportRelayEvent(code: String, desc: String, extra: String) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), StringDecoder2.decode("lvnigi"), code, desc, extra)
    }

    fun reportFailure(err: String, duration: Int?) {
        EventBuilder(StringDecoder2.decode("acimtinpagaroro_oe_")).apply {
            putParam(StringDecoder2.decode("reomytop_"), roomKey)
            putParam(StringDecoder2.decode("live_id"), liveId)
            putParam(StringDecoder2.decode("aiudcron_h"), ownerId)
            putParam(StringDecoder2.decode("roIodm"), roomId)
            putParam(StringDecoder2.decode("et_netcnoavi"), err)
            putParam(StringDecoder2.decode("coed"), duration?.toString())
            putParam(StringDecoder2.decode("meoeytdp_"), liveQuality.toString())
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportRoomLeave() {
        EventBuilder(StringDecoder2.decode("nek_asr_ioepemta_sc")).apply {
            putParam(StringDecoder2.decode("reomytop_"), roomKey)
            putParam(StringDecoder2.decode("live_id"), liveId)
            putParam(StringDecoder2.decode("aiudcron_h"), ownerId)
            putParam(StringDecoder2.decode("roIodm"), roomId)
            putParam(StringDecoder2.decode("meoeytdp_"), liveQuality.toString())
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportRelayStatus(code: String) {
        val game = gameId
        // When TextUtils reports gameId as empty, a fixed fallback value is sent in its
        // place.
        val gameValue = if (TextUtils.isEmpty(game)) StringDecoder2.decode("chta") else game
        val envTag = AppUtils.getEnvTag()
        val ownerTag = roomOwnerTag
        val owner = ownerId ?: StringDecoder2.decode("")
        val quality = liveQuality.toString()
        EventBuilder(StringDecoder2.decode("mi_mecsg")).apply {
            putParam(StringDecoder2.decode("et_netcnoavi"), code)
            putParam(StringDecoder2.decode("rmeeot_ohm"), gameValue)
            putParam(StringDecoder2.decode("roel"), envTag)
            putParam(StringDecoder2.decode("reomorol_"), ownerTag)
            putParam(StringDecoder2.decode("odweu_nir"), owner)
            putParam(StringDecoder2.decode("meoeytdp_"), quality)
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportAudioState(count: Long, code: String, desc: String) {
        val envTag = AppUtils.getEnvTag()
        val ownerTag = roomOwnerTag
        val owner = ownerId ?: StringDecoder2.decode("")
        val live = liveId ?: StringDecoder2.decode("")
        val countValue = count.toString()
        // Unlike the other fields, a null roomKey becomes the text "null" here through Kotlin's
        // nullable toString.
        val roomKeyValue = roomKey.toString()
        val game = gameId
        val gameValue = if (TextUtils.isEmpty(game)) StringDecoder2.decode("chta") else game
        val payloadValue = payload
        val quality = liveQuality.toString()
        EventBuilder(StringDecoder2.decode("maoioin_rectp")).apply {
            putParam(StringDecoder2.decode("et_netcnoavi"), code)
            putParam(StringDecoder2.decode("roel"), envTag)
            putParam(StringDecoder2.decode("reomorol_"), ownerTag)
            putParam(StringDecoder2.decode("aiudcron_h"), owner)
            putParam(StringDecoder2.decode("live_id"), live)
            putParam(StringDecoder2.decode("ltndai_emgoi"), countValue)
            putParam(StringDecoder2.decode("rsletu"), desc)
            putParam(StringDecoder2.decode("rompyoeT"), roomKeyValue)
            putParam(StringDecoder2.decode("rmeeot_ohm"), gameValue)
            putParam(StringDecoder2.decode("mi_pycet"), payloadValue)
            putParam(StringDecoder2.decode("meoeytdp_"), quality)
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    fun reportMessage(msg: String) {
        val game = gameId
        val gameValue = if (TextUtils.isEmpty(game)) StringDecoder2.decode("chta") else game
        val envTag = AppUtils.getEnvTag()
        val ownerTag = roomOwnerTag
        val owner = ownerId ?: StringDecoder2.decode("")
        val quality = liveQuality.toString()
        EventBuilder(StringDecoder2.decode("msi_aecnb")).apply {
            putParam(StringDecoder2.decode("et_netcnoavi"), msg)
            putParam(StringDecoder2.decode("rmeeot_ohm"), gameValue)
            putParam(StringDecoder2.decode("roel"), envTag)
            putParam(StringDecoder2.decode("reomorol_"), ownerTag)
            putParam(StringDecoder2.decode("odweu_nir"), owner)
            putParam(StringDecoder2.decode("meoeytdp_"), quality)
            EventDispatcher.dispatchEvent(this, false, 3)
        }
    }

    /**
     * Reports how long a room operation took (impactType, in milliseconds) under eventName, with
     * its outcome in additionalFeatures. No analytics host is set up here, so the report goes to
     * the log under moduleTag.
     */
    fun reportRecovery(impactType: Long, eventName: String, additionalFeatures: String) {
        ErrorLogger.log(moduleTag, "$eventName $impactType $additionalFeatures")
    }

    fun reportStatus(code: String, duration: Int) {
        reportAnchorStatus(duration, code, StringDecoder2.decode(""))
    }

    fun reportWatchTime(onlyIfAllowed: Boolean = false, restart: Boolean = false) {
        // A restart only moves the segment start; nothing is reported and excludedMillis is kept.
        if (restart) {
            segmentStartMillis = System.currentTimeMillis()
        } else if (!onlyIfAllowed || reportAllowed) {
            val now = System.currentTimeMillis()
            val elapsed = now - segmentStartMillis
            val excluded = excludedMillis
            // Whole seconds after subtracting excluded time, truncated: a segment begun 125,400 ms
            // ago with 5,000 ms excluded gives 120.
            var watchSeconds = (elapsed - excluded) / 1000
            val activeSeconds = (now - lastActivityMillis - excluded) / 1000
            var validActiveSeconds = 0L
            // The excluded time is used up by this report, so each exclusion lowers exactly one
            // report.
            excludedMillis = 0L
            var invalidInfo = StringDecoder2.decode("")
            // Durations of a day or more, or negative ones, are treated as invalid
            if (watchSeconds >= 86400L || watchSeconds < 0L) {
                // Holds now, the segment start and the rejected value. The reported watch time
                // becomes 0.
                invalidInfo = now.toString() + "_" + segmentStartMillis + "_" + watchSeconds
                watchSeconds = 0L
            }
            // An out-of-range active time leaves validActiveSeconds at 0 and is appended to
            // invalidInfo. If watch time was valid, invalidInfo then holds just this number.
            if (activeSeconds < 86400L && activeSeconds >= 0L) {
                validActiveSeconds = activeSeconds
            } else {
                invalidInfo += activeSeconds
            }
            // Accumulates only when arriving from the guide into the same live as the source page.
            // The total is stored under roomKey, with a null key falling back to the same default
            // roomKey starts with.
            if (fromPage == "from_guide") {
                val srcPage = srcPageRoomId
                if (!srcPage.isNullOrEmpty() && srcPageRoomId == liveId) {
                    accumulatedSeconds += watchSeconds
                    sdkDurationByRoom[roomKey ?: StringDecoder2.decode("-1")] = accumulatedSeconds
                    ErrorLogger.d(moduleTag, StringDecoder2.decode("gddseeRnTiure=") + accumulatedSeconds)
                }
            }
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("rtehreTaWcmopit=")).append(watchSeconds)
                .append(StringDecoder2.decode(" ienedT=errm"))
            ErrorLogger.log(moduleTag, builder.append(validActiveSeconds).toString())
            StatReporter.report(
                StringDecoder2.decode("lcstatemaw_h_it"),
                invalidInfo,
                ownerId ?: StringDecoder2.decode(""),
                roomId ?: StringDecoder2.decode(""),
                liveId ?: StringDecoder2.decode(""),
                roomKey ?: StringDecoder2.decode(""),
                fromPage,
                watchSeconds.toString(),
                validActiveSeconds.toString(),
                null,
                playTag,
                liveQuality.toString(),
                partnerId,
                sessionToken ?: StringDecoder2.decode(""),
                isLiveRoom.toString(),
                137346
            )
            // When enabled, a second report is sent with the same values under another event name.
            if (extraReportEnabled) {
                StatReporter.report(
                    StringDecoder2.decode("lkhewetm_vcc_itiitat_e"),
                    invalidInfo,
                    ownerId ?: StringDecoder2.decode(""),
                    roomId ?: StringDecoder2.decode(""),
                    liveId ?: StringDecoder2.decode(""),
                    roomKey ?: StringDecoder2.decode(""),
                    fromPage,
                    watchSeconds.toString(),
                    validActiveSeconds.toString(),
                    null,
                    playTag,
                    liveQuality.toString(),
                    partnerId,
                    sessionToken ?: StringDecoder2.decode(""),
                    isLiveRoom.toString(),
                    137346
                )
            }
            // Both marks move to now, so the next report covers only the time after this one.
            segmentStartMillis = System.currentTimeMillis()
            lastActivityMillis = System.currentTimeMillis()
        }
    }

    fun reportIntervalTime(report: Boolean) {
        if (report) {
            var seconds = (System.currentTimeMillis() - intervalStartMillis) / 1000
            // An interval of a day or more, or a negative one, is reported as 0 and adds 0 to
            // totalIntervalSeconds.
            if (seconds >= 86400L || seconds < 0L) {
                seconds = 0L
            }
            StatReporter.report(
                StringDecoder2.decode("pi_mipet"),
                null,
                ownerId ?: StringDecoder2.decode(""),
                roomId ?: StringDecoder2.decode(""),
                liveId ?: StringDecoder2.decode(""),
                roomKey ?: StringDecoder2.decode(""),
                fromPage,
                null,
                null,
                seconds.toString(),
                null,
                liveQuality.toString(),
                partnerId,
                sessionToken ?: StringDecoder2.decode(""),
                isLiveRoom.toString(),
                145030
            )
            totalIntervalSeconds += seconds
        }
        // Runs even when report is false, so that call discards the elapsed interval instead of
        // reporting it.
        intervalStartMillis = System.currentTimeMillis()
    }

    fun currentLiveId(): String? {
        return liveId
    }

    fun startSession() {
        // Refreshed on every call, while activeStartMillis is set only on the first call after
        // started turns true. reset clears started, so the first call after a reset takes a new
        // start mark.
        lastActivityMillis = System.currentTimeMillis()
        if (started) return

        activeStartMillis = System.currentTimeMillis()
        started = true
        ErrorLogger.d(moduleTag, StringDecoder2.decode("sRmsit dieTreFneter") + activeStartMillis)
    }

    fun endSession(): Long {
        val now = System.currentTimeMillis()
        // A pause still running at this call counts up to now. Clearing currentPauseMillis keeps
        // it from being counted again by a later call.
        val pausedDuration = if (currentPauseMillis > 0) {
            System.currentTimeMillis() - currentPauseMillis
        } else 0L
        currentPauseMillis = 0L

        ErrorLogger.d(moduleTag, StringDecoder2.decode("gteyoeTSmamRtio:") + activeStartMillis)

        // Example: started 100,000 ms ago, 20,000 ms paused earlier, 10,000 ms in the current
        // pause gives 70 s. activeStartMillis is not moved, so repeated calls measure from the
        // same start.
        val playableMillis = now - activeStartMillis - totalPausedMillis - pausedDuration
        val playable = playableMillis / 1000
        // Any result outside 0..86399 seconds is returned as 0.
        val duration = if (playable in 0..86399) playable else 0L
        ErrorLogger.d(
            moduleTag,
            StringDecoder2.decode("wem:tThaic") + duration + StringDecoder2.decode(" Telem:vdniiE") + pausedDuration / 1000
        )
        return duration
    }

    /**
     * Clears only the listed fields. excludedMillis, totalIntervalSeconds, lastActivityMillis,
     * roomKey, ownerId, gameId and the other tags carry into the next session.
     */
    fun reset() {
        started = false
        segmentStartMillis = 0L
        startMillis = 0L
        totalPausedMillis = 0L
        lastReportMillis = 0L
        startReportMillis = 0L
        lastSendMillis = 0L
        timeoutMellis = 0L
        activeCheckpointMillis = 0L
        srcPageRoomId = StringDecoder2.decode("")
        accumulatedSeconds = 0L
        roomId = StringDecoder2.decode("")
        liveId = StringDecoder2.decode("")
        liveQuality = 0
        sessionToken = null
    }

    // ---- Names the room screens use for the values above (the report keys tell which) ----

    /** The tracker's log tag. */
    val TAG: String get() = moduleTag

    /** The room's anchor uid (the "anchor uid" report value). */
    var anchorUid: String?
        get() = ownerId
        set(value) { ownerId = value }
    var hostId: String?
        get() = ownerId
        set(value) { ownerId = value }

    /** The room number shown to users (the "room id" report value). */
    var roomNumber: String?
        get() = roomId
        set(value) { roomId = value }

    /** The room type as text ("-1" while unknown, the "room type" report value). */
    var roomTypeText: String?
        get() = roomKey
        set(value) { roomKey = value }
    var roomKind: String?
        get() = roomKey
        set(value) { roomKey = value }

    /** The room's mode type (the "mode type" report value, RoomModeType.value). */
    var roomMode: Int
        get() = liveQuality
        set(value) { liveQuality = value }
    var stateCode: Int
        get() = liveQuality
        set(value) { liveQuality = value }
    var mediaType: Int
        get() = liveQuality
        set(value) { liveQuality = value }

    /** Where the room was entered from (the "live type" report value). */
    var scene: String
        get() = clientType
        set(value) { clientType = value }
    var entrySource: String
        get() = clientType
        set(value) { clientType = value }

    /** The page the room was opened from. */
    var source: String?
        get() = fromPage
        set(value) { fromPage = value ?: StringDecoder2.decode("") }
    val currentSource: String get() = fromPage

    /** Paid or unpaid room (the "pay tag" report value). */
    var configTag: String
        get() = playTag
        set(value) { playTag = value }

    /** The user's role in the room: admin or audience (the "room role" report value). */
    var roleTag: String
        get() = roomOwnerTag
        set(value) { roomOwnerTag = value }
    var messageRef: String
        get() = roomOwnerTag
        set(value) { roomOwnerTag = value }

    /** The anchor's tag (the "anchor tag" report value). */
    var tagInfo: String
        get() = partnerId
        set(value) { partnerId = value }

    /** The extra text sent with each report. */
    var extra: String?
        get() = sessionToken
        set(value) { sessionToken = value }

    /** The live id of the guide room the user came from; watch time accumulates while it matches. */
    var guideLiveId: String?
        get() = srcPageRoomId
        set(value) { srcPageRoomId = value }

    /** Paused time of the session, left out of its playable duration. */
    var pausedTotalMillis: Long
        get() = totalPausedMillis
        set(value) { totalPausedMillis = value }

    /** Time to leave out of the next watch-time report (the last pause). */
    var pendingSeconds: Long
        get() = excludedMillis
        set(value) { excludedMillis = value }

    /**
     * The live session id: the token the room was entered with (uid, '_' and a random UUID), which
     * the mic and leave requests pass on.
     */
    var liveSessionId: String = StringDecoder2.decode("")
    var userRole: String
        get() = liveSessionId
        set(value) { liveSessionId = value }
    val sessionId: String get() = liveSessionId
    val sessionTag: String get() = liveSessionId
    val uid: String get() = liveSessionId

    /** How the user took the mic (invited, applied, ...). */
    var takeMicWayName: String = StringDecoder2.decode("")
    var micWay: String
        get() = takeMicWayName
        set(value) { takeMicWayName = value }

    /** True while the room screen is in front. */
    var paused = false
    /** When the room screen last came to the front. */
    var lastStateMillis = 0L
    /** When the room screen last went to the background (0 before the first pause). */
    var storedDuration = 0L
    var enterMillis = 0L
    var firstFrameMillis = 0L

    /** When entering the room began, and how long entering, joining and first playing took (ms). */
    var enterTime = 0L
    var enterCost = 0L
    var joinCost = 0L
    var playStartTime = 0L
    var playCost = 0L

    /** Calls made in the current live (the rapid-call rules look at the first and later ones). */
    var callCount = 0

    /** True when the room asks for a ticket. */
    var ticketRequired = false

    /**
     * The state-change report with the room's leave and retry cases: leaving (isError) reports the
     * watch time of the last segment instead; a retry (angleBack) keeps the running segment.
     */
    fun reportStateChange(isError: Boolean = false, angleBack: Boolean = false) {
        if (isError) {
            reportWatchTime(onlyIfAllowed = true)
            return
        }
        if (!angleBack) {
            segmentStartMillis = System.currentTimeMillis()
        }
        reportStateChange()
    }

    /** A visit of the current room, with nothing more to say. */
    fun reportVisit() {
        reportVisit(StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""))
    }

    /** A step of leaving the room (its name, result and detail) for the live it left. */
    fun reportRoomExit(step: String, result: String, detail: String, liveId: String?) {
        sendEvent(
            StringDecoder2.decode("lmieorvo_"), step, result, detail,
            liveIdParam = liveId ?: StringDecoder2.decode("")
        )
    }

    /** A mic switch of the anchor: the count, what was done and its outcome. */
    fun reportVisit(count: Long, code: String, desc: String) {
        reportAudioState(count, code, desc)
    }

    /** An anchor-side step (its name, result and message). */
    fun reportStatus(stage: String, result: String, msg: String?) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), stage, result, msg ?: StringDecoder2.decode(""))
    }

    /** A push-room step of the anchor's streaming (its name, result and details). */
    fun track(step: String, result: String, detail: String) {
        sendEvent(StringDecoder2.decode("pmuhorso_"), step, result, detail)
    }

    /** The result code of an audio/video action of a party room. */
    fun sendExtra(action: String, result: Int) {
        sendEvent(StringDecoder2.decode("live_room"), action, result.toString())
    }

    /** The same with an engine result that is null when no engine answered (sent as "null"). */
    fun sendExtra(action: String, result: Int?) {
        sendEvent(StringDecoder2.decode("live_room"), action, result.toString())
    }

    /** The outcome of entering the room, and where it was entered from. */
    fun reportEnterResult(result: String, from: String?) {
        sendEvent(StringDecoder2.decode("live_room"), StringDecoder2.decode("enter_room"), result, from ?: StringDecoder2.decode(""))
    }

    /** A failed enter: its kind, the detail and where it was entered from. */
    fun reportEnterError(result: String, detail: String, from: String?) {
        sendEvent(StringDecoder2.decode("live_room"), StringDecoder2.decode("enter_room"), result, detail, from ?: StringDecoder2.decode(""))
    }

    /** A failed mic action: the users on the mics, the error message and code. */
    fun reportMicFailure(micUsers: Int, msg: String?, errCode: String?) {
        sendEvent(StringDecoder2.decode("live_room"), StringDecoder2.decode("mic_action"), errCode ?: StringDecoder2.decode(""), msg ?: StringDecoder2.decode(""), micUsers.toString())
    }
}
