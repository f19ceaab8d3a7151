/*
 * Runs a party overlay inside a live room: a game list in Compose, a background image and a
 * profile card, all driven by a view model shared across the host activity. The view and model
 * fields are lateinit and are set up by initPresenter and bindViews; setupListeners then collects
 * uiState to swap the background. onRoomInfoUpdated records the room id and type. A matching bus
 * event shows the overlay and requests the profile with those values; the result is bound into the
 * card holder and logged. showContent hides the overlay again and restores the host view it had
 * hidden.
 */
package app.live.room5

import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.layout.bmq
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.event2.BindEventBus as BusComponent
import app.live.room3.AnchorCardHolder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.dispatch2.AppUtils
import app.display.DisplayUtils
import app.live.model2.ParamBinding
import app.games.GameListPanel
import app.image5.ImageLoader
import app.ui14.WindowInsetsUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.RequestFlow
import org.greenrobot.eventbus.ThreadMode
import app.room.share.LiveRoomFragment
import app.live.api.LiveApiService
import org.greenrobot.eventbus.Subscribe
import app.compose.noop.ThemeHost.AppTheme
import uistate.collectAsUiState
import util.RequestUtils
import app.dialog.internal.ViewUtils
import app.banner3.PartyRoomViewModel

@BusComponent
class PartyRoomFragment : LiveRoomFragment() {

  /**
   * Taken from hostActivity's ViewModelProvider, so this instance is shared with the activity's
   * other fragments and outlives this fragment's view.
   */
  lateinit var viewModel: PartyRoomViewModel
  lateinit var rootLayout: ConstraintLayout
  lateinit var roomViews: AnchorCardHolder
  var partyInfo: PartyProfileInfo? = null
  private var titleView: TextView? = null
  private var closeButton: ImageView? = null
  private var backgroundImage: ImageView? = null
  private var composeView: ComposeView? = null
  /**
   * Keeps its initial value until onRoomInfoUpdated runs; the bus handler sends whatever value it
   * holds at that moment.
   */
  private var roomId: String? = StringDecoder.decode("")
  /**
   * Stays -1 until onRoomInfoUpdated supplies info.roomType, and is passed unchanged as the
   * profile request's mode.
   */
  private var roomModeId = -1

  override fun getLayoutId(): Int = R.layout.s8k

  override fun initPresenter() {
    viewModel = ViewModelProvider(hostActivity).get(PartyRoomViewModel::class.java)
    roomViews = AnchorCardHolder(rootView, this)
    titleView = rootView.findViewById(R.id.hmt)
    closeButton = rootView.findViewById(R.id.o1g)
  }

  override fun bindViews() {
    rootLayout = rootView.findViewById(R.id.oye)
    composeView = rootView.findViewById(R.id.diu)
    backgroundImage = rootView.findViewById(R.id.dzj)
    val topBar = rootView.findViewById<View>(R.id.dcq)
    topBar?.let { view ->
      // Shift the top bar and the close button below the top inset
      WindowInsetsUtils.setInsetsListener(view) { top ->
        val l = view.layoutParams
        (l as ConstraintLayout.LayoutParams).topMargin = DisplayUtils.dpToPxInt(64) + top
        view.layoutParams = l
        closeButton?.let { button ->
          val t = button.layoutParams
          (t as ConstraintLayout.LayoutParams).topMargin = DisplayUtils.dpToPxInt(18) + top
          button.layoutParams = t
        }
      }
    }
    composeView?.setContent {
      AppTheme {
        val state by viewModel.uiState.collectAsUiState()
        // The three trailing lambdas send panel events back into the view model; the middle one
        // stores only the selection's count in selectedCount.
        GameListPanel(
          Modifier.fillMaxSize(),
          state,
          viewModel::updateAnnouncement,
          { viewModel.selectedCount.value = it.count },
          viewModel::updateSelectedGame,
        )
      }
    }
  }

  override fun loadData() {
    titleView?.let { it.setOnClickListener(SubmitClickListener(it, this)) }
    closeButton?.let { it.setOnClickListener(ClickDebounceListener2(it, this)) }
  }

