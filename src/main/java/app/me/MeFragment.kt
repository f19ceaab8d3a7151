package app.me

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.settings.AvatarEditActivity
import app.analytics3.PaymentLauncher
import app.callback8.MeItemRedTask
import app.chat.filter.BaseFragment
import app.contacts.list.MeItemAdapter
import app.live.tasks.ClickDispatcher
import app.ui11.ListCallbacks
import app.upload4.MainViewModel
import app.user.MeViewModel
import app.photowall.ResultObserver
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.MeItem
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import dialogs.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "me" tab of the home screen: the signed-in user's header (avatar, coin count, salary, the
 * weekly gems card) above the menu of [MeItem] rows. A tap on a row goes to [ListCallbacks] (kind 3),
 * which opens the row's page by its icon; the header's user comes from the home screen's
 * [MainViewModel].
 */
class MeFragment : BaseFragment() {

    /** The signed-in user shown in the header; null until the home screen has loaded it. */
    @JvmField
    var userInfo: UserInfo? = null

    /** The hint the settings row's red dot stands for (cleared with the row's subtitle). */
    @JvmField
    var redDotHint: String? = null

    /** The weekly gems card type last shown (the one the recharge page preselects). */
    @JvmField
    var lastPayCallback: String? = null

    /** One-time red dots of the tabs, log-report and host rows; the first tap clears them. */
    @JvmField
    var tabsItemPending: Boolean = false

    @JvmField
    var logItemPending: Boolean = false

    @JvmField
    var hostItemPending: Boolean = false

    /** The rating dialog may show only while the tab is on screen. */
    @JvmField
    var ratingAllowed: Boolean = false

    /** The tab's own view model; its scope runs the row flag clears. */
    @JvmField
    var meViewModel: MeViewModel? = null

    /** Header views, found once the view exists (null before or when the layout lacks them). */
    @JvmField
    val countView: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_count) }

    @JvmField
    val tagText1: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_tag_text1) }

    @JvmField
    val tagText2: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_tag_text2) }

    @JvmField
    val tagText3: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_tag_text3) }

    @JvmField
    val noticeText: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_notice_text) }

    @JvmField
    val noticeTitle: Lazy<TextView?> = lazy { rootView?.findViewById<TextView>(R.id.me_notice_title) }

    @JvmField
    val noticeLayout: Lazy<View?> = lazy { rootView?.findViewById<View>(R.id.me_notice_layout) }

    @JvmField
    val bannerLayout: Lazy<View?> = lazy { rootView?.findViewById<View>(R.id.me_banner_layout) }

    var toolbarIcon: ImageView? = null
    var avatarView: ImageView? = null
    private var salaryView: TextView? = null
    private var nameView: TextView? = null

    private var adapter: MeItemAdapter? = null
    private var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun initView() {
        val root = rootView ?: return
        toolbarIcon = root.findViewById(R.id.me_toolbar_icon)
        avatarView = root.findViewById(R.id.me_avatar)
        salaryView = root.findViewById(R.id.me_salary)
        nameView = root.findViewById(R.id.me_name)
        val list = root.findViewById<RecyclerView>(R.id.me_list)
        list.layoutManager = LinearLayoutManager(root.context)
        getAdapter().setOnItemClickListener(ListCallbacks(this, 3))
        list.adapter = getAdapter()
        avatarView?.setOnClickListener(ClickDispatcher(this, 7))
        countView.value?.setOnClickListener { openRecharge() }
        salaryView?.setOnClickListener { WithdrawDialogShower(this).invoke(it) }
    }

    override fun observeViewModel() {
        meViewModel = ViewModelProvider(this)[MeViewModel::class.java]
        val main = getAnchorViewModel() ?: return
        main.userInfo.observe(viewLifecycleOwner, ResultObserver(this, 1))
    }

    override fun onVisible() {
        ratingAllowed = true
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = DelayedRefreshJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onInvisible() {
        ratingAllowed = false
    }

    /** The menu rows' adapter. */
    fun getAdapter(): MeItemAdapter {
        val current = adapter
        if (current != null) return current
        return MeItemAdapter().also { adapter = it }
    }

    /** The loading dialog shown while a header action works; null without a context. */
    fun getLoadingDialog(): Dialog? {
        loadingDialog?.let { return it }
        val context = context ?: return null
        return DialogHelper.createLoadingDialog(context).also { loadingDialog = it }
    }

    /** The home screen's view model (user, anchor and user config); null while detached. */
    fun getAnchorViewModel(): MainViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(activity)[MainViewModel::class.java]
    }

    /** Called a moment after the tab shows: reloads the header and checks the rating task. */
    fun onEnterPage() {
        if (activity == null) return
        refreshAll()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = RatingTaskCheckJob(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { CardStateCollector(this@MeFragment).collect() }
    }

    /** Shows [userInfo] in the header, then redraws the rows. */
    fun refreshAll() {
        val user = userInfo
        if (user != null) {
            nameView?.text = user.nickNameForShow
            avatarView?.let { Glide.with(this).load(user.avatarUrl).into(it) }
        }
        refreshList()
    }

    /** Redraws the menu rows (their subtitles and red dots). */
    fun refreshList() {
        adapter?.notifyDataSetChanged()
    }

    /** Sets the red dot of the row whose icon is [picResId]; [update] sees the row first. */
    fun updateItemById(show: Boolean, picResId: Int, update: ((MeItem) -> Unit)?) {
        MeItemRedTask(this, picResId, update, show).run()
    }

    /** The salary figure in the header. */
    fun updateSalaryLabel(salary: Int?) {
        salaryView?.text = (salary ?: 0).toString()
    }

    /** Opens the recharge screen for the "me" gems scene. */
    fun openRecharge() {
        val activity = activity ?: return
        PaymentLauncher.launchPaymentDefault(activity, EventScene.MeGems, null)
    }

    /** The avatar tap: opens the avatar editor. */
    fun handleClick() {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, AvatarEditActivity::class.java))
    }

    companion object {
        /** Read by the callers' companion access; carries no state. */
        const val initValue: Int = 0

        /** Request code of the pages this tab opens for a result. */
        const val REQUEST_CODE: Int = 1001

        /** Read by SwitchClickListener's companion access; carries no state. */
        const val staticFlag: Int = 0

        /**
         * The income row's tap (the callers pass Kotlin's default-argument mask): clears its red
         * dot like the other one-time rows.
         */
        @JvmStatic
        fun addIncomeItem(fragment: MeFragment, mask: Int) {
            fragment.updateItemById(false, R.mipmap.lib, null)
        }
    }
}
