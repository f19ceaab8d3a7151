/*
 * A bottom-aligned dialog fragment for one room, with a two-page pager (a detail page and a chat
 * page) and two header buttons that follow the room's follow status. Launcher builds the argument
 * bundle and adds the fragment, or reattaches the one already registered under its tag.
 * onContentReady observes the view model and starts a room-detail request; its result goes to
 * callbacks that receive this fragment. tabTitles must be filled by updateTabTitles before
 * setupPager and attachTabMediator run, because the adapter's page count and the tab labels both
 * come from it. Event-bus events then change roomInfo.followStatus and redraw the buttons through
 * refreshStatus.
 */
package app.dialog5

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.core4.AppResources
import app.core4.setDebouncedClick
import app.request.RequestTracker
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import org.greenrobot.eventbus.Subscribe
import app.live.ctrl.ValueBox
import app.live.model2.RoomDetail
import app.live5.LiveChatFragment
import app.live5.LiveDetailFragment
import app.repository.LiveRepository
import app.request.RequestFactory
import span.RoundedImageSpan
import app.text.StringUtils
import app.ticket.observer.CacheIndex
import app.ui12.ActivityHelper
import app.util.dpToPxFloat
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间底部弹窗
 *
 * 展示直播间详情与聊天两个 Tab 页面，并根据房间状态刷新顶部按钮和 Tab 标题。
 */
