/*
 * Shows a user's profile: intro, interest tags, languages, level and wealth badges, gift and item
 * galleries, a certificate image and a three-slot close-friend grid. initViewModels takes the
 * activity-scoped UserProfileViewModel, and initViews binds the lateinit views and wires the
 * friend adapter's callbacks. observeData then fills the sections from each liveData user and asks
 * for that user's close friends through requestCloseFriends. Results come back on
 * closeFriendsState, which rebuilds the grid, and RelationEvents updates trigger a reload.
 * initViews must run before observeData, because the observers write to views that initViews
 * assigns, and the shared userInfo field links the observers to the click callbacks.
 */
package app.profile4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import app.contacts.list.CloseFriendAdapter
import app.contacts.list.CloseFriendEvent
import app.contacts.list.SubtitleDelegate
import app.core4.ClickUtils
import app.core4.CodeMatcher
import app.core4.LevelIcons as LevelConfigManager
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import util.AppUtils
import app.dialog.internal.ViewUtils
import app.game.web.SuperWinActivity as GameWebActivity
import app.gift4.BondType as CallScene
import account.isCurrentUser as matchesUser
import app.image5.ImageLoader
import util.AppUtils as LocaleUtils
import app.popup2.InviteDialogFragment
import app.popup2.RelationEvents
import app.prefs3.AppPrefs
import app.core4.AppResources as ResourceUtils
import app.state4.RelationshipType
import app.key2.ItemListAdapter as TabGroup
import app.key2.ItemKey as TabItem
import app.compat.AppBootstrap as StringHelper
import app.ui12.FeatureFlags
import app.upload4.ContentViewModel
import app.upload4.UserProfileViewModel
import app.user3.UserManager
import app.ui12.ViewAndNetUtil as VisibilityUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView
import com.prirerex.lite.vibe.app.internal.widget.user.GalleryItem
import com.prirerex.lite.vibe.app.internal.widget.user.GalleryItemView
import com.prirerex.lite.vibe.app.internal.widget.user.UserGalleryView
import com.prirerex.lite.vibe.app.internal.widget.user.UserGiftGalleryView
import com.prirerex.lite.vibe.app.internal.widget.user.UserTopGiftView
import com.prirerex.lite.vibe.app.internal.widget.user.UserWealthLevelItemView
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.list.WrapGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.max
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault

class UserProfileFragment : BaseFragment() {
    companion object {
        const val defaultCount = 0

        @JvmStatic
        fun friendCountText(count: Int): String =
            StringHelper.appendDecoded("/)3", StringBuilder("(").append(count))
    }

    /**
     * Assigned only inside initViews from rootView; if rootView is null they stay unset, and the
     * first later access throws UninitializedPropertyAccessException.
     */
    lateinit var levelBadge: TextView
    lateinit var wealthLevelView: UserWealthLevelItemView
    lateinit var topGiftView: UserTopGiftView
    lateinit var giftGalleryView: UserGiftGalleryView
    lateinit var galleryView: UserGalleryView
    lateinit var introView: TextView
    lateinit var interestsTitle: TextView
    lateinit var interestTags: AutoWrapTabView
    lateinit var languagesList: RecyclerView
    lateinit var certTitle: TextView
    lateinit var certImage: ImageView
    lateinit var friendCountView: TextView
    lateinit var addFriendButton: ImageView
    lateinit var friendsEmptyLayout: View
    lateinit var friendsList: RecyclerView
    lateinit var friendsEntry: View

    /**
     * Latest non-null user from liveData, kept even when blocked; the click callbacks,
     * isCurrentUser and the friend-state collector all read it.
     */
    var userInfo: UserInfo? = null
    /**
     * Interests string last turned into tags, so an unchanged value does not rebuild the tag view
     * on every emission.
     */
    var lastInterests: String? = null

    lateinit var friendViewModel: UserProfileViewModel
    lateinit var friendsAdapter: CloseFriendAdapter

    override fun getLayoutId() = R.layout.s3l

