/*
 * Shows one tab's coupon list. The type string from its arguments decides which list of the
 * activity-wide CouponViewModel it observes and whether the adapter is built in its unused mode.
 * Every emission replaces the adapter's items and swaps between the list and an empty view. Only
 * the unused tab also tracks which rows scroll into view and hands those ranges to
 * ExposureTracker.
 */
package app.bag.coupon

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.filter.BaseFragment
import app.core4.ItemVisibilityTracker
import app.core4.Logger
import app.core4.ScrollStateListener
import app.view.hide
import app.view.show
import app.dispatch2.DispatchRunnable3
import app.message2.AnalyticsTracker
import app.ui.binder.CouponItemBinder
import app.ui12.ViewAndNetUtil
import app.viewmodel.CouponViewModel
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

class CouponListFragment : BaseFragment() {

    private val couponType: String by lazy {
        arguments?.getString(StringDecoder.decode("tyep")) ?: StringDecoder.decode("")
    }

    /**
     * Scoped to the activity, so all coupon tabs and CouponTabFragment share one instance and its
     * data.
     */
    val viewModel: CouponViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }

    /**
     * Built on first use, after the arguments are set, so the tab type is already known. A coupon
     * click goes to CouponClickHandler and the item action goes to ShowCouponHelpDialog.
     */
    val adapter: CouponItemBinder by lazy {
        val isUnused = getTabType() == "unused_coupon"
        CouponItemBinder(isUnused).also {
            it.onSelect = CouponClickHandler(this)
            it.actionCallback = ShowCouponHelpDialog(this)
        }
    }

    lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    var scrollListener: ItemVisibilityTracker? = null

    override fun getLayoutId(): Int = R.layout.s3b

    override fun onFirstShow() {

    }

    override fun bindViews() {
        val root = rootView
        if (root != null) {
            emptyView = root.findViewById(R.id.dbu)
            recyclerView = root.findViewById(R.id.dt1)
        }

        Logger.d(StringDecoder.decode("MIyeuamnotroCFpg"), StringDecoder.decode("tep=y") + getTabType() + StringDecoder.decode(",wiiiVnet"))
        recyclerView.adapter = adapter

        if (getTabType() == "unused_coupon") {
            val tracker = ItemVisibilityTracker()
            tracker.topOffset = ViewAndNetUtil.dpToPxFloat(80).toInt()
            tracker.containerViewId = R.id.old
            tracker.onVisibleItems = ExposureTracker(this)
            scrollListener = tracker
            // The scroll listener is added only if the list is visible at the moment views are
            // bound.
            recyclerView.takeIf { it.visibility == View.VISIBLE }?.addOnScrollListener(ScrollStateListener(tracker))
        }
    }

    override fun setupListeners() {

    }

    override fun observeData() {
        val vm = viewModel
        // A type matching none of the three lists leaves coupons null, so nothing is observed and
        // the page stays as laid out.
        val coupons = when (getTabType()) {
            StringDecoder.decode("ecioode_ppxurn") -> vm.usedCoupons
            StringDecoder.decode("upocundeo_s") -> vm.availableCoupons
            StringDecoder.decode("uoenopnsc_uud") -> vm.coupons
            else -> null
        }

        coupons?.observeAny(this) { items ->
            Logger.d(StringDecoder.decode("MIyeuamnotroCFpg"), StringDecoder.decode("tep=y")+getTabType()+","+items?.size+","+items)
            adapter.setItems(items)

            if (items.isNullOrEmpty()) {
                emptyView.show()
                recyclerView.hide()
            } else {
                emptyView.hide()
                recyclerView.show()
            }

            recyclerView.post(DispatchRunnable3(this, 4))
        }
    }

    private fun getTabType(): String = couponType

    override fun onResume() {
        super.onResume()
        // Both events are sent on every resume, tagged with this tab's type.
        AnalyticsTracker.RequestSender.sendTripleThirteen(StringDecoder.decode("ccikl"), StringDecoder.decode("cuoonp"), getTabType())
        AnalyticsTracker.RequestSender.sendTripleThirteen(StringDecoder.decode("shwo"), StringDecoder.decode("cuoonp"), getTabType())
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
