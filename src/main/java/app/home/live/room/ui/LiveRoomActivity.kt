/*
 * Runs a live room screen. onPrepareViews builds panels and optional views onto rootView,
 * onViewReady observes room info to add a banner and keep the TaView room type current, and
 * onAfterContent reports how long entering took. Leaving goes through setLayoutMode, which
 * confirms, exits, or passes the exit on as code 4146; exitRoom tells the LiveOperaView panel and
 * finishes. Main-thread bus subscribers handle payment, coin ranks, user tasks and ValueBoxEvent
 * codes such as kick-outs. A kick that arrives during a call waits in pendingKickMessage until a
 * call-ended FlagEvent or the next onResume.
 */
package app.home.live.room.ui

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import callevent.FlagEvent
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.repository.ILiveServiceImpl
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import app.core4.UserConfigProvider as ConfigManager
import app.core4.Logger
import app.util.ResUtils
import app.core4.ToastHelper as ToastUtils
import components.BottomButtonsView
import components.LiveOperaView
import components.RoomAccess
import components.RoomOverlayComponent
import components.RoomPanelComponent
import components.RoomSession
import components.RoomView
import dialogs.DialogManager
import app.analytics4.EventChain as EventDurationOutline
import encoder.EncoderConfigs
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusUtils
import signals.SignalSender as EventSender
import events.PaySuccessEvent
import events.RoomUserTaskEvent
import features.LiveContentView
import features.TaView
import features.XtvView
import app.analytics4.EventChain as EventFlagOutline
import app.image5.ImageLoader
import liveapi.CoinsRankSignal
import liveapi.EnterRoomRequest
import liveapi.RoomTarget
import app.live.base.BaseLiveRoomActivity
import app.room.share.RoomStateUtils
import navigation.RoomNavigator
import app.text.LogChain as IntPairOutline
import org.greenrobot.eventbus.ThreadMode
import panels.AdminPanelView
import panels.BannerView
import panels.ChatPanelView
import prompts.ConfirmDialogs
import feature.ComponentRegistry
import registry.RoomStatContext
import log.api.Analytics as StatReporter
import app.live.ctrl.ValueBox as ValueBoxEvent
import app.calltask.SessionManager
import app.analytics4.EventChain as EventParamOutline
import support.FeatureChecks
import app.text.LogChain as StringPairOutline
import app.analytics4.EventBuilder
import app.text.LogChain as IntMessageOutline
import app.user3.UserManager
import app.dialog.internal.ViewUtils
import widget.ConfirmDialog
import xtv.XtvSwitch

@BindEventBus
class LiveRoomActivity : BaseLiveRoomActivity() {
    /**
     * The view is looked up once, on first use. rootView must already be set when code 4131 first
     * arrives; a missing id leaves it null and the 4131 branch does nothing.
     */
    val iconLazy by lazy {
        rootView.findViewById<ImageView>(R.id.oid)
    }

    companion object {
        /**
         * Built once, when the class loads, from a decoded prefix and a fixed suffix; every TAG
         * log in this class shares it.
         */
        val TAG = StringCodec.decode("d-q") + "KakOD0WWqYg76Vg5"
    }

    /**
     * Holds the last confirmation dialog, so a repeated confirm request dismisses it before
     * creating another and only one is on screen.
     */
    var dialog: ConfirmDialog? = null
    /**
     * Only exitRoom sets this. Once it is true, setLayoutMode does nothing but log.
     */
    var isExit = false
    /**
     * These views stay null until built, and some are built only when their checks pass, so every
     * use goes through ?.
     */
    var bannerView: BannerView? = null
    var xtvView: XtvView? = null
    var taView: TaView? = null
    var tpmView: LiveOperaView? = null
    /** The room's gift send controller as the want-gift card takes it; nothing in the tree sets it (null: the card sends nothing). */
    var giftSendPresenter: app.live.gift2.GiftSendPresenter? = null
    override fun onViewReady() {
        super.onViewReady()
        roomParams.isVideoModeRoom
        // Runs on each roomInfo emission. The null check keeps the banner to at most one instance,
        // while the TaView room type is reassigned each time so a mode switch reaches it. If
        // TaView was never built, the assignment is skipped.
        roomViewModel.roomInfo.observe(this){
            if (it.isRoomType0){
                if (bannerView == null){
                    bannerView = BannerView(rootView,this)
                }
            }
            // Uses the same two decoded strings as onPrepareViews, so both places choose the room
            // type the same way.
            taView?.roomType = if (it.isVideoModeRoom){
                StringCodec.decode("vrp_ayedtoi")
            }else{
                StringCodec.decode("inlev_si")
            }
        }
    }