    override fun initViewModels() {
        val contentViewModel = ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)
        // Scoped to the activity, so every fragment of the same activity that asks for this class
        // shares one instance and its state.
        friendViewModel = ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
    }

    override fun initViews() {
        rootView?.let {
            levelBadge = it.findViewById(R.id.hj4)
            wealthLevelView = it.findViewById(R.id.m20)
            topGiftView = it.findViewById(R.id.hy8)
            giftGalleryView = it.findViewById(R.id.dwk)
            galleryView = it.findViewById(R.id.m2s)
            introView = it.findViewById(R.id.hfm)
            interestsTitle = it.findViewById(R.id.duu)
            interestTags = it.findViewById(R.id.dbn)
            languagesList = it.findViewById(R.id.ozo)
            certTitle = it.findViewById(R.id.hq3)
            certImage = it.findViewById(R.id.o6c)
            friendsList = it.findViewById(R.id.ozc)
            friendsEmptyLayout = it.findViewById(R.id.haa)
            friendCountView = it.findViewById(R.id.hah)
            addFriendButton = it.findViewById(R.id.o1n)
            friendsEntry = it.findViewById(R.id.o1i)
        }

        // These sections are hidden here and are re-checked against the same flag in observeData,
        // so data arriving later cannot show them again.
        if (CodeMatcher.canUseHardware()) {
            ViewUtils.hide(levelBadge)
            ViewUtils.hide(wealthLevelView)
            ViewUtils.hide(topGiftView)
            ViewUtils.hide(giftGalleryView)
            ViewUtils.hide(galleryView)
        }

        if (CodeMatcher.hasAccess()) {
            addFriendButton.setImageResource(R.drawable.k47)
        }

        friendCountView.text = friendCountText(defaultCount)
        val ctx = requireContext()
        // Three columns with scrolling switched off, together with nested scrolling off, so the
        // grid lays out all rows inside the surrounding scroll container.
        WrapGridLayoutManager(ctx, 3).apply {
            scrollVerticallyEnabled = false
            scrollHorizontallyEnabled = false
            friendsList.layoutManager = this
        }
        friendsList.setNestedScrollingEnabled(false)

        val friendAdapter = CloseFriendAdapter()
        friendsAdapter = friendAdapter

        // Inflated without a parent and handed to the adapter, which shows it when it has no
        // items; tapping it opens the close-friends web page.
        val emptyView = LayoutInflaterProvider.from(ctx).inflate(R.layout.s7o, null)
        if (CodeMatcher.hasAccess()) {
            emptyView.findViewById<View>(R.id.hod).setBackgroundResource(R.drawable.bke)
        }
        ClickUtils.setDebouncedClick(emptyView) {
            GameWebActivity.start(ctx, GameWebActivity.URL_CLOSE_FRIENDS, false)
        }
        friendAdapter.setEmptyView(emptyView)

        // On the user's own profile this opens the close-friends page. On another profile it may
        // open the invite dialog after the role and count checks below.
        friendAdapter.onAddFriendClick = ll@{
            if (isCurrentUser()) {
                GameWebActivity.start(ctx, GameWebActivity.URL_CLOSE_FRIENDS, false)
                return@ll
            }
            val isCurrentAnchor = UserManager.isCurrentAnchor()
            val isTargetAnchor = userInfo?.isAnchor == true
            if (isCurrentAnchor == isTargetAnchor) {
                // Invitations only go between users of different roles
                return@ll
            }
            // Groups relation types by uid from the current friend state; a uid listed twice with
            // the same type keeps one entry because the values are sets.
            val friends = mutableMapOf<String, MutableSet<CallScene>>()
            friendViewModel.closeFriendsState.value?.forEach {
                val targetUser = it.targetUserInfo
                targetUser?.uid?.let { uid ->
                    friends.getOrPut(uid) { mutableSetOf() }.add(it.relationType)
                }
            }
            val myFriends = friends.toMap()
            val currentSetFriends = myFriends[UserManager.uid]
            // The current user already holds two relation types in this list.
            if (currentSetFriends != null && currentSetFriends.size >= 2) {
                ToastHelper.show(R.string.jmn)
                return@ll
            }
            // The invite targets the viewed profile's uid, falling back to a decoded default when
            // that uid is null.
            InviteDialogFragment.Launcher.show(
                childFragmentManager,
                RelationshipType.Soulmate,
                userInfo?.uid ?: StringDecoder.decode(""),
                StringDecoder.decode("pc_ipomfy_tse_taelefr")
            )
        }
        // Only BESTIE and SOULMATE produce a URL; any other type yields null and nothing opens.
        // The innermost appendQueryParam runs first, so URL_RELATION gets the profile uid, then
        // the target uid, then the relation type.
        friendAdapter.onFriendRelationClick = { targetUser ->
            val targetInfo = targetUser.targetUserInfo
            val relationUrl = when (targetUser.relationType) {
                CallScene.BESTIE -> StringDecoder.decode("bsieet")
                CallScene.SOULMATE -> StringDecoder.decode("soltauem")
                else -> null
            }?.let { relationType ->
                AppUtils.appendQueryParam(
                    AppUtils.appendQueryParam(
                        AppUtils.appendQueryParam(
                            GameWebActivity.URL_RELATION,
                            StringDecoder.decode("tdagUtrie"),
                            userInfo?.uid ?: StringDecoder.decode("")
                        ),
                        StringDecoder.decode("aiUdoehnrt"),
                        targetInfo?.uid ?: StringDecoder.decode("")
                    ),
                    StringDecoder.decode("rTialtnepoey"),
                    relationType
                )
            }
            if (relationUrl != null) {
                GameWebActivity.start(ctx, relationUrl, false)
            }
        }
        friendsList.adapter = friendAdapter
    }

    override fun setupClickListeners() {
        // Each handler gets this fragment; ClickUtils debounces repeated taps.
        ClickUtils.setDebouncedClick(wealthLevelView, HelpLinkClick(this))
        ClickUtils.setDebouncedClick(topGiftView, RankPageClick(this))
        ClickUtils.setDebouncedClick(certImage, StarCertPreviewClick(this))
        ClickUtils.setDebouncedClick(addFriendButton, DialogLinkClick(this))
        ClickUtils.setDebouncedClick(friendsEntry, ContextHelpClick(this))
    }

    override fun observeData() {
        // A null value is ignored and leaves userInfo as it was. A blocked user is stored but gets
        // neither rendering nor a friend request.
        friendViewModel.liveData.observe(this) { info ->
            if (info == null) return@observe
            userInfo = info
            if (info.isBlocked) return@observe
            // A null isDeleted also skips rendering, but requestCloseFriends below still runs for
            // deleted users.
            if (userInfo?.isDeleted == false) {
                introView.text = if (userInfo?.intro.isNullOrEmpty()) {
                    ResourceUtils.getString(R.string.jrc)
                } else {
                    userInfo?.intro
                }
                val interests = userInfo?.interests
                // Equal non-null strings skip the rebuild. A null on either side always passes, so
                // null interests hide the tag section on every emission.
                if (lastInterests == null || interests == null || lastInterests != interests) {
                    if (interests.isNullOrEmpty()) {
                        ViewUtils.hide(interestsTitle)
                        ViewUtils.hide(interestTags)
                    } else {
                        val tags = mutableListOf<TabItem>()
                        ViewUtils.show(interestsTitle)
                        ViewUtils.show(interestTags)
                        // Empty pieces are skipped and each remaining piece gets a "#" prefix; for
                        // example, "a,,b" gives "#a" and "#b". A value without the separator
                        // becomes one tag with a different first argument and no prefix.
                        if (interests.contains(StringDecoder.decode(","), false)) {
                            val split = interests.split(StringDecoder.decode(","))
                            for (part in split) {
                                if (part.isNotEmpty()) {
                                    tags.add(TabItem(5, "#$part", false))
                                }
                                // At most five interest tags are shown
                                if (tags.size == 5) {
                                    break
                                }
                            }
                        } else {
                            tags.add(TabItem(4, interests, false))
                        }

                        interestTags.setAdapter(TabGroup(ArrayList(tags)), true)
                    }
                    lastInterests = interests
                }
                // A null language leaves the list as it was. An empty one shows the decoded
                // default. A fresh layout manager and adapter are set on every emission.
                userInfo?.language?.let { language ->
                    val languages = if (language.contains(StringDecoder.decode(","), false)) {
                        language.split(StringDecoder.decode(","))
                    } else if (language.isNotEmpty()) {
                        mutableListOf(language)
                    } else {
                        mutableListOf(StringDecoder.decode("English"))
                    }
                    languagesList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                        flexDirection = 0
                        flexWrap = 1
                        justifyContent = 0
                    }
                    val adapter = SubtitleDelegate()
                    adapter.setNewData(languages)
                    languagesList.adapter = adapter
                }

                // levelV2 falls back to 0 when null, so a missing level still counts as valid; the
                // badge and wealth row are shown or hidden together.
                val hasLevelValue =
                    userInfo?.displayLevelIcon != null && (userInfo?.levelV2 ?: 0) >= 0 && !CodeMatcher.canUseHardware()
                VisibilityUtils.setVisibilityOrGone(levelBadge, hasLevelValue)
                VisibilityUtils.setVisibilityOrGone(wealthLevelView, hasLevelValue)
                wealthLevelView.apply {
                    val level = userInfo?.levelV2 ?: 0
                    // Any value other than true, null included, picks the anchor-level strings and
                    // icon and is passed on to loadLevelIcon.
                    val isAnchorLevel = userInfo?.isUser != true
                    levelText?.setText(if (isAnchorLevel) R.string.q4x else R.string.q3_)
                    iconView?.setBackgroundResource(
                        if (isAnchorLevel) R.mipmap.ste else R.mipmap.soi
                    )
                    LevelConfigManager.loadLevelIcon(level, badgeView, isAnchorLevel)
                }
                userInfo?.let { topGiftView.setData(it) }
                // Inside run, return@run leaves only the gallery section, so the gift gallery and
                // certificate below still update.
                run {
                    // Regular users below the configured level get no gallery
                    if (userInfo?.isUser == true &&
                        (userInfo?.levelV2 ?: 0) < max(AppPrefs.maxRetries, 0)
                    ) {
                        VisibilityUtils.setVisibilityOrGone(galleryView, false)
                        return@run
                    }
                    VisibilityUtils.setVisibilityOrGone(galleryView, true)
                    // Items without an itemId are dropped; a resource type of exactly "svga" is
                    // animated, and anything else, null included, is treated as an image.
                    val avatarData = userInfo?.avatarFrameList?.mapNotNull { item ->
                        item.itemId?.let { itemId ->
                            GalleryItem.TypedGalleryItem(
                                itemId,
                                item.resItem?.rscUrl,
                                if (item.resItem?.rscType == "svga") GalleryItemView.Type.SVGA else GalleryItemView.Type.IMAGE
                            )
                        }
                    } ?: emptyList()
                    val carData = userInfo?.entryCarList?.mapNotNull { item ->
                        item.itemId?.let { itemId ->
                            GalleryItem.PlainGalleryItem(itemId, item.resItem?.icon)
                        }
                    } ?: emptyList()
                    // && binds tighter than ||, so the gallery is hidden when both lists are
                    // empty, or whenever the hardware flag is set.
                    if (avatarData.isEmpty() && carData.isEmpty() || CodeMatcher.canUseHardware()) {
                        galleryView.visibility = View.GONE
                        return@run
                    }
                    // The row titles show how many avatar frames and entry cars are listed.
                    galleryView.titleView.text = galleryView.context.getString(R.string.jga, avatarData.size)
                    galleryView.subtitleView.text = galleryView.context.getString(R.string.jgf, carData.size)
                    UserGalleryView.bindRow(galleryView.titleView, galleryView.topRow, avatarData)
                    UserGalleryView.bindRow(galleryView.subtitleView, galleryView.bottomRow, carData)
                }
                userInfo?.let {
                    giftGalleryView.setData(it)
                }

                // A null, empty or whitespace-only URL hides both the title and the image.
                if (userInfo?.anchorStarCertUrl.isNullOrBlank()) {
                    ViewUtils.hide(certTitle)
                    ViewUtils.hide(certImage)
                } else {
                    ViewUtils.show(certTitle)
                    ViewUtils.show(certImage)
                    ImageLoader.loadImage(
                        requireContext(),
                        certImage,
                        userInfo?.anchorStarCertUrl
                    )
                }
            }

            // Runs for every non-null, non-blocked user, so a new liveData value always refreshes
            // the friend list.
            requestCloseFriends(info)
        }
        val friendsStateFlow = friendViewModel.closeFriendsState
        lifecycleScope.launch {
            friendsStateFlow.collect { data ->
                val hasFriendFeature = !FeatureFlags.isBeforeLaunchEnabled &&
                    !FeatureFlags.isReviewEnabled && !FeatureFlags.isFirstReview
                // Stays hidden until a user with a uid has arrived from liveData.
                if (userInfo?.uid != null && hasFriendFeature) {
                    ViewUtils.show(friendsEmptyLayout)
                    ViewUtils.show(friendCountView)
                    ViewUtils.show(addFriendButton)
                    ViewUtils.show(friendsList)
                } else {
                    ViewUtils.hide(friendsEmptyLayout)
                    ViewUtils.hide(friendCountView)
                    ViewUtils.hide(addFriendButton)
                    ViewUtils.hide(friendsList)
                }
                VisibilityUtils.setVisibleOrGone(
                    friendsEntry, isCurrentUser() && hasFriendFeature
                )
                // Only the own profile with no friends empties the adapter so that its empty view
                // shows. Other profiles go on to build three Dismiss slots with a count of 0.
                if (isCurrentUser() && (data == null || data.isEmpty())) {
                    friendCountView.text = friendCountText(defaultCount)
                    friendsAdapter.setNewData(emptyList<Any>())
                    return@collect
                }
                // Always three slots; slots without a friend stay empty
                val items = List(3) {
                    // Entries past the third are ignored. For example, [BESTIE, other] gives
                    // Select, Dismiss, Dismiss and a count of 1.
                    when (data.orEmpty().getOrNull(it)?.relationType) {
                        CallScene.BESTIE -> CloseFriendEvent.Select(data.orEmpty()[it])
                        CallScene.SOULMATE -> CloseFriendEvent.Remove(data.orEmpty()[it])
                        else -> CloseFriendEvent.Dismiss
                    }
                }
                val count = items.count { it !is CloseFriendEvent.Dismiss }
                friendCountView.text = friendCountText(count)
                friendsAdapter.setNewData(items)
            }
        }
        lifecycleScope.launch {
            // Each relation update reloads friends for the current user; updates that arrive
            // before any user is known are dropped.
            RelationEvents.updates.collect {
                val current = userInfo
                if (current != null) {
                    requestCloseFriends(current)
                }
            }
        }
    }

    override fun getLayoutDirection(): Int {
        // Arabic locales get right-to-left layout; every other locale gets left-to-right.
        return if (LocaleUtils.isArabicLocale(requireActivity())) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
    }

    fun requestCloseFriends(info: UserInfo) {
        // Robot profiles never load close friends, so their grid keeps its previous state.
        if (info.isRobotUser) return
        val properties = UserManager.getUserProperties()
        // Admins never trigger a load; neither does anyone while any of the three feature flags is
        // set.
        if ((properties == null || !properties.isAdmin()) &&
            !FeatureFlags.isBeforeLaunchEnabled && !FeatureFlags.isReviewEnabled && !FeatureFlags.isFirstReview
        ) {
            // The own profile is requested with id 0
            val friendId = if (isCurrentUser()) 0L else info.uid?.toLongOrDefault(0L) ?: 0L
            friendViewModel.loadCloseFriends(friendId)
        }
    }

    /**
     * Depends on userInfo, so before the first liveData value it is evaluated with a null uid.
     */
    fun isCurrentUser(): Boolean =
        UserManager.matchesUser(userInfo?.uid)
}
