package com.prirerex.lite.vibe.app.lib_commons.model

import java.io.Serializable

/**
 * A row of the profile settings list: which setting it is ([id]), its label, the value it holds
 * now, and whether the user may change it.
 */
data class SettingOption(
    val id: Int,
    val optionName: String,
    var value: String? = null,
    val canChange: Boolean = true,
) : Serializable
