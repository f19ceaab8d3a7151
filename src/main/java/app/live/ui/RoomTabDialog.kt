/*
 * Shows a bottom-anchored dialog of paged user lists for a live room. Launcher.show packs the live
 * id, role, broadcaster flag and room mode into the arguments and attaches the dialog. initViews
 * reads those values back, picks the tab list and hands it to TabPagerAdapter, which builds one
 * UserListFragment per tab from the same values. TabLayoutMediator pairs the tabs with the pages,
 * and a selection listener restyles each tab label through applyTabFont.
 */
package app.live.ui

import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.context5.AppContextHolder2
import app.live.model2.UserTabType
import app.live.room5.UserListFragment
import StringDecoder.StringDecoder as StringCodec
import app.text.typeface.CustomTypefaceSpan
import app.text.typeface.TypefaceCache
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RoomTabDialog : BaseDialogFragment() {
    /**
     * The argument keys written in show must match the ones initViews reads back, or the dialog
     * falls back to defaults or dismisses itself.
     */
    object Launcher {
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            liveId: String,
            myRole: String,
            isBroadcaster: Int,
            roomModeState: Int
        ):RoomTabDialog {
            return RoomTabDialog().apply {
                arguments = bundleOf(
                    StringCodec.decode("live_id") to liveId,
                    StringCodec.decode("roel") to myRole,
                    StringCodec.decode("reomytop_") to isBroadcaster,
                    StringCodec.decode("meoeytdp_") to roomModeState
                )
            }.apply {
                // When no fragment holds this tag, showNow commits at once; otherwise the dialog
                // is added with commitAllowingStateLoss, which does not throw if the manager's
                // state is already saved.
                val tag = StringCodec.decode("SeliavgoehiDoroRamL")
               if(fragmentManager.findFragmentByTag(tag) == null) {
                   this.showNow(fragmentManager, tag)
               }else{
                   // Add through the given fragment manager, allowing state loss
                   fragmentManager.beginTransaction()
                       .add(this, tag)
                       .commitAllowingStateLoss()
               }
            }
        }
    }

    /**
     * Page order follows the tabs list, so each position lines up with the tab the mediator builds
     * from the same list.
     */
    class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        val liveId: String,
        val tabs: List<UserTabType>,
        val role: String,
        val kind: Int,
        val roomMode: RoomModeType
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Each call makes a fresh UserListFragment, and only the tab's typeKey differs between
         * pages. For example, with tabs [FANS, RECENT_CHAT, FOLLOWER], position 0 gets FANS's key.
         */
        override fun createFragment(position: Int) = run {
            val tab = tabs[position]
            val fragment: Fragment = UserListFragment()
            fragment.arguments = bundleOf(
                StringCodec.decode("tyep") to tab.typeKey(),
                StringCodec.decode("k_vied_yile") to liveId,
                StringCodec.decode("roel") to role,
                StringCodec.decode("reomytop_") to kind,
                StringCodec.decode("remp_omdyoot_e") to roomMode.value
            )
            fragment
        }

        override fun getItemCount(): Int = tabs.size

    }

    /**
     * The dialog height is a fixed 600 dp, converted to pixels.
     */
    override fun getHeight(): Int = ViewAndNetUtil.dpToPxInt(600)
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getLayoutResId(): Int {
        return R.layout.ml1
    }

    override fun initViews() {
        // Without a view or a live id the dialog dismisses immediately, because every later step
        // needs both.
        val rootView = view ?: return dismissNow()
        val liveId = arguments?.getString(StringCodec.decode("live_id")) ?: return dismissNow()

        val tabLayout = rootView.findViewById<TabLayout>(R.id.h80)
        val viewPager = rootView.findViewById<ViewPager2>(R.id.m12)

        val role = arguments?.getString(StringCodec.decode("roel")) ?: StringCodec.decode("auicndee")

        // Bundle.getInt returns 0 for a missing key, so -1 is used only when arguments itself is
        // null.
        val kind = arguments?.getInt(StringCodec.decode("reomytop_")) ?: -1

        // As with kind, a missing key gives fromValue(0), and MODE_NONE applies only when there
        // are no arguments.
        val mode: RoomModeType =
            arguments?.getInt(StringCodec.decode("meoeytdp_"))?.let { RoomModeType.fromValue(it) } ?: RoomModeType.MODE_NONE

        var availableTabs = listOf(
            UserTabType.RECENT_CHAT,
            UserTabType.FOLLOWER
        )

        // Only kind 2 with role owner or manager puts FANS first, giving three tabs. Any other
        // combination leaves the two tabs RECENT_CHAT and FOLLOWER.
        if (kind == 2 && (role == "owner" || role == "manager")) {
            availableTabs = listOf(UserTabType.FANS) + availableTabs
        }

        viewPager.offscreenPageLimit = 1
        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // dialog's view.
        viewPager.adapter = TabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, liveId, availableTabs, role, kind, mode)

        tabLayout.apply {
            // The selected tab gets the bold typeface and the unselected one the other;
            // reselecting a tab changes nothing.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    applyTabFont(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    applyTabFont(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // TabTitleStrategy gets the same list the adapter got, so titles and pages stay aligned.
        TabLayoutMediator(tabLayout, viewPager, TabTitleStrategy(availableTabs, this)).attach()
    }

    companion object {
        @JvmStatic
        fun applyTabFont(tab: TabLayout.Tab?, bold: Boolean):Unit {
            tab ?: return
            val text = SpannableString(tab.text.toString().trim())
            text.setSpan(
                if (bold) CustomTypefaceSpan(
                    TypefaceCache.loadTypeface(
                        AppContextHolder2.instance.assets,
                        StringCodec.decode("fntf.ofbsodltt_tno/")
                    )
                ) else CustomTypefaceSpan(
                    TypefaceCache.loadTypeface(
                        AppContextHolder2.instance.assets,
                        StringCodec.decode("fnlsrnotaof.n_mtf/tto")
                    )
                ),
                DEFAULT_INDEX,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tab.text = text
        }

        const val DEFAULT_INDEX: Int = 0
    }
}
