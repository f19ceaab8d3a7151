package app.viewmodel2

import app.json2.JsonHelper
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * The user as the web pages read it: the JSON fields the login page's bridge sends for the same
 * question (the user through [JsonHelper]), as a map.
 */
@Suppress("UNCHECKED_CAST")
fun UserInfo.toWebData(): Map<String, Any?> =
    (JsonHelper.fromJson(Map::class.java, JsonHelper.toJson(this)) as Map<String, Any?>?) ?: emptyMap()
