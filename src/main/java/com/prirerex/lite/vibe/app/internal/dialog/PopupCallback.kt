package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity

/** Receives the queued pop-ups ([popup.PopupQueue]) for [activity]. */
class PopupCallback(private val activity: FragmentActivity) : (Any) -> Unit {
    override fun invoke(popup: Any) {
        // The queued pop-ups' content is not in the tree: nothing is shown, as if already seen.
    }
}
