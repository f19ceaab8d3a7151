package app.guide

import com.prirerex.lite.vibe.app.lib_commons.model.GuideData

/**
 * The guide waiting to be shown. The guide dialog clears it once the dialog is on screen
 * (GuideDialogKt.createGuideDialog); nothing in the tree stores one yet.
 */
object GuideCache {
    @JvmField
    var pending: GuideData? = null
}
