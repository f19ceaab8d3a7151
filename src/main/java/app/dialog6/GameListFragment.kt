/*
 * A bottom-anchored, full-height dialog that shows a four-column grid of games and reports
 * analytics events. initViews takes two view models from the host activity and attaches the
 * adapter to the grid. bindData sets the item click listener and the dismiss callback.
 * setupListeners sends a game-list request, starts it in gameModel's scope and routes successful
 * results to GameListUpdateHandler. onContentReady reports one event through trackEvent.
 */
package app.dialog6

import log.api.Analytics
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameGridAdapter as MessageStreamApi
import app.live.api.LiveApiService
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringDecoder2
import app.device.util.AppUtils
import app.analytics4.EventBuilder
import app.media5.wrapFlowWithBuffer
import app.ui11.MultiListener
import api.gson.ServiceFactory
import request.completeFlow
import app.analytics4.EventChain as EventParams
import app.ui14.BaseDialogFragment
import app.banner3.LiveRoomViewModel2
import app.banner3.RankViewModel

class GameListFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read once, on first access; if the arguments or this key are missing, a decoded default is
     * used instead.
     */
    private val videoUrl: String by lazy {
        arguments?.getString(StringDecoder2.decode("k_vied_yile")) ?: StringDecoder2.decode("")
    }

    private val roomId: String by lazy {
        arguments?.getString(StringDecoder2.decode("reomorol_")) ?: StringDecoder2.decode("")
    }

    /**
     * Defaults to -1 when the arguments or the key are missing, and that value still reaches the
     * adapter.
     */
    val pageIndex: Int by lazy {
        arguments?.getInt(StringDecoder2.decode("reomytop_"), -1) ?: -1
    }

    /**
     * Created on first use, so it is built with whatever pageIndex resolves to at that moment.
     */
    val adapter: MessageStreamApi by lazy {
        MessageStreamApi(pageIndex)
    }

    /**
     * Set in initViews; reading either model before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomModel: LiveRoomViewModel2
    lateinit var gameModel: RankViewModel

    lateinit var gameList: RecyclerView
    @JvmField
    var isLoading = false

    override fun getLayoutResId(): Int = R.layout.maq
    override fun getWidth(): Int = FrameLayout.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        // Scoping to the activity lets these models outlive this dialog and be shared with
        // anything else that uses the same activity.
        val viewModelProvider = ViewModelProvider(requireActivity())

        roomModel = viewModelProvider.get(LiveRoomViewModel2::class.java)
        gameModel = viewModelProvider.get(RankViewModel::class.java)

        // If rootView is null, gameList stays uninitialized.
        rootView?.let { container ->
            gameList = container.findViewById(R.id.ozn)
            gameList.layoutManager = GridLayoutManager(context, 4)
            gameList.adapter = adapter
        }
    }

    override fun bindData() {
        adapter.itemClickListener = MultiListener(this, 6)

        onDismissCallback = ResumeRefreshAction(this)
    }

    override fun setupListeners() {
        val request = ServiceFactory.create(LiveApiService::class.java, true, true)
            .queryGameList(
                StringDecoder2.decode("gaem"),
                videoUrl,
                StringDecoder2.decode("snuew_pir")
            )
            .wrapFlowWithBuffer()

        // The request is tied to the view model's scope, not to the fragment, so it can keep
        // running after the dialog closes.
        request.loadOn(gameModel.viewModelScope, CoroutineStart.DEFAULT)

        // Results are delivered to the handler only while this fragment's lifecycle allows
        // observation.
        request.successEvents.observe(this, GameListUpdateHandler(this))

        request.completeFlow()

    }

    override fun onContentReady() {
        trackEvent(StringDecoder2.decode("shwo"), StringDecoder2.decode(""))
    }

    /**
     * Adds the action and type, then the environment tag and room id, to one event and reports it.
     */
    fun trackEvent(action: String, type: String) {
        val env = AppUtils.getEnvTag()
        val roomId = this.roomId
        val event = EventBuilder(StringDecoder2.decode("snawpiearu_egeg_pm_"))
        EventParams.putPairs("et_netcnoavi", event, action, "tyep", type)
        EventParams.putPairs("roel", event, env, "reomorol_", roomId)
        Analytics.report(event, false, 3)
    }
}
