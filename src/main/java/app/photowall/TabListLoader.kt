/*
 * Builds the home tab list and fills HomeFragment's pager adapter with it, from the given
 * TabConfig or, failing that, from the tab switch saved by an earlier run. It waits for remote
 * config, turns the switch into tab types, and leaves the adapter untouched when the fragment
 * already holds the same types. A rebuild replaces every adapter page, moves the pager to the
 * default tab when it is a valid index, and refreshes the search visibility.
 */
package app.photowall

import StringDecoder.StringDecoder
import androidx.lifecycle.viewModelScope
import app.core4.AppLog
import app.device2.JsonUtils
import app.remoteconfig.RemoteConfigManager
import app.fragment.StableFragmentFactory as TabPage
import app.tabs.TabHostFragment.TabFactory
import app.ui12.KvStore
import app.upload4.MainTabViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.TabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabListLoader(private val host: HomeFragment, private val initialConfig: TabConfig?) {
  private var tabStore: MainTabViewModel? = null
  private var config: TabConfig? = null

  /**
   * Suspends until the remote config is loaded, so call it from a coroutine.
   */
  suspend fun load() {
    val g = host
    tabStore = g.tabViewModel
    config = initialConfig
    // Waits for the remote config; the returned flag is not used
    RemoteConfigManager.loader.awaitLoaded()
    // Throws a NullPointerException if the host has no tab view model.
    val store = tabStore!!
    val tc = config
    // A fresh config is saved on the IO dispatcher without waiting for the write, and its switch
    // is used right away.
    val l = tc?.let {
      MainTabViewModel.TabSwitch(
        it.showLiveTab(),
        it.showMomentTab(),
        it.showPhotoWallTab(),
        it.showPartyTab(),
        it.showPrivateTab(),
        it.showVideoPictureTab(),
      ).also { tabSwitch ->
        store.viewModelScope.launch(Dispatchers.IO) { store.saveTabSwitch(tabSwitch) }
      }
    } ?: run {
      // With no config, the saved JSON is used; a missing, empty or unparsable value gives a null
      // switch.
      val v = KvStore.getString(MainTabViewModel.tabSwitchKey(), StringDecoder.decode(""))
      if (v.isNullOrEmpty()) null else {
        runCatching { JsonUtils.gson.fromJson(v, MainTabViewModel.TabSwitch::class.java) }.getOrNull()
      }
    }
    // A null switch counts as no tab enabled.
    val typeList = MainTabViewModel.buildTabTypes(l?.anyTabEnabled() == true)
    val tabList = typeList

    // Same size with every new type already present means nothing changed, so the adapter is not
    // rebuilt.
    if (g.tabTypes?.isNotEmpty() == true && g.tabTypes?.size == typeList.size) {
      val allContained = tabList.all { g.tabTypes?.contains(it) ?: true }
      if (allContained) return
    }
    g.tabTypes = typeList
    // The new, empty type list is still stored before leaving.
    if (tabList.isEmpty()) return
    g.getAdapter().items.clear()
    tabList.forEachIndexed { i, tabType ->
      AppLog.log(StringDecoder.decode("InemarggiaaFM"), StringDecoder.decode("aa=mdeb dIdaRetsN") + tabType)
      g.getAdapter().items.add(i, TabPage(tabType) { TabFactory.newInstance(TabFactory.tabNameFor(tabType)) })
    }
    g.getAdapter().notifyDataSetChanged()
    val currentItem = g.viewPager?.currentItem
    // The default tab is selected only when it is a valid index; with three tabs, a default of 5
    // leaves the current page alone.
    if (currentItem != g.defaultTab) {
      tabList.indices.takeIf { it.contains(g.defaultTab) }?.let { g.viewPager?.currentItem = g.defaultTab }
    }
    g.refreshSearchVisible()
  }
}
