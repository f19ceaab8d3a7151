/*
 * Shows a fans ranking for one mode, chosen by rankType, in a live room: the top three entries go
 * into a header view, the rest fill a RecyclerView, and the current user's own rank is shown in a
 * separate info bar. setupListeners subscribes to the fragment-scoped view model's LiveData for
 * the active mode, and each emission or error goes through renderRankData. A
 * NotificationCmdSuccess event that matches this fragment's mode clears the list and starts a new
 * request. That request publishes into the same LiveData, so rendering always happens through the
 * observers and never directly from the event handler.
 */
package app.live.room5

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.gson.ServiceFactory
import app.adapter.RankItemDelegate
import app.banner3.GameBannerViewModel
import app.ui11.MultiCallbackAdapter
import app.error.GameListLiveData
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus
import app.core4.LevelIcons as LevelIconLoader
import app.lifecycle6.CoroutineLauncher
import app.lifecycle6.LiveDataFlow
import app.live.RankIconHelper
import app.live.api.LiveApiService
import app.live.model2.MemberList
import app.liveroom.model.NotificationCmdSuccess
import androidx.core.content.res.ResourcesCompat
import app.room.share.LiveRoomFragment
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.ui12.formatCountLarge
import app.util.setVisibleOrGone as visible
import account.AccountService as UserDialogService
import app.util.value.ValueWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.ActionClickListener2
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.live.view.FansRankHeaderView
import org.greenrobot.eventbus.ThreadMode

/**
 * 排行列表 Fragment
 */
@BindEventBus
class FansRankFragment : LiveRoomFragment() {

    /**
     * Container made visible by emptyEnd when the fragment is not embedded and the ranking has no
     * entries.
     */
    lateinit var listContainer: LinearLayout
    lateinit var rankList: RecyclerView
    /**
     * Empty-state view that is used in place of listContainer when isEmbedded is true.
     */
    lateinit var placeholderView: TextView
    lateinit var tabView: TextView

    /**
     * Info bar for the current user's own rank. It is hidden while embedded and is only updated
     * when the response has a self entry.
     */
    lateinit var infoLayout: ConstraintLayout
    lateinit var rankText: TextView
    lateinit var emptyText: TextView
    lateinit var badgeImage: ImageView
    lateinit var valueText: TextView
    lateinit var levelIcon: ImageView
    lateinit var nameText: TextView
    lateinit var avatarView: AvatarImageView
    lateinit var descText: TextView

    /**
     * Selects both the LiveData that is observed and the request that is sent: MODE_DEFAULT (0)
     * uses balanceData and getDailyFansRanking, and 1 uses rewardData and weeklyRankOfFans. Any
     * other value wires up no observer.
     */
    @JvmField
    var rankType: Int = MODE_DEFAULT
    lateinit var adapter: RankItemDelegate
    /**
     * Read from the arguments in onInit. It switches the empty state to placeholderView and hides
     * infoLayout.
     */
    var isEmbedded: Boolean = false

