/*
 * Drives the anchor and guest masking overlays of a PK session. `bindView` wires the views and
 * sets their initial states, and room-info updates refresh names and avatars. EventBus events
 * identified by numeric codes then switch each overlay between LIVING, CONNECTING and
 * ANCHOR_LEAVE. The `anchorMicOn` and `guestMicOn` flags are shared between those handlers and
 * `StatusRunner`, which restores the living state only for an overlay whose flag is false. That
 * runner is posted on `mainHandler`, removed before each post and removed on pause. The 4134 event
 * also dispatches an analytics event.
 */
package app.live.pk

import StringDecoder.StringDecoder as StringDecoder2
import account.AccountService
import app.analytics4.EventBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.model.data.AuthError
import org.greenrobot.eventbus.Subscribe
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.PKPlayMaskingLayerView
import app.core4.AppResources
import app.core4.Logger
import app.event2.BindEventBus as RegisterEventBus
import app.image5.ImageLoader
import apputil.AppUtils as KeyboardUtil
import app.live.model2.PKPlayState as MaskState
import app.live.model2.PkRoomState
import app.live.room2.LiveRoomPresenter
import org.greenrobot.eventbus.ThreadMode
import app.live.ctrl.ValueBox
import app.pk.cmd.PkAnchorStatusCmd
import app.live.base.RoomPresenter
import log.api.Analytics
import app.liveroom.model.NotificationCmdFailure as RoomStatusEvent
import app.service.ServiceLocator
import app.live.listeners.SessionTracker
import app.banner3.AnchorViewModel

@RegisterEventBus
class PkMaskPresenter(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner, false) {

    /**
     * Taken from the host's ViewModelProvider in `bindView`; it supplies the guest's nickname and
     * avatar URL.
     */
    private lateinit var pkViewModel: AnchorViewModel

    private lateinit var anchorMaskView: PKPlayMaskingLayerView
    private lateinit var guestMaskView: PKPlayMaskingLayerView
    private lateinit var anchorNameView: TextView
    private lateinit var guestNameView: TextView
    private lateinit var anchorAvatarView: ImageView
    private lateinit var guestAvatarView: ImageView
    private lateinit var anchorClickArea: ConstraintLayout
    private lateinit var guestClickArea: ConstraintLayout

    /**
     * While true, `StatusRunner` and the 4098 event leave the anchor overlay as it is. It is set
     * from 4114 and 4134 events and cleared by 4124 and 4112.
     */
    private var anchorMicOn: Boolean = false
    /**
     * Only a 4134 event for the guest uid sets this; while true, `StatusRunner` leaves the guest
     * overlay untouched.
     */
    private var guestMicOn: Boolean = false
    override fun onBind() {

    }

    override fun bindView(view: View) {
        pkViewModel = ViewModelProvider(host).get(AnchorViewModel::class.java)
        anchorMaskView = view.findViewById(R.id.ddz)
        guestMaskView = view.findViewById(R.id.oqk)
        anchorNameView = view.findViewById(R.id.ddy)
        guestNameView = view.findViewById(R.id.oqr)
        anchorAvatarView = view.findViewById(R.id.o2m)
        guestAvatarView = view.findViewById(R.id.o3w)
        anchorClickArea = view.findViewById(R.id.dex)
        guestClickArea = view.findViewById(R.id.dcj)

        Logger.log(StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"), StringDecoder2.decode("pitiVwi enk"))
        // The anchor overlay starts as LIVING and is overwritten just below with CONNECTING when
        // gifting is disabled and no join is in progress.
        showLivingMask()
        if (!isGiftEnabled && !LiveRoomPresenter.joinInProgress.get()) {
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("prRrknorheFoteGtostmmc iFanteae ")
            )

            anchorMaskView.setState(MaskState.CONNECTING, anchorAvatarUrl)
        }
        // This is the initial guest name from the view model; `onRoomInfoUpdated` replaces it only
        // with a non-blank nickname.
        guestNameView.text = pkViewModel.nickname.value
        ImageLoader.loadWithPlaceholder(
            context,
            guestAvatarView,
            pkViewModel.avatarUrl.value,
            placeholderRes = R.mipmap.st_
        )
        val infoFlow = roomViewModel.roomInfo.value
        val pkInfo = infoFlow?.pkInfo
        val pkTargetStatus= pkInfo?.pkTargetInfo
        // Any missing link in the chain, or a target that is not busy, gives CONNECTING. Only a
        // busy PK target gives ANCHOR_LEAVE with the `ji8` text.
        if (null == infoFlow
            || null == pkInfo
            || null == pkTargetStatus
            || !pkTargetStatus.isBusy
        ) {

            guestMaskView.setState(
                MaskState.CONNECTING,
                pkViewModel.getAvatarUrl()
            )
            Logger.d(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("drn-tiactteqn  kgogncpe")
            )

        } else {

            val guestLeaveDesc = AppResources.getString(R.string.ji8)
            guestMaskView.setState(
                MaskState.ANCHOR_LEAVE, pkViewModel.getAvatarUrl(),
                guestLeaveDesc
            )

        }
        // The anchor area passes `titleText` and the guest area passes `roomIdText`; the 4134
        // branch compares the PK anchor uid against these same two values.
        anchorClickArea.setOnClickListener { _ ->
            openChatRoute(this, roomViewModel.titleText.value)
        }
        guestClickArea.setOnClickListener { _ ->
            openChatRoute(this, roomViewModel.roomIdText.value)
        }
    }

