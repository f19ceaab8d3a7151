/*
 * Shows a dialog with a four-column grid of games and a horizontal row of extra entrances, both
 * filled from one game-list request. Launcher.show puts a source id and source name into the
 * arguments and shows the dialog under a fixed tag. initViews sets the lateinit views and the
 * activity-scoped RankViewModel, so it must run before bindData and setupListeners, which read
 * them. setupListeners starts the request in that view model's scope and fills the adapters when
 * it succeeds.
 */
package app.live.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GameGridAdapter
import app.adapter.GameListAdapter
import log.api.Analytics
import app.analytics4.EventBuilder
import app.banner3.RankViewModel
import app.camera.CameraViewHolder
import app.icons.AppIconCallbacks
import app.live.api.LiveApiService
import app.live.model2.GameEntranceConfig
import api.gson.ServiceFactory.getService
import app.media5.wrapFlowWithBuffer
import app.room.share.RoomStateUtils
import app.ui12.FeatureFlags.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import app.dialog.internal.DialogPresenter
import app.view.show
import app.util.text.TextBuilders
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder

class LiveGamesDialogFragment : BaseDialogFragment() {

    /**
     * Falls back to -1 when there are no arguments or the key is missing.
     */
    private val sourceId: Int by lazy { arguments?.getInt(StringDecoder.decode("reomytop_"), -1) ?: -1 }
    /**
     * A null from passed by the launcher makes getString return its second argument; the elvis
     * fallback applies only when arguments itself is null.
     */
    private val sourceName: String by lazy { arguments?.getString(StringDecoder.decode("frmo"), StringDecoder.decode("")) ?: StringDecoder.decode("fermilov_") }
    /**
     * Built on first access without locking, so it should only be read from one thread.
     */
    private val gridAdapter: GameGridAdapter by lazy(LazyThreadSafetyMode.NONE) { GameGridAdapter(sourceId) }
    private val listAdapter: GameListAdapter by lazy(LazyThreadSafetyMode.NONE) { GameListAdapter() }
    private lateinit var rv: RecyclerView
    private lateinit var rvHorizontal: RecyclerView
    private lateinit var ivClose: ImageView
    private lateinit var sharedViewModel: RankViewModel
    /**
     * Evaluated once when the fragment is constructed; later room changes are not seen.
     */
    private val isCompact: Boolean = RoomStateUtils.isGroupRoom() || RoomStateUtils.isLiveRoom()


    override fun getGravity(): Int {
        return 80
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_live_games
    }

    override fun initViews() {
        sharedViewModel = ViewModelProvider(requireActivity()).get(RankViewModel::class.java)
        val firstPart_layouts = rootView
        // If rootView is null the lateinit views stay unset and the next line throws.
        if (firstPart_layouts != null) {
            with(firstPart_layouts){
                rv = findViewById(R.id.rv_games)
                rvHorizontal = findViewById(R.id.rv_horizontal)
                ivClose = findViewById(R.id.iv_close)
            }
        }
        rv.layoutManager = GridLayoutManager(getContext(), 4)
        rv.adapter = gridAdapter
        rvHorizontal.layoutManager = LinearLayoutManager(getContext(), 0, false)
        rvHorizontal.adapter = listAdapter
        val stringStash3 = StringDecoder.decode("shwo")
        // For example, sourceName "from_live" with sourceId 12 reports "12"; any other source
        // reports its name.
        val stringStash4 = if (sourceName == "from_live")  sourceId.toString()
                    else  sourceName
        val bll = StringDecoder.decode("gteg_ilsamap_e")
        val pamt= EventBuilder(bll)

        TextBuilders.setTwoEncoded("et_netcnoavi", pamt, stringStash3,"sucoer", stringStash4)
        // One analytics event is sent each time initViews runs.
        Analytics.EventDispatcher.dispatch(pamt, false, 0x3)
    }

    override fun bindData() {
        val to= ivClose
        to.setOnClickListener(CloseClickListener(to,this))
        gridAdapter.onItemClick = CameraViewHolder( this,2)
        listAdapter.onItemClick = AppIconCallbacks(this,3)
        onDismissCallback = DismissCallback
    }

    override fun setupListeners() {
        val oy = sharedViewModel
        // The first key is used only when the dialog was not opened from live and the room is
        // neither a group nor a live room; otherwise the second key is used.
        val gameType = StringDecoder.decode(if (sourceName != "from_live" && !isCompact) "f_ablnigboloty" else "gaem")
        val roomName = RoomStateUtils.getCurrentRoomName()
        val e = wrapFlowWithBuffer(getService(LiveApiService::class.java, true, true).queryGameList(gameType, roomName, null))
        // The request runs in the activity-scoped view model's scope, so dismissing the dialog
        // does not cancel it; the observer below is tied to this fragment's lifecycle.
        e.loadOn(oy.viewModelScope, CoroutineStart.DEFAULT)
        e.successEvents.observe(this) { s: GameEntranceConfig? ->
            val collection = s?.gameList
            // A null or empty game list leaves both adapters unchanged, and entrances are only
            // shown when games exist.
            if (collection != null && collection.isNotEmpty()) {
                if (s != null) {
                    val list1: List<GameInfo>? = s.gameList
                    if (list1 != null) {
                        gridAdapter.setNewData(list1)
                    }
                }

                val collection1 = s?.functionEntranceList
                if (collection1 != null && collection1.isNotEmpty()) {
                    rvHorizontal.show()
                    listAdapter.setNewData(s?.functionEntranceList)
                }
            }
        }
        DialogPresenter.completeFlow(e)
    }

    override fun getWindowWidth(): Int {
        // Converts a fixed 540 dp width to pixels.
        return ViewAndNetUtil.dpToPxInt(540)
    }

    override fun getWindowHeight(): Int {
        return -1
    }

    object Launcher {
        fun show(manager: FragmentManager, sourceId: Int, from: String?) {
            val tag = StringDecoder.decode("GeaDCoitnrlemaeg")
            // Skips showing when the manager is destroyed or a dialog with this tag is already
            // present, which prevents duplicates.
            if (!manager.isDestroyed && manager.findFragmentByTag(tag) == null) {
                val bundle = Bundle()
                bundle.putInt(StringDecoder.decode("reomytop_"), sourceId)
                bundle.putString(StringDecoder.decode("frmo"), from)
                val frag = LiveGamesDialogFragment()
                frag.setArguments(bundle)
                frag.show(manager, tag)
            }
        }
    }
}
