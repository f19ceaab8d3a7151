/*
 * Avatar and profile editing screen for the user stored in UserManager. initComponents loads that
 * user and finishes the activity if there is none; otherwise it seeds the shared ProfileViewModel
 * and starts a real-name check in a coroutine. onAfterContent binds the views and hosts
 * ProfileFragment under a fixed tag, and onBeforeContent attaches click listeners to some of those
 * views, so it depends on onAfterContent having run first. onViewReady subscribes LiveData
 * observers: the real-name ones change userInfo in place, save it and call updateVisibility.
 * onDestroy clears SharedViewModelFactory once none of four screens is still tracked.
 */
package app.account.settings

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dispatch2.AppUtils as CurrentUserAccess
import app.analytics4.EventBuilder
import app.appinput.TextInputActivity
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.CodeMatcher
import app.core4.DensityUtils
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.setDebouncedClick
import app.device.util.AppUtils
import dialogs.DialogHelper
import app.event2.Subscribe
import com.luck.picture.lib.PictureSelector as PhotoPicker
import app.ui3.applyDefaults
import app.ui3.config
import app.me.ProfileFragment
import app.ui11.AvatarLoader
import app.ui11.AvatarUpdateHandler
import app.ui11.BadgeVisibilityHandler
import app.ui11.ObserverDispatcher
import app.ui11.ImageActionClickListener
import app.ui11.MediaSelectCallback
import app.ui11.RefreshClickListener
import app.ui11.ShowPromptAction
import app.ui11.SyncClickListener
import app.ui12.ViewAndNetUtil
import app.ui14.BaseActivity
import app.upload4.ContentViewModel
import app.upload4.ProfileViewModel
import app.upload4.SharedViewModelFactory
import app.upload4.UserProfileViewModel2
import app.util7.UiHelper
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import log.api.Analytics

@Subscribe
class AvatarEditActivity : BaseActivity() {

    @set:JvmName("setContentViewField") // its setter would override Activity.setContentView(View) on the JVM
    lateinit var contentView: View
    lateinit var pickPhotoText: TextView

    lateinit var avatarImage: ImageView

    lateinit var fragmentContainer: FrameLayout

    lateinit var avatarBadge: ImageView
    lateinit var verifiedText: TextView
    lateinit var titleText: TextView
    lateinit var unverifiedText: TextView
    lateinit var hiddenNote: TextView

    /**
     * Null until initComponents assigns it; onViewReady dereferences it with !!, so that hook must
     * run after initComponents.
     */
    @JvmField
    var profileViewModel: UserProfileViewModel2? = null
    /**
     * Built through SharedViewModelFactory, whose state onDestroy clears only when none of the
     * listed screens remains.
     */
    var editViewModel: ProfileViewModel? = null

    lateinit var backButton: ImageView
    /**
     * The current user from UserManager; the real-name callbacks change this object in place and
     * save it back with UserManager.saveUser.
     */
    var userInfo: UserInfo? = null

    /**
     * Created on first access, for example through getLoadingDialog, and the same dialog instance
     * is reused after that.
     */
    val lazyDialog by lazy { DialogHelper.createLoadingDialog(this) }

    /**
     * Scoped to this activity through the default provider; userViewModel is the read-only way to
     * reach it.
     */
    private val lazyViewModel by lazy { ViewModelProvider(this).get(ContentViewModel::class.java) }

    val userViewModel get() = lazyViewModel

    /**
     * Lets onAfterContent find a ProfileFragment that survived recreation instead of adding a
     * second one.
     */
    val fragmentTag = StringDecoder.decode("editTag")

