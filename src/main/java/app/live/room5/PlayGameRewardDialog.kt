/*
 * Shows a live-room dialog with a row of reward boxes, the reward contents of the selected box, a
 * progress bar and a tip line. bindViews reads the reward info from the fragment arguments, sets
 * up both lists and calls refreshRewards. Later, main-thread bus events can pass newer info
 * through refreshRewards. refreshRewards stores the info in latestRewardInfo, which getSelectedBox
 * and updateTipText read before falling back to the arguments. Because refreshRewards writes to
 * views and adapters, it only works once bindViews has created them.
 */
package app.live.room5

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.GameLobbyList
import app.adapter.RewardItemCompactAdapter
import app.callback.ListRequest
import app.message2.AnalyticsTracker as ListenerRegistrar
import app.core4.AppResources
import app.event2.BindEventBus
import app.live.ctrl.ValueBox
import params.RoomParamsFormatter
import app.room.share.LiveRoomFragment
import app.ui12.ViewAndNetUtil
import app.util.ListJoiner

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.data.PlayGameAllRewardInfo
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardBoxInfo
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardInfo

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PlayGameRewardDialog : LiveRoomFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Builds the dialog with its three inputs stored under the same keys that rewardInfoLazy,
         * boxTypeLazy and the base fragment's roomParams read back, so those keys must stay in
         * step.
         */
        fun newInstance(
            info: PlayGameRewardInfo,
            type: String,
            params: BaseRoomParams
        ): PlayGameRewardDialog {
            val fragment = PlayGameRewardDialog()
            val bundle = Bundle()
            bundle.putParcelable(StringDecoder.StringDecoder.decode("gaad_f_wernemiro"), info)
            bundle.putString(StringDecoder.StringDecoder.decode("pe__aawydmeterrpagy_l"), type)
            bundle.putParcelable(StringDecoder.StringDecoder.decode("raomadot_"), params)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var progressBar: ProgressBar
    private lateinit var tipsView: TextView
    private lateinit var gridRecycler: RecyclerView
    private lateinit var listRecycler: RecyclerView
    private lateinit var gridAdapter: GameLobbyList
    private lateinit var listAdapter: RewardItemCompactAdapter

    /**
     * Yields null when there are no arguments or no reward info under the key, and is computed
     * once on first use, without locking.
     */
    val rewardInfoLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let {
            val parcelable = it.getParcelable<PlayGameRewardInfo>(StringDecoder.StringDecoder.decode("gaad_f_wernemiro"))
            if (parcelable is PlayGameRewardInfo) parcelable else null
        }
    }
    /**
     * When no box type was passed, this takes the same value as the first branch of liveRoomEvent,
     * so a missing type is handled like that branch.
     */
    private val boxTypeLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(StringDecoder.StringDecoder.decode("pe__aawydmeterrpagy_l")) ?: StringDecoder.StringDecoder.decode("dliya")
    }

    /**
     * The reward info last passed to refreshRewards; null until the first refresh.
     */
    var latestRewardInfo: PlayGameRewardInfo? = null

    override fun getLayoutId(): Int = R.layout.s82

    override fun initPresenter() {
    }

    override fun bindViews() {
        val viewRoot = rootView
        progressBar = viewRoot.findViewById(R.id.ox9)
        tipsView = viewRoot.findViewById(R.id.htu)
        val descView = viewRoot.findViewById<TextView>(R.id.has)
        gridRecycler = viewRoot.findViewById(R.id.oub)
        listRecycler = viewRoot.findViewById(R.id.ou6)

        // The lists are set up only when there is at least one box. Otherwise both adapters stay
        // uninitialised and nothing is shown.
        val rewardInfo = rewardInfoLazy.value
        if (rewardInfo != null && rewardInfo.rewardBoxList != null && !rewardInfo.rewardBoxList!!.isEmpty()) {
            gridAdapter = GameLobbyList()
            // One grid column per box, so every box sits in a single row.
            gridRecycler.layoutManager = GridLayoutManager(hostContext, rewardInfo.rewardBoxList!!.size)
            gridRecycler.adapter = gridAdapter

            listAdapter = RewardItemCompactAdapter()
            listRecycler.layoutManager = LinearLayoutManager(hostContext, RecyclerView.HORIZONTAL, false)
            listRecycler.adapter = listAdapter

            // Done before the click listener is attached, so the first fill of the grid happens
            // without it.
            refreshRewards(rewardInfo)
            gridAdapter.onItemClickListener = ListRequest(this, 4)
        }
    }

    /**
     * Returns the first box flagged as selected. If none is flagged, it asks
     * ListJoiner.pickDefault for one and marks that box selected in place, so later calls return
     * the same box. Returns null when there is no info or no box list.
     */
    fun getSelectedBox(): PlayGameRewardBoxInfo? {
        val rewardInfo = latestRewardInfo ?: rewardInfoLazy.value
        if (rewardInfo == null) {
            return null
        }
        val boxList = rewardInfo.rewardBoxList
        var selectedBox = boxList?.firstOrNull { it.isSelected }
        if (selectedBox == null) {
            val list = rewardInfo.rewardBoxList
            val fallbackBox = list?.let { ListJoiner.pickDefault(it) }
            selectedBox = fallbackBox?.apply { isSelected = true }
        }
        return selectedBox
    }

    /**
     * For an unfinished box (status 0), the tip shows how much progress is still missing. For
     * example, a box target of 300 with current progress 200 formats 100 into R.string.qdi. Any
     * other status shows the fixed R.string.jn6 text.
     */
    fun updateTipText(boxInfo: PlayGameRewardBoxInfo) {
        val rewardInfo = latestRewardInfo ?: rewardInfoLazy.value
        if (rewardInfo != null) {
            val text = if (boxInfo.status == 0) {
                String.format(
                    AppResources.getString(R.string.qdi),
                    ViewAndNetUtil.formatCountLarge(boxInfo.taskProgressValue - rewardInfo.curProgressValue)
                )
            } else {
                AppResources.getString(R.string.jn6)
            }
            tipsView.text = text
        }
    }

    /**
     * Nothing is redrawn when no box can be selected. When totalProgressValue is not positive, the
     * bar keeps its old value, but the tip, contents list and grid are still refreshed.
     */
    fun refreshRewards(rewardInfo: PlayGameRewardInfo) {
        // The selection, tip, grid and bar all use the rewardInfo passed in.
        latestRewardInfo = rewardInfo
        val selectedBox = getSelectedBox()
        if (selectedBox != null) {
            if (rewardInfo.totalProgressValue > 0) {
                val boxList = rewardInfo.rewardBoxList
                if (boxList != null && !boxList.isEmpty()) {
                    // Each box owns an equal part of the bar; the first unfinished box adds its partial share,
                    // kept 5 short of a full part.
                    val segmentSize = 100.0f / boxList.size
                    var progress = 0.0f
                    for (i in boxList.indices) {
                        val box = boxList[i]
                        if (box.status != 0) {
                            progress += segmentSize
                        } else {
                            // Worked example with 4 boxes, so each part is 25. Box 0 is done and
                            // box 1 is not, with targets 100 and 300 and current progress 200. The
                            // partial share is (200-100)*25/(300-100) = 12.5, which is below the
                            // cap of 20, so progress becomes 37.5 and the bar shows 37.
                            progress = if (i > 0) {
                                val currentProgress = (rewardInfo.curProgressValue - boxList[i - 1].taskProgressValue) * segmentSize
                                val tasknProgress = (box.taskProgressValue - boxList[i - 1].taskProgressValue).toFloat()
                                val newProgress = currentProgress / tasknProgress
                                if (newProgress > segmentSize - 5) {
                                    progress + (segmentSize - 5)
                                } else {
                                    progress + newProgress
                                }
                            } else {
                                // For the first box, progress is measured from zero. For example,
                                // a current value of 50 against a target of 100 with 4 boxes gives
                                // 12.5.
                                val currentProgress = rewardInfo.curProgressValue * segmentSize
                                val tasknProgress = box.taskProgressValue.toFloat()
                                val newProgress = currentProgress / tasknProgress
                                if (newProgress > segmentSize - 5) {
                                    progress + (segmentSize - 5)
                                } else {
                                    progress + newProgress
                                }
                            }
                            break
                        }
                    }
                    // A small but non-zero progress is raised to 3 so it stays visible on the bar.
                    if (0.0f < progress && progress < 3.0f) {
                        progress = 3.0f
                    }
                    // Progress sitting exactly on an inner box boundary is drawn slightly short of it.
                    if (progress % segmentSize == 0.0f && progress / segmentSize < boxList.size) {
                        progress -= 5.0f
                    }
                    // The fraction is dropped when converting to the bar's integer progress.
                    progressBar.progress = progress.toInt()
                }
            }
            updateTipText(selectedBox)
            // The contents list always follows the selected box, while the grid gets the whole box
            // list, including the selection flag just set.
            listAdapter.setNewData(selectedBox.rewardContentList)
            gridAdapter.setNewData(rewardInfo.rewardBoxList)
        }
    }

    /**
     * Runs on the main thread because it touches views through refreshRewards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ValueBox) {
        // Only events with code 4161 that carry a PlayGameAllRewardInfo are handled. Anything else
        // is ignored.
        if (event.code == 4161) {
            val data = event.data
            val allRewardInfo = when (data) {
                is PlayGameAllRewardInfo -> data
                else -> null
            }
            if (allRewardInfo == null) {
                return
            }
            val type = boxTypeLazy.value
            // Chooses the daily or weekly part of the combined info according to this dialog's box
            // type. Unknown types use the daily part, and a missing part leaves the dialog
            // unchanged.
            when (type) {
                StringDecoder.StringDecoder.decode("dliya") -> {
                    val gameRewardDailyInfo = allRewardInfo.gameRewardDailyInfo
                    if (gameRewardDailyInfo != null) {
                        refreshRewards(gameRewardDailyInfo)
                    }
                }
                StringDecoder.StringDecoder.decode("weleyk") -> {
                    val gameRewardWeeklyInfo = allRewardInfo.gameRewardWeeklyInfo
                    if (gameRewardWeeklyInfo != null) {
                        refreshRewards(gameRewardWeeklyInfo)
                    }
                }
                else -> {
                    val gameRewardDailyInfo = allRewardInfo.gameRewardDailyInfo
                    if (gameRewardDailyInfo != null) {
                        refreshRewards(gameRewardDailyInfo)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports only when a box can be selected. Calling getSelectedBox here can also mark a
        // default box selected.
        val selectedBox = getSelectedBox()
        if (selectedBox != null) {
            val page = StringDecoder.StringDecoder.decode("raigc_wpavekee")
            // The section name is chosen by comparing the stored box type with a literal, and that
            // result is then passed through the decoder.
            val type = StringDecoder.StringDecoder.decode(
                if (boxTypeLazy.value == "daily") {
                    "dacake_ygpa"
                } else {
                    "wkpke_cegaea"
                }
            )
            val taskId = selectedBox.taskId
            // When the room params are missing, -1 is sent as the room type and the decoded empty
            // value is sent as the extra data.
            val roomType = roomParams?.roomType ?: -1
            val extData = roomParams?.let { RoomParamsFormatter.format(it) }
            ListenerRegistrar.widenSection(
                page = page,
                section = type,
                objectId = taskId,
                roomType = roomType.toString(),
                extData = extData ?: StringDecoder.StringDecoder.decode("")
            )
        }
    }
}
