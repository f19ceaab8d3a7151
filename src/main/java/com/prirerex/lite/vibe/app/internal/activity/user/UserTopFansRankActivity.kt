/*
 * Shows one user's fan ranking. The user id comes from the launching intent, and each load sends a
 * request built by the view model through the dispatcher. On success, the first three entries fill
 * three fixed podium slots through bindTopItem, and any further entries go to the RecyclerView
 * adapter. The result's extension JSON starts a countdown job and sets a flag. That job lives in
 * requestJob and is cancelled before each restart and in onDestroy.
 */
package com.prirerex.lite.vibe.app.internal.activity.user

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseActivity
import app.ui13.CallbackAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import app.prefs3.AppPrefs
import requests.RequestLauncher as RequestDispatcher
import app.core4.LevelIcons as LevelHelper
import app.core4.Countdowns.start as launchTimer
import app.core4.setDebouncedClick as onClick
import util.getAppString as resString
import app.prinolia.FansRankCountBinder
import app.prinolia.FansRankFilterPopup
import app.prinolia.FansRankTabSwitch
import app.prinolia.FinishActivityAction
import app.util.value.ValueWrapper
import app.avatar.AvatarLoader
import kotlinx.coroutines.Job
import app.serialize.AppHelper as UserLaunchHelper
import ranklist.RankAdapter
import app.calltask.ListType
import StringDecoder.StringDecoder
import app.user3.UserManager
import app.banner3.RankViewModel2
import app.banner3.requestRanking
import app.util.setVisibleOrGone as isVisibleOrGoned
import visibility.isVisibleOrInvisible

class UserTopFansRankActivity : BaseActivity() {

    /**
     * Replaced in onBeforeContent by the intent extra, then compared with UserManager.uid and sent
     * with every ranking request.
     */
    var userId = StringDecoder.decode("")
    /**
     * Updated only inside the success callback, so a failed or empty load leaves the previously
     * shown tab and label in place.
     */
    var rankType = DEFAULT_TAB
    /**
     * Copied from a boolean field of the extension JSON on every successful load.
     */
    var hasExtraFlag = false
    /**
     * Page number passed to the first load from onViewReady.
     */
    var pageIndex = 0
    /**
     * Holds the countdown job from launchTimer, not the network request, so at most one timer at a
     * time feeds FansRankCountBinder.
     */
    var requestJob: Job? = null

    lateinit var titleText: TextView
    lateinit var ruleButton: ImageView
    lateinit var backButton: ImageView
    lateinit var rankTypeText: TextView
    lateinit var dailyTabBadge: TextView
    lateinit var listView: RecyclerView
    lateinit var emptyView: TextView

    lateinit var top1Nickname: TextView
    lateinit var top1RankText: TextView
    lateinit var top1Score: TextView
    lateinit var top1Avatar: AvatarImageView
    lateinit var top1CouIcon: ImageView
    lateinit var top1LevelBadge: ImageView
    lateinit var top1AnchorBadge: ImageView
    lateinit var top1Placeholder: TextView

    lateinit var top2Nickname: TextView
    lateinit var top2RankText: TextView
    lateinit var top2Score: TextView
    lateinit var top2Avatar: AvatarImageView
    lateinit var top2CouIcon: ImageView
    lateinit var top2LevelBadge: ImageView
    lateinit var top2AnchorBadge: ImageView
    lateinit var top2Placeholder: TextView

    lateinit var top3Nickname: TextView
    lateinit var top3RankText: TextView
    lateinit var top3Score: TextView
    lateinit var top3Avatar: AvatarImageView
    lateinit var top3CouIcon: ImageView
    lateinit var top3LevelBadge: ImageView
    lateinit var top3AnchorBadge: ImageView
    lateinit var top3Placeholder: TextView

    /**
     * NONE mode means no locking and main-thread use only. Building the adapter also forces
     * placeholderLazy, because the adapter takes the placeholder drawable.
     */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { RankAdapter(placeholderLazy.value) }
    val viewModel: RankViewModel2 by viewModels()
    /**
     * One drawable, loaded on first access, shared by adapter rows and the three podium avatars.
     */
    val placeholderLazy = lazy(LazyThreadSafetyMode.NONE) { AvatarLoader.loadDrawable(this, R.mipmap.st_) }

    val adapter: RankAdapter
        get() = adapterLazy.value

    override fun getBackgroundDrawable(): Int = R.drawable.bq8

    override fun getLayoutId(): Int = R.layout.mb8

    override fun onViewReady() {
        loadRankData(pageIndex, rankType)
    }

    override fun initComponents() {
        backButton.onClick(FinishActivityAction(this))
        ruleButton.onClick(FansRankFilterPopup(this))
        rankTypeText.onClick(FansRankTabSwitch(this))
    }