    companion object {
        const val BASE_FLAG = 0

        // Opens the gallery for one image, compressed at quality 30, GIFs excluded, with cropping
        // at a 3:4 ratio; the result is delivered to MediaSelectCallback for this activity.
        @JvmStatic
        fun openPictureSelector(component: AvatarEditActivity) {
            val model = PhotoPicker.create(component).openGallery(1)
            model.applyDefaults()
            val config = model.config
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = true
            model.withAspectRatio(3, 4)
            // Interviewees get no camera option, so they can only choose an existing picture.
            if (CurrentUserAccess.isCurrentUserInterviewee()) {
                config.isCamera = false
            }
            model.forResult(MediaSelectCallback(component))
        }

        /**
         * Shows the button matching the user's real-name state; both stay hidden when the check does not apply.
         */
        @JvmStatic
        fun updateVisibility(component: AvatarEditActivity) {
            // Both buttons are shown or hidden only for interviewees for whom
            // CodeMatcher.containsCode returns false; for example, with inReal true the verified
            // text shows and the unverified text is hidden.
            if (CurrentUserAccess.isCurrentUserInterviewee() &&
                !CodeMatcher.containsCode(6, 8, 7, 40, 44)
            ) {
                if (component.userInfo!!.inReal) {
                    component.unverifiedText.visibility = View.GONE
                    component.verifiedText.visibility = View.VISIBLE
                } else {
                    component.unverifiedText.visibility = View.VISIBLE
                    component.verifiedText.visibility = View.GONE
                }
            } else {
                component.unverifiedText.visibility = View.GONE
                component.verifiedText.visibility = View.GONE
            }
        }


    }

    /**
     * 实名通过 回调
     */
    private val realNameSuccessHandler = { passed: Boolean ->
        if (passed) {
            // Only a true value is acted on: the user is marked verified, saved, and the buttons
            // are refreshed; false is ignored.
            userInfo!!.inReal = true
            UserManager.saveUser(userInfo!!)
            updateVisibility(this)
        }

    }

    /**
     * 实名失败 回调
     */
    private val realNameFailedHandler = { failed: Boolean ->
        if (failed) {
            // On failure the flag is cleared and the avatar URL and audit status are replaced with
            // decoded constants. refreshUser then passes the changed user to the edit view model
            // before it is saved.
            userInfo!!.inReal = false
            userInfo!!.avatarUrl = StringDecoder.decode("")
            userInfo!!.avatarAuditStatus = StringDecoder.decode("1")
            editViewModel!!.refreshUser(userInfo!!)


            UserManager.saveUser(userInfo!!)
            updateVisibility(this)
        }


    }

    /**
     * 实名结果回调
     */
    private val realResultResolver = { result: Boolean ->
        userInfo!!.inReal = result


        updateVisibility(this)


    }

