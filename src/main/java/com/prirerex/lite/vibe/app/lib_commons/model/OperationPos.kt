/*
 * Data holder for an optional item list with a title and an index.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import StringDecoder.StringDecoder

data class OperationPos(
    val items: List<OperationPosItem>?,
    val title: String = StringDecoder.decode(""),
    var index: Int = 0
)
