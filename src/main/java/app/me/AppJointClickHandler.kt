/*
 * Click listener that, only while the fragment's activity is still valid, looks up a StatusSource
 * through AppJoint and calls its openEntry.
 */
package app.me

import android.view.View
import app.resources.StatusSource
import app.ui12.ActivityHelper
import com.prirerex.lib.appjoint.AppJoint

class AppJointClickHandler(val fragment: MeFragment) : (View?) -> Unit {
    override fun invoke(it: View?) {
        if (!ActivityHelper.isContextInvalid(fragment.activity)) {
            // A null result passes this nullable cast, so the check below skips the call.
            val service = AppJoint.get(StatusSource::class.java) as StatusSource?
            if (service != null) {
                fragment.requireActivity()
                service.openEntry()
            }
        }
    }
}
