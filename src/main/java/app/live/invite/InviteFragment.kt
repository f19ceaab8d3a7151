/*
 * Drives a live room's mic-invitation entry: a badge icon and a count label that open the mic tabs
 * sheet, plus a confirm dialog for incoming invitations. Room info updates, a shared state view
 * model and two EventBus subscribers set inviteCount and the badge state, then route through
 * refreshCountBadge and updateBadgeVisibility. Invitations arrive in onRoomMicEvent and go to
 * showInviteDialog. If the presenter is not resumed, they wait in pendingInvite until onResumed
 * replays them. Confirming stores the invite, and sendInvite then runs either at once or after a
 * permission-result event. bindView must run before sendInvite, because it creates the view model
 * whose scope runs the request.
 */
package app.live.invite

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.core4.ToastHelper
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringDecoder2
import app.ui3.AppUtils
import app.dialog.internal.DialogPresenter
import app.dialog.internal.ViewUtils
import app.dispatch3.BundleUtils
import app.device.util.AppUtils as EnvInfo
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ctrl.ValueBoxTwo
import app.live.listeners.SessionTracker
import app.live.mic3.MicTabsFragment
import app.live.model2.ChatMessage
import app.live.model2.LiveApplicantInfo
import app.live.model2.LiveInviteInfo
import app.live.ui.GiftDialog
import app.liveroom.model.LiveRoomInfo2
import app.media5.wrapFlowWithBuffer
import app.permission.PermissionRationale
import com.netease.nimlib.util.PermissionUtils
import app.live.api.LiveApiService
import api.gson.ServiceFactory
import app.state9.StateViewModel
import app.message2.AnalyticsTracker as InviteStats
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.viewmodel3.EmptyViewModel
import app.viewmodel3.PlaybackLogThree

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.TakeMic
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for the mic invitation entry: shows the applicant count badge,
 * opens the mic sheet and confirms incoming mic invitations.
 */
