/*
 * Shows a private room's topic strip: the theme description from the call info, a title fed by
 * TitleRotatorViewModel's currentTitle, and a topic panel whose visibility follows
 * OpenTopicPanelEvent. initPresenter creates the fragment-scoped view model and starts PageLoadJob
 * in its scope. setupListeners then observes currentTitle into roomTheTimeIv, so it needs the view
 * model to be set first. Clicks on roomInfoIv post OpenTopicPanelEvent(false), which this
 * fragment's own subscriber receives on the main thread.
 */
package privateroom.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.banner3.PrivateRoomViewModel
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import app.room.share.LiveRoomFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.core4.ClickUtils
import app.core4.Logger
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import app.event2.BindEventBus
import app.ui11.ViewClickHandler as ComponentClickListener
import app.text.LogChain as LogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import scope.ScopeProvider
import topic.OpenTopicPanelEvent
import app.dialog.internal.ViewUtils
import app.banner3.PageLoadJob
import app.banner3.TitleRotatorViewModel
import kotlinx.coroutines.CoroutineScope

@BindEventBus
class PrivateRoomTopicFragment : LiveRoomFragment() {

    /**
     * Its text is replaced by each currentTitle value observed in setupListeners.
     */
    lateinit var roomTheTimeIv: TextView
    lateinit var topicPanel: FrameLayout
    lateinit var rootLayout: ConstraintLayout
    lateinit var roomTopicTv: TextView
    lateinit var roomInfoIv: ImageView
    /**
     * Assigned only in initPresenter. It comes from ViewModelProvider(this), so it belongs to this
     * fragment rather than to the activity.
     */
    var viewModel: TitleRotatorViewModel? = null

    /** The private room's call (its PrivateRoomViewModel's, as RoomCallFragment reads it), null in other rooms. */
    val callInfo: PrivateRoomCallInfo? get() = (activity as? PrivateRoomActivity)?.let { ViewModelProvider(it)[PrivateRoomViewModel::class.java].callInfo }

    override fun getLayoutId(): Int
        = R.layout.s9y

    override fun bindViews() {
        val v = rootView

        roomTheTimeIv = v.findViewById(R.id.hko)
        topicPanel = v.findViewById(R.id.oym)
        rootLayout = v.findViewById(R.id.ok3)

        val roomThemeTv = v.findViewById<TextView>(R.id.hkq)
        roomTopicTv = v.findViewById(R.id.haw)
        val roomInfoTv = v.findViewById<TextView>(R.id.hks)
        roomInfoIv = v.findViewById(R.id.o7z)

        // The topic text is null when the host is not a PrivateRoomActivity or when the call, room
        // info or theme is missing.
        val t = roomTopicTv
        val info = callInfo
        t.text = info?.roomInfo?.useTheme?.themeDesc
    }

    override fun setupListeners() {
        // It returns early without observing anything when initPresenter has not yet set
        // viewModel.
        val mGiftComboThreadMgrfindGiftComboOverlaySafely = viewModel ?: return

        Logger.d(
            StringDecoder2.decode("PoamtsgentTaormnParFlevpiieR"),
            StringDecoder2.decode("vlepdwylioa Mpe")
        )
        val currentTitle = mGiftComboThreadMgrfindGiftComboOverlaySafely.currentTitle
        // Observing with the fragment as lifecycle owner delivers titles only while the fragment
        // is at least started.
        currentTitle.observe(this) { s ->
            roomTheTimeIv.text = s
            LogHelper.logValue(
                "rdcpeo cemoTmin",
                s,
                Logger,
                StringDecoder2.decode("PoamtsgentTaormnParFlevpiieR")
            )
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    override fun onLayoutReady() {
    }

    override fun loadData() {
        // This click posts OpenTopicPanelEvent(false), which comes back through
        // onOpenTopicPanelEvent below.
        ClickUtils.setDebouncedClick(roomInfoIv, CloseTopicPanelAction)

        roomTheTimeIv.setOnClickListener(ComponentClickListener(this, 2))

        rootLayout.setOnClickListener(RoomClickListener(0))
    }

    /**
     * PageLoadJob runs in the view model's scope, so clearing the view model cancels it.
     */
    override fun initPresenter() {
        val mGiftComboThreadMgrfindGiftComboOverlaySafely = ViewModelProvider(this)
            .get(TitleRotatorViewModel::class.java)
        viewModel = mGiftComboThreadMgrfindGiftComboOverlaySafely

        CoroutineLauncher.launch(
            ScopeProvider.viewModelScope(mGiftComboThreadMgrfindGiftComboOverlaySafely),
            null,
            null,
            PageLoadJob(mGiftComboThreadMgrfindGiftComboOverlaySafely, null) as suspend CoroutineScope.() -> Unit,
            3
        )
    }

    /**
     * Runs on the main thread and sets the topic panel's visibility straight from event.visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(event: OpenTopicPanelEvent) {
        ViewUtils.setVisible(topicPanel, event.visible)
    }

    companion object {
        const val initialState = 0
    }
}
