package app.live4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo

/**
 * The live tab's pages: one [PrivateRoomListFragment] per theme, handed its theme and the tab's own
 * "from" argument (the two arguments the list reads). A null theme list gives no pages.
 */
internal class TabPagerAdapter(
    private val themes: List<PrivateRoomThemeInfo>?,
    private val host: LiveTabFragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = themes?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val page = PrivateRoomListFragment()
        page.arguments = Bundle().apply {
            putParcelable(StringDecoder.decode("pwtrlatsviapasrl__m_eali"), themes?.getOrNull(position))
            putString(StringDecoder.decode("frmo"), host.tabArgument)
        }
        return page
    }
}
