/*
 * Shows a filter row (icon, title, arrow) and, on tap, a full-width popup where the user picks one
 * filter for the current mode: the single apply entry (key 1), an entry of the option-2 list (key
 * 2), an entry of the option-3 list (key 3) or a hot tag (key 4). Choices live in selectionMap,
 * keyed by modeTitleRes. Each mode holds one key-to-index entry. onFilterSelected replaces that
 * entry, then refreshFilterState repaints the popup lists and updateTitle repaints the row.
 * Results are copied into shared companion fields and sent as an analytics event and an EventBus
 * SelectionChanged event. getPopupWindow builds the popup lazily, and onDetached releases it.
 */
package app.selnorel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.contacts.list.FilterSubTypeAdapter
import app.contacts.list.FilterTypeAdapter
import app.contacts.list.HotTagAdapter
import app.device2.JsonUtils
import app.event2.EventBus
import app.image5.ImageLoader
import app.message2.AnalyticsTracker
import app.ui14.ViewController
import app.upload4.MainViewModel
import app.user3.UserManager
import app.context5.App
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag
import com.prirerex.lite.vibe.app.lib_commons.model.PhotoWallConfigData
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.ui12.KvStore
import app.util.setVisibleOrGone
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.pair.ChatEvents
import app.util7.UiHelper.getColor
import app.chat.message.ContextHolder as ScopeHelper
import StringDecoder.StringDecoder
import app.core4.DensityUtils
import app.core4.Logger
import app.core4.CodeMatcher

/**
 * 小组件：底部滤筛
 */
class PhotoWallFilterPanel(view: View, owner: LifecycleOwner) : ViewController(view, owner, true) {
    @JvmField var rootView: View? = null
    private var iconView: ImageView? = null
    private var titleText: TextView? = null
    private var filterLayout: LinearLayout? = null
    @JvmField var arrowView: ImageView? = null
    @JvmField var popupWindow: PopupWindow? = null
    private var typeAdapter: FilterTypeAdapter? = null
    private var tagAdapter: HotTagAdapter? = null
    private var subTypeAdapter: FilterSubTypeAdapter? = null

    //总结
    private var summaryText: TextView? = null

    //应用按钮
    private var applyText: TextView? = null

    private var tagRecycler: RecyclerView? = null
    /**
     * Maps each mode to its selection: a map from filter key (1 to 4) to the chosen index within
     * that key's list. getSelectionForMode creates it as 1→0, and onFilterSelected keeps it at one
     * entry.
     */
    private val selectionMap = mutableMapOf<Int, HashMap<Int, Int>>()
    /**
     * Holds the hot tags from loadTags. A parse replaces this list only when it yields a non-empty
     * list, so the list stays empty or keeps its last good contents.
     */
    private var tagList = ArrayList<HotAndLiveSubTag>()

    /**
     * Filter groups whose option value (1 to 4) decides which popup list they feed. When this is
     * null, refreshFilterState and updateTitle skip all list painting.
     */
    @JvmField var photoWallConfigs: List<PhotoWallConfigData>? = null
    /**
     * Serves as the key into selectionMap. The jl1 and j9p values also decide whether savedType
     * and savedServer are written.
     */
    @JvmField var modeTitleRes: Int = R.string.jl1

    override fun onAttached() {
        // The ViewModel is scoped to the activity. loadTags runs before the observer is
        // registered, so tagList is filled by the time the observer first runs refreshFilterState.
        viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        loadTags()

        viewModel?.userConfig?.observe(owner) {
            refreshFilterState()
            updateTitle()
        }
    }

    @JvmField var viewModel: MainViewModel? = null
    override fun onViewBound(view: View) {

        rootView = view.findViewById(R.id.h7f)

        filterLayout = view.findViewById(R.id.djb)

        iconView = view.findViewById<ImageView>(R.id.dzt)
        titleText = view.findViewById<TextView>(R.id.hhu)
        arrowView = view.findViewById<ImageView>(R.id.dzn)
        // Cancelling any earlier job keeps only one pending updateTitle launch if the view is
        // bound again.
        loadJob?.cancel()
        loadJob = ScopeHelper.lifecycleScope(owner).launch {
            updateTitle()
        }

        filterLayout!!.setOnClickListener {
            // After the first build, the same popup instance is reused until onDetached clears it.
            val popup = getPopupWindow()
            popup.showAsDropDown(filterLayout)
        }

    }

    @JvmField var loadJob: Job? = null

    override fun onDetached() {
        loadJob?.cancel()
        loadJob = null
        // Dismissing and dropping the popup and its views means the next tap rebuilds everything.
        // In between, refreshFilterState returns early because its view fields are null.
        popupWindow?.dismiss()
        popupWindow = null
        subTypeAdapter = null
        typeAdapter = null
        tagAdapter = null
        summaryText = null
        tagRecycler = null
        applyText = null
    }

