/*
 * Holds the auto-wear switch as read from JSON.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

import com.google.gson.annotations.SerializedName

data class UserPackageConfig(
    @SerializedName("auto_wear_switch")
    val autoWearSwitch: String? = null
) {
    /**
     * True only for exactly "on"; null, "ON" or any other text gives false.
     */
    val isAutoWear: Boolean
        get() = autoWearSwitch == "on"
}
