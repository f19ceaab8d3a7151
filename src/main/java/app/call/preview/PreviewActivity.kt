/*
 * Shows a list of PreviewMediaData items in a horizontal pager, using intent extras that
 * PreviewLauncher writes under the same decoded keys the activity reads back. initComponents reads
 * the list and flags. onAfterContent binds the views, builds MediaPagerAdapter and positions the
 * pager. onBeforeContent wires the cover click and, when the id belongs to another user, loads
 * that user's info into ContentViewModel. User-info updates and the call-end and call-off events
 * hide the call-related views. A sticky ValueBox(4153) flag is raised on resume and lowered
 * shortly after, or on pause.
 */
package app.call.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.user.UserChecks as AccountUtils
import collectionutils.ListUtils
import app.util8.AppUtils
import app.contacts.list.MediaPagerAdapter
import app.core4.Logger
import app.core4.handleImageUrl
import app.core4.setDebouncedClick
import app.dialog.internal.ViewUtils
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.live.ctrl.ValueBox
import app.model.data.CallEndEvent
import StringDecoder.StringDecoder as StringCodec
import app.ui.PreviewCallClickListener
import app.ui.PreviewPageChangeListener
import app.ui.dialog.AlertDialogs as DialogHelper
import app.ui14.BaseActivity
import app.ui14.WindowInsetsUtils
import app.upload4.ContentViewModel
import app.user3.UserManager
import app.dialog.internal.show
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class PreviewActivity : BaseActivity() {
    lateinit var coverImage: ImageView
    lateinit var mediaButton: TextView
    lateinit var closeButton: ImageView
    lateinit var pager: ViewPager2
    lateinit var reportView: View
    lateinit var svgaView: SVGAImageView
    lateinit var callStatusText: TextView
    lateinit var timerText: TextView
    lateinit var pageCounter: TextView
    lateinit var rightCallIcon: ImageView
    lateinit var viewModel: ContentViewModel
    lateinit var adapter: MediaPagerAdapter
    /**
     * The list is shared by reference with the adapter, so it is the same list the pager pages
     * through.
     */
    var mediaList = ArrayList<PreviewMediaData>()
    /**
     * This is 0-based and is used both to position the pager and for the counter text.
     */
    var currentIndex = 0
    var showCounter = true
    var isPreviewOnly = false
    var isFromChat = false
    var source: String = StringCodec.decode("")

    /**
     * It lowers the sticky 4153 flag. onResume schedules this 300 ms after raising the flag, so
     * the flag stays true for at most that long per resume.
     */
    val hideRunnable = Runnable {
        EventBus.postSticky(ValueBox(4153, false))
    }

    override fun getLayoutId() = R.layout.m70

    override fun isConnected() = false

    /**
     * Left empty, so the base class applies no background of its own.
     */
    override fun applyBackground() {}

    override fun initObservers() {
        // Every user-info value, whatever its content, hides all six call-related views and clears
        // the timer text; the value itself is not read here.
        viewModel.userInfoLiveData.observe(this) { _ ->
            ViewUtils.setVisible(callStatusText, false)
            ViewUtils.setVisible(svgaView, false)
            ViewUtils.setVisible(reportView, false)
            ViewUtils.setVisible(timerText, false)
            ViewUtils.setVisible(closeButton, false)
            ViewUtils.setVisible(rightCallIcon, false)
            timerText.text = StringCodec.decode("")
        }
    }

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(ContentViewModel::class.java)

        val list = intent.getSerializableExtra(StringCodec.decode("clntne_tstoi"))
        isPreviewOnly = intent.getBooleanExtra(StringCodec.decode("idsuol_ap"), false)
        // The check only proves the extra is some ArrayList. Its elements are cast unchecked, so a
        // wrong element type would fail later, when an item is used.
        if (list != null && list is ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            mediaList = list as ArrayList<PreviewMediaData>
        }
        // With an empty list the remaining extras are skipped, so showCounter, isFromChat and
        // source keep their field defaults.
        if (mediaList.isEmpty()) {
            return
        }
        showCounter = intent.getBooleanExtra(StringCodec.decode("icsrhg__wuas_poe"), true)
        isFromChat = intent.getBooleanExtra(StringCodec.decode("kfdry_e_raeseeuc_"), false)
        intent.getBooleanExtra(StringCodec.decode("krelhoa_sei_ytan"), true)
        source = intent.getStringExtra(StringCodec.decode("ke_orymf")) ?: StringCodec.decode("")
    }

    override fun onBeforeContent() {
        coverImage.setOnClickListener { finish() }

        val userId = intent.getStringExtra(StringCodec.decode("key_uid"))
        // User info is loaded, and the report click wired, only for an id that AccountUtils.isSelf
        // says is not the current user. A missing id skips both.
        if (userId != null && !AccountUtils.isSelf(UserManager, userId)) {
            val vm = viewModel
            vm.viewModelScope.launch {
                vm.loadUserInfo(userId)
            }

            reportView.setOnClickListener(PreviewCallClickListener(reportView, this, userId))
        }
    }

    override fun onAfterContent() {
        coverImage = rootView.findViewById(R.id.o1c)
        pageCounter = rootView.findViewById(R.id.h92)
        mediaButton = rootView.findViewById(R.id.hfz)
        closeButton = rootView.findViewById(R.id.o47)
        rightCallIcon = rootView.findViewById(R.id.o2j)
        pager = rootView.findViewById(R.id.m12)
        reportView = rootView.findViewById(R.id.hzu)
        svgaView = rootView.findViewById(R.id.h83)
        callStatusText = rootView.findViewById(R.id.hhb)
        timerText = rootView.findViewById(R.id.hhf)
        // All call-related views start hidden; only the observers and event handlers touch them
        // afterwards.
        ViewUtils.setVisible(reportView, false)
        ViewUtils.setVisible(svgaView, false)
        ViewUtils.setVisible(callStatusText, false)
        ViewUtils.setVisible(timerText, false)
        ViewUtils.setVisible(closeButton, false)
        ViewUtils.setVisible(rightCallIcon, false)
        adapter =
            MediaPagerAdapter(
                this,
                mediaList,
                isPreviewOnly,
            )
        pager.setAdapter(adapter)
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        currentIndex = intent.getIntExtra(StringCodec.decode("cieoedxt_tnnn"), 0)
        // The index is applied only when it lies inside the list. For example, with 3 items, index
        // 2 jumps to the last page without animation, while index 3 leaves the pager on its first
        // page.
        if (adapter.mediaList.size > currentIndex) {
            pager.setCurrentItem(currentIndex, false)
        }

        if (isPreviewOnly || !showCounter) {
            pageCounter.visibility = View.GONE
        } else {
            pageCounter.visibility = View.VISIBLE
            // The counter is 1-based: index 0 of 4 items shows "1/4".
            pageCounter.text = "${currentIndex + 1}/${mediaList.size}"
        }
        pager.registerOnPageChangeCallback(
            PreviewPageChangeListener(this),
        )
        // Each listener sets the view's top margin to the reported inset height, keeping the cover
        // and the counter clear of the system bar area.
        WindowInsetsUtils.setInsetsListener(coverImage) { h ->
            coverImage.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = h }
        }
        WindowInsetsUtils.setInsetsListener(pageCounter) { h ->
            pageCounter.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = h }
        }
        if (AppUtils.isVideoPicReviewerEnabled()) {
            mediaButton.show()
            // The click reads currentIndex at click time. Only an item whose mediaType is
            // "picture" and whose coverUrl is not null is passed to handleImageUrl; anything else,
            // including an out-of-range index, does nothing.
            mediaButton.setDebouncedClick {
                val media = ListUtils.getOrNull(currentIndex, mediaList) as? PreviewMediaData
                if (media?.mediaType == "picture") {
                    media.coverUrl?.let { handleImageUrl(this, it) }
                }
            }
        }
    }

    /**
     * Logs the preview-only flag, then shows an alert whose callback finishes the activity.
     */
    fun showExitDialog() {
        Logger.log(
            StringCodec.decode("dq-back"),
            StringCodec.decode("mda=slpIoU") + isPreviewOnly,
        )
        DialogHelper.createAlertDialog(
            this,
            getString(R.string.jeq),
            null,
            { finish() },
            getColor(R.color.fmb),
        )
    }

    /**
     * In preview-only mode, back opens the confirmation dialog instead of leaving directly.
     */
    override fun onBackPressed() {
        if (isPreviewOnly) showExitDialog() else super.onBackPressed()
    }

    /**
     * Both subscribers run on the main thread, because they change view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        ViewUtils.setVisible(closeButton, false)
        ViewUtils.setVisible(rightCallIcon, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        // This mutates the object already held by the LiveData rather than setting a new value, so
        // the userInfo observer is not re-run. If no value is loaded yet, nothing is written.
        viewModel.userInfoLiveData.value?.callRebateMinute = cmd.rebateMinute
        ViewUtils.setVisible(closeButton, false)
        ViewUtils.setVisible(rightCallIcon, false)
    }

    override fun onCreate(bundle: Bundle?) {
        // The flag is added before super.onCreate, so it is in place before the base class sets up
        // content.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(bundle)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the pending hide first prevents a delayed callback from firing after pause;
        // the flag is then lowered at once.
        mainHandler.removeCallbacks(hideRunnable)
        EventBus.postSticky(ValueBox(4153, false))
    }

    override fun onResume() {
        super.onResume()
        EventBus.postSticky(ValueBox(4153, true))
        mainHandler.postDelayed(hideRunnable, 300L)
    }

    /**
     * Each key here mirrors one read in initComponents or onAfterContent. The position is written
     * only when it is non-null, so the reader's default of 0 applies otherwise. The list is put as
     * a Serializable extra.
     */
    object PreviewLauncher {
        fun start(
            context: Context,
            position: Int? = null,
            list: ArrayList<PreviewMediaData> = ArrayList(),
            previewOnly: Boolean = false,
            showCounter: Boolean = true,
            userId: String? = null,
            fromFollow: Boolean? = false,
            fromAvatar: Boolean = true,
            currentCover: String? = null,
        ) {
            val intent =
                Intent(context, PreviewActivity::class.java).apply {
                    if (position != null) putExtra(StringCodec.decode("cieoedxt_tnnn"), position)
                    putExtra(StringCodec.decode("clntne_tstoi"), list)
                    putExtra(StringCodec.decode("idsuol_ap"), previewOnly)
                    putExtra(StringCodec.decode("icsrhg__wuas_poe"), showCounter)
                    putExtra(StringCodec.decode("key_uid"), userId)
                    putExtra(StringCodec.decode("kfdry_e_raeseeuc_"), fromFollow)
                    putExtra(StringCodec.decode("krelhoa_sei_ytan"), fromAvatar)
                    putExtra(StringCodec.decode("ke_orymf"), currentCover)
                }
            context.startActivity(intent)
        }
    }
}
