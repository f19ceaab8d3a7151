package app.upload4

import androidx.lifecycle.ViewModel
import app.device2.JsonUtils
import app.ui12.KvStore
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * The view model of the photo-wall home's tab bar (photowall.HomeFragment; TabListLoader rebuilds
 * the pages from it). It keeps the last tab switch the config gave, so the tabs can be rebuilt
 * from the stored switch before a config arrives, and refetches the user config when the home
 * screen is told to.
 */
class MainTabViewModel : ViewModel() {

    /** Which optional home tabs the config turns on (read from TabConfig, stored as JSON). */
    data class TabSwitch(
        val live: Boolean = false,
        val moment: Boolean = false,
        val photoWall: Boolean = false,
        val party: Boolean = false,
        val privateRoom: Boolean = false,
        val videoPicture: Boolean = false,
    ) {
        fun anyTabEnabled(): Boolean = live || moment || photoWall || party || privateRoom || videoPicture
    }

    /** Stores [tabSwitch] under [tabSwitchKey], where TabListLoader reads it back. */
    suspend fun saveTabSwitch(tabSwitch: TabSwitch) {
        KvStore.putString(JsonUtils.toJson(tabSwitch), tabSwitchKey())
    }

    /**
     * Fetches the user's config again (the home config fetch, under the scene's name). The fetch
     * writes the shared stores (UserConfigProvider, the key-value stores, prefs); this view model
     * has no access to the activity's MainViewModel, so the fetch fills one of its own.
     */
    suspend fun getUserConfig(scene: EventScene) {
        ConfigFetcher(scene.name, MainViewModel()).fetch()
    }

    companion object {
        /** The key-value store key of the stored switch (the tree gives none). */
        fun tabSwitchKey(): String = "home_tab_switch"

        /**
         * The home's pages as tab title ids (TabFactory.tabNameFor turns them into pages). The
         * photo wall always; when the config turns any tab on, also the pages this home screen
         * handles by name (match, video, party, moment). The tree does not give the list.
         */
        fun buildTabTypes(anyEnabled: Boolean): List<Int> =
            if (anyEnabled) {
                listOf(R.string.jl1, R.string.qt3, R.string.qt1, R.string.jbb, R.string.qt_)
            } else {
                listOf(R.string.jl1)
            }
    }
}
