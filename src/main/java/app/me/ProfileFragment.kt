/*
 * A profile-editing screen that shows a vertical list of setting options and a four-column picture
 * grid with a load-more footer, and keeps both in step with view models and bus events.
 * initPresenter must run before bindViews, because bindViews reads the lateinit adapter and the
 * itemMargin that initPresenter sets. setupListeners then wires clicks and load-more on whatever
 * views were found, and loadData registers LiveData observers owned by the fragment. Option rows
 * are looked up by numeric id through profileViewModel, edited in place, and then the shared
 * adapter redraws. A lazily built loading dialog is shown before a birthday update, closed when
 * account data or an error arrives, and also handed to the guide view.
 */
package app.me

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.settings.GoodCaseActivity as ContentPicker
import app.adapter.FooterLoadMoreView
import log.api.Analytics
import app.analytics4.EventBuilder
import app.chat.model.TextPair
import app.ui.CallbackAdapter
import app.contacts.list.ChatViewModel as ContentAdapter2
import app.contacts.list.SettingOptionAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.dispatch2.AppUtils
import app.effect.ViewEffects
import app.event2.BindEventBus
import app.event2.EventBus
import app.selnorel.DismissHandler as GuideDismissListener
import app.calendar.HomeTabsController
import model.pair.TabSelectedEvent
import app.ui11.ClickRouter as AvatarClickListener
import app.ui11.MultiListener
import app.loadmore.PictureListEventHandler
import app.model.data.PictureChangedEvent
import app.model.data.PictureDeleteEvent
import app.model.data.PrivacyEvent
import app.model.data.SettingItemHandler
import app.model.data.UserWrapper
import app.core4.AppResources as ResUtil
import app.splash2.VideoGridFragment
import app.time.DateUtil
import dialogs.DialogHelper
import app.ui.dialog.TimeSelectionListener
import app.ui12.ActivityHelper as ActivityChecks
import app.dialog.internal.ViewUtils as ViewExt
import app.ui14.BaseFragment
import app.upload4.ProfileViewModel
import app.upload4.ContentViewModel
import app.upload4.UploadViewModel
import app.upload4.UserProfileViewModel2
import app.user3.UserManager
import app.core4.ClickUtils as ClickExt
import app.core4.DensityUtils as DensityUtil
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.GiftViewModel as Tabs
import app.core4.ToastHelper as ToastUtil
import app.widget.LinearSpaceDecoration
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory2
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class ProfileFragment : BaseFragment(), TimeSelectionListener {
    /**
     * The grid adapter is shared by bindViews, setupListeners, removeContentItems and the observer
     * helpers that receive this fragment.
     */
    val contentAdapter by lazy { ContentAdapter2() }

    /** How many non-empty picture lists PictureListUpdater has applied. */
    var photoRefreshCount = 0
    @get:JvmName("progressDialogLazy") // its private getter would clash with getProgressDialog() on the JVM
    private val progressDialog: Dialog? by lazy {
        context?.let { DialogHelper.createLoadingDialog(it) }
    }
    var rvList: RecyclerView? = null
    var rvPicture: RecyclerView? = null
    var tvLimit: TextView? = null
    /**
     * Holds 15dp in pixels once initPresenter runs, and stays 0 before that; bindViews uses it as
     * the gap between list items.
     */
    var itemMargin = 0
    lateinit var profileViewModel: ProfileViewModel
    lateinit var accountViewModel: UserProfileViewModel2
    lateinit var adapter: SettingOptionAdapter
    /**
     * Assigned only in onLayoutReady when its conditions hold, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var guide: VideoGridFragment
    var action: (() -> Unit)? = null
    var tvSave: TextView? = null
    var tvAdd: TextView? = null
    var viewDivider: View? = null
    var tag4Changebg: View? = null
    var avatar: ImageView? = null
    val settingsViewModel by lazy {
        ViewModelProvider(this).get(ContentViewModel::class.java)
    }
    val uploadViewModel by lazy {
        ViewModelProvider(this).get(UploadViewModel::class.java)
    }
    /**
     * Evaluated once, when the fragment instance is constructed, with 3 as the getInt fallback.
     */
    val prefCount = StringDecoder.StringDecoder.zY(StringDecoder.StringDecoder.decode("baes"), StringDecoder.StringDecoder.decode("aountlrnh_o_ntitnmic_mec"))
        .getInt(StringDecoder.StringDecoder.decode("aipcpumc_t_n_aronsershi"), 3)

    override fun bindViews() {
        rootView?.run {
            rvList = findViewById(R.id.ouk)
            rvPicture = findViewById(R.id.ozi)
            findViewById<RecyclerView>(R.id.oui)
            tvLimit = findViewById(R.id.hql)
            viewDivider = findViewById(R.id.m53)
            tvSave = findViewById(R.id.hoz)
            tvAdd = findViewById(R.id.hov)
            tag4Changebg = findViewById(R.id.oyq)
            avatar = findViewById(R.id.o1w)
        }
        // A vertical list with itemMargin between rows and no extra space at the ends.
        rvList?.layoutManager = LinearLayoutManager(context)
        val decoration = LinearSpaceDecoration(context)
        decoration.space = itemMargin
        decoration.edgeSpace = 0
        rvList?.addItemDecoration(decoration)
        rvList?.adapter = adapter
        rvPicture?.apply {
            // Four columns with an 8dp gap in pixels between cells.
            layoutManager = GridLayoutManager(this@ProfileFragment.context, 4)
            addItemDecoration(
                GridSpacingItemDecoration(4, DensityUtil.dp2px(this@ProfileFragment.context, 8f), false)
            )
            adapter = contentAdapter
            contentAdapter.loadMoreView = FooterLoadMoreView()
            // A single footer entry is added up front, so the grid holds one item before any
            // pictures load.
            val moreBean = ContentData()
            moreBean.setFooter(true)
            contentAdapter.addData(moreBean)
        }
        tvLimit?.apply {
            text = ResUtil.format(R.string.jit, 15, 30)
        }
        viewDivider?.apply {
            // This is the same switch that onLayoutReady checks before it builds the guide.
            val defult = FeatureSwitch.isOpen(6, 8, 7, 40, 44)
            ViewExt.setVisible(this, defult)
        }
        // The save and add views are visible only to a user for whom isCurrentUserInterviewee
        // returns true.
        tvSave?.apply { ViewExt.setVisible(this, AppUtils.isCurrentUserInterviewee()) }
        tvAdd?.apply { ViewExt.setVisible(this, AppUtils.isCurrentUserInterviewee()) }
        tvAdd?.let {
            ClickExt.onSingleClick(it) {
                rootView?.context?.let { context ->
                    ContentPicker.Launcher.start(context, StringDecoder.StringDecoder.decode("PICTURE"))
                }
            }
        }
    }

    /**
     * Views are null-checked, so if this runs before bindViews finds them, their listeners are
     * silently skipped; adapter must already be set.
     */
    override fun setupListeners() {
        adapter.onItemClickListener =
            MultiListener(this, 4)
        tvSave?.let { it.setOnClickListener(HelpClickListener(it, this)) }
        avatar?.let { ViewEffects.applyPressEffect(it) }
        avatar?.setOnClickListener(AvatarClickListener(this, 5))
        // Load-more needs the RecyclerView, so it is registered only when the picture grid was
        // found.
        rvPicture?.let { contentAdapter.setOnLoadMoreListener(PictureListEventHandler(this), it) }
        contentAdapter.onItemClickListener = CallbackAdapter(this, 5)
    }

    fun removeContentItems(ids: List<String>) {
        Analytics.log(EventBuilder(StringDecoder.StringDecoder.decode("ptr_leoed")))
        // Every item matching an id is removed, duplicates included, so the cost grows as ids
        // times items.
        ids.forEach {
            // A fresh iterator per id lets items be removed mid-scan without a
            // ConcurrentModificationException.
            val iterator = contentAdapter.items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.itemId == it) {
                    iterator.remove()
                }
            }
        }
        // If the removals leave few items, paging stops; for example, 10 items minus 3 deletions
        // leaves 7, which is under 8, so loadMoreEnd is called.
        if (contentAdapter.items.size < 8) {
            contentAdapter.loadMoreEnd()
        }
        // A full redraw is used because the removed positions are not tracked.
        contentAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        // Without a context, no observer below is registered at all.
        val activity = context ?: return
        accountViewModel.data.observe(this) {
            // Pending changes are cleared first, because fresh server data replaces whatever edits
            // were queued.
            profileViewModel.changes.clear()
            var item = profileViewModel.findOption(3)
            profileViewModel.updateOption(
                item, profileViewModel.formatUserValue(it)
            )
            item = profileViewModel.findOption(2)
            // Male and female map to their own strings, and any other value falls back to a third
            // string.
            val gender =
                if (it.isMale) R.string.qtj else if (it.isFemale) R.string.jkg else R.string.qqv
            profileViewModel.updateOption(
                item, ResUtil.getString(gender)
            )
            (it.education)?.let { edu ->
                profileViewModel.updateOption(profileViewModel.findOption(5), edu)
            }
            getProgressDialog()?.dismiss()
            // infoChange below subscribes to this same event type, which is how the nickname,
            // language and intro rows get filled in.
            EventBus.post(UserWrapper(it))
            ToastUtil.show(ResUtil.getString(R.string.qmr))
        }
        profileViewModel.selectedText.observe(this) {
            val item = profileViewModel.findOption(4)
            profileViewModel.updateOption(item, it)
        }
        accountViewModel.run {
            // Errors also close the loading dialog, so it does not stay open after a failed
            // update.
            errorMessage.observe(this@ProfileFragment) {
                getProgressDialog()?.dismiss()
                ToastUtil.show(it)
            }
        }
        profileViewModel.data.observe(this) {
            adapter.setNewData(it)
        }
        // Only the first option with id 1 is updated, and then the loop ends; a null nickname
        // keeps the old value, and the adapter redraws only if that row exists.
        profileViewModel.userInfo.observe(this) {
            val options = profileViewModel.data.value
            if (options != null) {
                for (option in options) {
                    if (option.id == 1) {
                        option.value = it?.nickName ?: option.value
                        adapter.notifyDataSetChanged()
                        return@observe
                    }
                }
            }
        }
        // The remaining observers are helper objects that receive this fragment, and the method
        // references hand LiveData values to their invoke.
        profileViewModel.optionDialog.observe(this, SettingOptionHandler(activity, this))
        settingsViewModel.contentList.observe(this, ContentListObserver(this))
        settingsViewModel.tagsLiveData.observe(this, ContentRefreshObserver(this))

        uploadViewModel.avatarResult.observe(this, AvatarPickerCallback(this))
        settingsViewModel.refreshLiveData.observe(this, PictureListUpdater(this)::invoke)
        uploadViewModel.imageLiveData.observe(this, AttachmentAddHandler(this)::invoke)
        settingsViewModel.nextPage.observe(this, LoadMoreStateHandler(this)::invoke)
    }

    override fun getLayoutId(): Int {
        return R.layout.s3j
    }

    /**
     * Builds the guide only for a logged-in user, when the switch is open or the user is an
     * interviewee, and only if the tag view exists.
     */
    override fun onLayoutReady() {
        // The guide is only shown to signed-in users when it is switched on
        if (UserManager.isLoggedIn() && (FeatureSwitch.isOpen(6, 8, 7, 40, 44) || AppUtils.isCurrentUserInterviewee())) {
            tag4Changebg?.let {
                val guideView = VideoGridFragment(it, this)
                // The guide's limit is read with 1 as the fallback.
                guideView.maxCount = StringDecoder.StringDecoder.zY(
                    StringDecoder.StringDecoder.decode("baes"),
                    StringDecoder.StringDecoder.decode("aountlrnh_o_ntitnmic_mec")
                ).getInt(StringDecoder.StringDecoder.decode("aivoscah_moip_se_rdnn"), 1)
                guide = guideView
                // The guide is wired only when the loading dialog exists; otherwise it is assigned
                // but never observes or registers its upload listeners.
                getProgressDialog()?.let { dialog ->
                    guide.progressDialog = dialog
                    guide.stateHolder = settingsViewModel
                    guide.pathResolver = uploadViewModel
                    guide.observeViewModel()
                    guide.progressDialog?.setOnDismissListener(GuideDismissListener(guide, 0))
                    guide.registerUploadListeners()
                }
            }
        }
    }

    override fun initPresenter() {
        // Computed here so that bindViews can already use it for the list decoration.
        itemMargin = DensityUtil.dp2px(getContext(), 15f)
        //用户信息修改viewmodel
        accountViewModel =
            ViewModelProvider(this).get(UserProfileViewModel2::class.java)
        profileViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)
        adapter = SettingOptionAdapter()

        // Options are initialised only when a cached user is present; otherwise the list starts
        // empty until profileViewModel.data emits.
        UserManager.getUserInfo()?.run {
            profileViewModel.initOptions(this)
        }
        Analytics.log(EventBuilder(StringDecoder.StringDecoder.decode("efet_wloeigo_hsdrapp_i")))
    }

    /**
     * The first call builds the lazy dialog, so calling it early with no context locks in null.
     */
    fun getProgressDialog(): Dialog? = progressDialog

    fun showEditDialog() {
        val a = activity
        // The method stops only when an activity exists and is finishing or destroyed; a null
        // activity falls through to the context check.
        if (a != null && ActivityChecks.isFinishingOrDestroyed(a)) {
            return
        }

        context?.let {
            DialogFactory2.createGuideDialog(StringDecoder.StringDecoder.decode("fmocmnmoo_r"), it, false, AvatarPickerCallback(this)).show()
        }
    }

    override fun onTimeSelected(timestamp: Long) {
        // The timestamp is formatted with the pattern and then parsed back by toDateValue, so only
        // the date part reaches updateProfile.
        val userDate = DateUtil.format(timestamp, StringDecoder.StringDecoder.decode("yd-dyM-yMy"))
        val a = activity
        // The dialog is shown only for a live activity, but the update is sent either way; its
        // dismissal comes from the data or error observer.
        if (a != null && !ActivityChecks.isFinishingOrDestroyed(a)) getProgressDialog()?.show()
        accountViewModel.updateProfile(
            null,
            DateUtil.toDateValue(userDate).toString()
        )
    }

    /**
     * Only events whose second field is "nickname" do anything; the fetch runs in the lifecycle's
     * coroutine scope, so it is cancelled when the fragment is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun auditPass(event: TextPair) {
        when (event.second) {
            "nickname" -> {
                lifecycle.coroutineScope.launch {
                    val info =
                        UserManager.fetchUserInfo()
                    val options = profileViewModel.data.value
                    if (options != null) {
                        for (option in options) {
                            if (option.id == 1) {
                                option.value = info?.nickName ?: option.value
                                adapter.notifyDataSetChanged()
                                return@launch
                            }
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun infoChange(event: UserWrapper) {
        // Rows 1, 4 and 8 take the new values, each keeping its old value when the new one is
        // null; the adapter redraws even when there is no option list.
        profileViewModel.data.value?.forEach { option ->
            when (option.id) {
                1 -> { // 昵称
                    option.value = event.userInfo.nickName ?: option.value
                }

                4 -> { // 语言
                    option.value = event.userInfo.language ?: option.value
                }

                8 -> { // 自我介绍
                    option.value = event.userInfo.intro ?: option.value
                }

                else -> Unit
            }
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun interestUpdate(event: SettingItemHandler) {
        val intro = event.value
        // Empty or null text is ignored, and an unchanged value is neither re-applied nor added to
        // changes.
        if (!intro.isNullOrEmpty()) {
            val item = profileViewModel.findOption(7)
            if (intro != item?.value) {
                profileViewModel.updateOption(item, intro)
                profileViewModel.changes[StringDecoder.StringDecoder.decode("isnesettr")] = intro
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delUpdate(event: PictureDeleteEvent) {
        // The local grid is trimmed first, and then other listeners are told that the pictures
        // changed.
        removeContentItems(event.ids)
        EventBus.post(PictureChangedEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun privateUpdate(event: PrivacyEvent) {
        throw NullPointerException()
    }

    /**
     * firstResume marks the first tab event this fragment receives, and tabState is the flag
     * passed to loadContents.
     */
    var firstResume = true
    var tabState = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelectedEvent(event: TabSelectedEvent) {
        // A reload happens only when the selected position is the Edit tab and an earlier tab
        // event has already arrived: the first event, of any tab, only clears firstResume, and a
        // later Edit selection reloads contents with -1 and refreshes the profile.
        when (event.position) {
            HomeTabsController.indexOf(Tabs.Edit) -> {
                if (!firstResume) {
                    tabState = -1
                    val vm = settingsViewModel
                    val userId = UserManager.getUserId()
                    val flag = tabState
                    vm.loadContents(userId, -1, flag)
                    profileViewModel.refresh()
                }
            }

            else -> Unit
        }
        // Cleared after every event, including those for other tabs.
        firstResume = false
    }

    companion object {
        /** Read by AvatarPickResultListener before it shows the progress dialog; nothing sets it. */
        @JvmField
        var initValue = 0
    }
}