    /**
     * The order of checks matters: isExit comes first, so requests after exiting are ignored. The
     * forced path needs needConfirm, a matching room type and forceExit all true. Example:
     * needConfirm true and forceExit false shows the dialog; needConfirm false exits at once.
     */
    override fun setLayoutMode(needConfirm: Boolean, forceExit: Boolean) {
        if (isExit) {
            Logger.d(TAG, StringCodec.decode("h sne hsaeifbin"))
        } else if (needConfirm && RoomAccess.matchesRoomType(this, roomParams.roomType) && forceExit) {
            Logger.i(TAG, StringCodec.decode("cmbRneao p sooielplE") + roomParams.roomType)
            // Room type 2 resets the session and leaves directly. Other types post
            // ValueBoxEvent(4146, true), which onRoomEvent has no branch for, so other subscribers
            // handle that exit.
            if (roomParams.roomType == 2) {
                RoomSession.reset()
                exitRoom()
            } else {
                EventBusUtils.post(ValueBoxEvent(4146, true))
            }
        } else if (needConfirm) {
            dialog?.dismiss()
            // The negative action is empty, so cancelling only closes the dialog and the user
            // stays in the room.
            dialog = ConfirmDialogs.create(
                this,
                ResUtils.getString(R.string.q39),
                { exitRoom() },
                { }
            ).also { DialogManager.show(it, null) }
        } else {
            exitRoom()
        }
    }

    override fun initComponents() {
        roomParams.roomType
        // A null from or anchorTag is replaced with a decoded default, so RoomStatContext never
        // stores null.
        RoomStatContext.from = roomParams.from ?: StringCodec.decode("")
        RoomStatContext.anchorTag = roomParams.anchorTag ?: StringCodec.decode("")
    }

    override fun onAfterContent() {
        super.onAfterContent()
        // Clears the launching flag. onResume clears it as well.
        RoomSession.isLaunching = false
        // Milliseconds since ILiveServiceImpl.enterRoomStartTime. For example, a start of 1000 and
        // a current time of 3500 give 2500.
        val roomEnterStart = System.currentTimeMillis() - ILiveServiceImpl.enterRoomStartTime
        Logger.i(StringCodec.decode("dq-time"), StringCodec.decode("emo=tRrnoe") + roomEnterStart)
        val builder = EventBuilder(StringCodec.decode("aipptnoc_i"))
        // Each helper takes the builder. Judging by how fromKey is used, the key that putLong
        // returns is the one the next put pairs with roomParams.from.
        builder.put(
            EventParamOutline.putParam("lmieorvo_", builder, StringCodec.decode("soinbcaut_"), "poinrsiesm"),
            RoomAccess.accessState(this).toString()
        )
        val enableKey = StringCodec.decode("ealneb")
        val fromKey = EventDurationOutline.putLong(
            roomEnterStart,
            builder,
            EventFlagOutline.putFlag(RoomStateUtils.roomState?.smallWindowSwitch ?: false, builder, enableKey, "ereoad_uitntrn"),
            "frmo"
        )
        // A null from is recorded as the text "null", because toString on a nullable value gives
        // that.
        builder.put(fromKey, roomParams.from.toString())
        StatReporter.report(builder, false, 3)
    }

    override fun releaseResources() {
        super.releaseResources()
        Logger.d(TAG, StringCodec.decode("release"))
        // Passing 0, 0 turns off the activity transition animation.
        overridePendingTransition(0, 0)
        // Clears both the shown and the queued dialog lists, so no queued dialog appears after the
        // room is released.
        DialogManager.activeDialogs.clear()
        DialogManager.queuedDialogs.clear()
    }

    override fun getLayoutId() = R.layout.m7f
    /**
     * The check keeps LiveOperaView to one instance. The bottom buttons, chat panel, room panel
     * and overlay are created on every call, and only chatPanelView is kept in a field.
     */
    override fun onPrepareViews() {
        val type = roomParams.roomType
        if (tpmView == null) {
            tpmView = LiveOperaView(rootView,this)
            tpmView?.bind()
            Logger.i(TAG, StringCodec.decode("iSglTLmominr=elea tnpCyoiervoontrteri") + type + "," + tpmView)
        }
        val bottomBtnsView = BottomButtonsView(rootView, this,false)
        bottomBtnsView.isLiveModeRoom = true
        bottomBtnsView.from = StringCodec.decode("")
        bottomBtnsView.bind()
        chatPanelView = ChatPanelView(rootView, this)
        RoomPanelComponent(rootView, this)
        // TaView is built only when both checks pass; otherwise taView stays null and the roomInfo
        // observer skips it.
        if (EncoderConfigs.isSupported() && FeatureChecks.isAvailable()) {
            val roomType = StringCodec.decode(if (roomParams.isVideoModeRoom){
                "vrp_ayedtoi"
            }else{
                "inlev_si"
            })
            taView = TaView(rootView as ViewGroup,this,roomType,8)
            taView?.bind()
        }

        if (XtvSwitch.isEnabled()) {
            xtvView = XtvView(rootView,this)
            Logger.d(TAG, StringCodec.decode("moCeecrijtttlandoilenrnooirP iM"))
        }
        RoomOverlayComponent(rootView, this)
        // Null user properties count as not admin, so no admin panel is added.
        if (UserManager.getUserProperties()?.isAdmin() == true) {
            AdminPanelView(rootView, this)
        }
        val config = ConfigManager.getUserConfig()

        // A null config, or a null switchConfig, means no content view is added.
        if (config?.switchConfig?.showContentInLive == true) {
            LiveContentView(rootView, this)
        }

    }

