/*
 * Hosts one tab page inside a child container. TabFactory.newInstance stores a tag string in the
 * arguments, and tabName reads it back lazily. On showSelectedTab, the fragment either shows the
 * child already added under that tag, or builds a page from the tag and adds it to the container
 * found through tabIndex. TabFactory.tabNameFor turns a tab title resource into such a tag. A
 * shared flag makes sure the process lifecycle observer is added only once across instances.
 */
package app.tabs

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.filter.BaseFragment
import app.chat.list.HomeFragment
import ComposeTypes.LazyValue
import app.core4.CodeMatcher
import app.event2.EventBus
import app.model.data.AuthError
import app.follow2.FollowGirlFragment
import app.live4.LiveRoomFragment
import app.live4.LiveTabFragment
import app.live4.PartyWallFragment
import app.ixbenia.IxbeNiaFragment2 as GameLobbyList
import app.match.MatchFragment
import app.match.ValdaZoFragment
import app.match.ValdaZoFragment as ValdaZoFragmentSz
import app.valdazo.SettingsController
import app.model6.FragmentHost
import app.nearby.NearbyFragment
import app.photowall.PhotoWallFragment3
import app.recommend.VideoWallFragment
import StringDecoder.StringDecoder as StringDecoder2
import app.vibe.wall.VibeListFragment
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.R

class TabHostFragment : BaseFragment() {

    /**
     * Reads the tag under the same key that TabFactory.newInstance writes. It is lazy, so it is
     * read only after the arguments are attached. With no arguments or no entry, it falls back to
     * the same decoded string that tabNameFor returns for unknown resources.
     */
    val tabName: LazyValue<String> = LazyValue { arguments?.getString(StringDecoder2.decode("ke_orymf")) ?: StringDecoder2.decode("") }
    /**
     * Holds the view id of the container FrameLayout, not a tab position. It is null when rootView
     * is not yet set or the frame is absent, and showSelectedTab then does nothing.
     */
    val tabIndex: LazyValue<Int?> = LazyValue { rootView?.findViewById<FrameLayout>(R.id.o9u)?.id }

