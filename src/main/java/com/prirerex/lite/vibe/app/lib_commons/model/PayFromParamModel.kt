package com.prirerex.lite.vibe.app.lib_commons.model

/**
 * Where a payment starts from: the keys and values a screen records (the video wall records the item it showed last).
 * [upload] makes them the current ones, for the payment that follows to carry; nothing in the tree reads [current] yet.
 */
class PayFromParamModel {
    val params: LinkedHashMap<String, String> = LinkedHashMap()

    fun put(key: String, value: String): PayFromParamModel {
        params[key] = value
        return this
    }

    fun upload() {
        current = this
    }

    companion object {
        @JvmStatic
        @Volatile
        var current: PayFromParamModel? = null
    }
}
