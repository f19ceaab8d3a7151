package app.nearby

import androidx.fragment.app.FragmentActivity

/**
 * The nearby wall's follow-up steps after a refresh and after a greeting. The tree names neither
 * what the extra load fetches (no endpoint, no reader of a result) nor what the greeting guide
 * shows, so each step hands on at once, as if already done/seen.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchNearbyExtra(fragment: NearbyFragment) {
    // Nothing in the tree says what is fetched here or who reads it.
}

@Suppress("UNUSED_PARAMETER")
suspend fun showGreetGuide(activity: FragmentActivity, fragment: NearbyFragment) {
    // The guide's content is not in the tree: treated as already seen.
}
