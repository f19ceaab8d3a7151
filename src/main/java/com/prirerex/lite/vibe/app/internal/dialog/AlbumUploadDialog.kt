package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The anchor's album-upload dialog the startup guide chain offers at most once a day. */
class AlbumUploadDialog : DialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog's content is not in the tree: nothing is shown, as if already seen.
    }
}
