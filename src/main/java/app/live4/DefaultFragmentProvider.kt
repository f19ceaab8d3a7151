/*
 * Supplies a new LiveRoomFragment on every call, with no host lookup.
 */
package app.live4

import androidx.fragment.app.Fragment

object DefaultFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment {
        return LiveRoomFragment()
    }
}