    fun getPopupWindow(): PopupWindow {
        if (popupWindow != null) return popupWindow!!

        val popupView =
            LayoutInflaterProvider.from(context).inflate(R.layout.sp0, null)
        // The apply button always selects key 1, index 0. This resets the mode to its default
        // choice.
        applyText = popupView.findViewById<TextView>(R.id.hhz)
        applyText?.setOnClickListener {
            onFilterSelected(1, 0)
        }
        // 默认过滤选项列表
        typeAdapter = FilterTypeAdapter()
        val typeRecycler = popupView.findViewById<RecyclerView>(R.id.ozs)
        typeRecycler.setAdapter(typeAdapter)
        typeRecycler.setLayoutManager(createLayoutManager(context))
        // Each list reports its clicked position under its own key: type list as 2, sub-type list
        // as 3 and tag list as 4.
        typeAdapter?.itemClickListener = { position ->
            onFilterSelected(2, position)
        }

        // 默认过滤内容列表
        subTypeAdapter = FilterSubTypeAdapter()
        val subTypeRecycler = popupView.findViewById<RecyclerView>(R.id.ou3)
        subTypeRecycler.setAdapter(subTypeAdapter)
        subTypeRecycler.setLayoutManager(createLayoutManager(context))
        subTypeAdapter?.itemClickListener = { position ->
            onFilterSelected(3, position)
        }

        //当前选中内容说明
        summaryText = popupView.findViewById<TextView>(R.id.hx6)

        tagRecycler = popupView.findViewById<RecyclerView>(R.id.oul)
        tagAdapter = HotTagAdapter()
        tagRecycler?.adapter = tagAdapter
        tagRecycler?.layoutManager = createLayoutManager(context)
        //标签列表
        tagAdapter?.itemClickListener = { position ->
            onFilterSelected(4, position)
        }

        popupWindow = PopupWindow(popupView)
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is the screen height minus 85 dp converted by DensityUtils. For example, a 2400
        // px screen with a 255 px conversion gives 2145 px.
        popupWindow!!.height =
            App.instance!!.resources.displayMetrics.heightPixels - DensityUtils.dpToPx(
                App.instance!!,
                85f
            )

        // Focusable plus outside-touchable lets a tap outside close the popup, which fires the
        // dismiss listener below.
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.animationStyle = R.style.wmp

        val closeBtn = popupView.findViewById<ImageView>(R.id.dzg)
        closeBtn.setOnClickListener {
            popupWindow?.dismiss()
        }

        // Every dismiss refreshes the title. This covers the close button, an outside tap and the
        // dismiss done by onFilterSelected.
        popupWindow?.setOnDismissListener {
            updateTitle()
        }
        // 初始化选择状态
        refreshFilterState()
        return popupWindow!!
    }

    /**
     * @param type 一级过滤主条目
     * @param currentTypeItem 过滤子条目序号
     */
    fun onFilterSelected(type: Int, currentTypeItem: Int) {
        // 保存选择
        val selectionForMode = getSelectionForMode()
        // Clearing before the put leaves exactly one key for the mode, which updateTitle's if-else
        // chain relies on.
        selectionForMode.clear()
        selectionForMode[type] = currentTypeItem
        // refreshFilterState runs before the analytics and event calls because, for keys 1 to 3,
        // it writes selectedTag from the chosen detail's transServer. These clicks come only from
        // popup views, so its early returns do not apply.
        refreshFilterState()
        // 关闭弹窗
        popupWindow?.dismiss()

        selectedType = when (type) {
            1 -> StringDecoder.decode("all")
            2 -> StringDecoder.decode("lagganeu")
            3 -> StringDecoder.decode("rgoeni")
            4 -> StringDecoder.decode("tatrsi")
            else -> StringDecoder.decode("all")
        }

        // savedType tracks the choice only for the jl1 and j9p modes. Other modes change only
        // selectedType.
        if (modeTitleRes == R.string.jl1 || modeTitleRes == R.string.j9p) {
            savedType = selectedType
        }

        // Picks a per-mode value that goes only into the analytics call. Unknown modes get the
        // decoded empty string.
        var currentFilterSearch = when (modeTitleRes) {
            R.string.jbb -> StringDecoder.decode("plalr_yawt")
            R.string.j9p, R.string.jl1 -> StringDecoder.decode("plalo_ohwt")
            R.string.j9o -> StringDecoder.decode("llieawvl_")
            else -> StringDecoder.decode("")
        }

        var tempServer = StringDecoder.decode("")
        // A tag choice is reported to EventBus as key 1, with the tag's tagEnum as the last
        // argument. For keys 1 to 3, tempServer keeps its initial decoded value.
        var remainingType = type
        if (type == 4) {
            remainingType = 1
            val inx = currentTypeItem
            var tagEnum: String? = null
            // An index outside tagList, for example 5 with 3 tags, leaves tagEnum null. The next
            // step then replaces it with the decoded empty string.
            if (inx >= 0 && inx < tagList.size) {
                tagEnum = tagList[inx].tagEnum
            }
            if (tagEnum == null) {
                tagEnum = StringDecoder.decode("")
            }
            selectedTag = tagEnum
            tempServer = tagEnum
        }

        AnalyticsTracker.sendQuadOne(
            StringDecoder.decode("ccikl"),
            selectedType,
            selectedTag,
            currentFilterSearch
        )

        EventBus.post(
            ChatEvents.SelectionChanged(
                modeTitleRes,
                remainingType,
                selectedTag,
                tempServer
            )
        )
        Logger.d(
            StringDecoder.decode("CunhroeooCsrOrlnateoClLo"),
            StringDecoder.decode("hitlentd l=yIkmeCepca") + type +
                    StringDecoder.decode(" rntre=aeSrvs") + selectedTag +
                    StringDecoder.decode(" yelitT=erfp") + selectedType
        )
    }

