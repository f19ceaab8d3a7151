/*
 * Returns the fragment from the FragmentHost registered with AppJoint, or a new LiveRoomFragment
 * when no host is found or its createFragment() gives null.
 */
package app.live4

import androidx.fragment.app.Fragment
import com.prirerex.lib.appjoint.AppJoint
import StringDecoder.StringDecoder
import app.model6.FragmentHost

object AppJointFragmentProvider : () -> Fragment {
    override fun invoke(): Fragment {
        val fragmentHost = AppJoint.get(
            FragmentHost::class.java
        )
        if (fragmentHost != null) {
            StringDecoder.decode("fhrr_i_cnoamoman")
            val fragment = fragmentHost.createFragment()
            if (fragment != null) {
                return fragment
            }
        }
        return LiveRoomFragment()
    }
}