    /**
     * This may run repeatedly. A blank guest nickname keeps the previous text and a null guest
     * avatar keeps the current image, while the anchor name and avatar are always rewritten.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        val anchorInfo = roomInfo.anchorInfo
        val pkInfo = roomInfo.pkInfo
        val guestAnchor = pkInfo?.pkTargetInfo?.anchorInfo
        anchorNameView.text = anchorInfo?.nickname ?: StringDecoder2.decode("")
        ImageLoader.loadWithPlaceholder(
            context ,
            anchorAvatarView,
            anchorInfo?.avatarUrl,
            placeholderRes = R.mipmap.st_
        )
        if (!guestAnchor?.nickname.isNullOrBlank()) {
            guestNameView.text = guestAnchor?.nickname ?: StringDecoder2.decode("")
        }
        guestAnchor?.avatarUrl?.let {
            ImageLoader.loadWithPlaceholder(
                context ,
                guestAvatarView,
                it,
                placeholderRes = R.mipmap.st_
            )
        }

        // The comparison with true treats a null anchor or null status as not busy, so nothing
        // changes.
        if (roomInfo.anchorInfo?.isBusyStatus == true) {
            showAnchorLeave(AppResources.getString(R.string.ji8))
        }
    }

    private fun showAnchorLeave(anchorLeaveDesc: String?) {
        Logger.log(
            StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
            StringDecoder2.decode("soIroacwUehneLAvh")
        )
        // `anchorAvatarUrl` is re-resolved on each call, so it picks up later `baseParams` or
        // room-info values.
        anchorMaskView.setState(MaskState.ANCHOR_LEAVE, anchorAvatarUrl, anchorLeaveDesc)
    }

    private fun showGuestLiving() {
        // The call omits an avatar, unlike the ANCHOR_LEAVE and CONNECTING calls.
        guestMaskView.setState(MaskState.LIVING)
        Logger.d(
            StringDecoder2.decode("dp-kq"),
            StringDecoder2.decode("heogtMennkiAdrgTksirhcaaP")
        )
    }

    private fun showLivingMask() = anchorMaskView.setState(MaskState.LIVING)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: RoomStatusEvent) {
        val payload = event.payload
        val code = event.code
        // For 8203, 8204 and 8206 the payload is cast to Int, and a payload of another type throws
        // ClassCastException in this handler.
        if (8203 == code) {
            val uid = payload as Int
            // If room info is null, the comparison is false and nothing changes.
            if (uid == roomViewModel.roomInfo.value?.pkAnchorId) {
                val guestLeaveDesc = AppResources.getString(R.string.ji8)
                guestMaskView.setState(
                    MaskState.ANCHOR_LEAVE, pkViewModel.getAvatarUrl(),
                    guestLeaveDesc
                )
                Logger.log(
                    StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                    StringDecoder2.decode("d_AFaVE_tE_LtNOeKIEHgNrC-FIN EqLROTND")
                )
            }
        } else if (8204 == code || 8206 == code) {
            val uid = payload as Int
            if (uid == roomViewModel.roomInfo.value?.pkAnchorId) {
                showGuestLiving()
                Logger.log(
                    StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                    StringDecoder2.decode("d_FDeTIO-KVtNIE_aI LtDq_RNEETgrSVE")
                )
            } else {
                // A uid that is not the PK anchor's restores the anchor overlay only when it
                // matches the room's own anchor uid from `baseParams`.
                val params = baseParams
                if (params != null && uid == params.anchorUidAsInt) {
                    showLivingMask()
                    Logger.log(
                        StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                        StringDecoder2.decode("d_FDoTIO-KVrNIE_nI LaDq_RNEEThcSVE")
                    )
                }
            }
        } else if (69641 == code) {
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("d_SDYLA_VDIE_RT_-RqTNAEIALEKEMNET")
            )
            showLivingMask()
            // The delay is 5000 ms when `shortRefreshDelay` is true, otherwise 2500 ms. Any
            // pending refresher is removed first, so repeated 69641 events keep a single pending
            // run.
            val delay = if (shortRefreshDelay) 5000L else 2500L
            mainHandler.removeCallbacks(statusRefresher)
            mainHandler.postDelayed(statusRefresher, delay)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: AuthError) {
        // The handler reacts only to code 16385 while `live` is true; the payload must then be a
        // Boolean.
        if (16385 == event.code
            && live) {
            val isOk = event.payload as Boolean
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("d__ NHEODTEW-CTVGNqNKREAE") + isOk
            )
            if (isOk) {
                mainHandler.removeCallbacks(statusRefresher)
                // Even a zero delay goes through the handler queue, so the refresh runs after this
                // event handler returns.
                mainHandler.postDelayed(statusRefresher , 0)
            } else {
                if (!isSameRoom()) {
                    // The anchor overlay shows the `jid` text only when `isSameRoom()` is false,
                    // while the guest overlay always does.
                    showAnchorLeave(AppResources.getString(R.string.jid))
                }
                guestMaskView.setState(
                    MaskState.ANCHOR_LEAVE, pkViewModel.getAvatarUrl(),
                    AppResources.getString(R.string.jid)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        val eventCode = event.code
        if (4114 == eventCode) {
            // True shows ANCHOR_LEAVE and false shows LIVING, and the flag is kept for later
            // `StatusRunner` and 4098 checks.
            anchorMicOn = event.payload as Boolean
            if (anchorMicOn) {
                showAnchorLeave(AppResources.getString(R.string.ji8))
            } else {
                showLivingMask()
            }
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("EORV_E_ONHTLW ACN_EHSVAE") + anchorMicOn
            )
        } else if (4124 == eventCode) {
            // Clears the flag and forces both overlays to LIVING without touching `guestMicOn`.
            anchorMicOn = false;
            Logger.log(StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"), StringDecoder2.decode("ELPDLCNNEHKAE_ATCIVCUG_L_"))
            showLivingMask()
            showGuestLiving()
        } else if (4112 == eventCode) {
            anchorMicOn = false
            showLivingMask()
            Logger.log(StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"), StringDecoder2.decode("ECNOAIOHHNOVJECNRA_R___TTOM"))
        } else if (4100 == eventCode) {
            // This is the only code that shows the anchor leave text without changing
            // `anchorMicOn`.
            showAnchorLeave(AppResources.getString(R.string.jid))
        } else if (4098 == eventCode) {
            // When `anchorMicOn` is true, neither overlay changes, including the guest one.
            if (!anchorMicOn) {
                showLivingMask()
                showGuestLiving()
            }
            val anchorMuteStatus= anchorMicOn
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("E_OceEOoEEA=TnNReNrEL_VsMR_Riva Th") + anchorMuteStatus
            )
        }else if (4134 == eventCode) {//主播PK状态变化：更新遮罩并上报埋点
            Logger.log(StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"), StringDecoder2.decode("E_CTGKHSEMTEOANNHO_RCAVSOP___NARTU"))
            // With `as?`, a payload of another type yields null, so nothing is updated and no
            // analytics event is sent.
            val pk2 =event.payload as? PkAnchorStatusCmd
            if (pk2 != null){
                Logger.log(StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                    StringDecoder2.decode("hcurlthdaUnansa AoSh=dercnoit") + pk2.getAnchorUid()
                            + StringDecoder2.decode(" n=cartrditeohgUA") + roomViewModel.roomIdText
                            + StringDecoder2.decode(" sasut=t") + pk2.getStatus())
                // The guest comparison comes first, so a uid equal to both `roomIdText` and
                // `titleText` updates only the guest overlay and `guestMicOn`.
                if (pk2.getAnchorUid() == roomViewModel.roomIdText.value){
                    guestMicOn = pk2.isOngoing()
                    if (guestMicOn){
                        guestMaskView.setState(
                            MaskState.ANCHOR_LEAVE, pkViewModel.getAvatarUrl(),
                            AppResources.getString(R.string.ji8)
                        )
                    }else{
                        showGuestLiving()

                    }
                }else if (pk2.getAnchorUid() == roomViewModel.titleText.value) {
                    anchorMicOn = pk2.isOngoing()
                    if (anchorMicOn){
                        anchorMaskView.setState(
                            MaskState.ANCHOR_LEAVE,
                            anchorAvatarUrl,
                            AppResources.getString(R.string.ji8)
                        )
                    }else{
                        showLivingMask()
                    }
                }
                // The analytics event is built whenever the payload is a `PkAnchorStatusCmd`, even
                // if the uid matched neither side.
                val isHostMgLog=  if (isSameRoom()) 1 else 0
                // A null count is reported as 0.
                val mxcap = roomViewModel.countLive.value?.toInt() ?: 0
                val result1 = pk2.getStatus().toString()
                val ondid = pk2.getAnchorUid()
                val eventBuilder = EventBuilder(StringDecoder2.decode("plikvael_e_ev"))
                eventBuilder.putParam(StringDecoder2.decode("roel"), isHostMgLog.toString())
                eventBuilder.putParam(StringDecoder2.decode("sgaet"), mxcap.toString())
                eventBuilder.putParam(StringDecoder2.decode("sautst"), result1)
                eventBuilder.putParam(StringDecoder2.decode("tndcrr_giuatohe_a"), ondid)
                eventBuilder.putParam(StringDecoder2.decode("aiudcron_h"), SessionTracker.anchorUid)
                eventBuilder.putParam(StringDecoder2.decode("room_id"), SessionTracker.roomId)
                eventBuilder.putParam(StringDecoder2.decode("live_id"), SessionTracker.liveId)
                eventBuilder.putParam(StringDecoder2.decode("meoeytdp_"), SessionTracker.stateCode.toString())
                Analytics.dispatch(eventBuilder)
            }
        }
    }

    override fun onStateChanged(state: PkRoomState) {
        // Because this property is delegated to `PkSettings`, clearing it affects every presenter,
        // and later 69641 events wait 2500 ms.
        shortRefreshDelay = false
    }

    override fun onRelease() {
    }

    override fun onPaused() {
        // Dropping the pending refresher means a pause cancels any scheduled mask restore; it is
        // not re-posted on resume here.
        mainHandler.removeCallbacks(statusRefresher)
    }


    /**
     * Resolution order is `baseParams` anchor avatar, then the room-info anchor avatar, then the
     * decoded fallback.
     */
    private val anchorAvatarUrl: String
        get() {
            return  baseParams?.anchorInfo?.avatarUrl
                    ?: roomViewModel.roomInfo.value?.anchorInfo?.avatarUrl
                    ?: StringDecoder2.decode("")
        }

