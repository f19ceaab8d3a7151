/*
 * Chooses the fragment for the profile page. It asks the FragmentHost service from AppJoint to
 * create one, and otherwise uses a new UserProfileFragment.
 */
package app.ui

import app.call.preview.UserProfileActivity
import androidx.fragment.app.Fragment
import app.model6.FragmentHost
import app.profile4.UserProfileFragment
import com.prirerex.lib.appjoint.AppJoint
import StringDecoder.StringDecoder

class FragmentProvider(
    val activity: UserProfileActivity
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        // Both cases fall through to the built-in fragment: when no FragmentHost service is
        // registered, and when the service returns null.
        val host = AppJoint.service(FragmentHost::class.java)
        if (host != null) {
            StringDecoder.decode("frmf_suenori_o")
            val targetUid = activity.targetUid
            val fragment = host.createFragment()
            if (fragment != null) {
                return fragment
            }
        }
        // Falls back to the built-in profile fragment
        return UserProfileFragment()
    }
}