    override fun onBeforeContent() {
        // A missing extra gives null, and null.toString() yields the text "null", so userId never
        // becomes null.
        userId = intent?.getStringExtra(StringDecoder.decode("tdagUtrie")).toString()
    }

    override fun onAfterContent() {
        titleText = rootView.findViewById(R.id.hkw)
        ruleButton = rootView.findViewById(R.id.o39)
        backButton = rootView.findViewById(R.id.o5c)
        rankTypeText = rootView.findViewById(R.id.hhx)
        dailyTabBadge = rootView.findViewById(R.id.hf8)
        listView = rootView.findViewById(R.id.ou4)
        emptyView = rootView.findViewById(R.id.h96)

        top1Nickname = rootView.findViewById(R.id.hik)
        top1RankText = rootView.findViewById(R.id.hl8)
        top1Score = rootView.findViewById(R.id.hat)
        top1Avatar = rootView.findViewById(R.id.o59)
        top1CouIcon = rootView.findViewById(R.id.o1u)
        top1LevelBadge = rootView.findViewById(R.id.o8v)
        top1AnchorBadge = rootView.findViewById(R.id.o_h)
        top1Placeholder = rootView.findViewById(R.id.h99)

        top2Nickname = rootView.findViewById(R.id.hix)
        top2RankText = rootView.findViewById(R.id.hl3)
        top2Score = rootView.findViewById(R.id.ham)
        top2Avatar = rootView.findViewById(R.id.o5l)
        top2CouIcon = rootView.findViewById(R.id.o_2)
        top2LevelBadge = rootView.findViewById(R.id.o8o)
        top2AnchorBadge = rootView.findViewById(R.id.o_a)
        top2Placeholder = rootView.findViewById(R.id.h9l)

        top3Nickname = rootView.findViewById(R.id.hiq)
        top3RankText = rootView.findViewById(R.id.hld)
        top3Score = rootView.findViewById(R.id.har)
        top3Avatar = rootView.findViewById(R.id.o5e)
        top3CouIcon = rootView.findViewById(R.id.o_5)
        top3LevelBadge = rootView.findViewById(R.id.o8s)
        top3AnchorBadge = rootView.findViewById(R.id.o_f)
        top3Placeholder = rootView.findViewById(R.id.h9e)

        // Looked up but not used further
        rootView.findViewById<ConstraintLayout>(R.id.hdq)
        rootView.findViewById<ConstraintLayout>(R.id.d0y)
        rootView.findViewById<ImageView>(R.id.o5y)
        rootView.findViewById<ImageView>(R.id.o50)
        rootView.findViewById<ImageView>(R.id.o5z)

        titleText.text = resString(R.string.jrn)
        // The rule button is shown only when the ranking being viewed belongs to the signed-in
        // user.
        ruleButton.isVisibleOrGoned(userId == UserManager.uid)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter

        // Row clicks are routed through a CallbackAdapter bound to this activity.
        adapter.itemClickListener = CallbackAdapter(this)
    }

