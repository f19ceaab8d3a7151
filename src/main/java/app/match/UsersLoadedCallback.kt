/*
 * Appends delivered users to MatchFragment's pager adapter and refreshes it. Both steps are
 * skipped without an adapter.
 */
package app.match

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class UsersLoadedCallback(val fragment: MatchFragment) : (List<UserInfo>?) -> Unit {

    override fun invoke(list: List<UserInfo>?) {
        val s = fragment
        s.pagerAdapter?.users?.addAll(list!!);
        s.pagerAdapter?.notifyDataSetChanged()
    }
}
