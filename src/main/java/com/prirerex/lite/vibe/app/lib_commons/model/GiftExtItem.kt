package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * One substitution in a gift's effect: an image (type "img", key = the effect's slot, value = the
 * image url) or a text (key = the slot, value = the text). The gift player fills the effect's slots
 * with these.
 */
data class GiftExtItem(
    val type: String? = null,
    val key: String = "",
    val value: String = "",
) : Serializable