@BindEventBus
class RoomBottomSheet : BaseDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the detail request launched in its
     * viewModelScope is cancelled when that view model is cleared.
     */
    val viewModel: CacheIndex by viewModels()

    private var leftTabView: TextView? = null        // 左侧按钮
    private var rightTabView: TextView? = null       // 右侧按钮
    private var emptyView: View? = null             // 空状态视图
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    /**
     * Read by TabAdapter for its item count and by the mediator for labels; while null, the pager
     * has no pages.
     */
    var tabTitles: ArrayList<String>? = null
    var roomInfo: RoomDetail? = null          // 房间数据
    /**
     * Holds the last member count passed to updateTabTitles.
     */
    var tabCount: Int = 0
    var autoJoin: Boolean = false
    var isReady: Boolean = true

    /** 房间 ID 参数 */
    private val roomIdArg: String by lazy { arguments?.getString(StringDecoder.decode("k_vied_yile")) ?: StringDecoder.decode("") }
    /** 初始选中 Tab 参数 */
    private val initialTabArg: Int by lazy { arguments?.getInt(StringDecoder.decode("kto_ypinosei"), 0) ?: 0 }
    /** 紧凑模式参数 */
    val compactArg: Boolean by lazy { arguments?.getBoolean(StringDecoder.decode("kws_yiore_en"), false) ?: false }
    /** 入口模式参数 */
    val modeArg: Int by lazy { arguments?.getInt(StringDecoder.decode("k_repye_moyto"), -1) ?: -1 }
    /** 房间模式参数 */
    val roomModeArg: Int by lazy {
        arguments?.getInt(StringDecoder.decode("k_mepye_edyto")) ?: RoomModeType.MODE_NONE.value
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * A dim amount of zero leaves the content behind the sheet undimmed.
     */
    override fun getDimAmount(): Float = 0f

    /**
     * Converts 480 dp to pixels for the window width.
     */
    override fun getWidth(): Int = dpToPxFloat(480).toInt()

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutResId(): Int = R.layout.s41

    /**
     * 注册 ViewModel 观察，并加载房间信息
     */
    override fun onContentReady() {
        viewModel.stateEvents.observe(this, RoomStateCallback(this))

        // The request starts only for a non-empty room id; without it, roomInfo stays null and
        // refreshStatus changes nothing.
        if (!StringUtils.isEmpty(getRoomId())) {
            autoJoin = arguments?.getBoolean(StringDecoder.decode("iorp__isessmneeu_")) ?: false
            val request = RequestFactory.create(LiveRepository.getInstance().getRoomDetail(getRoomId()))
            // Runs in the view model's scope rather than the fragment's lifecycle.
            request.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observe(this, RoomInfoCallback(this))
            request.errorEvents.observe(this, ResetTabsCallback(this))
            RequestTracker.track(request)
        }
    }

    override fun initViews() {
        // 初始化视图
        rootView?.let { view ->
            leftTabView = view.findViewById(R.id.hoq)
            rightTabView = view.findViewById(R.id.hot)
            emptyView = view.findViewById(R.id.m5a)
            viewPager = view.findViewById<ViewPager2>(R.id.oo7)
            tabLayout = view.findViewById<TabLayout>(R.id.ood)
        }
        // compactArg holds the isLive value given to Launcher; in that mode both buttons are
        // hidden and the pager's padding is cleared, though refreshStatus shows them again for
        // follow status 0, 1 or 2.
        if (compactArg) {
            ViewUtils.hide(leftTabView)
            ViewUtils.hide(rightTabView)
            viewPager?.setPadding(0, 0, 0, 0)
        }
    }

    override fun bindData() {
        // Both buttons use debounced clicks; only the right button's listener gets this fragment.
        leftTabView?.setDebouncedClick(ClickHandler)
        rightTabView?.setDebouncedClick(MoreMenuClickListener(this))
        tabLayout?.addOnTabSelectedListener(TabTextColorListener())
    }


    /**
     * Tab适配器：LIVE + CHAT 两个 Fragment
     */
    class TabAdapter(
        fragment: Fragment,  // 父Fragment
        private val titles: ArrayList<String>?,
        private val roomId: String,
        private val isLive: Boolean,
    ) : FragmentStateAdapter(fragment) {

        /**
         * The page count equals the title count, so two titles give two pages.
         */
        override fun getItemCount(): Int = titles?.size ?: 0

        /**
         * Position 0 is the detail page; every other position builds a chat page that carries the
         * room id in its arguments.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> LiveDetailFragment.newInstance(roomId, isLive)
            else -> Bundle().apply { putString(StringDecoder.decode("live_id"), roomId) }.let { args ->
                LiveChatFragment().apply { arguments = args }
            }
        }
    }

    /**
     * 设置 ViewPager 的适配器与初始页
     */
    fun setupPager() {
        // The adapter's isLive flag receives compactArg.
        val adapter = TabAdapter(this, tabTitles, getRoomId(), compactArg)
        viewPager?.adapter = adapter
        // A limit of 2 keeps both pages created while the other is shown.
        viewPager?.offscreenPageLimit = 2
        // Jumps without animation; ViewPager2 clamps an out-of-range index to the last page, and
        // does nothing while the adapter has no items.
        viewPager?.setCurrentItem(initialTabArg, false)
    }

    /**
     * 绑定 TabLayout 与 ViewPager
     */
    fun attachTabMediator() {
        // The !! casts require initViews to have found both views; tabs are rebuilt when the
        // adapter changes, and a position without a title gets a null label.
        val mediator = TabLayoutMediator(tabLayout!!, viewPager!!, true, true) { tab, position ->
            tab.text = tabTitles?.getOrNull(position)
        }
        mediator.attach()
    }

    /**
     * 设置左侧按钮的选中/未选中视觉状态
     */
    fun setLeftTabSelected(selected: Boolean) {
        // Selected and unselected differ in background, label and text color.
        if (selected) {
            leftTabView?.setBackgroundResource(R.drawable.bmp)
            leftTabView?.text = AppResources.getString(R.string.jba)
            leftTabView?.setTextColor(AppResources.getResourceValue(R.color.cxw))
        } else {
            leftTabView?.setBackgroundResource(R.drawable.brc)
            leftTabView?.text = AppResources.getString(R.string.jbh)
            leftTabView?.setTextColor(AppResources.getResourceValue(R.color.cyy))
        }
    }

    /**
     * 设置右侧按钮视觉状态
     */
    fun setRightTabSelected(selected: Boolean) {
        if (selected) {
            rightTabView?.setBackgroundResource(R.drawable.bmp)
            rightTabView?.text = AppResources.getString(R.string.q8h)
            rightTabView?.setTextColor(AppResources.getResourceValue(R.color.cxw))
        } else {
            rightTabView?.setBackgroundResource(R.drawable.bos)
            // A null roomInfo or profile counts as zero subscribers, which gives the plain label.
            val subscribeNum = roomInfo?.profile?.subscribeNum ?: 0
            val text = AppResources.getString(R.string.q86)
            if (subscribeNum > 0) {
                val ssb = android.text.SpannableStringBuilder()
                // The icon span below covers the last character of this appended piece.
                ssb.append(text).append(StringDecoder.decode("( "))
                val drawable = AppResources.getDrawable(R.mipmap.lco)
                if (drawable != null) {
                    val scale = 0.9f
                    // Scaling by 0.9 turns a 40×20 intrinsic size into 36×18 bounds.
                    val w = (drawable.intrinsicWidth * scale).toInt()
                    val h = (drawable.intrinsicHeight * scale).toInt()
                    drawable.setBounds(0, 0, w, h)
                    // 用图标替换末尾的空格
                    ssb.setSpan(
                        RoundedImageSpan(drawable),
                        ssb.length - 1,
                        ssb.length,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The count follows the icon only when the drawable loaded; otherwise the text
                    // ends after the appended piece, with no count.
                    ssb.append(subscribeNum.toString()).append(StringDecoder.decode(")"))
                }
                rightTabView?.text = ssb
            } else {
                rightTabView?.text = text
            }
            rightTabView?.setTextColor(AppResources.getResourceValue(R.color.fmb))
        }
    }

    /**
     * 获取房间 ID
     */
    fun getRoomId(): String = roomIdArg

    /**
     * 刷新 Tab 标题
     */
    fun updateTabTitles(memberCount: Int) {
        // For memberCount 12, the second title is the qf7 string formatted with 12, and the first
        // title is fixed.
        tabCount = memberCount
        tabTitles = ArrayList<String>().apply {
            add(AppResources.getString(R.string.j65))
            add(AppResources.getFormattedString(R.string.qf7, memberCount))
        }
    }

    /**
     * 根据房间状态更新按钮显示
     */
    fun refreshStatus() {
        // Status 0 shows both buttons unselected, 1 selects the left one, and 2 hides the left one
        // and selects the right one. A null roomInfo or any other value leaves the buttons as they
        // are.
        when (roomInfo?.followStatus) {
            0 -> {
                ViewUtils.show(leftTabView)
                ViewUtils.show(rightTabView)
                setLeftTabSelected(false)
                setRightTabSelected(false)
            }
            1 -> {
                ViewUtils.show(leftTabView)
                ViewUtils.show(rightTabView)
                setLeftTabSelected(true)
                setRightTabSelected(false)
            }
            2 -> {
                ViewUtils.hide(leftTabView)
                ViewUtils.show(rightTabView)
                setRightTabSelected(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing when the fragment is destroyed.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        val value = event.value
        when (event.code) {
            4165 -> {
                // Code 4165 carries a Boolean; true maps to status 1 and false to 0, and any other
                // value type throws on the cast.
                val status = if (value as Boolean) 1 else 0
                // With roomInfo null, the new status is dropped and refreshStatus does nothing.
                roomInfo?.followStatus = status
                refreshStatus()
            }
            4169 -> {
                val status = value as Int
                // For code 4169, only status 2 is applied; other values are ignored.
                if (status == 2) {
                    roomInfo?.followStatus = status
                    refreshStatus()
                }
            }
        }
    }


    /**
     * 启动入口
     */
    object Launcher {
        /**
         * isLive is stored under the compact-mode key, and autoJoin under a key read only in
         * onContentReady.
         */
        fun show(activity: FragmentActivity?, roomId: String, initialTab: Int, isLive: Boolean, autoJoin: Boolean, modeArg: Int, roomModeArg: Int) {
            // 检查Activity状态，避免非法状态时show导致崩溃
            if (ActivityHelper.isActivityInvalid(activity)) return

            val fragmentManager = activity!!.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // 查找已存在的Fragment
            val existingFragment = fragmentManager.findFragmentByTag(StringDecoder.decode("RiiPfonmDfgaIeooorllo"))
            // A fragment already under this tag is reattached with its old arguments; the
            // parameters passed to this call are not applied to it.
            if (existingFragment != null) {
                // Fragment已存在：使用attach
                transaction.attach(existingFragment)
            } else {
                // Fragment第一次创建：需要配置bundle
                val fragment = RoomBottomSheet().apply {
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode("k_vied_yile"), roomId)
                    bundle.putInt(StringDecoder.decode("kto_ypinosei"), initialTab)
                    bundle.putBoolean(StringDecoder.decode("kws_yiore_en"), isLive)
                    bundle.putBoolean(StringDecoder.decode("iorp__isessmneeu_"), autoJoin)
                    bundle.putInt(StringDecoder.decode("k_repye_moyto"), modeArg)
                    bundle.putInt(StringDecoder.decode("k_mepye_edyto"), roomModeArg)
                    arguments = bundle
                }
                // Container id 0 adds the fragment without placing it in a view.
                transaction.add(0, fragment,  StringDecoder.decode("RiiPfonmDfgaIeooorllo"))
            }

            // 使用commitAllowingStateLoss，避免状态安全异常
            transaction.commitAllowingStateLoss()
        }
    }

}