    override fun getLayoutResId(): Int = R.layout.s4c
    override fun registerLifecycleObserver() {
        // The flag lives on the shared object, not on the instance, so a second TabHostFragment
        // skips adding the observer again.
        if (!TabLifecycleObserver.registered) {
            TabLifecycleObserver.registered = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(TabLifecycleObserver)
        }
    }
    override fun onPrepare() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showSelectedTab() {
        super.showSelectedTab()
        // Without a container id, there is nowhere to add a page, so the call ends before any
        // lookup.
        val containerId = tabIndex.value ?: return
        var tagName = tabName.value
        val fm = childFragmentManager
        // Children are found by the tab tag. A repeat call made after the earlier add has been
        // applied shows that child instead of creating another.
        val existingFragment = fm.findFragmentByTag(tagName)
        if (existingFragment != null) {
            fm.beginTransaction().apply {
                show(existingFragment)
                // commitAllowingStateLoss still commits after the host's state is saved. In that
                // case, the change may be missing when the state is restored.
                commitAllowingStateLoss()
            }
            return
        }

        // The tag picks the page. Any tag with no branch here gets PhotoWallFragment3 with empty
        // arguments. This includes two tags that tabNameFor can return, for R.string.j9p and
        // R.string.jl1.
        var fragment = when (tagName) {
            StringDecoder2.decode("ta_vibel") -> LiveRoomFragment()
            StringDecoder2.decode("ta_bibev") -> VibeListFragment()
            StringDecoder2.decode("tya_rabtp") -> PartyWallFragment.newInstance(StringDecoder2.decode("eprlpo_egexa"), true)

            StringDecoder2.decode("tha_tabcm") -> {
                // The CodeMatcher checks run in order and the first group that matches wins. If
                // none of the first two groups match, the result of CodeMatcher.matches(5) chooses
                // between the two ValdaZo imports.
                if (CodeMatcher.matches(3) || CodeMatcher.matches(9) ||
                    CodeMatcher.matches(22) || CodeMatcher.matches(20) ||
                    CodeMatcher.matches(39)
                ) {
                    SettingsController()
                } else if (CodeMatcher.matches(11) || CodeMatcher.matches(12) || 
                           CodeMatcher.matches(16) || CodeMatcher.matches(25) ||
                           CodeMatcher.matches(47) || CodeMatcher.matches(31) ||
                           CodeMatcher.matches(48) || CodeMatcher.matches(34) ||
                           CodeMatcher.matches(21)
                ) {
                    MatchFragment()
                } else {
                    if (CodeMatcher.matches(5)) {
                        ValdaZoFragment()
                    } else {
                        ValdaZoFragmentSz()
                    }
                }
            }
            StringDecoder2.decode("from_me") -> GameLobbyList()

            StringDecoder2.decode("toi_bdcresav") -> VideoWallFragment()
            StringDecoder2.decode("tmraec_u_nyiqbasda") -> {
                // A FragmentHost registered with AppJoint creates this page. When none is found,
                // the Elvis branch builds PhotoWallFragment3 instead.
                val host = AppJoint.get(FragmentHost::class.java) as FragmentHost?
                host?.let {
                    StringDecoder2.decode("frmi_sueaorm_n")
                    it.createFragment()
                } ?: PhotoWallFragment3().apply {
                    arguments = Bundle()
                }
            }
            // The page is given a Bundle with one string entry, under a key decoded at runtime.
            StringDecoder2.decode("tye_bir_taaarppvt") -> LiveTabFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder2.decode("frmo"), StringDecoder2.decode("pbhtt_oao"))
                }
            }

            StringDecoder2.decode("fsmmo_segera") -> HomeFragment()
            StringDecoder2.decode("fo_wrmllooo") -> PartyWallFragment.newInstance(StringDecoder2.decode("fa_wpellgoo"), true)
            StringDecoder2.decode("fiwllogsl_or") -> FollowGirlFragment()

            StringDecoder2.decode("tbrybenaa_") -> NearbyFragment()
            else -> PhotoWallFragment3().apply {
                arguments = Bundle()
            }
        }


        fm.beginTransaction().apply {
            // The tag used for the add is the same one findFragmentByTag searches, so the next
            // call for this tab reuses the child.
            add(containerId, fragment, tagName)
            commitAllowingStateLoss()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A child tab (ValdaZoFragment.setParentScrollable) lets the home pager swipe (true) or holds it
     * still (false): handed on as the event the home fragment switches its pager by, as
     * VideoWallFragment posts it.
     */
    fun setOverlayVisible(scrollable: Boolean) {
        // EventBus subscribers receive the flag inside an AuthError built with the code 16388.
        EventBus.post(AuthError(16388, scrollable))
    }

    object TabFactory {

        /**
         * Pairs with tabName: the key written here is the one it reads, so any name passed in
         * becomes the tag that showSelectedTab switches on.
         */
        fun newInstance(name: String): TabHostFragment {
            return TabHostFragment().apply {
                arguments = Bundle().apply { putString(StringDecoder2.decode("ke_orymf"), name) }
            }
        }

        /**
         * Maps a tab title string resource to the tag of the page shown for it.
         */
        fun tabNameFor(tabRes: Int): String {
            // Resource ids not listed here return the same fallback string that tabName uses when
            // no argument is set.
            return when (tabRes) {
                R.string.qt1 -> StringDecoder2.decode("toi_bdcresav")
                R.string.qt_ -> StringDecoder2.decode("tmraec_u_nyiqbasda")
                R.string.qt3 -> StringDecoder2.decode("tha_tabcm")
                R.string.qxs -> StringDecoder2.decode("tbrybenaa_")
                R.string.jbb -> StringDecoder2.decode("tya_rabtp")
                R.string.jan -> StringDecoder2.decode("ta_bibev")
                R.string.j9p -> StringDecoder2.decode("tenont_bcca")
                R.string.j9n -> StringDecoder2.decode("fiwllogsl_or")
                R.string.j9g -> StringDecoder2.decode("fo_wrmllooo")
                R.string.j9o -> StringDecoder2.decode("ta_vibel")
                R.string.jl2 -> StringDecoder2.decode("tye_bir_taaarppvt")
                R.string.jl1 -> StringDecoder2.decode("tmraned_ocbme")
                else -> StringDecoder2.decode("")
            }
        }
    }

    companion object {
        const val ZERO = 0
    }

    // Process-wide lifecycle observer, added once.
    object TabLifecycleObserver : DefaultLifecycleObserver {
        /**
         * Volatile makes a write to the flag from one thread visible to any later read from
         * another.
         */
        @Volatile
        var registered = false

        override fun onCreate(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }
}
