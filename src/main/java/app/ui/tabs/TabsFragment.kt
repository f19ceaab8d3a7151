/*
 * A BaseActivity screen that pages through bag tabs with ViewPager2, and TabLayoutMediator keeps a
 * TabLayout in step with the pages. onBeforeContent wires the back and action buttons.
 * initComponents requests the package config and routes success to AutoWearUpdater and failure to
 * BagSelectionLogger under the view model's scope. onAfterContent binds the views, builds the page
 * list, and attaches the adapter and mediator. tabItems starts with five entries and gains a sixth
 * at index 0 when the current user is not an interviewee.
 */
package app.ui.tabs

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.adapter.TabsViewPagerAdapter
import app.core4.ClickUtils
import app.dispatch2.AppUtils
import app.image5.ImageLoader
import app.media5.FlowUtils as RequestFactory
import app.lifecycle6.ViewModelBase
import scope.ScopeProvider
import app.ui14.BaseActivity
import app.ui.listener.CallbackAdapter
import app.ui.listener.ClickDispatcher
import app.ui.listener.ShowDropdownAction
import app.ui.listener.TabColorListener
import app.user3.UserManager
import app.dialog.internal.ViewUtils
import app.viewmodel.AutoWearUpdater
import app.viewmodel.BagSelectionLogger
import app.viewmodel.SettingsViewModel
import api.FormBodyHolder
import live.service.ServiceHub

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagTabItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import StringDecoder.StringDecoder

/**
 * 标签页界面
 *
 * 用 ViewPager2 + TabLayout 承载各标签页，
 * 条件不满足时在列表第 0 位额外插入一页。
 */
class TabsFragment : BaseActivity() {

    // region 视图引用

    lateinit var rootLayout: ConstraintLayout   // 根约束布局（动态设置顶部 margin）
    lateinit var backImage: ImageView            // 返回按钮
    lateinit var actionImage: ImageView          // 标题栏操作按钮
    lateinit var headerImage: ImageView          // 顶部图片
    lateinit var viewPager: ViewPager2           // 多页面容器
    lateinit var tabLayout: TabLayout            // TabLayout

    // region 数据

    /** 标签项列表：5 个静态 Tab 项（图标/标题/页面名称） */
    val tabItems = AppUtils.newArrayList(
        BagTabItem(
            R.mipmap.ljh,
            R.string.lze,
            StringDecoder.decode("arrtaafem_va")
        ),
        BagTabItem(
            R.mipmap.ljf,
            R.string.lzj,
            StringDecoder.decode("cmaeaf_hrt")
        ),
        BagTabItem(
            R.mipmap.ljj,
            R.string.lzr,
            StringDecoder.decode("pfirmaef_eorl")
        ),
        BagTabItem(
            R.mipmap.ljl,
            R.string.lzi,
            StringDecoder.decode("en_rtyarebnn")
        ),
        BagTabItem(
            R.mipmap.lja,
            R.string.lzn,
            StringDecoder.decode("ernrc_tay")
        )
    )

    /**
     * UserManager.getInstance() runs only on the first read of stateHolder; later reads return
     * that cached result.
     */
    val stateHolder by lazy { UserManager.getInstance() }