  /**
   * Undoes what onLiveUtilBtnEvent shows: it hides the keyboard and the overlay, then makes the
   * host's view visible again.
   */
  fun showContent() {
    AppUtils.hideKeyboard(hostActivity)
    ViewUtils.hide(rootLayout)
    hostActivity.findViewById<View>(R.id.ohw)?.visibility = View.VISIBLE
  }

  override fun setupListeners() {
    // If this call returns null, the ?. skips launch and background updates are never collected.
    bmq.p1(this)?.launch {
      viewModel.uiState.collect { event ->
        val imageView = backgroundImage ?: return@collect
        when {
          // Video mode shows the bundled drawable. Every other case, including a null featured,
          // loads the header game's theme URL with that same drawable as its placeholder. The size
          // is read from the view's current width and height, which are 0 before layout.
          event.featured?.mode == RoomModeType.MODE_VIDEO.value -> {
            ImageLoader.loadWithSize(
              appContext, imageView, resId = R.mipmap.sqy, size = Size(imageView.width, imageView.height),
            )
          }
          else -> ImageLoader.loadWithSize(
            appContext, imageView, event.headerGame?.themeBgUrl ?: StringDecoder.decode(""),
            size = Size(imageView.width, imageView.height), placeholderRes = R.mipmap.sqy,
          )
        }
      }
    }
  }

  override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    roomId = info.liveId
    roomModeId = info.roomType
    viewModel.modeType.value = info.modeType
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLiveUtilBtnEvent(y: ParamBinding) {
    // Events with any other code are ignored, and the overlay stays as it was.
    if (y.code != 81929) return
    ViewUtils.show(rootLayout)
    rootLayout.isClickable = true
    hostActivity.findViewById<View>(R.id.ohw)?.visibility = View.GONE
    // A null profile stops here, with no binding and no logging, but the overlay that was just
    // shown stays visible.
    viewModel.getProfile(roomId ?: StringDecoder.decode(""), roomModeId) { info ->
      if (info == null) return@getProfile
      partyInfo = info
      roomViews.bindProfile(info)
      logEvent(StringDecoder.decode("tltei"), StringDecoder.decode("shwo"))
      logEvent(StringDecoder.decode("cevro"), StringDecoder.decode("shwo"))
      // The third show event is logged only when the profile has at least one theme.
      if (!info.themeList.isNullOrEmpty()) {
        logEvent(StringDecoder.decode("tmeeh"), StringDecoder.decode("shwo"))
      }
    }
  }

  private fun PartyRoomViewModel.getProfile(
    roomId: String,
    roomMode: Int,
    onSuccess: (PartyProfileInfo?) -> Unit,
  ) {
    val flow = ServiceFactory.create(LiveApiService::class.java, true, true).getLiveProfile(roomId, roomMode)
    val request = RequestFlow(flow, requestState)
    RequestUtils.attach(request)
    // The request is launched in viewModelScope, so its lifetime follows the activity-scoped view
    // model and not this fragment.
    request.launchIn(viewModelScope, CoroutineStart.DEFAULT)
    request.result.subscribe(null, onSuccess)
  }

  private fun AnchorCardHolder.bindProfile(partyProfileInfo: PartyProfileInfo) {
    avatarUrl = partyProfileInfo.cover ?: StringDecoder.decode("")
    // This titleView is the holder's member, because the extension receiver takes precedence over
    // the fragment's own field of the same name.
    titleView.text = partyProfileInfo.title
    // avatarUrl falls back when cover is null, while the image loader receives the raw, possibly
    // null cover.
    ImageLoader.loadTransformed(context, avatarView, partyProfileInfo.cover, radius = 8f, placeholder = R.mipmap.st5)
    ViewUtils.show(nicknameView)
  }

  /**
   * Sends w and s with two fixed labels; the last label depends on whether the current user is an
   * interviewee.
   */
  fun logEvent(w: String, s: String) {
    AnalyticsTracker.sendQuadFourteen(
      w, s, StringDecoder.decode("inlev_si"), StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre"),
    )
  }
}
