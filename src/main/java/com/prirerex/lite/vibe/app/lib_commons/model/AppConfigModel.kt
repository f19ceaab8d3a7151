/*
 * Gson-mapped app config holding one optional lazy-load section, null when absent.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class AppConfigModel(
    @SerializedName("lazy_load")
    var lazyLoad: LazyLoad? = null
)
