/*
 * Shows a three-column grid of bag items of one type and, above it, a preview of the selected item
 * built for that type. The type comes from the fragment arguments and picks both the preview view
 * that bindViews creates and the branch that observeData updates when the view model's selected
 * item changes. observeData registers its LiveData observers, then calls loadData, which requests
 * the bag list and passes the result to a success handler built around the same view model. The
 * preview fields and the when branches must stay in step: each type fills only its own nullable
 * view. Each onResume sends two page analytics events labelled by reportType.
 */
package app.bag.coupon

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.LevelIcons
import StringDecoder.StringDecoder as StringDecoder2
import app.decoration.GridSpacingDecoration
import app.dialog.internal.ViewUtils
import app.util.value.ValueWrapper as ImageRes
import app.live.RankIconHelper
import app.message2.AnalyticsTracker
import app.net.ApiClient
import app.net.convert.toRequest
import app.net.request.launchRequest
import app.ui.binder.BagPropertyBinder
import app.ui.tabs.TabsFragment as TabsActivity
import app.ui12.ViewAndNetUtil
import app.ui14.setOnItemClickListener
import app.viewmodel.BagUnwearLogger as BagListErrorHandler
import app.viewmodel.SelectFirstItemHandler as BagListLoadedHandler
import app.bag.coupon.BagSelectionToggle as BagItemClickAction
import app.bag.coupon.SubmitBagClick as WearClickAction
import app.bag.coupon.OpenResourceFragment as PlayEnterCarAction
import app.viewmodel.BagViewModel
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.ChatBubbleLayout
import com.prirerex.lite.vibe.app.internal.widget.bag.BagEnterCarView
import com.prirerex.lite.vibe.app.internal.widget.bag.BagEnterMessageView
import com.prirerex.lite.vibe.app.internal.widget.bag.BagUserCardView
import com.prirerex.lite.vibe.app.lib_commons.model.GiftAnimType
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.bumptech.glide.Glide

class BagItemFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so observers and loadData all use
     * one shared instance.
     */
    private val _viewModel by lazy { ViewModelProvider(this).get(BagViewModel::class.java) }
    /**
     * Null when the arguments are missing or have no such key, and read only once because the
     * value is lazy.
     */
    private val _bagTypeArg by lazy { arguments?.getString(StringDecoder2.decode("my_gteb_pay")) }
    /**
     * Built from bagType, so the arguments must already be set when the adapter is first used.
     */
    private val _propertyAdapter by lazy {
        BagPropertyBinder(bagType)
    }
    /**
     * Null when the host activity is not a TabsActivity or its state holder has no value; lazy
     * caches the first result, so later state changes are not seen.
     */
    private val _userInfo by lazy {
        (activity as? TabsActivity)?.stateHolder?.value
    }

    /**
     * Set in bindViews; touching these lateinit fields before that throws.
     */
    lateinit var _rvBagItems: RecyclerView
    lateinit var _layoutBagContainer: FrameLayout
    /**
     * Only the preview view that matches bagType is created and the rest stay null, so every use
     * goes through ?. calls.
     */
    var _imgBagThumb: AvatarImageView? = null
    var _userCardView: BagUserCardView? = null
    var _chatBubbleLayout: ChatBubbleLayout? = null
    var _enterCarView: BagEnterCarView? = null
    var _enterMsgView: BagEnterMessageView? = null
    lateinit var _tvBagEmpty: TextView
    lateinit var _btnBagWear: View
    lateinit var _tvBagExpire: TextView

    val bagType: String? get() = _bagTypeArg

    override fun getLayoutId(): Int = R.layout.s3d

    /**
     * If rootView is null, the lateinit fields stay unset and the layout manager line below
     * throws.
     */
    override fun bindViews() {
        rootView?.let { v ->
            _tvBagEmpty = v.findViewById(R.id.dbu)
            _rvBagItems = v.findViewById(R.id.d6_)
            _btnBagWear = v.findViewById(R.id.h0o)
            _layoutBagContainer = v.findViewById(R.id.ovo)
            _tvBagExpire = v.findViewById(R.id.dbz)
        }

        _rvBagItems.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // Spacing of 8 dp is converted to pixels and truncated to an int for the three-column
        // decoration.
        _rvBagItems.addItemDecoration(GridSpacingDecoration(3, ViewAndNetUtil.dpToPxFloat(8).toInt(), false))
        _rvBagItems.adapter = _propertyAdapter

        // Each bag type gets its own preview view inside the container.
        when (bagType) {
            // The user-card preview is centred and filled once from _userInfo; later selections
            // pass their resource through setData in observeData.
            StringDecoder2.decode("pfirmaef_eorl") -> {
                _userCardView = BagUserCardView(requireContext(), null, 0)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                _userCardView?.layoutParams = params
                _layoutBagContainer.addView(_userCardView)

                _userCardView?.let { card ->
                    val user = _userInfo ?: return@let
                    card.titleText.text = user.nickName ?: StringDecoder2.decode("")
                    card.avatarView.bindAvatar(user.avatarUrl, placeholder = ImageRes(R.mipmap.st_))
                    RankIconHelper.showRankIcons(card.frameIcon, card.badgeIcon, user.uid)
                    // A negative level hides the ribbon, but loadLevelIcon is still called with
                    // that level.
                    ViewAndNetUtil.setVisibleOrGone(card.ribbonIcon, user.level >= 0)
                    LevelIcons.loadLevelIcon(user.level, card.ribbonIcon, user.isAnchor)
                    val addr = user.addressNew
                    // A null or empty address removes the subtitle entirely instead of showing a
                    // blank line.
                    if (TextUtils.isEmpty(addr)) {
                        ViewAndNetUtil.setVisibleOrGone(card.subtitleText, false)
                    } else {
                        ViewAndNetUtil.setVisibleOrGone(card.subtitleText, true)
                        card.subtitleText.text = addr
                    }
                    card.countText.text = user.age.toString()
                    // The age badge gets a background and a leading icon by gender; when neither
                    // isMale nor isFemale is set, it keeps whatever the view already has.
                    card.countText.let { t ->
                        if (user.isMale) {
                            t.setBackgroundResource(R.drawable.k9b)
                            AppResources.getDrawable(R.mipmap.lik)?.let { d -> t.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null) }
                        } else if (user.isFemale) {
                            t.setBackgroundResource(R.drawable.k96)
                            AppResources.getDrawable(R.mipmap.lpf)?.let { d -> t.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null) }
                        }
                    }
                }
            }
            StringDecoder2.decode("arrtaafem_va") -> {
                _imgBagThumb = AvatarImageView(requireContext(), null)
                // A fixed 125 dp square, converted to pixels and centred.
                val params = FrameLayout.LayoutParams(ViewAndNetUtil.dpToPxFloat(125).toInt(), ViewAndNetUtil.dpToPxFloat(125).toInt())
                params.gravity = Gravity.CENTER
                _imgBagThumb?.layoutParams = params
                _layoutBagContainer.addView(_imgBagThumb)
                _imgBagThumb?.let { it.bindAvatar(_userInfo?.avatarUrl, placeholder = ImageRes(R.mipmap.st_)) }
            }
            StringDecoder2.decode("cmaeaf_hrt") -> {
                _chatBubbleLayout = ChatBubbleLayout(requireContext(), null, 0)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.topMargin = ViewAndNetUtil.dpToPxFloat(40).toInt()
                _chatBubbleLayout?.layoutParams = params
                _layoutBagContainer.addView(_chatBubbleLayout)
            }
            StringDecoder2.decode("ernrc_tay") -> {
                _enterCarView = BagEnterCarView(requireContext(), null, 0)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                _enterCarView?.layoutParams = params
                _layoutBagContainer.addView(_enterCarView)
                // The container stays hidden until a selection arrives; the matching branch in
                // observeData shows it again.
                ViewUtils.hide(_layoutBagContainer)
                _enterCarView?.setOnClickPlay(PlayEnterCarAction(this))
            }
            StringDecoder2.decode("en_rtyarebnn") -> {
                _enterMsgView = BagEnterMessageView(requireContext(), null, 0)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.topMargin = ViewAndNetUtil.dpToPxFloat(30).toInt()
                _enterMsgView?.layoutParams = params
                _layoutBagContainer.addView(_enterMsgView)
                ViewUtils.hide(_layoutBagContainer)
            }
        }
    }

    override fun setupListeners() {
        // Both handlers wrap this fragment; the wear click is debounced so rapid taps do not fire
        // it repeatedly.
        _rvBagItems.setOnItemClickListener(false, BagItemClickAction(this))
        ClickUtils.setDebouncedClick(_btnBagWear, WearClickAction(this))
    }

    override fun observeData() {
        viewModel.selectedProperty.observe(this) { empty ->
            ViewAndNetUtil.setVisibleOrGone(_tvBagEmpty, empty)
            // When empty, the list becomes invisible rather than gone, so it keeps its layout
            // space while the empty text shows.
            if (empty) ViewUtils.makeInvisible(_rvBagItems) else ViewUtils.show(_rvBagItems)
        }

        viewModel.bagItems.observe(this) { items -> _propertyAdapter.setItems(items) }

        // Each selection updates the wear button, the expiry text and the preview that belongs to
        // bagType.
        viewModel.selectedItem.observe(this) { item ->
            _btnBagWear.isEnabled = !item.isNowWearing()
            _tvBagExpire.text = item.expireTimeStr
            when (bagType) {
                StringDecoder2.decode("pfirmaef_eorl") -> _userCardView?.setData(item.resItem)
                StringDecoder2.decode("arrtaafem_va") -> _imgBagThumb?.setAvatar(item.resItem?.rscUrl, item.resItem?.rscType)
                StringDecoder2.decode("cmaeaf_hrt") -> {
                    ViewUtils.show(_layoutBagContainer)
                    _chatBubbleLayout?.setChatFrameRsc(item.resItem?.chatFrameRsc)
                }
                StringDecoder2.decode("ernrc_tay") -> {
                    ViewUtils.show(_layoutBagContainer)
                    _enterCarView?.setData(item.resItem)
                }
                StringDecoder2.decode("en_rtyarebnn") -> {
                    ViewUtils.show(_layoutBagContainer)
                    _enterMsgView?.let { v ->
                        val bag = item.resItem
                        val user = _userInfo
                        // With no resource item, the message view keeps its previous content.
                        if (bag == null) return@let
                        // The user-specific text and icons are filled only when user info exists;
                        // the resource is still shown without it.
                        if (user != null) {
                            v.messageText.text = AppResources.getFormattedString(R.string.lzm, user.nickName ?: StringDecoder2.decode(""))
                            RankIconHelper.showRankIcons(v.decorImage, v.badgeImage, user.uid)
                            ViewAndNetUtil.setVisibleOrGone(v.backgroundImage, user.level >= 0)
                            LevelIcons.loadLevelIcon(user.level, v.backgroundImage, user.isAnchor)
                        }
                        if (bag.isAnim()) {
                            // Only restart the animation when a different resource is selected.
                            if (bag.rscUrl != v.bagResItem?.rscUrl) {
                                // Any running animation is stopped first so two loads never
                                // overlap in the same view.
                                if (v.animView.isPlaying) { v.animView.isPlaying = false; v.animView.stopAnimation() }
                                v.bagResItem = bag
                                ViewUtils.makeInvisible(v.icon)
                                ViewUtils.show(v.animView)
                                // MP4 resources use mode 2 and all others mode 1; the key is the
                                // URL's hashCode as text, so a URL with hashCode -12345 gives
                                // "-12345", and a null URL gives "0".
                                v.animView.loadAnimation(if (v.bagResItem?.rscType == GiftAnimType.MP4.value) 2 else 1, (v.bagResItem?.rscUrl?.hashCode() ?: 0).toString(), v.bagResItem?.rscUrl, false)
                            }
                        } else {
                            // Storing a static resource here also means that selecting an animated
                            // item later always counts as a different URL and reloads.
                            v.bagResItem = bag
                            ViewUtils.show(v.icon)
                            ViewUtils.hide(v.animView)
                            Glide.with(v).load(bag.rscUrl).into(v.icon)
                        }
                    }
                }
            }
        }

        // Called after every observer is registered, so the first results reach all of them.
        loadData()
    }

    // Requests the bag list for this bag type; results are delivered to the view model.
    override fun loadData() {
        val model = viewModel
        // A missing bag type falls back to a decoded constant rather than sending null.
        val type = bagType ?: StringDecoder2.decode("")
        val request = toRequest(ApiClient.service().bagList(type))
        request.onSuccess.set(null, BagListLoadedHandler(model))
        request.onError.set(null, BagListErrorHandler)
        // Runs in viewModelScope, so it is cancelled when the view model is cleared, not when the
        // fragment view goes away.
        launchRequest(request, model.viewModelScope)
    }

    /**
     * Nothing happens here because observeData already starts the first load.
     */
    override fun onFirstShow() = Unit

    /**
     * Maps the bag type to an analytics label: two keys map to the same literal, three map to a
     * different one, and null or unknown types get a decoded fallback.
     */
    fun reportType(): String {
        return when (bagType) {
            StringDecoder2.decode("pfirmaef_eorl") -> StringDecoder2.decode("pclfoi_drera")
            StringDecoder2.decode("cmaeaf_hrt") -> StringDecoder2.decode("clyeas_htt")
            StringDecoder2.decode("arrtaafem_va") -> StringDecoder2.decode("arrtaafem_va")
            StringDecoder2.decode("ernrc_tay") -> StringDecoder2.decode("ernrc_tay")
            StringDecoder2.decode("en_rtyarebnn") -> StringDecoder2.decode("e_tbcrelnnubabe")
            else -> StringDecoder2.decode("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Two page events are sent on every resume, both with the same reportType label.
        AnalyticsTracker.trackPageEvent(StringDecoder2.decode("ccikl"), reportType())
        AnalyticsTracker.trackPageEvent(StringDecoder2.decode("shwo"), reportType())
    }


    /**
     * The first read creates the lazy view model.
     */
    val viewModel: BagViewModel get() = _viewModel
}
