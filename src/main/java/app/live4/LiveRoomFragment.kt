/*
 * Hosts the live room screen. On setup it pads the root layout below the status bar unless the
 * current user is an interviewee, and it adds one LiveWallFragment child under a fixed tag. For
 * admin users, onVisible starts a PrivateRoomThemeInfo2 load job, and observeData collects that
 * view model's stateFlow to show or hide the audit banner. Main-thread event-bus subscribers track
 * image-wall choices, replying with ImgWallDone, and rank popups. Rank popups from events and a
 * popup stored as JSON and read in onResume both go through showRoomDialog. One KvStore boolean
 * key, set by liveRoomEvent and cleared by showRoomDialog, gates whether a popup is shown.
 */
package app.live4

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.layout.bmq
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat.filter.BaseFragment
import app.device2.JsonUtils as JsonParser
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live.model2.RankPopup
import app.live.ui.RankDialogFactory
import app.dispatch2.AppUtils as NetworkHub
import StringDecoder.StringDecoder
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.ui14.RtlDialog
import app.upload4.AuditState
import app.upload4.PrivateRoomThemeInfo2
import app.user3.UserManager
import app.core4.Logger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.AdminAuditBannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.pair.ImgWallChoose
import model.pair.ImgWallDone
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveRoomFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var rootLayout: ConstraintLayout? = null
    /**
     * Both views stay null until setupViews finds them, which is why observeData updates the
     * banner through safe calls.
     */
    private var auditBanner: AdminAuditBannerView? = null

    /**
     * The view model is scoped to this fragment. Creation extras fall back to CreationExtras.Empty
     * and the factory falls back to the fragment's own default factory.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModel: PrivateRoomThemeInfo2 by createViewModelLazy(
        PrivateRoomThemeInfo2::class,
        { owner.viewModelStore },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    override fun getLayoutId(): Int = R.layout.s4i

    override fun initViews() {
    }

    override fun setupViews() {
        Logger.ErrorLogger.d(StringDecoder.decode("LervretglmGiFoiFrptnuea"), StringDecoder.decode("inteiiwV"))
        // With no root view this returns at once, leaving rootLayout and auditBanner null.
        val view = rootView ?: return
        rootLayout = view.findViewById(R.id.oly)
        // Non-interviewees get top padding of the status bar height plus 40dp. For example, a 48px
        // bar at density 2 gives 48 + 80 = 128px.
        if (!NetworkHub.isCurrentUserInterviewee()) {

            // This throws if the layout has no view with this id.
            rootLayout!!.setPadding(
                0, statusBarHeight + ViewAndNetUtil.dpToPxFloat(40).toInt(), 0, 0
            )
        }

        auditBanner = view.findViewById(R.id.hzg)

        // The tag check keeps a recreated fragment, whose child manager restores the earlier
        // child, from adding a second LiveWallFragment.
        if (childFragmentManager.findFragmentByTag(StringDecoder.decode("llieawvl_")) == null) {
            val container = view.findViewById<FrameLayout>(R.id.dsa)
            // If the container view is missing, no child fragment is added.
            container?.let {
                val transaction = childFragmentManager.beginTransaction()
                val liveWallFragment = LiveWallFragment.Factory.newInstance(
                    StringDecoder.decode("levpieegiv_o_ad"), null, null
                )
                transaction.add(it.id, liveWallFragment, StringDecoder.decode("llieawvl_"))
                // The add is committed even after state has been saved, at the cost of losing it
                // on a later restore.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun observeData() {
        Logger.ErrorLogger.d(StringDecoder.decode("LervretglmGiFoiFrptnuea"), StringDecoder.decode("oDvesrrateba"))
        val currentUser = UserManager.getCurrentUser()
        // Non-admins return before collecting, so the banner keeps whatever visibility the layout
        // gave it.
        if (currentUser == null || !currentUser.isAdmin()) {
            return
        }
        // A null scope from bmq.p1 means nothing is collected.
        val lifecycleScope = bmq.p1(this)
        if (lifecycleScope != null) {
            lifecycleScope.launch {
                // collectLatest cancels handling of an older state when a new one arrives. The
                // banner is visible only for AuditState.Showing, which also supplies start time,
                // end time and ratio.
                viewModel.stateFlow.collectLatest { state ->
                    auditBanner?.visibility = if (state is AuditState.Showing) View.VISIBLE else View.GONE
                    if (state != AuditState.Idle && state is AuditState.Showing) {
                        auditBanner?.showAuditInfo(
                            state.startTime,
                            state.endTime,
                            state.ratio
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the last rank dialog so that showRoomDialog can dismiss it before creating a
     * replacement.
     */
    private var dialog: RtlDialog? = null

    override fun onVisible() {
        super.onVisible()

        val currentUser = UserManager.getCurrentUser()
        if (currentUser == null || !currentUser.isAdmin()) {
            return
        }
        // A new load starts only when no job exists or the last one has completed, so repeated
        // onVisible calls do not stack loads. The job is stored on the view model, so it outlives
        // this fragment instance.
        if (viewModel.job == null || viewModel.job?.isCompleted == true) {
            val currentUser2 = UserManager.getCurrentUser()
            if (currentUser2 != null && currentUser2.isAdmin()) {
                // getRoomTheme runs on Dispatchers.Default inside viewModelScope and is cancelled
                // when the view model is cleared.
                viewModel.job = viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.getRoomTheme()
                }
            }
        }
    }

    /**
     * The choice values used below are 1 to 3. After each handled event, at most one of the two
     * paths holds event text.
     */
    private var imgWallState: Int = 1
    private var pendingImagePath: String = StringDecoder.decode("")
    private var pendingVideoPath: String = StringDecoder.decode("")

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imgWallChooseEvent(event: ImgWallChoose) {
        // Events of any other kind are ignored and get no ImgWallDone reply.
        if(event.kind != R.string.j9o) {
            return
        }
        imgWallState = event.choice
        // Choice 1 resets both paths. Choice 2 keeps the text as the video path, and choice 3
        // keeps it as the image path. For example, choice 3 with null text sets the image path to
        // the decoded default. Any other choice leaves both paths unchanged but is still stored
        // and still acknowledged.
        when (imgWallState) {
            1 -> {
                pendingImagePath = StringDecoder.decode("")
                pendingVideoPath = StringDecoder.decode("")
            }
            2 -> {
                pendingVideoPath = event.text ?: StringDecoder.decode("")
                pendingImagePath = StringDecoder.decode("")
            }
            3 -> {
                pendingImagePath = event.text ?: StringDecoder.decode("")
                pendingVideoPath = StringDecoder.decode("")
            }
        }
        Logger.ErrorLogger.d(StringDecoder.decode("LervretglmGiFoiFrptnuea"), StringDecoder.decode("ltCm= ip l eetsIvcikiodhnolnetail") +
                "$imgWallState =cudooeC$pendingImagePath ed=lCn oa$pendingVideoPath")
        // The acknowledgement carries the same kind this handler filters on.
        EventBus.post(ImgWallDone(R.string.j9o))
    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun liveRoomEvent(event: ValueBox) {
        // Only events whose type is 4191 and whose payload is a RankPopup are handled.
        if (event.type == 4191) {
            val rankPopup = event.payload as? RankPopup
            if (rankPopup != null) {
                val shouldShow = KvStore.getBoolean(StringDecoder.decode("nsed_aogwem__vseoagt_h"), true)
                // The flag defaults to true when unset. If the fragment is not visible, or the
                // flag is off, the flag is set back to true instead of showing the dialog.
                if (shouldShow && visible) {
                    showRoomDialog(rankPopup)
                } else {
                    KvStore.putValue(true, StringDecoder.decode("nsed_aogwem__vseoagt_h"))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception, including a Gson parse failure on malformed stored JSON, is caught and
        // logged, so onResume itself does not fail.
        try {
            if (KvStore.isFlagOn(StringDecoder.decode("nsed_aogwem__vseoagt_h"))) {
                val str = KvStore.getString(StringDecoder.decode("iirs_kn_ceonnd_maaiatug_"), StringDecoder.decode(""))
                // Only a non-empty stored string is parsed, and the dialog appears only if popUids
                // contains the current user's uid. A null popUids shows nothing.
                if (str.isNullOrEmpty().not()) {
                    val rankPopup = JsonParser.gson.fromJson(str, RankPopup::class.java)
                    if (rankPopup != null) {
                        rankPopup.popUids?.let {
                            if (it.contains(UserManager.getUid())) {
                                showRoomDialog(rankPopup)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.ErrorLogger.d(
                StringDecoder.decode("msm-log"),
                StringDecoder.decode("chvrsS:o ckhneaSoeaRgrIkrw ") + e.printStackTrace()
            )
        }
    }

    private fun showRoomDialog(popup: RankPopup) {
        // Clearing the flag first makes later liveRoomEvent calls and onResume skip the popup
        // until liveRoomEvent sets the flag again.
        KvStore.putValue(false, StringDecoder.decode("nsed_aogwem__vseoagt_h"))
        dialog?.dismiss()
        // requireActivity throws if the fragment is no longer attached.
        dialog = RankDialogFactory.createRankDialog(requireActivity(), popup)
        popup.popUids?.let { uids ->
            if (uids.contains(UserManager.getUid())) {

                // LogSuspendResult runs in the lifecycle's coroutine scope, so it is cancelled on
                // destroy, and it runs only for users listed in popUids.
                lifecycle.coroutineScope.launch {
                    (LogSuspendResult(popup, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }
    }
}
