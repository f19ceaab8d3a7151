/*
 * Holds match page data. price has no default, so any code that builds this object must pass a
 * value, while the other fields default to empty or zero.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class MatchBaseInfo(
    /** 配对消费价格 **/
    @SerializedName("price") var price: Int,
    @SerializedName("pics_on_earth") var picsOnEarth: ArrayList<String> = arrayListOf(), // 配对页面的滚动照片
    @SerializedName("free_chance") var freeChance: Int = 0, // 免费机会数
    @SerializedName("online_anchor") var anchorCnt: Int = 0 // 在线主播数量
)