    // one instance, so removeCallbacks can cancel what was posted
    private val statusRefresher= StatusRunner()
    /**
     * It is an inner class so `run` reads the current flag values at execution time rather than at
     * post time.
     */
    private  inner  class   StatusRunner : Runnable {
        override fun run() {
            Logger.log(
                StringDecoder2.decode("RdnlKkoVgrMretoeiPonolmsaoCi"),
                StringDecoder2.decode("ddhyeed a-qli=") + guestMicOn
                        + StringDecoder2.decode(" rsahA=eiceLnvo") + anchorMicOn
            )
            // Each overlay is restored independently, so a true flag on one side does not block
            // the other.
            if (!anchorMicOn) {
                showLivingMask()
            }
            if (!guestMicOn) {
                showGuestLiving()
            }
        }
    }

    companion object {
        /**
         * The property is delegated to `PkSettings` and lives in the companion, so it is shared by
         * all instances, not kept per presenter.
         */
        private var shortRefreshDelay: Boolean by PkSettings::shortRefreshDelay
        /**
         * The keyboard is always hidden, and the account dialog opens only for a non-null uid with
         * the presenter's current `isGiftEnabled`.
         */
        private fun openChatRoute(presenter: PkMaskPresenter, uid: String?) {
          KeyboardUtil.hideKeyboard(presenter.host)
            uid?.let {
                (ServiceLocator.get(AccountService::class.java) as AccountService)
                    .showDialogWithDefaults(presenter.host, it, presenter.isGiftEnabled)
            }
        }
    }
}
