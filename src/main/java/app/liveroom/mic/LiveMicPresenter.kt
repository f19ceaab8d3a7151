/*
 * Runs the mic-seat side of a live room. It reacts to room-info updates, event-bus codes and RTC
 * volume reports by reloading the seat list from the server, posting party-room events, and
 * sending seat change, upgrade, mute and toggle requests through a MicSeatController. That
 * controller is fetched in onBind, so onBind must run before anything that reads liveMicType. A
 * mic request blocked on a permission is kept in handleChange and replayed when event 4137 arrives
 * with request code 5003. A gift-backed request keeps its user in pendingGiftUser until event
 * 77848 brings the chosen gift.
 */
package app.liveroom.mic

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui12.ActivityHelper
import app.callbacks2.ObservableData
import account.AccountService
import app.chatroom3.ChatRoomManager
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.live.ui.DialogFactory as LoadingDialogUtils
import app.live.ui.GiftDialog as MicGiftDialog
import app.dialog.internal.DialogPresenter
import app.live.DialogUtils as SafeDialogs
import app.event2.EventBus as AppEventBus
import app.event2.BindEventBus as EventReceiver
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.event.MicUserEvent
import app.banner3.MicSeatController
import app.live.room.SeatActionErrorCallback
import app.live.room.SeatActionSuccessCallback
import app.banner3.ToggleLogCallback
import app.banner3.ToggleMsgLogCallback
import app.logging.LogFormat
import app.logging.LogFormat as IntLogFormat
import app.model.data.AuthError as AfterCallAction
import app.live.model2.LiveMicState as MicLiveState
import app.mic.status.MicSeatStatus
import app.dispatch3.findSelfMicUser
import app.net.ApiRequests
import api.gson.ServiceFactory as ApiServiceFactory
import app.live.gift2.PartyMicGiftPresenter
import app.model7.TaggedValueB as PartyRoomEvent
import app.permission.PermissionUtils
import app.permission.PermissionRequester
import app.melrara.MelraRaState
import app.melrara.MelraRaStatus
import app.events7.EventHub as MelraRaStateHub
import dialogs.DialogHelper as ProgressDialogs
import app.proto.VideoChatMicRenewalStatus
import app.service.ServiceLocator as ServiceFactory
import app.ui12.KvStore
import StringDecoder.StringDecoder
import app.live.listeners.MicPositionTracker
import app.live.listeners.SessionTracker
import app.ui14.RtlDialog as CommonDialog
import app.ui.dialog.BottomListDialog
import beauty.FaceBeautyEvent as FaceBeauty
import account.isCurrentUser
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.dialog.BottomListAction
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.MicGift
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.lang.ref.WeakReference

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Methods marked with Subscribe receive their events on the main thread, so they may touch dialogs
 * and room state directly.
 */