    fun loadTags() {
        // Reads the cached tag JSON. A missing value falls back to a decoded string, and parsing
        // happens only when that string is non-empty.
        val jsonString =
            KvStore.getString(StringDecoder.decode("htogss__bai_tlut")) ?: StringDecoder.decode("")
        if (jsonString.isNotEmpty()) {
            try {
                val hotTags = JsonUtils.fromJsonList(HotAndLiveSubTag::class.java, jsonString)
                var tags = ArrayList<HotAndLiveSubTag>(hotTags)
                if (tags.isNotEmpty()) {
                    tagList = tags
                }
            } catch (t: Throwable) {
                Logger.d(
                    StringDecoder.decode("CunhroeooCsrOrlnateoClLo"),
                    StringDecoder.decode("gSshie TaeLbtCbutac") + t
                )
            }
        }
    }

    fun getSelectionForMode(): HashMap<Int, Int> {
        // A mode seen for the first time starts as {1: 0}, the apply choice, so the title and
        // apply button show the default state.
        return selectionMap.getOrPut(modeTitleRes) {
            hashMapOf(1 to 0)
        }
    }

    fun updateTitle() {

        val selectionForMode = getSelectionForMode()
        // The arrow is reset and the icon shown on every call. The key 4 branch hides the icon
        // again.
        arrowView!!.setImageResource(R.mipmap.sz7)
        iconView!!.setVisibleOrGone(true)
        // Keys are tested in order 1, 2, 3, 4. Only one is ever present, so at most one branch
        // runs.
        if (selectionForMode[1] != null) {
            iconView!!.setImageResource(R.mipmap.szb)
            titleText!!.text = StringDecoder.decode("")
        } else if (selectionForMode[2] != null) {
            iconView!!.setImageResource(R.mipmap.sz6)
            photoWallConfigs?.forEach() {
                if (it.option == 2) {
                    val selectedModel =
                        it.detail[selectionForMode[2]!!]
                    titleText!!.text = selectedModel.showClientShort
                }
            }
        } else if (selectionForMode[3] != null) {
            // For key 3, the icon comes from the selected detail's showIcon, with szr used as the
            // default image.
            photoWallConfigs?.forEach() {
                if (it.option == 3) {
                    val selectedModel =
                        it.detail[selectionForMode[3]!!]
                    ImageLoader.loadImageWithDefaults(
                        context,
                        iconView!!,
                        selectedModel.showIcon,
                        R.mipmap.szr
                    )
                    titleText!!.text = selectedModel.showClientShort
                }
            }
        } else if (selectionForMode[4] != null) {
            iconView!!.setVisibleOrGone(false)
            val filterMode = selectionForMode[4]!!
            // With an out-of-range tag index, the title keeps whatever text it showed before.
            if (filterMode >= 0 && filterMode < tagList.size) {
                val selectedModel = tagList.get(filterMode)
                titleText!!.text = selectedModel.name
            }
        }
    }

    companion object {
        /** The panel's log tag; only RetryTask reads it (into an unused local). The tree gives no value: the class name. */
        const val TAG = "PhotoWallFilterPanel"

        @JvmStatic
        fun createLayoutManager(context: Context): FlexboxLayoutManager {
            // Lays chips out in rows that wrap onto new lines, aligned to the start. All three
            // popup lists use this layout.
            return FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }

        /**
         * These companion fields are static and shared by every panel instance. They are written
         * by onFilterSelected, refreshFilterState and applyDetailSelection.
         */
        @JvmField
        var selectedType: String =
            StringDecoder.decode("all")
        @JvmField
        var selectedTag: String = StringDecoder.decode("")
        @JvmField
        var savedType: String =
            StringDecoder.decode("all")
        @JvmField
        var savedServer: String = StringDecoder.decode("")
    }

