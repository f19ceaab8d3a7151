package com.prirerex.lite.vibe.app.lib_commons.model

import navigation.RouterParam

/**
 * A route built in code (not read from a link): the values the target needs, by [RouterParam].
 * app.util7.SplashNavigator.route opens it.
 */
class RouterInfo {
    @JvmField
    val params: MutableMap<RouterParam, String?> = LinkedHashMap()

    fun putParam(key: RouterParam, value: String?): RouterInfo {
        params[key] = value
        return this
    }

    fun getParam(key: RouterParam): String? = params[key]
}
