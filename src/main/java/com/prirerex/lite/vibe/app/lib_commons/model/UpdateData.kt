package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * An app update on offer: whether it is forced, its version (name and number), the text that
 * describes it, where to download it, and the service and token the update page uses.
 */
data class UpdateData(
    val isForce: Boolean,
    val versionName: String?,
    val description: String?,
    val downloadUrl: String?,
    val endpoint: String?,
    val token: String?,
) : Serializable