    fun refreshFilterState() {
        // Returns without work until getPopupWindow has created these views, and again after
        // onDetached clears them.
        val summary = summaryText ?: return
        val recycler = tagRecycler ?: return
        val apply = applyText ?: return
        val tagAdapter = tagAdapter ?: return
        val selectionForMode = getSelectionForMode()
        val hasTagSelection = selectionForMode[4] != null
        val selectedTagIndex = selectionForMode[4] ?: -1
        var avoidUnranged = modeTitleRes == R.string.jl1
        // The tag area shows only in the jl1 mode, when UserManager.isPrivateCallEnabled is true
        // and tags exist.
        val canKeyouing =
            (avoidUnranged && UserManager.isPrivateCallEnabled
                    && !tagList.isEmpty())
        summary.setVisibleOrGone(canKeyouing)
        recycler.setVisibleOrGone(canKeyouing)
        if (canKeyouing) {
            // The adapter receives the chosen tag's tagEnum, or null when key 4 is absent or its
            // index is out of range.
            tagAdapter.selectedTag =
                if (hasTagSelection && selectedTagIndex >= 0 && selectedTagIndex < tagList.size) {
                    tagList[selectedTagIndex].tagEnum
                } else {
                    null
                }
            tagAdapter.setNewData(tagList)
        }

        // 遍历并更新内容
        photoWallConfigs?.forEach {
            if (!it.detail.isEmpty()) {
                // Clears every detail's selected flag first. Only the group matching the stored
                // key gets re-marked, so the other lists show nothing selected.
                it.detail.forEach { it.selected = false }
            }
            when (it.option) {
                1 -> {
                    if (!it.detail.isEmpty()) {
                        // Since the selection holds one key, key 1 being present already excludes
                        // a tag choice. The hasTagSelection check keeps the same rule.
                        val isSelected =
                            selectionForMode[1] != null && !hasTagSelection
                        // In the jl1 mode the apply label is a fixed string. Other modes use the
                        // first detail's showClient.
                        apply.text = if (avoidUnranged) {
                            context.getString(R.string.q33)
                        } else {
                            it.detail[0].showClient
                        }
                        apply.isSelected = isSelected
                        if (CodeMatcher.isMatched()) {
                            apply.setTextColor(getColor(R.color.cym))
                        } else {
                            // mutate() lets the alpha change affect only this button's background
                            // drawable. A selected button uses alpha 40, otherwise 255.
                            apply.background.mutate()
                                .alpha = if (isSelected) 40 else 255
                            apply.setTextColor(if (isSelected) getColor(R.color.f_8) else getColor(R.color.f_9))
                        }
                        if (isSelected) {
                            // When key 1 is chosen, selectedTag takes the first detail's
                            // transServer, with a decoded fallback for null.
                            selectedTag = it.detail[0].transServer ?: StringDecoder.decode("")
                            if (modeTitleRes == R.string.jl1 || modeTitleRes == R.string.j9p) {
                                savedServer = selectedTag
                            }
                        }
                    }
                }

                2 -> applyDetailSelection(2, it, selectionForMode)

                3 -> applyDetailSelection(3, it, selectionForMode)

                // 选项4与选项3共用同一组选择
                4 -> applyDetailSelection(3, it, selectionForMode)
            }
        }
    }

    /**
     * @param type 过滤主类
     * @param item 过滤子类
     * @param selectionForMode 过滤信息
     */
    fun applyDetailSelection(
        type: Int,
        item: PhotoWallConfigData,
        selectionForMode: HashMap<Int, Int>
    ) {
        // If the key is absent, the flags stay as cleared by the caller. Otherwise only the
        // matching index is marked. For example, selection {3: 2} over 4 details marks index 2 and
        // unmarks 0, 1 and 3, and selectedTag takes index 2's transServer.
        item.detail.forEachIndexed { index, detail ->
            val filterSub = selectionForMode[type]
            if (filterSub != null) {
                if (filterSub == index) {
                    item.detail[index].selected = true
                    selectedTag = item.detail[index].transServer ?: StringDecoder.decode("")
                    if (modeTitleRes == R.string.jl1 || modeTitleRes == R.string.j9p) {
                        savedServer = selectedTag
                    }
                } else {
                    item.detail[index].selected = false
                }
            }
        }
        // The list is pushed to its adapter even when nothing in it is selected, so the popup
        // shows the cleared state.
        when (type) {
            2 -> typeAdapter?.setNewData(item.detail)
            3 -> subTypeAdapter?.setNewData(item.detail)
            4 -> subTypeAdapter?.setNewData(item.detail)
        }
    }
}
