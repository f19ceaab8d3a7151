package app.call.preview

import android.content.Context
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData

/**
 * The media preview the profile screens open (the star certificate, the profile media grid, the
 * search results). It shows the list in the tree's preview screen, [PreviewActivity], at the
 * given position and for the given target user.
 */
class MediaPreviewActivity {
    companion object {
        /** The preview's default mode (read by the profile media grid). */
        const val DEFAULT_MODE = 0

        /** The preview's default flags (read by the search results). */
        const val DEFAULT_FLAGS = 0
    }

    object PreviewLauncher {
        /**
         * Opens the preview. The tree's preview screen shows no AI-text, trial-call or anchor-entrance
         * views and records no page source, so [fromAIText], [canExperienceCall],
         * [showAnchorEntrance] and [pageFrom] are not handed on.
         */
        @JvmStatic
        fun start(
            context: Context,
            position: Int? = null,
            urls: ArrayList<PreviewMediaData> = ArrayList(),
            fromAIText: Boolean = false,
            targetUid: String? = null,
            canExperienceCall: Boolean? = null,
            showAnchorEntrance: Boolean = false,
            pageFrom: String? = null,
        ) {
            PreviewActivity.PreviewLauncher.start(context, position, urls, userId = targetUid)
        }
    }
}
