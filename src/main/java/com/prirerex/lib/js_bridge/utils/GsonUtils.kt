package com.prirerex.lib.js_bridge.utils

import com.google.gson.Gson

/** The Gson instance the JS bridge writes and parses its message batches with. */
object GsonUtils {
    @JvmField
    val gson: Gson = Gson()
}
