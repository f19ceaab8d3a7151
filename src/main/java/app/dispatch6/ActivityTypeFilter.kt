/*
 * Predicate that accepts only HomeActivity instances; null or any other activity gives false.
 */
package app.dispatch6

import android.app.Activity
import app.home.HomeActivity

object ActivityTypeFilter : (Activity?) -> Boolean {
    override fun invoke(activity: Activity?): Boolean {
        return activity is HomeActivity
    }
}
