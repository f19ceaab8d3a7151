/*
 * Supplies a new UserProfileFragment each time it is invoked.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.profile4.UserProfileFragment

object EmptyFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment {
        return UserProfileFragment()
    }
}
