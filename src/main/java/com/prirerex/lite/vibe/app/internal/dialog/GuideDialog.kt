package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity

/** The guide a screen asks for by scene when it resumes (the photo wall's anchor-info guide). */
object GuideDialog {

    /** Whether the anchor-info guide is due at the photo wall's next resume; nothing in the tree sets it. */
    @JvmField
    var pendingAnchorInfo = false

    object Launcher {

        enum class Scene { VIEW_ANCHOR_INFO }

        /** The tree gives no content for a scene's guide: nothing is shown, as if it was already seen. */
        @JvmStatic
        fun show(activity: FragmentActivity, scene: Scene) {
        }
    }
}