    /**
     * The observer is attached before RequestDispatcher.launch, and each call builds a new
     * request, so the result applies to whichever page and type were asked for.
     */
    fun loadRankData(page: Int, type: Int) {
        val request = viewModel.requestRanking(
            StringDecoder.decode("to_napsf"),
            userId,
            page = page,
            rankType = type
        )
        request.successEvents.observe(null) { info: UserGiftRankInfo? ->
            if (info != null && info.dataList[0] != null) {
                // The tab is committed only on success. DEFAULT_TAB selects string qlr and shows
                // dailyTabBadge; any other type selects qlm and makes the badge invisible while
                // keeping its space.
                rankType = type
                rankTypeText.text = resString(
                    if (type == DEFAULT_TAB) R.string.qlr else R.string.qlm
                )
                dailyTabBadge.isVisibleOrInvisible(type == DEFAULT_TAB)
                // Old rows, the adapter's item cache and its data are cleared first, so switching
                // tabs never mixes entries from two rankings.
                listView.removeAllViews()
                adapter.itemCache.clear()
                adapter.setNewData(null)

                // Example: five items put items 0 to 2 on the podium, and subList(3, 5) gives two
                // list rows. Two items leave slot 3 empty, show its placeholder and add no rows.
                val top3 = info.dataList[0].itemList
                val rank1 = if (top3.size > 0) top3[0] else null
                bindTopItem(
                    rank1,
                    top1Nickname,
                    top1RankText,
                    top1Score,
                    top1Avatar,
                    top1CouIcon,
                    top1LevelBadge,
                    top1AnchorBadge,
                    top1Placeholder
                )
                val rank2 = if (top3.size > 1) top3[1] else null
                bindTopItem(
                    rank2,
                    top2Nickname,
                    top2RankText,
                    top2Score,
                    top2Avatar,
                    top2CouIcon,
                    top2LevelBadge,
                    top2AnchorBadge,
                    top2Placeholder
                )
                val rank3 = if (top3.size > 2) top3[2] else null
                bindTopItem(
                    rank3,
                    top3Nickname,
                    top3RankText,
                    top3Score,
                    top3Avatar,
                    top3CouIcon,
                    top3LevelBadge,
                    top3AnchorBadge,
                    top3Placeholder
                )
                if (info.dataList[0].itemList.size > 3) {
                    val others = info.dataList[0].itemList.subList(3, info.dataList[0].itemList.size)
                    adapter.setNewData(others)
                }

                // The empty label appears whenever nothing is left for the list beyond the podium,
                // including when podium slots are themselves empty.
                emptyView.isVisibleOrGoned(info.dataList[0].itemList.size <= 3)
                // Gson throws if extendStr is not valid JSON or not an object, and the lookups
                // below throw if their keys are missing.
                val extend = JsonParser.parseString(info.dataList[0].extendStr).asJsonObject
                // The previous countdown is cancelled first; otherwise two timers would drive the
                // same binder after a reload.
                requestJob?.cancel(null)
                // The job runs in the lifecycle coroutine scope, so it also stops when the
                // activity's lifecycle is destroyed.
                requestJob = launchTimer(
                    extend[StringDecoder.decode("cntoescnwou_d")].asInt,
                    lifecycle.coroutineScope,
                    FansRankCountBinder(this)
                )
                hasExtraFlag = extend[StringDecoder.decode("skhwaron_")].asBoolean
            }
        }
        RequestDispatcher.launch(request)
    }

    /**
     * Fills one podium slot. A null item hides the score, rank text, nickname, avatar, cou icon
     * and level badge, and shows the placeholder and anchorBadge instead.
     */
    fun bindTopItem(
        item: RankItemInfo?,
        nickname: TextView,
        rankText: TextView,
        score: TextView,
        avatar: AvatarImageView,
        couIcon: ImageView,
        levelBadge: ImageView,
        anchorBadge: ImageView,
        placeholder: TextView
    ) {
        // Every field is read through safe calls, so a missing rankExtend gives a null nickname
        // and level 0 instead of throwing.
        if (item != null) {
            nickname.text = item.rankExtend?.nickName
            avatar.bindAvatar(
                item.rankExtend?.avatarUrl,
                item.rankExtend?.biz?.avatarFrame?.rscUrl,
                item.rankExtend?.biz?.avatarFrame?.rscType,
                placeholder = ValueWrapper(placeholderLazy.value)
            )
            Glide.with(this)
                .load(item.rankExtend?.biz?.couIcon)
                .into(couIcon)
            LevelHelper.loadLevelIcon(
                item.rankExtend?.biz?.level ?: 0,
                levelBadge,
                item.rankExtend?.biz?.isAnchor == true
            )
            // Example: level 5 with a stored count of 3 shows the badge, while level 2 hides it; a
            // missing level counts as 0.
            levelBadge.isVisibleOrGoned(
                (item.rankExtend?.biz?.level ?: 0) >= AppPrefs.getPlayCount()
            )
            score.text = item.score.toString()
            // The listener is set again on each bind, so it always opens the user of the item last
            // bound to this slot, falling back to the decoded default when uid is null.
            avatar.onClick {
                UserLaunchHelper.launchTask(
                    this,
                    item.uid ?: StringDecoder.decode(""),
                    ListType.GiftRank
                )
            }
        }
        anchorBadge.isVisibleOrGoned(item == null)
        placeholder.isVisibleOrGoned(item == null)
        score.isVisibleOrGoned(item != null)
        rankText.isVisibleOrGoned(item != null)
        nickname.isVisibleOrGoned(item != null)
        avatar.isVisibleOrGoned(item != null)
        // Shown only when the slot has an item and its cou icon URL is non-empty, even though
        // Glide was asked to load the URL above.
        val hasCouIcon = item != null &&
            !item.rankExtend?.biz?.couIcon.isNullOrEmpty()
        couIcon.isVisibleOrGoned(hasCouIcon)
        // For a filled slot the level-badge visibility was already set by the level check, so it
        // is only forced off here for an empty slot.
        if (item == null) levelBadge.isVisibleOrGoned(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown explicitly as well, in addition to the lifecycle scope's own
        // cancellation.
        requestJob?.cancel(null)
    }

    companion object {
        /**
         * Initial rankType, and the type that selects the qlr label and shows the daily badge.
         */
        const val DEFAULT_TAB = 0
    }
}