    /**
     * Empty messages are dropped, so only non-empty errors reach a toast.
     */
    private val toastHandler = { message: String ->
        if (message.length > 0) {
            ToastHelper.show(message)
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it stops receiving updates once the
     * activity is destroyed.
     */
    override fun onViewReady() {
        profileViewModel!!.errorMessage.observe(
            this, ObserverDispatcher(this, 0)
        )

        editViewModel!!.avatarData.observe(this, AvatarLoader(this))

        editViewModel!!.badgeData.observe(this, BadgeVisibilityHandler(this))

        profileViewModel!!.infoMessage.observe(
            this, AvatarUpdateHandler(this)
        )

        profileViewModel!!.flowState.observe(
            this, ShowPromptAction(this)
        )


        // These three streams, together with the check launched in initComponents, all lead to
        // updateVisibility.
        userViewModel.realNamePassed.observe(this, realNameSuccessHandler)
        userViewModel.realNameRejected.observe(this, realNameFailedHandler)
        userViewModel.errorLiveData.observe(
            this, toastHandler
        )
        //实名结果回调
        userViewModel.inRealLiveData.observe(this, realResultResolver)

    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    /**
     * Reads views that are assigned only in onAfterContent, so that hook must already have run.
     */
    override fun onBeforeContent() {
        backButton.setOnClickListener { finish() }
        avatarImage.setOnClickListener(ImageActionClickListener(avatarImage, this))
        unverifiedText.setOnClickListener(RefreshClickListener(unverifiedText, this))
        verifiedText.setOnClickListener(SyncClickListener(verifiedText, this))
    }

    override fun initComponents() {

        DensityUtils.adapt(this, 15f)
        profileViewModel = ViewModelProvider(this).get(UserProfileViewModel2::class.java)

        editViewModel = ViewModelProvider(
            this, SharedViewModelFactory
        ).get(ProfileViewModel::class.java)
        // Without a stored user the activity finishes early, and neither the edit view model nor
        // the real-name check is set up.
        userInfo = UserManager.getCurrentUser()
        if (userInfo == null) {
            finish()
            return
        }
        editViewModel!!.initUser(userInfo!!)
        Analytics.EventDispatcher.track(EventBuilder(StringDecoder.decode("efet_wloeigo_hsdrapp_i")))
        // 默认检测一次实名
        val viewModel = userViewModel
        // The view model and user are copied to locals so the coroutine works with the values
        // captured at launch.
        val info = userInfo!!
        // Runs in the view model's scope, so the check belongs to the view model's lifetime rather
        // than to a single view instance.
        viewModel.viewModelScope.launch {
            viewModel.checkRealName(info)
        }


    }

    override fun getLayoutDirection2(): Int {
        // Arabic locales get right-to-left layout; every other locale gets left-to-right.
        return if (AppUtils.isArabicLocale(this)) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun onAfterContent() {
        contentView = rootView.findViewById(R.id.o9q)
        fragmentContainer = rootView.findViewById(R.id.dsi)
        pickPhotoText = rootView.findViewById(R.id.hvc)

        avatarImage = rootView.findViewById(R.id.ivAvatar)
        avatarBadge = rootView.findViewById(R.id.o5a)
        unverifiedText = rootView.findViewById(R.id.hcd)
        verifiedText = rootView.findViewById(R.id.hgg)

        val avatarContainer: NestedScrollView = rootView.findViewById(R.id.o24)

        val nicknameLabel: TextView = rootView.findViewById(R.id.hw8)
        val infoLabel: TextView = rootView.findViewById(R.id.hvp)
        val headerTitle: TextView = rootView.findViewById(R.id.hax)


        titleText = headerTitle


        hiddenNote = rootView.findViewById(R.id.hak)


        backButton = rootView.findViewById(R.id.o1k)

        window.setBackgroundDrawableResource(R.color.fmb)


        titleText.text = UiHelper.getString4(R.string.jgt)

        hiddenNote.visibility = View.GONE

        // In right-to-left layouts the back icon is swapped for a different drawable.
        if (isRtl()) {
            backButton.setImageResource(R.mipmap.sst)
        }

        val fragManager = supportFragmentManager
        val tx = fragManager.beginTransaction()


        val existingFragment = fragManager.findFragmentByTag(fragmentTag)

        // A fragment restored under fragmentTag is shown again; only when none exists is a new
        // ProfileFragment added to the container.
        if (existingFragment != null) {
            tx.show(existingFragment)
            Logger.errorLogger.d(StringDecoder.decode("xhs-log"), StringDecoder.decode("survive"))

        } else {
            tx.add(
                fragmentContainer.id, ProfileFragment::class.java, null, fragmentTag
            )
        }


        // Allows the commit even after state has been saved, at the cost that this transaction may
        // not be restored.
        tx.commitAllowingStateLoss()


        pickPhotoText.setDebouncedClick {
            GoodCaseActivity.Launcher.start(this@AvatarEditActivity, StringDecoder.decode("PICTURE"))
        }
        // The photo-pick entry is visible only to interviewees; for everyone else it is gone.
        ViewAndNetUtil.setVisibleOrGone(pickPhotoText, CurrentUserAccess.isCurrentUserInterviewee())


    }

    override fun getLayoutId(): Int {

        return R.layout.m7u
    }


    fun getLoadingDialog(): Dialog {
        return lazyDialog
    }

    /**
     * Always reports a connection, whatever the real network state is.
     */
    override fun isConnected(): Boolean {
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        // For example, while a NicknameEditActivity is still tracked, the shared factory is kept;
        // it is cleared only when none of the four classes is tracked.
        if (!ActivityTracker.hasActivityOfClass(AvatarEditActivity::class.java) && !ActivityTracker.hasActivityOfClass(
                TextInputActivity::class.java
            ) && !ActivityTracker.hasActivityOfClass(LanguageActivity::class.java) && !ActivityTracker.hasActivityOfClass(
                NicknameEditActivity::class.java
            )

        ) {
            SharedViewModelFactory.clear()

        }
    }
}
