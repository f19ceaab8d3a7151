package app.chat.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prirerex.lite.vibe.app.R
import app.core4.AppResources
import StringDecoder.StringDecoder as StringCodec

/**
 * Tab页面适配器
 */
class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // The title is resolved to text, so the match below compares strings, not resource ids.
        val title = AppResources.getString(HomeTabsFragment.tabTitleResIds[position])  //Tab的标题
        // If two resources share the same text, the first matching branch wins. Unmatched titles
        // get the same tag as R.string.jl_.
        val tag = when (title) {
            AppResources.getString(R.string.qj1) -> StringCodec.decode("0")
            AppResources.getString(R.string.qqt) -> StringCodec.decode("1")
            AppResources.getString(R.string.qq1) -> StringCodec.decode("2")
            AppResources.getString(R.string.j9y) -> StringCodec.decode("4")
            AppResources.getString(R.string.jl_) -> StringCodec.decode("3")
            else -> StringCodec.decode("3")
        }
        // Each page is a new ChatListFragment, and its bundle carries the tag that selects its
        // content.
        return ChatListFragment().apply {
            arguments = Bundle().apply {
                putString(StringCodec.decode("ttyeilps_"), tag)
            }
        }
    }

    /**
     * The count follows tabTitleResIds, so the adapter, mediator and offscreen limit all change
     * together with that list.
     */
    override fun getItemCount() = HomeTabsFragment.tabTitleResIds.size
}
