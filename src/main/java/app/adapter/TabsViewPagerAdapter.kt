package app.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bag.coupon.BagItemFragment
import app.bag.coupon.CouponTabFragment
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagTabItem
import StringDecoder.StringDecoder

/**
 * The bag screen's pages (TabsFragment), one per [BagTabItem] in [tabs]: the recharge-coupon tab shows the coupon
 * lists (CouponTabFragment), every other tab the bag items of its type (BagItemFragment, given the type under the
 * argument key it reads).
 */
class TabsViewPagerAdapter(
    activity: FragmentActivity,
    private val tabs: List<BagTabItem>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val type = tabs[position].type
        if (type == BagTabItem.BAG_TYPE_RECHARGE_COUPON) {
            return CouponTabFragment()
        }
        return BagItemFragment().apply {
            arguments = bundleOf(StringDecoder.decode("my_gteb_pay") to type)
        }
    }
}
