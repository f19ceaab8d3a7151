/*
 * Shows a tabbed coupon screen: a ViewPager2 holds one CouponListFragment per entry in TAB_TITLES,
 * and a TabLayoutMediator links it to a TabLayout, with a decorative image added to the container.
 * Coupons are loaded through the activity-scoped CouponViewModel when observeData runs. A
 * PaySuccessCmd event, delivered on the main thread, only sets needsRefresh; the next onResume
 * clears the flag and loads again. The nested adapter turns each title resource into a type string
 * and passes it to its page in the arguments Bundle.
 */
package app.bag.coupon

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.ThreadMode
import app.event2.BindEventBus
import app.chat.filter.BaseFragment
import app.core4.Logger
import app.dispatch2.AppUtils
import app.dispatch4.MultiCallbackAdapter
import app.chat.list.TabColorListener as AnchorChangeAvatarNotifyType
import org.greenrobot.eventbus.Subscribe
import app.message2.AnalyticsTracker
import app.lifecycle.ViewModelScopes as ScopeProvider
import app.ui12.ViewAndNetUtil
import app.viewmodel.CouponLoadBlock
import app.viewmodel.CouponViewModel
import runtime.CoroutineLauncher
import StringDecoder.StringDecoder

@BindEventBus
class CouponTabFragment : BaseFragment() {

    /**
     * Scoped to requireActivity(), so it is shared with other owners of the same activity, and
     * first access must come after the fragment is attached.
     */
    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }

    private lateinit var containerLayout: FrameLayout
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var tabMediator: TabLayoutMediator
    /**
     * Set by paySuccess and cleared in onResume, so several payments while away still cause one
     * reload on return.
     */
    private var needsRefresh = false

    companion object {
        /**
         * The order fixes tab order and adapter positions, and the size sets both getItemCount and
         * offscreenPageLimit.
         */
        @JvmField val TAB_TITLES = AppUtils.newArrayList(
            R.string.lzx,
            R.string.lzv,
            R.string.jnj,
        )
    }

    override fun getLayoutId(): Int = R.layout.s37

    override fun onFirstShow() {

    }

    override fun bindViews() {
        val root = rootView
        // The views are assigned only when rootView is non-null, and the mediator below reads
        // tabLayout and viewPager, so it relies on them being set here.
        if (root != null) {
            containerLayout = root.findViewById(R.id.ovo)
            tabLayout = root.findViewById(R.id.dt_)
            viewPager = root.findViewById(R.id.dt8)
        }

        tabMediator = TabLayoutMediator(
            tabLayout, viewPager, true, false, MultiCallbackAdapter(this)
        )

        tabLayout.addOnTabSelectedListener(AnchorChangeAvatarNotifyType())

        val adapter = CouponTabAdapter(this)
        viewPager.adapter = adapter
        // Swiping is off, so pages change only when a tab is tapped.
        viewPager.isUserInputEnabled = false
        // With three titles this gives a limit of 2, so every page stays created once it has been
        // built.
        viewPager.offscreenPageLimit = TAB_TITLES.size - 1

        // Attached after the adapter is set, because TabLayoutMediator needs an adapter when
        // attach is called.
        tabMediator.attach()

        val deco = ImageViewWrapper(requireContext()).also {
            it.setImageResource(R.mipmap.lcp)
            // The image is 117 by 96 dp converted to pixels, centred horizontally with a 20 dp top
            // margin.
            it.layoutParams = FrameLayout.LayoutParams(
                ViewAndNetUtil.dpToPxFloat(117).toInt(),
                ViewAndNetUtil.dpToPxFloat(96).toInt()).also { lp ->
                    lp.gravity = Gravity.CENTER_HORIZONTAL
                    lp.topMargin = ViewAndNetUtil.dpToPxFloat(20).toInt()
                }
        }
        containerLayout.addView(deco)
    }

    override fun setupListeners() {

    }

    override fun observeData() {
        loadCoupons()
    }

    private fun loadCoupons() {
        val value = viewModel
        CoroutineLauncher.launch(ScopeProvider.of(value), null, null, CouponLoadBlock(value, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.RequestSender.sendDefaultEvent(StringDecoder.decode("ccikl"), StringDecoder.decode("cuoonp"))
        AnalyticsTracker.RequestSender.sendDefaultEvent(StringDecoder.decode("shwo"), StringDecoder.decode("cuoonp"))
        if (needsRefresh) {
            needsRefresh = false
            loadCoupons()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessCmd) {
        Logger.e(StringDecoder.decode("MFpoCungaoyr"), StringDecoder.decode("rgfDhratesteea "))
        needsRefresh = true
    }

    class CouponTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // The position indexes TAB_TITLES directly, which holds because getItemCount returns
            // its size.
            val couponType = TAB_TITLES[position]
            val type = when (couponType) {
                R.string.lzx -> StringDecoder.decode("uoenopnsc_uud")
                R.string.lzv -> StringDecoder.decode("upocundeo_s")
                R.string.jnj -> StringDecoder.decode("ecioode_ppxurn")
                else -> StringDecoder.decode("uoenopnsc_uud")
            }
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("tyep"), type)
            // Each call builds a new fragment, and FragmentStateAdapter keeps its state across
            // recreation.
            return CouponListFragment().apply { arguments = bundle }
        }

        override fun getItemCount(): Int = TAB_TITLES.size
    }
}