@EventReceiver
class LiveMicPresenter(
  view: View,
  owner: LifecycleOwner,
  val giftBagManager: PartyMicGiftPresenter?,
) : RoomPresenter(view, owner, true) {
  /**
   * Taken from an activity-scoped ViewModelProvider, so it is the same controller instance that
   * other users of that activity get. It is lateinit, and reading it before onBind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var liveMicType: MicSeatController
  /**
   * Set by applyForMic when the upgrade reply asks for a gift popup. The 77848 handler reads it
   * and always clears it.
   */
  var pendingGiftUser: LiveMicUserInfo? = null
  /**
   * A weak reference, so holding the sheet here does not keep it alive once it is gone. onRelease
   * dismisses the sheet and drops the reference.
   */
  var actionSheetRef: WeakReference<BottomListDialog>? = null
  /**
   * Holds the seat and the listen-as-subscriber flag that requestMic stores before its permission
   * check. The 4137 handler replays it, and it is cleared once a request has been issued.
   */
  var handleChange: Pair<LiveMicUserInfo, Boolean>? = null
  /**
   * Kept so that opening a new confirm dismisses the old one, and so that onRelease can close it.
   */
  var kickConfirmDialog: CommonDialog? = null
  var micMenuDialog: CommonDialog? = null
  /**
   * Created on first access. requestMic's debug log reads it, which forces creation before the
   * seat request that shows it.
   */
  val progressDialog: Dialog? by lazy {
    ProgressDialogs.create(activity, false, 62)
  }

  override fun bindView(view: View) {

  }

  override fun onBind() {
    // The controller is scoped to the activity, not to this presenter, so its state outlives a
    // rebind of this presenter.
    this.liveMicType = ViewModelProvider(activity).get(MicSeatController::class.java)
  }

  override fun observeRoomInfo() {
    super.observeRoomInfo()

    // Only the PROCESSING and END statuses force a seat reload, and the reload ignores
    // liveMicType.enabled. A null info, a null status or any other status does nothing.
    MelraRaStateHub.bus.observe(lifecycleOwner.lifecycleScope) { state: MelraRaState, _: Boolean ->
      val melraRaInfo = state.info
      if (melraRaInfo != null) {
        val status = melraRaInfo.status
        if (status != null &&
          (status == MelraRaStatus.PICK_ME_STATUS_PROCESSING || status == MelraRaStatus.PICK_ME_STATUS_END)
        ) {
          Logger.i(StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("hcreuPfa=MMaihteSdsaencktterisel  s") + status)
          loadMicSeats(MelraRaStatusCallback, true)
        }
      }
    }
  }

  /**
   * The sheet reference is cleared and nulled, while the two confirm dialogs are only dismissed.
   */
  override fun onRelease() {
    actionSheetRef?.get()?.dismiss()
    actionSheetRef?.clear()
    actionSheetRef = null
    this.kickConfirmDialog?.dismiss()
    this.micMenuDialog?.dismiss()
  }

  /**
   * Picks one of three branches from the caller's role and seat. Admins or owners with
   * MicSeatStatus.enabled post 77828; a null seat also gives true there, because null != "on". A
   * seated non-admin posts 77828, then either 77825 with the mic list if the permission is held,
   * or a permission request. Anyone else posts 77826. After that the pending positions are always
   * cleared and the new mic list is pushed to the tracker and the controller.
   */
  override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    val roomInfo = roomViewModel.roomInfo.value
    val result = if (roomInfo != null) {
      UserManager.findSelfMicUser(roomInfo, null)
    } else null

    if (roomViewModel.isAdminOrOwner() && MicSeatStatus.enabled) {
      AppEventBus.post(
        PartyRoomEvent(
          77828,
          result?.soundStatus != "on"
        )
      )
    } else if (result != null) {
      AppEventBus.post(
        PartyRoomEvent(
          77828,
          result.soundStatus != "on"
        )
      )

      if (PermissionUtils.hasPermissions(
          activity,
          StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
        )
      ) {
        AppEventBus.post(
          PartyRoomEvent(
            77825,
            MicLiveState(0L, roomViewModel.roomInfo.value?.micList)
          )
        )
      } else {
        ToastHelper.show(AppResources.getString(R.string.jl0))
        // 5003 is the permission request code answered by live room event 4137
        PermissionRequester.request(
          activity, null,
          5003, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
        )
      }
    } else {
      AppEventBus.post(PartyRoomEvent(77826, null))
    }

    liveMicType.pendingPositions.clear()
    MicPositionTracker.setMicUsers(info.micList)

    // A null micList reaches the controller as an empty list, so the seats are emptied rather than
    // left stale.
    liveMicType.micUsers.update(info.micList.orEmpty())
  }

  /**
   * Returns one or two entries. The invite entry is added only when hasAudioOrMic() holds, and the
   * seat-menu entry is always added.
   */
  fun buildMicActions(info: LiveMicUserInfo): ArrayList<BottomListAction> {
    val actions = ArrayList<BottomListAction>()
    if (hasAudioOrMic()) {
      actions.add(
        BottomListAction(
          text = AppResources.getString(R.string.jl3),
          canClick = ObservableData(true),
          action = { _ -> inviteToMic(info) }
        )
      )
    }

    actions.add(
      BottomListAction(
        text = AppResources.getString(R.string.qin),
        canClick = ObservableData(true),
        action = { _ -> showMicSeatMenu(info) }
      )
    )

    return actions
  }

  /**
   * Finds speakers who are in the volume report but not on a known seat. Example: with infos uids
   * [0, 42, host] and micUsers holding only the caller, uid 0 becomes the caller's id and matches,
   * the host is skipped, and 42 is collected. That triggers one reload, which is not forced and so
   * is skipped while liveMicType.enabled.
   */
  fun onAudioVolumeReport(
    infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
    micUsers: List<LiveMicUserInfo>,
  ) {
    if (infos == null) {
      return
    }
    val missingVolumes = ArrayList<IRtcEngineEventHandler.AudioVolumeInfo>()
    for (volume in infos) {
      if (volume.uid == 0) {
        // Rewrites the entry in place, so the caller's array also sees the new uid.
        volume.uid = UserManager.uidAsInt
      }

      val userInfo = micUsers.firstOrNull { it.uid == volume.uid.toString() }
      // Uids are compared as strings, because LiveMicUserInfo.uid and getHostUid() are strings.
      if (userInfo == null && volume.uid.toString() != baseParams?.getHostUid()) {
        missingVolumes.add(volume)
      }
    }

    if (missingVolumes.isEmpty()) {
      return
    }
    SessionTracker.reportStateChange()
    loadMicSeats(MicSeatVolumeCallback(missingVolumes, this), false)
  }

  fun showUserActionSheet(info: LiveMicUserInfo) {
    // Only admins or owners get the action sheet. Everyone else goes straight to requestMic with
    // the subscriber flag false.
    if (roomViewModel.isAdminOrOwner()) {
      Logger.d(StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("hcmo aesRloSynii rauOltwntkaotcpgmiMlEod sde"))
      if (ActivityHelper.isFinishing(activity)) {
        Logger.w(
          StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
          StringDecoder.decode("A gpgcs,olylwgiiiikalhvst is diae  tinlo")
        )
      } else {
        try {
          // The IllegalStateException catch below covers failures while showing the sheet. In that
          // case the reference is reset to null so onRelease finds nothing to dismiss.
          val dialog = BottomListDialog.Launcher.show(activity, 0f)
          if (dialog != null) {
            // The listener gets both the dialog and this presenter.
            dialog.onDismissCallback2 = ActionSheetItemListener(dialog, this)
            dialog.actions = buildMicActions(info)
            actionSheetRef = WeakReference(dialog)
          }
        } catch (e: IllegalStateException) {
          Logger.e(
            StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("Foiihgtl osadode   :wla") + e
          )
          actionSheetRef = null
        }
      }
    } else {
      requestMic(info, false)
    }
  }

  fun showMicSeatMenu(info: LiveMicUserInfo) {
    // Decides between the caller's own seat, which gets a confirm dialog, and another user, who
    // gets the account dialog.
    val self = UserManager.getUid() == info.uid
    if (self) {
      micMenuDialog?.dismiss()
      micMenuDialog = LoadingDialogUtils.createConfirmDialog(context,
        AppResources.getString(R.string.qp1),
        {
          val roomInfo = roomViewModel.roomInfo.value
          // The seat index is -1 when there is no room info or the caller is not found on a seat.
          val seatPos = if (roomInfo != null) {
            val userInfo = UserManager.findSelfMicUser(roomInfo, null)
            userInfo?.micId ?: -1
          } else -1
          val liveId = baseParams?.getLiveId() ?: StringDecoder.decode("")
          liveMicType.reportEvent(
            seatPos, liveId, SessionTracker.liveId.orEmpty(),
            false
          )
        }, {})
      micMenuDialog?.show()
    } else {
      // A null uid is replaced by the decoded default string.
      AccountService.Defaults.showDialogWithDefaults(
        ServiceFactory.getService(AccountService::class.java), activity, info.uid
          ?: StringDecoder.decode(""), false, 12
      )
    }
  }

  fun isVideoMode(): Boolean {
    val rv = roomViewModel
    // Both conditions are required: a public room whose mode equals MODE_VIDEO's value.
    return rv.isPublicRoom() && rv.getRoomMode() == RoomModeType.MODE_VIDEO.value
  }

  fun inviteToMic(tc: LiveMicUserInfo) {
    // Non-admins only get a toast. For admins, a previous confirm is dismissed first, so at most
    // one invite confirm is tracked.
    if (roomViewModel.isAdminOrOwner()) {
      kickConfirmDialog?.dismiss()
      val dialog = LoadingDialogUtils.createConfirmDialog(context,
        AppResources.getString(R.string.jmm),
        {
          val s = liveMicType
          val roomId = baseParams?.getLiveId()
          val id = roomId ?: StringDecoder.decode("")
          // The subscriber flag is always false for invites, and the request's dialog is shown
          // without a progress dialog.
          val eu = s.requestSeatChange(tc, id, SessionTracker.liveId.orEmpty(), false)
          DialogPresenter.showDialog(eu, context, null)
        },
        {},
      )
      kickConfirmDialog = dialog
      SafeDialogs.showSafely(dialog, null)
    } else {

      ToastHelper.show(AppResources.getString(R.string.jn7))
    }
  }

  fun loadMicSeats(onLoaded: (List<Any>) -> Unit, force: Boolean) {
    // force bypasses only the liveMicType.enabled gate. An empty or missing live id still stops
    // the load.
    if (TextUtils.isEmpty(baseParams?.getLiveId()) || (liveMicType.enabled && !force)) {
      return
    }

    val roomId = baseParams?.getLiveId()
    if (roomId == null || roomId.isEmpty()) {
      Logger.e(
        StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
        StringDecoder.decode("m   eriovcdtlrrisi iel")
      )
      return
    }

    val controller = liveMicType
    val request = ApiRequests.from(ApiServiceFactory.create(LiveApiService::class.java, true, true).getMicList(roomId))
    // The request runs in the controller's viewModelScope, so it is tied to the controller's
    // lifetime rather than this presenter's. Its result is observed with lifecycleOwner, so
    // delivery follows the presenter's owner.
    request.launch(controller.viewModelScope, CoroutineStart.DEFAULT)
    request.state.observe(null, LoadingStateHandler(this))
    // onLoaded is handed to RoomMicListUpdater along with this presenter.
    request.observeResult(lifecycleOwner, RoomMicListUpdater(this, onLoaded))
  }

  fun sendGift(
    status: VideoChatMicRenewalStatus?, info: LiveMicUserInfo, gift: MicGift?,
  ) {
    // The liveId is read before the request is made and passed to the error handler.
    val liveId = roomViewModel.liveId()
    val s = liveMicType
    val roomId = baseParams?.getLiveId()
    val id = roomId ?: StringDecoder.decode("")
    // The last argument is true here, while applyForMic's own upgrade request passes false.
    val eu = s.requestMicUpgrade(info, id, SessionTracker.liveId.orEmpty(), true)
    eu.successEvents.observe(null, MicGiftSendAction(gift, this, info, status))
    eu.errorEvents.observe(null, GiftPaymentResultHandler(this, liveId))
    DialogPresenter.showDialog(eu, context, null)
  }

  fun requestMic(
    info: LiveMicUserInfo, isLiveUserShouldListenAsSubscriber: Boolean,
  ) {
    // The chat room must be joined first. Otherwise the user gets a toast, 77829 is posted, and
    // nothing is stored for replay.
    if (!ChatRoomManager.roomJoined) {
      ToastHelper.show(StringDecoder.decode("Pet  atoreemgr y randeasneaerln-ht  io"))
      AppEventBus.post(PartyRoomEvent(77829, null))
      return
    }

    // Stored before the permission check, so a later 4137 with code 5003 can resume this exact
    // request.
    handleChange =
      Pair(info, isLiveUserShouldListenAsSubscriber)
    if (!PermissionUtils.hasPermissions(
        activity,
        StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
      )
    ) {
      ToastHelper.show(AppResources.getString(R.string.jl0))
      PermissionRequester.request(
        activity, null,
        5003, StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
      )
      val message = AppResources.getString(R.string.jl0)
      val code = StringDecoder.decode("0")
      // The failed attempt is reported with the controller's current mic position and a fixed
      // code, and handleChange stays set.
      val micPosition = liveMicType.micPosition
      SessionTracker.reportRoomEvent(
        micPosition,
        message, code
      )
      return
    }

    Logger.d(
      StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
      StringDecoder.decode("hcmrin=StaolMpkdatelgutgeualsDamden ti soaiy cEi ") + progressDialog
    )
    // Video mode goes through applyForMic, which applies role and gift rules. Other modes send a
    // plain seat change.
    if (isVideoMode()) {
      applyForMic(info)
      handleChange = null
      return
    }
    val controller = liveMicType
    val boundLiveId = baseParams?.getLiveId() ?: StringDecoder.decode("")
    val em = controller.requestSeatChange(
      info,
      boundLiveId,
      SessionTracker.liveId.orEmpty(),
      isLiveUserShouldListenAsSubscriber
    )
    DialogPresenter.showDialog(em, context, progressDialog)
    handleChange = null
  }

  /**
   * Applies the seat-role rules first. For example, a user with isUser on a seat whose role is
   * "anchor" gets toast qzl and nothing is sent. A blank or null role skips both checks.
   */
  fun applyForMic(info: LiveMicUserInfo) {
    val role = info.seatRole
    val currentUser = UserManager.getUserProperties()
    if (role != null && !role.isBlank()) {
      if (currentUser != null && currentUser.isUser && role != "user") {
        val toast = R.string.qzl
        ToastHelper.show(toast)
        return
      }
      if (currentUser != null && currentUser.isAnchor && role != "anchor") {
        val toast = R.string.qz9
        ToastHelper.show(toast)
        return
      }
    }

    // Non-audio rooms send callers who are not anchors, or who have no user properties, through
    // the renewal flow. Audio rooms and anchors fall through to a plain seat change.
    if (!roomViewModel.isAudioRoom() && (currentUser == null || !currentUser.isAnchor)) {
      activity.lifecycleScope.launch {
        val status = liveMicType.fetchRenewalConfig()
        // A null config counts as disabled.
        val enabled = status != null && status.switch
        // Each KvStore flag pairs with one state of the switch. When the matching flag is set,
        // sendGift is called at once with a null gift.
        if (!enabled && KvStore.getBoolean(
            StringDecoder.decode("kot_ed_ptp_ieelac_keayi_saytm_ivyrn"),
            false
          )
        ) {
          sendGift(status, info, null)
          return@launch
        }
        if (enabled && KvStore.getBoolean(
            StringDecoder.decode("ktyemi_a_pvs_tl_l_n_pe_y"),
            false
          )
        ) {
          sendGift(status, info, null)
          return@launch
        }
        val liveId = baseParams?.getLiveId() ?: StringDecoder.decode("")
        val request = liveMicType.requestMicUpgrade(
          info,
          liveId,
          SessionTracker.liveId.orEmpty(),
          false
        )
        // Only a reply with popup set is acted on. A gift opens the gift dialog, and a missing
        // gift shows toast q6x.
        request.successEvents.observe(null) { value ->
          val result = value as MicLiveState?
          if (result != null && result.popup) {
            val gift = result.gift
            if (gift != null) {
              pendingGiftUser = info
              val fm = activity.supportFragmentManager
              val tag = StringDecoder.decode("RykDmePodaPaliiVaTocetroigoMay")
              // Skips showing the dialog after state has been saved, which would throw, and when a
              // dialog with the same tag already exists, which would duplicate it.
              if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
                val giftDialog = MicGiftDialog()
                val bundle = Bundle()
                bundle.putParcelable(StringDecoder.decode("t__afitecikgm"), gift)
                bundle.putBoolean(StringDecoder.decode("lopapoy_"), enabled)
                giftDialog.arguments = bundle
                giftDialog.show(fm, tag)
              }
            } else {
              ToastHelper.show(R.string.q6x)
              Logger.d(StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("vtcluiiT aftys soip P)tpeymM eueh odbkatiya drg("))
            }
          }
          Unit
        }
        DialogPresenter.showDialog(
          request,
          context,
          progressDialog
        )
      }
      // Stops the plain seat change below from also running while the coroutine handles the
      // request.
      return
    }

    Logger.d(
      StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("vtcar iapakPiTyikoeyMp eds")
    )
    val request = liveMicType.requestSeatChange(
      info, baseParams?.getLiveId() ?: StringDecoder.decode(""),
      SessionTracker.liveId.orEmpty(), false
    )
    DialogPresenter.showDialog(request, context, progressDialog)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun liveRoomEvent(eu: ValueBox) {
    // Codes 4141, 4178 and 4168 force a reload. Code 4135 reloads without force, and only when the
    // event names the current user.
    when (eu.code) {
      4135 -> {
        val event = eu.value as? MicUserEvent ?: return
        if (UserManager.isCurrentUser(event.uid)) {
          loadMicSeats({ _ -> }, false)
        }
      }

      4141 -> loadMicSeats({ _ -> }, true)

      4137 -> {
        val requestCode = eu.value as? Int
        Logger.i(
          StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
          StringDecoder.decode("otilsRrRq=eeeqsrnseusoitmCne sPsotedueu") + requestCode
        )
        // handleChange is cleared for request code 5003 even when it was already null. Other codes
        // leave it in place.
        if (requestCode != null && requestCode == 5003) {
          handleChange?.let {
            if (isVideoMode()) {
              applyForMic(it.first)
            } else {
              val request = liveMicType.requestSeatChange(
                it.first,
                baseParams?.getLiveId() ?: StringDecoder.decode(""),
                SessionTracker.liveId.orEmpty(),
                it.second
              )
              DialogPresenter.showDialog(request, context, null)
            }
          }
          handleChange = null
        }
      }

      // Requests a seat with an empty LiveMicUserInfo and the subscriber flag true.
      4199 -> requestMic(LiveMicUserInfo(), true)

      4099 -> {
        // Runs for non-admins, or for anyone in video mode. It reports with the final flag true,
        // while the self-seat confirm in showMicSeatMenu passes false.
        if (!roomViewModel.isAdminOrOwner() || isVideoMode()) {
          val roomInfo = roomViewModel.roomInfo.value
          val seatPos = if (roomInfo != null) {
            val userInfo = UserManager.findSelfMicUser(roomInfo, null)
            userInfo?.micId ?: -1
          } else -1
          val liveId = baseParams?.getLiveId() ?: StringDecoder.decode("")
          liveMicType.reportEvent(
            seatPos, liveId,
            SessionTracker.liveId.orEmpty(),
            true
          )
        }
      }

      4178 -> {
        Logger.i(StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("d ecaeMp Sye-fqrticftarrhsoer"))
        loadMicSeats({ _ -> }, true)
      }

      4168 -> {
        loadMicSeats({ _ -> }, true)
        (eu.value as? String)?.let {
          // Changes currentRole only after the reload has started, and only when the payload is a
          // String.
          roomViewModel.roomInfo.value?.currentRole = it
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onAppMainEvent(o: AfterCallAction) {
    // Only code 16385 is handled. The reload is not forced, so it is skipped while
    // liveMicType.enabled.
    if (o.code == 16385) {
      val v = o.value as Boolean
      val tag = StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR")
      LogFormat.logBoolean("cde=nceotn", StringBuilder(), v, tag)
      if (v) {
        loadMicSeats({ _ -> }, false)
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFaceBeauty(l: FaceBeauty) {
    throw NullPointerException()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPartyRoomEvent(e: PartyRoomEvent) {
    // For the seat-based codes below, seatIndex stays -1 when the uid is not on a seat.
    when (e.code) {
      77833 -> {
        // The true mute request is limited to admins, owners and managers. 77834 sends false with
        // no role check.
        if (roomViewModel.isAdminOrOwner() || roomViewModel.isManager()) {
          val uid = e.value as? String ?: return
          var seatIndex = -1
          roomViewModel.roomInfo.value?.findMicUserInfo(uid, null)?.let { seatIndex = it.micId }
          val controller = liveMicType
          val request = controller.muteMic(
            uid, baseParams?.getLiveId()
              ?: StringDecoder.decode(""), SessionTracker.liveId.orEmpty(), seatIndex, true
          )
          // muteMic may return null, and then no dialog is shown.
          if (request != null) {
            DialogPresenter.showDialog(request, context, null)
          }
        }
      }

      77834 -> {
        val uid = e.value as? String ?: return
        var seatIndex = -1
        roomViewModel.roomInfo.value?.findMicUserInfo(uid, null)?.let { seatIndex = it.micId }
        val controller = liveMicType
        val request = controller.muteMic(
          uid,
          baseParams?.getLiveId() ?: StringDecoder.decode(""),
          SessionTracker.liveId.orEmpty(), seatIndex,
          false
        )
        if (request != null) {
          DialogPresenter.showDialog(request, context, null)
        }
      }

      77832 -> {
        val uid = e.value as? String ?: return
        var seatIndex = -1
        roomViewModel.roomInfo.value?.findMicUserInfo(uid, null)?.let { seatIndex = it.micId }
        val controller = liveMicType
        val bound = baseParams?.getLiveId() ?: StringDecoder.decode("")
        val sessionId = SessionTracker.liveId.orEmpty()
        val now = System.currentTimeMillis()
        // Seat 0 and the -1 fallback are both rejected, and only a log line with the seat index is
        // written. The request's callbacks get the timestamp taken just before it.
        if (seatIndex > 0) {
          val eu = controller.createRequest(
            StringDecoder.decode("kikc"),
            seatIndex, bound, uid, sessionId
          )
          eu.successEvents.observe(null, SeatActionSuccessCallback(now))
          eu.errorEvents.observe(null, SeatActionErrorCallback(now))
        } else {
          IntLogFormat.log(
            "sOrg cee f IkrdMrdoernafct ctiiKMi=", StringBuilder(), seatIndex,
            StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
          )
        }
      }

      77839 -> {
        val on = e.value as? Boolean ?: return
        var seatIndex = -1
        val roomInfo = roomViewModel.roomInfo.value
        if (roomInfo != null) {
          UserManager.findSelfMicUser(roomInfo, null)?.let { seatIndex = it.micId }
        }
        val controller = liveMicType
        val boundLive = baseParams?.getLiveId() ?: StringDecoder.decode("")
        val sessionId = SessionTracker.liveId.orEmpty()
        val now = System.currentTimeMillis()
        // The caller's own seat and uid are used, and the action string is chosen by the Boolean
        // payload. Seat 0 or no seat gives null, so no dialog is shown.
        val eu = if (seatIndex > 0) {
          val action =
            if (on) StringDecoder.decode("on") else StringDecoder.decode("off")
          val request = controller.createRequest(
            action,
            seatIndex, boundLive, UserManager.getUid(), sessionId
          )
          request.successEvents.observe(null, ToggleLogCallback(on, now))
          request.errorEvents.observe(null, ToggleMsgLogCallback(on, now))
          request
        } else {
          IntLogFormat.log(
            "snrIMFid dOrnreoccFO =iOm r e", StringBuilder(), seatIndex,
            StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
          )
          null
        }
        if (eu != null) {
          DialogPresenter.showDialog(eu, context, null)
        }
      }

      77848 -> {
        // The gift is sent only when the payload is a MicGift and a user is pending. The
        // controller's cached renewalConfig is used as the status.
        val micUserInfo = pendingGiftUser
        val gift =
          if (e.value is MicGift) (e.value as MicGift) else null
        val status = liveMicType.renewalConfig
        if (gift != null && micUserInfo != null) {
          sendGift(status, micUserInfo, gift)
        } else {
          Logger.d(StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("EYKat NRCg,TTna=OcrEE f_tt_pAo_nP Aia IegF_mMV") + e.value + StringDecoder.decode(",coi=sineMeUIl rvf") + micUserInfo)
          ToastHelper.show(R.string.q6x)
        }

        // Cleared in every case, so a later 77848 cannot reuse a stale user.
        pendingGiftUser = null
      }

      77841 -> {
        val info = e.value as? GameInfo ?: return
        Logger.d(
          StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
          StringDecoder.decode("EAMdHEVEmCg_aG=E_TNNHIeTE ") + info.gameId
        )
        // A null gameId is stored as the decoded default string.
        SessionTracker.gameId = info.gameId ?: StringDecoder.decode("")
      }

      77840 -> {
        val status = e.value as? String ?: return
        val roomInfo = roomViewModel.roomInfo.value
        val micUserInfo = if (roomInfo != null) UserManager.findSelfMicUser(roomInfo, null) else null
        // Only a seated caller with micId > 0 is updated. Statuses that match none of the branches
        // change nothing, but 77835 is still posted with -1 and the current mic list.
        if (micUserInfo != null && micUserInfo.micId > 0) {
          when (status) {
            StringDecoder.decode("on") -> micUserInfo.soundStatus = status
            StringDecoder.decode("off") -> micUserInfo.soundStatus = status
            StringDecoder.decode("lvaee") -> {
              // Keeps only the seat index and copies every other field from a blank
              // LiveMicUserInfo.
              val cleared = LiveMicUserInfo()
              cleared.micId = micUserInfo.micId
              micUserInfo.updateFrom(cleared)
            }

            else -> {}
          }
          Logger.d(
            StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"), StringDecoder.decode("rycfcMSefar:ceri osLhMe ehsltimaer") + roomViewModel.roomInfo.value?.micList
          )
          AppEventBus.post(
            PartyRoomEvent(
              77835, MicLiveState(-1L, roomViewModel.roomInfo.value?.micList)
            )
          )
        }
      }
    }
  }
}