    /**
     * Scoped to this fragment, so the observers in setupListeners and the loads in onRoomEvent
     * share one instance. The NONE mode assumes that only the main thread touches it.
     */
    private val viewModelLazy by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[GameBannerViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.s8j


    override fun initPresenter() {}

    /**
     * Every lateinit view and the adapter is assigned here, so loadData, setupListeners and
     * renderRankData must not run before this.
     */
    override fun bindViews() {
        val root = rootView
        placeholderView = root.findViewById(R.id.hbx)
        listContainer = root.findViewById(R.id.oeb)
        rankList = root.findViewById(R.id.ou4)
        tabView = root.findViewById(R.id.hea)
        infoLayout = root.findViewById(R.id.dp4)
        rankText = root.findViewById(R.id.hgt)
        emptyText = root.findViewById(R.id.hn5)
        badgeImage = root.findViewById(R.id.ode)
        valueText = root.findViewById(R.id.hbc)
        nameText = root.findViewById(R.id.hir)
        levelIcon = root.findViewById(R.id.o8q)
        avatarView = root.findViewById(R.id.ivAvatar)
        descText = root.findViewById(R.id.ha9)
        rankList.layoutManager = LinearLayoutManager(requireActivity())
        adapter = RankItemDelegate(context)
        rankList.adapter = adapter
    }

    override fun loadData() {
        tabView.setOnClickListener(ClickDisableListener(tabView, this))
        // The adapter's item clicks are routed back through this fragment.
        adapter.onItemClickListener = MultiCallbackAdapter(this@FansRankFragment, 8)
    }

    /**
     * Exactly one observer pair is registered, for the LiveData of the current rankType. An error
     * on that LiveData renders null, which ends in the empty state.
     */
    override fun setupListeners() {
        if (rankType == MODE_DEFAULT) {
            val balanceData = viewModelLazy.balanceData
            balanceData.observeData(viewLifecycleOwner) { ti ->
                renderRankData(ti)
            }
            GameListLiveData.observeError(balanceData) {
                renderRankData(null)
            }
        }

        if (rankType == 1) {
            val rewardData = viewModelLazy.rewardData
            rewardData.observeData(viewLifecycleOwner) {
                renderRankData(it)
            }
            GameListLiveData.observeError(rewardData) {
                renderRankData(null)
            }
        }
        roomViewModel.roomInfo.observe(this) {
        }
    }

    /**
     * A null response, or a response with no items, falls through to emptyEnd. Otherwise the
     * header is rebuilt from scratch on every call, and any self entry is rendered whether or not
     * items were present.
     */
    private fun renderRankData(data: MemberList?) {
        data?.let { ti ->
            if (!ti.items.isNullOrEmpty()) {
                val items = ti.items!!
                // Old rows are cleared only when the RecyclerView already has children, before new
                // data is applied.
                if (rankList.childCount > 0) {
                    rankList.removeAllViews()
                    adapter.data.clear()
                    adapter.setNewData(null)
                }
                // Headers are removed before a new one is added, so repeated renders do not stack
                // several headers.
                adapter.removeAllHeaderView()
                val headerview = FansRankHeaderView(requireActivity(), null)
                headerview.setOnHeaderItemClickListener { uid ->
                    uid?.let {
                        ServiceLocator.get(UserDialogService::class.java)
                            .showDialogWithDefaults(requireActivity(), it)
                    }
                }
                adapter.addHeaderView(headerview, -1)

                val isDefault: Boolean = rankType == MODE_DEFAULT
                headerview.headerLayout.visible(true)
                // Header slots are filled by list size. With 1 item only the primary slot is
                // bound, with 2 the primary and secondary are bound, and with 3 or more the third
                // item is also written into the views that the code names first*.
                when (items.size) {
                    1 -> {
                        headerview.secondName.visibility = View.GONE
                        headerview.firstAvatar.setImageResource(R.mipmap.smu)
                        headerview.findViewById<View>(R.id.dcp).visibility = View.VISIBLE
                        headerview.firstRankText.visibility = View.GONE
                        headerview.thirdAvatar.setImageResource(R.mipmap.smu)
                        headerview.firstContainer.visibility = View.VISIBLE

                        headerview.bindPrimary(items[0], isDefault)
                    }

                    2 -> {
                        headerview.firstRankText.visibility = View.GONE
                        headerview.thirdAvatar.setImageResource(R.mipmap.smu)
                        headerview.firstContainer.visibility = View.VISIBLE

                        headerview.bindPrimary(items[0], isDefault)
                        headerview.bindSecondary(items[1], isDefault)

                    }

                    else -> {
                        // Reached for any size of 3 or more, so items[2] always exists here. Size
                        // 0 has already been routed to emptyEnd.
                        headerview.bindPrimary(items[0], isDefault)

                        headerview.bindSecondary(items[1], isDefault)

                        val third = items[2]
                        FansRankHeaderView.bindAvatarWithFrame(headerview.thirdAvatar, third.avatarUrl, third.getAvatarFrame())
                        headerview.firstName.text = third.nickname
                        headerview.setRankText(third.age, headerview.firstCount, third.isFemale())
                        headerview.thirdCount.text = third.displayCoins.formatCountLarge()
                        // Normal users get cashLevel and others get specieLevel. The third
                        // argument is true for non-normal users.
                        LevelIconLoader.loadLevelIcon(
                            if (third.isNormalUser()) third.cashLevel else third.specieLevel,
                            headerview.firstLevelIcon,
                            !third.isNormalUser()
                        )
                        headerview.firstClickArea.setOnClickListener(ActionClickListener2(1, third, headerview))
                        headerview.thirdRankIcon.setImageResource(RankIconHelper.getRankIcon(3, isDefault))
                    }
                }

                // The badge images for all three slots are set by mode, even when fewer than three
                // items were bound.
                if (isDefault) {
                    headerview.firstBadge.setImageResource(R.mipmap.sr1)
                    headerview.secondBadge.setImageResource(R.mipmap.sr4)
                    headerview.thirdBadge.setImageResource(R.mipmap.sr3)
                } else {
                    headerview.firstBadge.setImageResource(R.mipmap.sr_)
                    headerview.secondBadge.setImageResource(R.mipmap.sr8)
                    headerview.thirdBadge.setImageResource(R.mipmap.srd)
                }
                // Only entries after the top three go into the adapter. For example, 5 items put
                // items 4 and 5 in the list, while exactly 3 items add no list rows.
                if (items.size > 3) {
                    adapter.setNewData(items.subList(3, items.size))
                }
                // With data present, both empty-state views are hidden regardless of isEmbedded.
                placeholderView.visible(false)
                listContainer.visible(false)
            } else {
                emptyEnd()
            }

            ti.self?.let { selfUser ->
                infoLayout.visible(!isEmbedded)
                // A rankStatus of 2 shows a dash in place of a number, shows emptyText and hides
                // the badge.
                if (selfUser.rankStatus == 2) {
                    rankText.text = StringDecoder.decode("-")
                    emptyText.visible(true)
                    badgeImage.visible(false)
                } else {
                    rankText.text = selfUser.rank.toString()
                    emptyText.visible(false)
                    // The rank badge appears only in MODE_DEFAULT and only for ranks 1 to 3. For
                    // example, rank 2 shows RankIconHelper's icon for 2, while rank 4 hides it.
                    if (rankType == MODE_DEFAULT) {
                        if (selfUser.rank in 1..3) {
                            badgeImage.visible(true)
                            badgeImage.setImageResource(
                                RankIconHelper.getRankIcon(
                                selfUser.rank,
                                true
                            ))
                        } else {
                            badgeImage.visible(false)
                        }
                    } else {
                        badgeImage.visible(false)
                    }
                }
                valueText.text = selfUser.age.toString()
                nameText.text = selfUser.nickname
                // Uses the same level choice as the header: isUser picks cashLevel, and the flag
                // is the inverse.
                LevelIconLoader.loadLevelIcon(if (selfUser.isUser) selfUser.cashLevel else selfUser.specieLevel,levelIcon,!selfUser.isUser)
                avatarView.bindAvatar(selfUser.avatarUrl, selfUser.avatarFrame?.rscUrl, selfUser.avatarFrame?.rscType, placeholder = ValueWrapper(R.mipmap.st_))
                // The background and the left drawable of valueText are chosen together from
                // isFemale. The background is set as a side effect inside each branch of the if
                // expression.
                valueText.setCompoundDrawablesWithIntrinsicBounds(
                    if (selfUser.isFemale) {
                        valueText.setBackgroundResource(R.drawable.bgz)
                        ResourcesCompat.getDrawable(
                            resources,
                            R.mipmap.l2j,
                            null
                        )
                    } else {
                        valueText.setBackgroundResource(R.drawable.bgu)
                        ResourcesCompat.getDrawable(
                            resources,
                            R.mipmap.l2c,
                            null
                        )
                    }, null, null, null)
                descText.text = selfUser.displayCoins.formatCountLarge()
            }
            // Forces the let block to yield Unit, so the elvis below calls emptyEnd only when data
            // itself is null and not when ti.self is null.
            Unit
        } ?: emptyEnd()
    }

    /**
     * Leaves isEmbedded false when there are no arguments or the key is absent.
     */
    override fun onInit() {
        arguments?.let {
            isEmbedded = it.getBoolean(StringDecoder.decode("ioomPhssRu"), false)
        }
    }

    /**
     * When embedded, only the placeholder is shown. Otherwise listContainer is shown and the
     * background of tabView is set according to rankType.
     */
    fun emptyEnd() {
        if (isEmbedded) {
            placeholderView.visible(true)
        } else {
            listContainer.visible(true)
            if(rankType == MODE_DEFAULT){
                tabView.setBackgroundResource(R.drawable.bx_)
            }else{
                tabView.setBackgroundResource(R.drawable.bx4)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(i: NotificationCmdSuccess) {
        // Only events with code 8208 whose data equals this fragment's rankType are handled, so
        // sibling fragments with other modes ignore them.
        if (i.code == 8208 && i.data == rankType) {
            placeholderView.visible(false)
            listContainer.visible(false)
            // Clears the rows and headers in the same way as renderRankData, so stale data is not
            // shown while the new request runs.
            if (rankList.childCount > 0) {
                rankList.removeAllViews()
                adapter.data.clear()
                adapter.setNewData(null)
            }
            adapter.removeAllHeaderView()
            // The cast is reached only after data has compared equal to the Int rankType.
            val type = i.data as Int
            val roomId = roomViewModel.roomInfo.value?.roomId
            val liveId = roomViewModel.roomInfo.value?.liveId
            // No request is made until roomInfo holds both a roomId and a liveId, and the cleared
            // list stays empty until then.
            if (roomId != null && liveId != null) {
                when (type) {
                    0 -> {
                        // The daily ranking result is pushed into balanceData, and the
                        // MODE_DEFAULT observer from setupListeners renders it.
                        val viewModel = viewModelLazy
                        val flow = ServiceFactory.create(LiveApiService::class.java, true, true)
                            .getDailyFansRanking(roomId, liveId)
                        CoroutineLauncher.launch(LiveDataFlow(flow, viewModel.balanceData), viewModel.viewModelScope)
                    }

                    // The weekly ranking result is pushed into rewardData, which is observed only
                    // when rankType is 1.
                    1 -> {
                        val viewModel = viewModelLazy
                        val flow = ServiceFactory.create(LiveApiService::class.java, true, true)
                            .weeklyRankOfFans(roomId, liveId)
                        CoroutineLauncher.launch(LiveDataFlow(flow, viewModel.rewardData), viewModel.viewModelScope)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Mode value 0, which selects the daily ranking, balanceData, and the default badge and
         * tab resources.
         */
        const val MODE_DEFAULT = 0
    }

}