    /**
     * Created on first read; tiktokViewModel delegates to this same property, so both yield one
     * SettingsViewModel instance.
     */
    val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this).get(SettingsViewModel::class.java)
    }
    /** viewModel, read lazily by the switch popup's actions (ShowDropdownAction, AfterCallAction). */
    val tiktokViewModel: Lazy<SettingsViewModel> = lazy { viewModel }

    // endregion
    // ── 覆写区：生命周期回调

    /** 不需要背景处理，保持空实现 */
    override fun applyBackground() {
    }

    /** 绑定返回按钮和操作按钮点击事件 */
    override fun onBeforeContent() {
        // backImage and actionImage are read here, so both must already be assigned when this
        // runs; an unassigned lateinit field throws UninitializedPropertyAccessException.
        backImage.setOnClickListener(ClickDispatcher(this, 0))

        // actionImage 点击：防抖触发 ShowDropdownAction
        ClickUtils.setDebouncedClick(actionImage, ShowDropdownAction(this))
    }

    /** 发起数据请求：设置成功/失败回调后在 ViewModel 作用域中执行 */
    override fun initComponents() {
        val vm = viewModel

        // The package config call is sent with an empty form body and wrapped, so its outcome
        // arrives through successEvents and errorEvents.
        val request = RequestFactory.wrap(ServiceHub.liveService().getPackageConfig(FormBodyHolder.getEmptyFormBody()))
        // Neither observer gets a lifecycle owner. Both are registered before startLoad, so any
        // result the load produces already has a receiver.
        request.successEvents.observe(null, AutoWearUpdater(vm))
        request.errorEvents.observe(null, BagSelectionLogger)
        ViewModelBase.startLoad(request, ScopeProvider.of(vm))
    }

    /** 初始化视图：返回按钮/头像图片/Tab 适配器/TabLayoutMediator/顶部间距 */
    override fun onAfterContent() {

        // ── 绑定视图
        backImage   = rootView.findViewById(R.id.o1k)
        actionImage = rootView.findViewById(R.id.ofc)
        headerImage = rootView.findViewById(R.id.dbo)
        rootLayout  = rootView.findViewById(R.id.hdq)
        tabLayout   = rootView.findViewById(R.id.d68)
        viewPager   = rootView.findViewById(R.id.m50)
        val titleTv = rootView.findViewById<TextView>(R.id.hax)

        val isTeachMode = app.dispatch2.AppUtils.isCurrentUserInterviewee()

        // ── 组装 Tab 页面列表：条件不满足时在第 0 位插入一页
        val tabList = tabItems.apply {
            // apply works on tabItems itself, so tabList is the same list. With isTeachMode false
            // the five items become six and the old first item moves to index 1; every further run
            // of this branch inserts one more.
            if (!isTeachMode) {
                add(0, BagTabItem(
                    R.mipmap.ljc,
                    R.string.lzk,
                    StringDecoder.decode("bapcuhneraoco_grg_e")
                ))
            }
        }

        // ── 加载顶部图片
        ImageLoader.loadResourceScaled(
            this, headerImage, R.mipmap.sxc, 0, 52
        )

        // ── 设置顶部间距
        ViewUtils.setTopMargin(rootLayout, getDimension())

        // ── 初始化 ViewPager2 + Adapter
        val adapter = TabsViewPagerAdapter(this, tabList)
        // The adapter is set before the mediator attaches, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter. With six pages, an offscreen
        // limit of 6 keeps every created page alive from any position.
        viewPager.adapter = adapter
        // 预加载 6 个页面
        viewPager.offscreenPageLimit = 6

        // ── TabLayoutMediator 绑定 TabLayout 与 ViewPager2
        // autoRefresh=true: 数据刷新时自动刷新 Tab；smoothScroll=true: 切换动画平滑
        val mediator = TabLayoutMediator(
            tabLayout,
            viewPager,
            true,   // autoRefresh
            true,   // smoothScroll
            CallbackAdapter(this, 0)
        )
        // attach creates one tab per adapter item and lets CallbackAdapter configure each one;
        // with autoRefresh set, the tabs are rebuilt whenever the adapter reports a data change.
        mediator.attach()

        // ── Tab 切换监听
        tabLayout.addOnTabSelectedListener(TabColorListener())
    }

    // endregion
    // ── 覆写区：状态查询

    override fun isConnected() = false

    override fun getLayoutId() = R.layout.m7j

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    // endregion

    companion object {
        /** The tab the screen opens on (ClickDispatcher's back button reads it). */
        const val START_TAB = 0
    }
}
