package app.call.preview

import app.contacts.list.ContentImageAdapter
import app.contacts.list.SignInCoroutine
import app.gift4.GiftTransaction
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics4.EventBuilder
import app.calltask.ListType
import app.calltask.ProfileSection
import app.ui.AvatarClickListener
import app.ui.DebouncedClickListener
import app.ui.EditClickListener
import app.ui.FollowButtonClickListener
import app.ui.FragmentProvider
import app.ui.InfoGreetingCoroutine
import app.ui.LivingRoomClickListener
import app.ui.PopupCloseListener
import app.ui.PopupScrollDismisser
import app.ui.ProfileHideCallback
import app.ui.ProfileOffsetListener
import app.ui.ProfilePageListener
import app.ui.ProfilePagerListener
import app.ui.ProfileRefreshCallback
import app.ui.TaggedListener
import app.ui.TaggedRunnable
import app.ui.TaggedTabConfigurator
import app.ui.UserActionClickListener
import app.ui.UserInfoLoader
import app.ui14.BaseActivity
import app.upload4.ContentViewModel
import app.upload4.UserProfileViewModel
import app.util7.FloatVideoController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opensource.svgaplayer.SVGAImageView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import log.api.Analytics
import StringDecoder.StringDecoder

/**
 * Holds helpers built lazily by singleton factory objects. Each value is created on first access
 * and typed as Any.
 *
 * The user profile screen: started with the target user's uid as extra (FollowVerifyCallback), it holds the views
 * and the state that its listeners in app.ui read and change (the collapsing toolbar, the avatar tip popup, the
 * content strip and pager, the profile tab, the greeting and effect animations) and loads the target's profile
 * through [UserProfileViewModel].
 */
class UserProfileActivity : BaseActivity() {
    /** Text value, also exposed through a property reference. */
    private var textValue: String? = null
    /** User information used when the observed flow emits. */
    @JvmField var userInfo: UserInfo? = null

    private val chatProfileClient by lazy { ClientFactory() }

    private val deviceAdapter by lazy { CacheFactory() }

    private val callRepository by lazy { ServiceLocatorFactory() }

    /** Lazy initializer for [callRepository]. */
    private object ServiceLocatorFactory : () -> Any? {
        /** Current user. */
        override fun invoke(): Any? = UserManager.currentUser
    }

    /** Lazy initializer for [chatProfileClient]. */
    private object ClientFactory : () -> Any {
        override fun invoke(): Any = ContentImageAdapter()
    }

    /** Lazy initializer for [deviceAdapter]. */
    private object CacheFactory : () -> Any {
        override fun invoke(): Any = SignInCoroutine()
    }

    private suspend fun observeState(transaction: GiftTransaction) {
        updateAvatarState(transaction)
    }

    private suspend fun collectUserInfo(flow: Flow<Unit>) {
        // Suspends until the flow completes, and every emission reloads rebate info.
        flow.collect(UserInfoCollector())
    }