class InviteFragment(root: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(root, lifecycleOwner) {

    /**
     * Assigned only in bindView, and used only for its viewModelScope in sendInvite, so calling
     * sendInvite before bindView throws.
     */
    private lateinit var viewModel: EmptyViewModel

    /**
     * Null until bindView. Every use goes through ?. or a null-tolerant helper.
     */
    private var badgeView: ImageView? = null

    /**
     * 上麦申请数角标。
     */
    private var countView: TextView? = null
    /**
     * showInviteDialog appends each non-null confirm dialog here so that onRelease and a
     * successful accept can close them together.
     */
    @JvmField var dialogs: MutableList<Dialog> = mutableListOf()
    /**
     * The invite waiting to be shown or accepted. It is set when an invite is deferred and when
     * the user confirms. It is cleared on cancel, on success, on an error other than "400", on a
     * room info update and on replay.
     */
    @JvmField var pendingInvite: LiveInviteInfo? = null

    /**
     * Number of pending mic applicants shown on the count badge.
     */
    private var inviteCount: Int = 0
    /**
     * Set by event 4167 and cleared only by onRoomInfoUpdated. While true, incoming invitations
     * (86017) are dropped without being deferred.
     */
    private var suppressed: Boolean = false

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // Clears the per-room invite state first, so an invite from an earlier room cannot be
        // replayed after the room changes.
        pendingInvite = null
        suppressed = false
        SessionTracker.takeMicWayName = info.profileInfo?.getTakeMicWayName() ?: StringDecoder2.decode("")
        // takeMicWayName above is updated for every user, but only managers or gift-enabled rooms
        // go on to touch the badge and count.
        if (!isGiftEnabled() && !info.isManager) return
        // The == true check treats a missing profile as "not mode 2", which hides the badge.
        badgeView?.let { ViewAndNetUtil.setVisible(it, info.profileInfo?.isTakeMicWayMode2() == true) }
        inviteCount = info.micApplicantCount
        refreshCountBadge()
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        if (isGiftEnabled()) {
            // Keep the applicant count in sync with the shared state view model.
            val resultEvent = ViewModelProvider(host).get(StateViewModel::class.java).resultEvent
            // The shared view model may expose no event. In that case the count only changes
            // through room info and mic events.
            if (resultEvent != null) {
                resultEvent.observe(lifecycleOwner) {
                    inviteCount = (it as LiveRoomInfo2).micApplicantCount
                    refreshCountBadge()
                }
            }
        }
    }

    override fun onRelease() {
        dismissDialogs()
    }

    /**
     * Dismisses every confirm dialog this presenter still shows.
     */
    fun dismissDialogs() {
        // Filters first so dismiss is called only on dialogs that are still visible. Closed
        // dialogs stay in the list.
        dialogs.filter { it.isShowing }.forEach { it.dismiss() }
    }

    /**
     * Re-shows an invite that arrived while the presenter was not resumed.
     */
    override fun onResumed() {
        // Set before the replay, so showInviteDialog builds the dialog instead of deferring the
        // invite again.
        resumed = true
        val ti = pendingInvite ?: return
        // An invite for a different room is left in pendingInvite rather than cleared.
        if (ti.liveId != roomViewModel.roomName) return
        Logger.d(
            StringDecoder2.decode("RyrmCriecotlAllopnopoM"),
            StringDecoder2.decode("o fMgeicRwk oeenahDsionarmuCTolmsi") + ti.inviteId + "-" + ti.nickname
        )
        // Cleared before showing. It is set again only if the user confirms.
        pendingInvite = null
        showInviteDialog(ti)
    }

    override fun onPaused() {}

    /**
     * Shows the confirm dialog for an incoming mic invitation, or keeps it
     * pending until the presenter is resumed.
     */
    fun showInviteDialog(tc: LiveInviteInfo) {
        // While paused, only the latest invite is kept, because each new one overwrites
        // pendingInvite.
        if (!resumed) {
            Logger.d(
                StringDecoder2.decode("RyrmCriecotlAllopnopoM"),
                StringDecoder2.decode("sii eiCkortnctnwM  rlooaumo=ieDmnfrfeaggohoTd") + tc
            )
            pendingInvite = tc
            return
        }
        // buildDialog may return null. The show report below is sent even then.
        val confirm = AppUtils.buildDialog(
            parent = host,
            content = AppResources.getFormattedString(R.string.qpw, tc.nickname ?: StringDecoder2.decode("")),
            title = StringDecoder2.decode(""),
            cancel = R.string.jde,
            confirm = R.string.q4i,
            bg = R.drawable.bwl,
            dismiss = false,
            cancelable = false,
            cancelCb = {
                pendingInvite = null
                InviteStats.report(StringDecoder2.decode("inrgeo"), EnvInfo.getEnvTag(),
                    getGameIdOrDefault(), roomViewModel.roomMode.toString())
            },
            confirmCb = { dialog ->
                run {
                    // sendInvite reads the invite from this field, not from tc. The
                    // permission-retry path (event 4137) also relies on it still being set.
                    pendingInvite = tc
                    // With the permission granted, the accept request goes out at once. Without
                    // it, a toast is shown and the permission is requested with
                    // RPE_SEE_INVITE_APPLICANTS. The result comes back as event 4137, which calls
                    // sendInvite again.
                    if (PermissionUtils.hasPermission(host, StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                        Logger.d(
                            StringDecoder2.decode("RyrmCriecotlAllopnopoM"),
                            StringDecoder2.decode("hcmriiptntscaedEetaSksautMeu m yl ")
                        )
                        sendInvite()
                    } else {
                        ToastHelper.showToast(AppResources.getString(R.string.jl0))
                        PermissionRationale.requestPermissions(host,
                            arrayOf(StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")),
                            RPE_SEE_INVITE_APPLICANTS)
                    }
                    // Reported after either branch, so it counts confirm taps, not successful
                    // accepts.
                    InviteStats.report(StringDecoder2.decode("aereg"), EnvInfo.getEnvTag(),
                        getGameIdOrDefault(), roomViewModel.roomMode.toString())
                }
            }
        )
        if (confirm != null) {
            // Kept in dialogs so onRelease or a successful accept can dismiss it.
            confirm.setOnDismissListener(InviteDialogDismissListener(this))
            dialogs.add(confirm)
        }
        InviteStats.report(StringDecoder2.decode("shwo"), EnvInfo.getEnvTag(),
            getGameIdOrDefault(), roomViewModel.roomMode.toString())
    }

    /**
     * Accepts the pending mic invitation. Success dismisses the dialogs and
     * the gift dialog if it is open; an error other than "400" drops the
     * pending invite.
     */
    fun sendInvite() {
        // With no pending invite, no request is made, so repeat calls after success or a clearing
        // error do nothing.
        val ti = pendingInvite ?: return
        val call = wrapFlowWithBuffer(
            ServiceFactory.create(LiveApiService::class.java, true, true).micActionAccept(
                ti.liveId ?: StringDecoder2.decode(""),
                ti.uid ?: StringDecoder2.decode(""),
                ti.inviteId ?: StringDecoder2.decode(""),
                SessionTracker.fromPage
            )
        )
        // The error stream gets an observer with no owner here, and a host-bound observer below.
        // The request is started by loadOn before the success and error observers on host are
        // attached.
        val errorEvents = call.errorEvents
        errorEvents.observe(null, PlaybackLogThree)
        call.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        call.successEvents.observe(host) {
            pendingInvite = null
            ToastHelper.showResToast(R.string.qd1)
            SessionTracker.takeMicWayName = StringDecoder2.decode("Invited")
            dismissDialogs()
            val gift = host.supportFragmentManager
                .findFragmentByTag(StringDecoder2.decode("RykDmePodaPaliiVaTocetroigoMay")) as? GiftDialog
            gift?.dismiss()
        }
        errorEvents.observe(host) { errorInfo ->
            if (errorInfo.tag == "400") return@observe
            pendingInvite = null
            dismissDialogs()
        }
        DialogPresenter.showDefaultDialogAndComplete(call, host)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        val cv = event.value
        when (event.code) {
            // Role change: the badge is only shown for managers in take-mic mode 2.
            4168 -> {
                // Role events are ignored in gift-enabled rooms.
                if (isGiftEnabled()) return
                val value = cv as? String
                // Example: value "manager" with a mode-2 profile shows the badge and refreshes the
                // count. "manager" without mode 2, or any other value or a non-String, hides both
                // views.
                val isMode2 = value == "manager" &&
                    roomViewModel.roomInfo.value?.profileInfo?.isTakeMicWayMode2() == true
                updateBadgeVisibility(isMode2)
                if (value == "manager") {
                    SessionTracker.messageRef = StringDecoder2.decode("aimnd")
                } else {
                    SessionTracker.messageRef = StringDecoder2.decode("auicndee")
                }
            }
            4167 -> {
                // The count is zeroed and the badge hidden. Invitations stay suppressed until the
                // next onRoomInfoUpdated.
                suppressed = true
                inviteCount = 0
                refreshCountBadge()
                updateBadgeVisibility(false)
            }
            // Permission result: retry the accept once the record permission was granted.
            4137 -> {
                val requestCode = cv as? Int
                Logger.i(
                    StringDecoder2.decode("RyrmCriecotlAllopnopoM"),
                    StringDecoder2.decode("otil_OSEqeso VESrdPsEOIToeeLRStesESeenIOerEP uVICsMus_=tRiNm_usRNqRR_LUTnM") + requestCode
                )
                // Permission results with any other request code are ignored.
                if (requestCode != null && requestCode == RPE_SEE_INVITE_APPLICANTS) {
                    sendInvite()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: ValueBoxTwo) {
        val cv = event.value
        when (event.code) {
            // Incoming mic invitation.
            86017 -> {
                val ti = cv as? LiveInviteInfo ?: return
                if (ti.liveId != roomViewModel.roomName) return
                // Suppressed invitations are dropped, not stored in pendingInvite, so onResumed
                // cannot bring them back.
                if (suppressed) return
                showInviteDialog(ti)
            }
            // Applicant count update.
            86018 -> {
                val applicant = cv as? LiveApplicantInfo ?: return
                if (applicant.liveId != roomViewModel.roomName) return
                inviteCount = applicant.applicantCount
                // Writes the new count back into the shared room info, so later readers of
                // roomInfo see the same number as the badge.
                roomViewModel.roomInfo.value?.micApplicantCount = inviteCount
                refreshCountBadge()
            }
            // Message to show as a toast.
            86019 -> {
                val toast = cv as? ChatMessage ?: return
                if (toast.liveId != roomViewModel.roomName) return
                val msg = toast.msg ?: return
                ToastHelper.showToast(msg)
            }
            // Take-mic mode change.
            86021 -> {
                val mic = cv as? TakeMic ?: return
                val newMode = mic.takeMicWay
                val prof = roomViewModel.roomInfo.value?.profileInfo
                // The profile is updated in place, without emitting a new room info value.
                if (prof != null) prof.takeMicWay = newMode
                SessionTracker.takeMicWayName = mic.wayLabel
                // takeMicWayName is updated for everyone, but the badge is shown or hidden only
                // for managers or in gift-enabled rooms, following isApplyWay.
                if (!isGiftEnabled() && !roomViewModel.isManager()) return
                updateBadgeVisibility(mic.isApplyWay)
            }
        }
    }

    // ---- view helpers -------------------------------------------------------

    override fun bindView(view: View) {
        viewModel = ViewModelProvider(host).get(EmptyViewModel::class.java)
        badgeView = view.findViewById(R.id.dzl)
        countView = view.findViewById(R.id.d7s)

        // Initial visibility depends only on admin or owner rights. Later room info and mic events
        // override it.
        badgeView?.let { ViewAndNetUtil.setVisible(it, roomViewModel.isAdminOrOwner()) }
        countView?.let { ClickUtils.setOnClick(it) { showSheet() } }
        badgeView?.let { ClickUtils.setOnClick(it) { showSheet() } }
    }

    private fun showSheet() {
        // Does nothing when the host activity is unavailable.
        if (!ActivityHelper.isUnavailable(host)) {
            val fm = host.supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            val existing = fm.findFragmentByTag(StringDecoder2.decode("RyolgimacppMiooDAl"))
            // An existing sheet under the same tag is shown again rather than added twice. It
            // keeps the arguments it was created with, including the tab flag.
            if (existing != null) {
                ft.show(existing)
            } else {
                val fragment = MicTabsFragment()
                val args = Bundle()
                args.putString(StringDecoder2.decode("k_vied_yile"), roomViewModel.roomName)
                // Example: 3 pending applicants put 1 here, and 0 applicants put 0.
                args.putInt(StringDecoder2.decode("kto_ypinosei"), if (inviteCount > 0) 1 else 0)
                BundleUtils.putStrings("tmel_oroopyr_e", args, roomViewModel.getStatusLabel(),
                    "tmphoeemyrt__eo", getGameIdOrDefault())
                args.putInt(StringDecoder2.decode("k_mepye_edyto"), roomViewModel.roomMode)
                fragment.setArguments(args)
                ft.add(fragment, StringDecoder2.decode("RyolgimacppMiooDAl"))
            }
            // Commits even after the host state is saved, so a tap late in the lifecycle does not
            // throw.
            ft.commitAllowingStateLoss()
        }
    }

    private fun getGameIdOrDefault(): String {
        val gameId = roomViewModel.roomInfo.value?.gameInfo?.gameId
        // A null or blank gameId is replaced by a fixed label, so every report gets a non-empty
        // value.
        return if (gameId.isNullOrBlank()) StringDecoder2.decode("chta") else gameId
    }

    fun updateBadgeVisibility(visible: Boolean) {
        if (visible) {
            // The show path also refreshes the count, so the count label appears only when
            // inviteCount is above 0. The hide path hides both views whatever the count.
            ViewUtils.show(badgeView)
            refreshCountBadge()
        } else {
            ViewUtils.hide(countView)
            ViewUtils.hide(badgeView)
        }
    }

    fun refreshCountBadge() {
        if (inviteCount > 0) {
            // Example: 42 shows "42", while any count above 99, such as 150, shows the fixed
            // capped label.
            val displayText = if (inviteCount > 99) StringDecoder2.decode("9+9") else inviteCount.toString()
            countView?.text = displayText
            ViewUtils.show(countView)
        } else {
            ViewUtils.hide(countView)
            ViewUtils.hide(countView)
        }
    }

    companion object {
        /**
         * Passed to the permission request in showInviteDialog and matched in the 4137 handler,
         * which retries sendInvite.
         */
        private const val RPE_SEE_INVITE_APPLICANTS = 5006
    }
}
