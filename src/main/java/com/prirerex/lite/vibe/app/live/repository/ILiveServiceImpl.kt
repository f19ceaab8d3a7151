/*
 * Implements LiveRoomService for the live feature. It reports statistics parameters and the user's
 * mic id from whichever live room screen is open, and it builds BaseRoomParams to launch either
 * the user's own broadcast room or a viewer room. Screen lookups go through ActivityTracker in a
 * fixed order: LiveRoomActivity, then the home-module LiveRoomActivity, then PrivateRoomActivity,
 * with LiveRoomManager's current session as the last source. Both launch paths check
 * AppUtils.callCount and remove a picture-in-picture activity before starting the room screen. The
 * viewer path resolves anchor data on a coroutine and switches to the main dispatcher before it
 * touches activities.
 */
package com.prirerex.lite.vibe.app.live.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.call.ui.CallMediaHelper
import app.live.listeners.SessionTracker as AppUtils
import app.core4.ActivityTracker
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.device2.JsonUtils
import app.service.ServiceLocator
import micuser.MicUserLookup as BundleUtils
import app.event2.EventBus
import app.json2.JsonHelper
import app.livecall.MiscUtils
import app.live.LiveRoomManager
import app.live.rtc.RtcManager
import app.live.room.LiveRoomActivity
import app.live.room2.LiveWallPresenter
import app.live.room2.PipLiveController
import app.model.data.IndexedFlag
import app.svga.CommonUtils
import StringDecoder.StringDecoder
import app.user3.UserManager
import app.text.StringUtils
import app.calltask.SessionManager
import live.audit.EvnoTorState
import live.audit.LiveRoomActions
import live.audit.LiveRoomService
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ILiveServiceImpl : LiveRoomService {

    companion object {
        /**
         * Epoch millis written by startLiveRoomActivity once its guard checks pass, so a rejected
         * request keeps the previous value; it stays 0 until the first accepted launch.
         */
        @JvmField
        var lastStartTime: Long = 0

        /** [lastStartTime] under the name the room screen reads to time its entry. */
        @JvmStatic
        val enterRoomStartTime: Long
            get() = lastStartTime
    }

    /**
     * The first open screen decides the result. Once an activity is found, the method returns even
     * when its roomParams is null, and the model then keeps its defaults. PrivateRoomActivity sets
     * no modeType and takes liveId from liveChannelInfo. LiveRoomManager's session is used only
     * when no screen is open and isRoomEnabled is true; a null roomInfo then gives roomType -1.
     */
    override fun getLiveStatParam(): LiveStatParamModel {
        val liveStatParamModel = LiveStatParamModel()
        var params: BaseRoomParams? = null

        val activity = ActivityTracker.findActivityOfClass(LiveRoomActivity::class.java)
        if (activity != null) {
            // The as? cast turns an instance of another type into null params instead of an
            // exception, and the method still returns the default model below.
            params = (activity as? LiveRoomActivity)?.roomParams
            if (params != null) {
                liveStatParamModel.roomType = params.roomType
                liveStatParamModel.liveId = params.liveId ?: StringDecoder.decode(
                    "")
                liveStatParamModel.modeType = params.modeType
            }

            return liveStatParamModel
        }


        val activity2 = ActivityTracker.findActivityOfClass(app.home.live.room.ui.LiveRoomActivity::class.java)
        if (activity2 != null) {
            params = (activity2 as? app.home.live.room.ui.LiveRoomActivity)?.roomParams
            if (params != null) {
                liveStatParamModel.roomType = params.roomType
                liveStatParamModel.liveId = params.liveId ?: StringDecoder.decode(
                    "")
                liveStatParamModel.modeType = params.modeType
            }

            return liveStatParamModel
        }


        val activity3 = ActivityTracker.findActivityOfClass(PrivateRoomActivity::class.java)
        if (activity3 != null) {
            params = (activity3 as? PrivateRoomActivity)?.roomParams
            if (params != null) {
                liveStatParamModel.roomType = params.roomType
                liveStatParamModel.liveId = params.liveChannelInfo?.liveId ?: StringDecoder.decode(
                    "")
            }

            return liveStatParamModel
        }

        val isEnabled: Boolean = LiveRoomManager.isRoomEnabled
        val session = LiveRoomManager.currentSession
        if (isEnabled) {
            val roomInfo: LiveRoomInfo? = session?.roomInfo
            liveStatParamModel.roomType = roomInfo?.roomType ?: -1
            liveStatParamModel.liveId = roomInfo?.liveId ?: StringDecoder.decode("")
        }
        return liveStatParamModel
    }

    /**
     * Returns the current user's mic slot, or -1 when none is found. The LiveRoomManager session's
     * micList is searched first. If the user is not seated there, the LiveRoomActivity view model
     * is checked, then the home-module screen, each through BundleUtils.findMicUserInfo. When
     * LiveRoomActivity exists but holds no room info, the method returns -1 without checking the
     * home-module screen.
     */
    override fun getCurrentMicId(): Int {
        val isEnabled: Boolean = LiveRoomManager.isRoomEnabled
        if (isEnabled) {
            val currentUserId = UserManager.uid
            val roomInfo: LiveRoomInfo? = LiveRoomManager.currentSession?.roomInfo
            val micList: List<LiveMicUserInfo>? = roomInfo?.micList
            if (micList != null) {
                // The first entry whose uid equals UserManager.uid wins, so later duplicates are
                // ignored.
                for (info: LiveMicUserInfo in micList) {
                    if (currentUserId == info.uid) return info.micId
                }
            }
        }


        val liveRoomActivity: LiveRoomActivity? =
            ActivityTracker.findActivityOfClass(LiveRoomActivity::class.java) as LiveRoomActivity?
        if (liveRoomActivity != null) {
            val roomInfo = liveRoomActivity.roomViewModel?.roomInfo?.value ?: return -1
            return BundleUtils.findMicUserInfo(
                UserManager,
                roomInfo,
                null
            )?.micId ?: -1
        }


        val activity = ActivityTracker.findActivityOfClass(app.home.live.room.ui.LiveRoomActivity::class.java)
        val liveRoomAct = activity as? app.home.live.room.ui.LiveRoomActivity ?: return -1
        val roomInfo = liveRoomAct.roomViewModel.roomInfo.value ?: return -1

        return BundleUtils.findMicUserInfo(UserManager, roomInfo, null)?.micId ?: -1
    }

    /**
     * Starts the user's own room as a push room, keyed on the user's uid rather than on an anchor
     * passed in.
     */
    override fun openLiveRoom(
        context: Context,
        from: String?,
        openCamera: Boolean?,
        previewRoomType: Int,
        previewModeType: Int,
    ) {
        MiscUtils.appendIntAndLog(
            StringBuilder().append(StringDecoder.decode("fmo=r")).append(from)
                .append(StringDecoder.decode(",taitr=FStsas")).append(openCamera)
                .append(StringDecoder.decode(",tteansvrmtSuuiLCer")),
            AppUtils.callCount,
            StringDecoder.decode("IvLcepereimviISl")
        )

        // Ad eligibility is checked before the call-count limit; each refusal shows a toast and
        // returns without launching.
        if (!UserManager.isEligibleForAds()) {
            ToastHelper.showToast(context.getString(R.string.jtl))
            return
        }

        // Only the two call-end sources bypass the limit. For example, callCount 2 with from
        // "home" shows R.string.jny and stops, while the same count with "from_private_call_end"
        // continues.
        if (AppUtils.callCount >= 2 && from != "from_call_live_end" && from != "from_private_call_end") {
            ToastHelper.showToast(R.string.jny)
            return
        }

        val params = BaseRoomParams(
            UserManager.uid,
            StringDecoder.decode("fermohom_")
        )
        // A null openCamera counts as false.
        params.isFastStart = openCamera ?: false
        params.previewRoomType = previewRoomType
        params.previewModeType = previewModeType

        // The match result is discarded here, unlike in startLiveRoomActivity, where it chooses
        // pipMode.
        LiveRoomManager.checkRoomMatch(params.liveId ?: StringDecoder.decode(""))

        // 移除已有pip Activity页面
        val pipActivity1 = ActivityTracker.findPipActivity()
        // Only one existing screen is closed: the pip activity when there is one, otherwise the
        // home-module LiveRoomActivity.
        if (pipActivity1 != null) {
            pipActivity1.finishAndRemoveTask()
        } else {
            val activity = ActivityTracker.findActivityOfClass(app.home.live.room.ui.LiveRoomActivity::class.java)
            activity?.finishAndRemoveTask()
        }

        val intent = Intent(context, LiveRoomActivity::class.java)
        params.isPushRoom = true
        intent.putExtra(StringDecoder.decode("raomadot_"), params)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // CLEAR_TOP brings an existing LiveRoomActivity in the task to the front and finishes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Anchor info comes from the current user and is always marked as followed; it stays unset
        // when currentUser is null.
        UserManager.currentUser?.let {
            params.anchorInfo =
                RoomAnchorInfo(it.uid,
                    it.nickName,
                    it.avatarUrl,
                    isOwnerFollowed = true,
                    levelV2 = it.levelV2,
                    userType = it.userType,
                    avatarFrame = it.avatarFrame
                )
        }

        context.startActivity(intent)
    }

    /**
     * Opens a viewer room. It is refused when the user is restricted, over the call limit, or
     * already in an active live session (unless from "from_private_call_end"). It also returns
     * silently when no anchor id can be found. Everything after the anchor-id check runs
     * asynchronously, so the method returns before the room starts.
     */
    override fun startLiveRoomActivity(
        context: Context,
        anchorInfo: UserInfo?,
        from: String?,
        roomType: Int,
        anchorIds: List<String?>?,
        pipMode: Int,
        liveId: String?,
        gameInfo: GameInfo?,
        pushAuditInfo: EvnoTorState,
    ) {
        if (UserConfigProvider.isRestricted) {
            ToastHelper.showToast(
                AppResources.getString5(R.string.j3p)
            )
            return
        }

        if (AppUtils.callCount >= 2 && from != "from_call_live_end" && from != "from_private_call_end") {
            ToastHelper.showToast(R.string.jny)
            return
        }

        if (SessionManager.getInstance().liveActive.get() && from != "from_private_call_end") {
            Logger.e(
                StringDecoder.decode("IvLcepereimviISl"),
                StringDecoder.decode("Nwrrpcase altmt a   vvliato.ll looiit  rtonoe")
            )
            return
        }

        // This is written before the anchor-id check, so a request that ends at the missing-anchor
        // return still updates the timestamp.
        lastStartTime = System.currentTimeMillis()

        var anchorId = anchorInfo?.uid
        // The list element type is nullable, so anchorIds[0] can be null, and the method then
        // returns on the next check.
        if (anchorId == null && !anchorIds.isNullOrEmpty()) {
            anchorId = anchorIds[0]
        }

        if (anchorId == null) return

        val params = BaseRoomParams(
            anchorId,
            from ?: StringDecoder.decode("fermohom_")
        )
        // The full anchorIds list is kept when given; otherwise the list holds only the single
        // resolved anchor.
        params.uids = if (!anchorIds.isNullOrEmpty()) anchorIds else listOf(anchorId)

        // 解析自定义拓展数据
        val pushParamMap = hashMapOf<String, Any>()
        // The notes are parsed as a JSON object. A null parse result is logged, and ext then holds
        // an empty map; ext is set even when there are no notes.
        if (!pushAuditInfo.notes.isNullOrEmpty()) {
            val parsedMap = JsonHelper.fromJsonType(pushAuditInfo.notes.orEmpty(), object : TypeToken<Map<String, Any>>() {}) as Map<String, Any>?
            if (parsedMap != null) {
                pushParamMap.putAll(parsedMap)
            } else {
                Logger.log(
                    StringDecoder.decode("IvLcepereimviISl"), StringDecoder.decode("Ptex.fsuae  lraier")
                )
            }
        }
        params.ext = JsonUtils.toJson(pushParamMap)

        Logger.d(
            StringDecoder.decode("dq-room"), StringDecoder.decode("u=i zides") + params.uids?.size
        )

        // GlobalScope ties this work to no caller lifecycle, so it keeps running after the calling
        // screen is gone.
        GlobalScope.launch {
            // 未传入主播信息时按 uid 查询
            val info: UserInfo? = if (anchorInfo != null) {
                anchorInfo
            } else {
                // With no anchorInfo given, the user is fetched by anchorId through
                // LiveRoomActions. A null result leaves anchorInfo and liveId unset, and the
                // launch still goes ahead.
                ServiceLocator.get(LiveRoomActions::class.java)
                    .fetchUser(anchorId)
            }

            if (info != null) {
                params.anchorInfo = RoomAnchorInfo(
                    info.uid,
                    info.nickName,
                    info.avatarUrl,
                    CommonUtils.isArrow(info.followStatus),
                    info.userStatus,
                    levelV2 = info.levelV2,
                    userType = info.userType,
                    info.avatarUrlLow,
                    info.avatarFrame
                )
                params.liveId = info.liveId
                if (info.liveChannelInfo != null) {
                    params.liveChannelInfo = info.liveChannelInfo
                    // 直播频道 anchor uid
                    if (StringUtils.isNumeric(info.uid)) {
                        params.liveChannelInfo?.anchorUid = info.uid!!.toInt()
                    }

                    CallMediaHelper.appendAndLog(StringBuilder().append(StringDecoder.decode("avdi= rell evogiaI")),
                        params.liveChannelInfo?.liveId,
                        StringDecoder.decode("dq-room")
                    )
                }
            }

            params.roomType = roomType
            // A non-empty liveId argument overrides the liveId taken from the user info.
            if (!TextUtils.isEmpty(liveId)) {
                params.liveId = liveId
            }
            params.gameInfo = gameInfo

            // This result decides pipMode when the caller passes 0. For example, pipMode 0 with a
            // matching liveId becomes 2, and with no match it stays 0; any nonzero argument is
            // kept as given.
            val checkRoomMatch: Boolean = LiveRoomManager.checkRoomMatch(params.liveId ?: StringDecoder.decode(""))

            // 未指定时按当前房间是否匹配决定
            params.pipMode = if (pipMode != 0) {
                pipMode
            } else if (checkRoomMatch) {
                2
            } else {
                0
            }

            // Modes 1 and 2 prefer the tag of the PipLiveController or LiveRoomManager session and
            // fall back to params.liveId. Any other mode, including caller values other than 1 or
            // 2, uses params.liveId.
            LiveWallPresenter.currentLiveId = when (params.pipMode) {
                1 -> {
                    PipLiveController.currentSession?.tag ?: params.liveId.orEmpty()
                }
                2 -> {
                    LiveRoomManager.currentSession?.tag ?: params.liveId.orEmpty()
                }
                else -> {
                    params.liveId.orEmpty()
                }
            }

            LiveWallPresenter.pendingSessionId = when (params.pipMode) {
                1 -> PipLiveController.currentSession?.label
                2 -> LiveRoomManager.currentSession?.label
                else -> null
            }

            Logger.log(
                StringDecoder.decode("dq-room"), StringDecoder.decode("evfb mall=rneE e rntaleootoi") + checkRoomMatch + StringDecoder.decode(" Pi=nreePt") + pipMode + StringDecoder.decode(" oem=d") + params.pipMode
            )

            // These fields are set on the coroutine before the switch to Main, so they are already
            // on params when it is put into the intent.
            params.isShowSuperWinAtStart = pushAuditInfo.isEnabled
            params.isShowGiftAtStart = pushAuditInfo.isMuted
            params.isShowGiftBagAtStart = pushAuditInfo.isPrivate
            params.oprId = pushAuditInfo.viewerCount
            params.anchorTag = pushAuditInfo.roomId ?: StringDecoder.decode("")
            params.reportExt = pushAuditInfo.title
            params.adminEvnoTorInfo = pushAuditInfo.auditInfo

            // The activity lookup, event post and startActivity all run on the main dispatcher.
            withContext(Dispatchers.Main) {
                // 移除pip页面
                val pipActivity = ActivityTracker.findPipActivity()
                if (pipActivity != null) {
                    pipActivity.finishAndRemoveTask()
                }

                EventBus.post(IndexedFlag(true, 0))
                val intent = Intent(context, app.home.live.room.ui.LiveRoomActivity::class.java)
                params.isPushRoom = false
                intent.putExtra(StringDecoder.decode("raomadot_"), params)

                var activityContext = context
                // For a non-Activity context, the top resumed activity is used to start the
                // screen; NEW_TASK is added only when no such activity exists.
                if (activityContext !is Activity) {
                    val resumeActivity = ActivityTracker.findTopActivity(true)
                    if (resumeActivity != null) {
                        activityContext = resumeActivity
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Together with CLEAR_TOP, this delivers the intent to an existing top instance
                // through onNewIntent instead of recreating it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activityContext.startActivity(intent)
            }
        }
    }

    /**
     * Reads RtcManager.sessionState directly; resetSessionState sets it back to 0.
     */
    override fun getSessionState(): Int {
        return RtcManager.sessionState
    }

    override fun resetSessionState() {
        RtcManager.sessionState = 0
    }
}
