package app.chat.list

import android.view.View

/**
 * Purpose: Handle back press navigation by triggering the activity dispatcher back action.
 */
class BackPressHandler(
    val fragment: CreateGroupFragment
) : (View) -> Unit {

/**
     * Skip back navigation if the host activity is unavailable.
     */
    override fun invoke(view: View) {
        // Returns quietly if the fragment is detached, so a late click does nothing.
        val activity = fragment.activity ?: return
        activity.onBackPressedDispatcher?.onBackPressed()
    }
}
