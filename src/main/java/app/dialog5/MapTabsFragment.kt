/*
 * Shows a bottom-anchored, undimmed dialog that pages between two LiveInfoFragment pages in a
 * ViewPager2, with a TabLayout titled from two string resources. Navigator.show writes the room id
 * into the companion tag before it constructs the dialog, and each new instance reads that tag
 * when it builds its pages, so the id has to be set first. initViews wires the pager, adapter and
 * tab mediator, and bindData then attaches listeners to the two buttons that initViews assigned.
 * The summary property lets other code read the room summary of whichever page has loaded one.
 */
package app.dialog5

import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.prirerex.lite.vibe.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.core4.AppResources
import app.util.dpToPxFloat
import app.live.room5.LiveInfoFragment
import app.live.model2.RoomSummary
import app.promote.gift.TabTitleConfigurator
import app.ui14.BaseDialogFragment
import StringDecoder.StringDecoder

class MapTabsFragment : BaseDialogFragment() {

    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0f

    override fun getLayoutResId() = R.layout.map

    private lateinit var leftButton: ImageView

    private lateinit var rightButton: ImageView

    private lateinit var viewPager: ViewPager2

    private lateinit var tabLayout: TabLayout

    /**
     * Both pages are built when this fragment is constructed and read the companion tag at that
     * moment, so a later change to tag does not reach them.
     */
    private val firstPage: Fragment =
        LiveInfoFragment.newInstance(MapTabsFragment.tag, StringDecoder.decode("weleyk"))
    private val secondPage: Fragment =
        LiveInfoFragment.newInstance(MapTabsFragment.tag, StringDecoder.decode("goallb"))

    /** The room summary either page loaded (the rule button opens its rule); null until one loads. */
    val summary: RoomSummary?
        get() = (if (isAdded) childFragmentManager.fragments else listOf(firstPage, secondPage))
            .filterIsInstance<LiveInfoFragment>()
            .mapNotNull { it.summary }
            .firstOrNull()

    private inner class TabPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        // Holds the two page fields of this fragment, so createFragment returns those same
        // instances: position 0 is firstPage and position 1 is secondPage.
        private val pages: List<Fragment> by lazy {
            listOf(firstPage, secondPage)
        }

        override fun createFragment(position: Int): Fragment = pages[position]

        // Two, which matches the two titles given to the tab mediator.
        override fun getItemCount(): Int = pages.size
    }

    override fun initViews() {

        // The views are assigned only when rootView is non-null, and bindData relies on leftButton
        // and rightButton being set here.
        rootView?.let {

            tabLayout = it.findViewById(R.id.h8s)
            leftButton = it.findViewById(R.id.o5c)
            rightButton = it.findViewById(R.id.obs)
            viewPager = it.findViewById(R.id.m1f)


            val tabTitles = listOf(
                AppResources.getString(R.string.qfx),
                AppResources.getString(R.string.qf9)
            )

            // The child fragment manager and this fragment's lifecycle make the pages children of
            // the dialog that live inside its lifecycle.
            val adapter = TabPagerAdapter(childFragmentManager, lifecycle)
            viewPager.adapter = adapter
            viewPager.isUserInputEnabled = true

            // 创建 TabLayoutMediator
            val mediator = TabLayoutMediator(
                tabLayout, viewPager, true, false,
                TabTitleConfigurator(tabTitles, 1)
            )
            // attach runs after the adapter is set, because the mediator creates one tab per
            // adapter item and asks TabTitleConfigurator for each title; autoRefresh is on and
            // smoothScroll is off.
            mediator.attach()


            viewPager.setCurrentItem(DEFAULT_TAB_POSITION)

        }

    }

    override fun bindData() {
        leftButton.setOnClickListener(DismissClickListener2(leftButton, this))

        rightButton.setOnClickListener(FragmentClickListener(rightButton, this))
    }

    override fun getWidth() = dpToPxFloat(502).toInt()

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    object Navigator {
        @JvmStatic
        fun show(activity: FragmentActivity?, roomId: String) {
            // Returns without doing anything when there is no activity or it is finishing or
            // destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            // This assignment sets the companion tag, not the local val below, and must come
            // before MapTabsFragment() so that the new instance's pages get this room id.
            tag = roomId

            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()

            // This local val shadows the companion tag and serves only as the fragment-manager tag
            // for finding an existing dialog.
            val tag = StringDecoder.decode("FRobgnsakulainaDCl")

            val fragment = fm.findFragmentByTag(tag)
            // When an existing dialog is reattached, no new instance is made, so its pages keep
            // the room id they were built with.
            if (fragment != null) {
                ft.attach(fragment)
            } else {
                ft.add(MapTabsFragment(), tag)
            }
            // Commits even after the activity has saved its state; in that case the change may be
            // lost on restore.
            ft.commitAllowingStateLoss()
        }
    }

    companion object {
        private const val DEFAULT_TAB_POSITION = 0

        /**
         * Holds the last room id passed to Navigator.show and is shared by every instance.
         */
        @JvmField
        var tag: String = StringDecoder.decode("")
    }

}