    override fun updateTabVisibility(type: Int) {
        super.updateTabVisibility(type)
    }

    /**
     * isExit is set before finish, so later setLayoutMode calls only log. The panel is looked up
     * through ComponentRegistry rather than tpmView; if it is not found, the activity still
     * finishes.
     */
    fun exitRoom() {
        Logger.i(TAG, StringCodec.decode("ceovioeLmaofnRrm"))
        isExit = true
        val liveOperaView = ComponentRegistry.instance.find(LiveOperaView::class.java)
        liveOperaView?.operaPanel?.exitRoom(true)
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d(StringCodec.decode("xhs-log"), IntMessageOutline.append("l iecavt ", StringBuilder(), requestCode, " 135152 "))
        // Results with request code 152 or 153 are forwarded to the fragment found by tag, if it
        // exists. Every result also reaches xtvView when that view is present.
        if (requestCode==152 || requestCode==153){
            val fragment = supportFragmentManager.findFragmentByTag(StringCodec.decode("hmpfl_ytnaae"))
            Logger.d(StringCodec.decode("xhs-log"), StringCodec.decode("f=rgneatm") + fragment)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        xtvView?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent){
        // Failed payments are ignored. On success, part of the room's switch config is closed, the
        // pay dialog is hidden, and 4166 is sent.
        if (event.isSuccess()){
            val payDelegate = roomViewModel.payDelegate
            val info = payDelegate.roomInfoState.current()
            val config = info?.switchConfig
            config?.closePart()
            payDelegate.payDialogVisible.setValue(false)
            EventSender.send(4166, null)
        }

    }


    /**
     * super is not called, so Back does not finish the activity by default. It only sends 4117,
     * and other listeners decide what to do.
     */
    override fun onBackPressed() {
        EventSender.send(4117, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including portrait or undefined, is passed as
        // false.
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        roomViewModel.orientationState.setLandscape(isLandscape)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeCoinsRankSignal(event: CoinsRankSignal) {
        Logger.d(TAG, StringCodec.decode("oen noinukgmg=siisnlSsClaanaRonC") + event)
        // Signals for another live id are dropped, so ranks from other rooms never overwrite this
        // room's state.
        if (event.liveId() == roomViewModel.currentLiveId()){
            roomViewModel.coinsRankState.refresh(event.rankData())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, StringCodec.decode("oynertDos"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The old values are captured before roomParams is replaced, so the comparisons below can
        // tell what changed.
        val oldRoomDataId = roomParams.anchorUid
        val oldRoomDataType = roomParams.roomType
        val oldLivingState = roomParams.liveId

        roomParams = intent!!.getParcelableExtra<BaseRoomParams>(StringCodec.decode("raomadot_"))

        val roomDataId = roomParams.anchorUid
        val roomDataType = roomParams.roomType
        val livingState = roomParams.liveId
        // Set for every new intent, even when the room is not re-entered.
        RoomStatContext.enterType = StringCodec.decode("cte_nrciekl")
        Logger.i(TAG, StringPairOutline.append("ornldi=AohdUc", StringBuilder(), oldRoomDataId, ",owdrcnhienUA=", roomDataId))
        Logger.i(TAG, IntPairOutline.append("oyoRdoT=emlp", StringBuilder(), oldRoomDataType, ",TRnep=wmoeyo", roomDataType))
        Logger.i(TAG, StringPairOutline.append("odI=dvileL", StringBuilder(), oldLivingState, ",Ivie=wedLn", livingState))

        if (oldRoomDataType!=roomDataType){
            onRoomTypeChanged(roomDataType)
        }

        // && binds tighter than ||, so the room is re-entered when the anchor changes to a
        // non-empty id, or whenever the live id changes. Example: same anchor with live id 10
        // becoming 11 re-enters; anchor "a" becoming "" with the same live id does not.
        if (oldRoomDataId != roomDataId && !TextUtils.isEmpty(roomDataId) || oldLivingState!=livingState){
            val tpmView: RoomView? = ComponentRegistry.instance.find(LiveOperaView::class.java)
            tpmView?.resetView(null)
            RoomNavigator.enterRoom(this,EnterRoomRequest(roomParams.from ?: StringCodec.decode("oenItteNnwn"),
                RoomTarget(roomDataId, livingState)),false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows a deferred kick message and exits on return to the screen, without checking the
        // call state again.
        pendingKickMessage?.let {
            ToastUtils.show(it.second)
            exit(false)
            pendingKickMessage = null
        }
        RoomSession.isLaunching = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomUserTaskEvent(event: RoomUserTaskEvent){
        Logger.d(TAG, StringCodec.decode("RTtaoEemneosksUvr"))
        // Follows the same room-type split as the forced path of setLayoutMode, but sends 4146
        // through EventSender with a null value.
        if (roomParams.roomType == 2) {
            RoomSession.reset()
            exitRoom()
        } else {
            EventSender.send(4146, null)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Android calls this when the user chooses to leave, for example with Home, and 4145 is
        // sent then.
        EventSender.send(4145, null)
    }

    // Kick-out message held back while a private call is active
    var pendingKickMessage: Pair<Boolean, String>? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(event: FlagEvent) {
        // Events that report a call in progress are ignored. Otherwise the call state is checked
        // once more before a deferred kick is released.
        if (event.isCalling){
            return
        }
        if (!SessionManager.Holder.getInstance().isInCall()){
            pendingKickMessage?.let {
                ToastUtils.show(it.second)
                exit(false)
                pendingKickMessage = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBoxEvent){
        // The value's type depends on the code: Boolean for 4125 and 4131; String or
        // KickOutRoomCmd for 4136; KickOutThemePartyRoomCmd for 4156. Codes 4142 and 4185 ignore
        // the value.
        val value = event.getValue()

        when(event.code){
            4125 ->{
                val isShow = (value as Boolean)
                val onlineAudienceView = rootView.findViewById<View>(R.id.ohw)
                val rankingTab = rootView.findViewById<View>(R.id.oyi)

                // true sets the audience view to GONE, which frees its space, and the ranking tab
                // to INVISIBLE, which keeps its space; false shows both.
                if (isShow){
                    onlineAudienceView?.visibility = View.GONE
                    rankingTab?.visibility = View.INVISIBLE
                }else{
                    onlineAudienceView?.visibility = View.VISIBLE
                    rankingTab?.visibility = View.VISIBLE
                }

            }
            4131 ->{
                iconLazy?.let {
                    // true loads the image and then shows the view; false only hides it.
                    if (value as Boolean){
                        ImageLoader.load(this,it,R.mipmap.sm7,0,52)
                        ViewUtils.visible(it)
                    }else{
                        ViewUtils.gone(it)
                    }
                }
            }
            4136 ->{

                when(value){
                    is String->{
                        // A String kick has no live-id check. isKickedOut is set before the call
                        // check, so a deferred kick still marks the model. An empty message skips
                        // the toast but still exits.
                        roomViewModel.isKickedOut = true
                        if (SessionManager.Holder.getInstance().isInCall()){
                            pendingKickMessage = Pair(true,value)
                            return
                        }
                        if (value.isNotEmpty()) ToastUtils.show(value)
                        exit(false)
                    }
                    is KickOutRoomCmd->{
                        val liveId = value.getLiveId()
                        val msg = value.getMsg()
                        // A command for another live id is logged and ignored, so kicks aimed at
                        // other rooms never close this one.
                        if (liveId != roomViewModel.currentLiveId()) {
                            Logger.i(TAG, StringCodec.decode("nrcomo   rtou") + liveId + "," + roomViewModel.currentLiveId())
                            return
                        }
                        roomViewModel.isKickedOut = true
                        if (SessionManager.Holder.getInstance().isInCall()){
                            pendingKickMessage = Pair(true,msg)
                            return
                        }
                        if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
                        exit(false)
                    }
                }
            }
            4142 ->{
                // Exits at once, with no deferral during a call.
                exit(false)
            }
            4156 ->{
                // Any other value type is ignored. The toast is shown even when the message is
                // empty.
                if (value is KickOutThemePartyRoomCmd) {
                    val liveId = value.getLiveId()
                    val msg = value.getMsg()
                    if (liveId != roomViewModel.currentLiveId()) {
                        Logger.i(TAG, StringCodec.decode("nrcomo   rtou") + liveId + "," + roomViewModel.currentLiveId())
                        return
                    }
                    roomViewModel.isKickedOut = true
                    if (SessionManager.Holder.getInstance().isInCall()){
                        pendingKickMessage = Pair(true,msg)
                        return
                    }
                    ToastUtils.show(msg)
                    exit(false)
                }
            }
            4185 ->{
                // Exits at once, like 4142.
                exit(false)
            }
        }

    }
}
