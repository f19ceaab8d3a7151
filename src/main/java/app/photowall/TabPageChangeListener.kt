/*
 * Reacts to page changes in HomeFragment's ViewPager2 by updating shared fragment state and header
 * controls, and by reporting analytics for the selected tab type. The tab type for each position
 * comes from state.tabTypes, so that list has to match the adapter pages. Every selection
 * refreshes the title, swipe input, header and help icon. Only a change of position updates
 * lastSelectedTab and currentTab, calls trackTab, logs the wall event and sends the live or party
 * switch. The scroll callbacks only call the base class.
 */
package app.photowall

import StringDecoder.StringDecoder
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.CallEventLogger
import app.analytics2.TabLocation
import app.analytics2.WallType
import app.core4.AppLog
import app.core4.AppResources
import app.core4.CodeMatcher
import app.country2.ClientTabType
import app.device.util.AppUtils
import app.settings4.AppFlags
import app.ui12.containsInt
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R

class TabPageChangeListener(private val state: HomeFragment) : ViewPager2.OnPageChangeCallback() {

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    AppLog.log(
      StringDecoder.decode("InemarggiaaFM"),
      StringDecoder.decode("oleie tSw=tiescnngnopoadeP e") + position + StringDecoder.decode(" aosit=od tinlPtos ") + state.lastSelectedTab
    )
    
    // A position outside tabTypes, or a null list, gives 0, which matches none of the tab checks
    // below.
    val tabType = state.tabTypes?.getOrNull(position) ?: 0
    state.pendingTab = tabType
    state.floatingEntryHelper?.modeTitleRes = tabType

    val contentPager = state.viewPager
    // Swiping between pages is turned off while the qt3 tab is shown and turned back on for any
    // other tab.
    contentPager?.setUserInputEnabled(tabType != R.string.qt3)
    state.floatingEntryHelper?.updateTitle()
    
    state.onTabChanged(position, tabType)

    val isPhotoWallTab = containsInt(tabType, R.string.jl1, R.string.j9p, R.string.j9o)
    state.headerContainer?.setVisibleOrGone(isPhotoWallTab)

    // The flag must be exactly true, so a null result hides the icon.
    val showHelpIcon = AppFlags.INSTANCE.helpIconEnabled() == true && (tabType == R.string.j9o || tabType == R.string.jbb)
    state.helpIcon?.setVisibleOrGone(showHelpIcon)
    
    // The header and title updates above run on every selection, but tracking, analytics and view
    // model updates below run only when the position changes.
    if (state.lastSelectedTab == position) {
      return
    }
    state.lastSelectedTab = position
    state.currentTab = position // Sync currentTab
    
    state.trackTab(position)

    val currentEventName = state.tabTypes?.getOrNull(position)?.let { tId ->
      when (tId) {
        // The event name for qt3 depends on code 14 being present; a tab type that is not listed
        // falls back to its string resource text.
        R.string.qt3 -> if (CodeMatcher.containsCode(14)) WallType.SWIPE_WALL.value else WallType.MATCH_WALL.value
        R.string.j9o -> WallType.LIVE_WALL.value
        R.string.jbb -> WallType.PARTY_WALL.value
        R.string.jan -> WallType.VIBE_WALL.value
        R.string.q9r -> WallType.GAME_WALL.value
        R.string.qt1 -> WallType.VIDEO_WALL.value
        R.string.jl1, R.string.j9p -> WallType.PHOTO_WALL.value
        R.string.qxs -> WallType.NEARYBY_WALL.value
        R.string.jl2 -> WallType.INTIMATE_LIST.value
        else -> AppResources.getString(tId)
      }
    }
    // The name is null only when the position has no tab type, and in that case no event is sent.
    if (currentEventName != null) {
      val eventType = if (AppUtils.isAnonymousUser()) TabLocation.ANCHOR_PHOTO_TAB.value else TabLocation.PHOTO_TAB.value
      CallEventLogger.track(eventType, currentEventName, currentEventName)
    }

    val tabType1 = state.tabTypes?.getOrNull(position)
    if (tabType1 != null && tabType1 == R.string.j9o) {
      // The live tab sends the pair (0, live client type) and the party tab sends (2, party client
      // type); other tabs send nothing.
      state.homeViewModel?.tabSwitchAction?.invoke(Pair(0, ClientTabType.CLIENT_TAB_TYPE_LIVE.value))
    } else if (tabType1 != null && tabType1 == R.string.jbb) {
      state.homeViewModel?.tabSwitchAction?.invoke(Pair(2, ClientTabType.CLIENT_TAB_TYPE_PARTY.value))
    }
    // Search is hidden only on the qt1 tab.
    state.setSearchVisible(tabType != R.string.qt1)
    
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }

  override fun onPageScrollStateChanged(state: Int) {
    super.onPageScrollStateChanged(state)
  }
}
