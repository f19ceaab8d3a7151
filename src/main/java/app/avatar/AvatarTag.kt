package app.avatar

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem

/**
 * What an avatar view was last bound to, kept as the view's tag: the avatar [url] and frame [item]
 * (or the speaking [effectUrl]). GiftEffectHelper's load callbacks compare against it to drop the
 * results of an earlier bind.
 */
data class AvatarTag(
    val url: String? = null,
    val item: BagResItem? = null,
    val effectUrl: String? = null,
)