    /** Reloads rebate info for the current [userInfo] each time the flow emits. */
    private inner class UserInfoCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // Emissions that arrive before userInfo is set are skipped without loading anything.
            val user = userInfo ?: return
            loadRebateInfo(user)
        }
    }

    /** The uid of the user whose profile this is (the start extra). */
    @JvmField var targetUid: String = ""

    /** The list the profile was opened from; null when started without one. */
    @JvmField var pageSource: ListType? = null

    /** The section to select once the tabs are set up; null selects nothing. */
    @JvmField var entryType: ProfileSection? = null

    /** True on the current user's own profile (the toolbar then stays as it is). */
    @JvmField var isSelfPage: Boolean = false

    /** Set once the tabs are attached; until then scrolling dismisses the avatar tip. */
    @JvmField var isTabsReady: Boolean = false

    /** True while the toolbar shows its collapsed style (ProfileOffsetListener flips it once per crossing). */
    @JvmField var isGreetingPlaying: Boolean = false

    /** Set when the greeting animation should be followed by the follow handling once it ends. */
    @JvmField var needsMomentRefresh: Boolean = false

    /** The avatar tip, while shown (TooltipShower creates it). */
    @JvmField var avatarTipPopup: PopupWindow? = null

    /** The string resources of the tab titles, in tab order. */
    @JvmField val tabTitles: MutableList<Int> = mutableListOf(R.string.jrj)

    /** The current user, read lazily (the party-room entry asks whether they are a plain user). */
    val svgaLazy: Lazy<UserInfo?> = lazy { UserManager.currentUser }

    /** The profile shown, as the report link reads it. */
    val userProps: UserInfo?
        get() = userInfo

    lateinit var userViewModel: UserProfileViewModel
    lateinit var titleText: TextView
    lateinit var bgToolView: View
    lateinit var callButtonRight: ImageView
    lateinit var followButton: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var tabPager: ViewPager2
    lateinit var contentPager: ViewPager2
    lateinit var giftList: RecyclerView
    lateinit var svgaImageView: SVGAImageView
    lateinit var svgaEffect: SVGAImageView

    @get:JvmName("floatVideoControllerLazy")
    private val floatVideoController by lazy { FloatVideoController(this, TAG, FloatVideoCallback) }

    /** The floating video window's callback: nothing to do on its events here. */
    private object FloatVideoCallback : (String, String) -> Unit {
        override fun invoke(p1: String, p2: String) = Unit
    }

    override fun getLayoutId(): Int = R.layout.activity_user_profile

    override fun initView() {
        targetUid = intent.getStringExtra(StringDecoder.decode("tdagUtrie")) ?: ""
        isSelfPage = UserManager.currentUser?.uid == targetUid
        userViewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        userViewModel.currentUserId = targetUid

        titleText = findViewById(R.id.profile_title)
        bgToolView = findViewById(R.id.profile_toolbar_bg)
        callButtonRight = findViewById(R.id.profile_call_right)
        followButton = findViewById(R.id.profile_follow)
        tabLayout = findViewById(R.id.profile_tabs)
        tabPager = findViewById(R.id.profile_tab_pager)
        contentPager = findViewById(R.id.profile_content_pager)
        giftList = findViewById(R.id.profile_content_list)
        svgaImageView = findViewById(R.id.profile_greeting_svga)
        svgaEffect = findViewById(R.id.profile_effect_svga)
        bgToolView.background?.alpha = 0

        giftList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        giftList.adapter = getContentAdapter()
        contentPager.adapter = getPagerAdapter()
        tabPager.adapter = ProfileTabsAdapter(this)
        TabLayoutMediator(tabLayout, tabPager, TaggedTabConfigurator(this, 0)).attach()
        isTabsReady = true
        tabLayout.post(TaggedRunnable(this, 0))
    }

    override fun initListeners() {
        findViewById<AppBarLayout>(R.id.profile_app_bar).addOnOffsetChangedListener(ProfileOffsetListener(this))
        val avatar = findViewById<AvatarImageView>(R.id.profile_avatar)
        avatar.setOnClickListener(AvatarClickListener(avatar, this))
        findViewById<ImageView>(R.id.profile_close).let { it.setOnClickListener(PopupCloseListener(it, this)) }
        findViewById<ImageView>(R.id.profile_edit).let { it.setOnClickListener(EditClickListener(it, this)) }
        findViewById<LinearLayout>(R.id.profile_greeting).let { it.setOnClickListener(DebouncedClickListener(it, this)) }
        svgaImageView.setOnClickListener(app.ui.SvgaClickListener(svgaImageView, this))
        followButton.setOnClickListener(FollowButtonClickListener(followButton, this, this))
        findViewById<LottieAnimationView>(R.id.profile_living).let { it.setOnClickListener(LivingRoomClickListener(it, this, this)) }
        findViewById<LottieAnimationView>(R.id.profile_live_status).let { it.setOnClickListener(UserActionClickListener(it, this, this)) }
        svgaImageView.callback = ProfileRefreshCallback(this)
        svgaEffect.callback = ProfileHideCallback(this)
        giftList.addOnScrollListener(PopupScrollDismisser(this))
        getContentAdapter().setOnItemClickListener(TaggedListener(this, 0))
        contentPager.registerOnPageChangeCallback(ProfilePagerListener(this))
        tabPager.registerOnPageChangeCallback(ProfilePageListener(this))
    }

    override fun initObservers() {
        userViewModel.liveData.observe(this) { user ->
            userInfo = user
            updateCallButtons(!isSelfPage && user != null)
        }
        lifecycleScope.launch {
            userViewModel.liveStateFlow.collect { transaction ->
                if (transaction != null) observeState(transaction) else updateAvatarState(this@UserProfileActivity, null)
            }
        }
        // The profile tab's fragment loads the user's content into the screen's ContentViewModel; the strip and the
        // pager show the same list.
        val contentViewModel = ViewModelProvider(this).get(ContentViewModel::class.java)
        contentViewModel.refreshLiveData.observe(this) { list -> showContents(list.orEmpty()) }
        contentViewModel.appendLiveData.observe(this) { list -> showContents(getPagerAdapter().items + list.orEmpty()) }
    }

    private fun showContents(list: List<ContentData>) {
        getContentAdapter().setNewData(list)
        getPagerAdapter().setItems(list)
    }

    override fun initData() {
        userViewModel.loadUser(true, false)
        lifecycleScope.launch(block = UserInfoLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The thumbnails of the user's content (the strip above the pager). */
    fun getContentAdapter(): ContentImageAdapter = chatProfileClient as ContentImageAdapter

    /** The same adapter as [getContentAdapter]: the strip follows the pager's page. */
    fun getGiftAdapter(): ContentImageAdapter = getContentAdapter()

    /** The pages of the user's content. */
    fun getPagerAdapter(): SignInCoroutine = deviceAdapter as SignInCoroutine

    fun getFloatVideoController(): FloatVideoController = floatVideoController

    /** The follow button in its collapsed-toolbar style (selected) or its expanded style. */
    fun updateFollowIcon(collapsed: Boolean) {
        followButton.isSelected = collapsed
    }

    /** Shows the call button for another user's loaded profile, hides it otherwise. */
    fun updateCallButtons(show: Boolean) {
        callButtonRight.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Starts the greeting animation (shown while it plays) or stops and hides it. */
    fun playGreetingSvga(play: Boolean) {
        if (play) {
            svgaImageView.visibility = View.VISIBLE
            svgaImageView.startAnimation()
        } else {
            svgaImageView.stopAnimation()
            svgaImageView.visibility = View.GONE
        }
    }

    /** Sends [event] with the profile's uid. */
    fun trackEvent(event: String) {
        val builder = EventBuilder(event)
        builder.putParam(StringDecoder.decode("tiudrtea_g"), targetUid)
        Analytics.EventDispatcher.dispatch(builder, false, 3)
    }

    private suspend fun updateAvatarState(transaction: GiftTransaction) {
        updateAvatarState(this, transaction)
    }

    /** Reloads the profile with what the server now says (the rebate state comes with it). */
    private fun loadRebateInfo(user: UserInfo) {
        userViewModel.loadUser(true, false)
    }

    /** The profile tab: the profile fragment of the host service, or the built-in one. */
    private class ProfileTabsAdapter(val activity: UserProfileActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = activity.tabTitles.size
        override fun createFragment(position: Int): Fragment = FragmentProvider(activity).invoke()
    }

    companion object {
        private const val TAG = "UserProfileActivity"

        /** The companion, under the names the Java listeners read it by. */
        @JvmField val COMPANION_INSTANCE: Companion = this
        @JvmField val COMPANION: Companion = this

        /** The uid of the profile last left through a couple-avatar tap (AvatarClickListener). */
        @JvmField var sTag: String? = null

        /** The greeting: opens the VIP or pay flow for a greeting to this profile (InfoGreetingCoroutine). */
        @JvmStatic
        fun handleGreetingClick(activity: UserProfileActivity) {
            activity.lifecycleScope.launch(block = InfoGreetingCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }

        /** After the greeting animation (or a declined dialog): the follow button's own action. */
        @JvmStatic
        fun handleFollowClick(activity: UserProfileActivity) {
            activity.needsMomentRefresh = false
            activity.followButton.performClick()
        }

        /** After a payment: reloads the profile. */
        @JvmStatic
        fun refreshAfterPay(activity: UserProfileActivity) {
            activity.userViewModel.loadUser(true, false)
        }

        /** The living badge on the avatar: shown while the live state names a receiver (a room to enter). */
        @JvmStatic
        suspend fun updateAvatarState(owner: UserProfileActivity, transaction: GiftTransaction?) {
            owner.findViewById<View>(R.id.profile_living).visibility =
                if (transaction?.receiver != null) View.VISIBLE else View.GONE
        }
    }
}
