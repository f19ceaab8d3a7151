/*
 * Holds one red-dot badge record for Gson, each field bound to the JSON key in its annotation;
 * type, style and num default to zero, and the string fields default to null.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.reddot

import com.google.gson.annotations.SerializedName

data class RedDotData(
    @SerializedName("uniq_id")
    val uniqId: String? = null,

    /**
     * 小红点类型
     */
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("type_val")
    val typeVal: String? = null,

    /**
     * 按风格区分小红点展示风格
     */
    @SerializedName("style")
    val style: Int = 0,

    /**
     * 小红点颜色
     */
    @SerializedName("color")
    val color: String? = null,

    /**
     * 数字小红点时该字段会给出个数
     */
    @SerializedName("num")
    val num: Int = 0
)
