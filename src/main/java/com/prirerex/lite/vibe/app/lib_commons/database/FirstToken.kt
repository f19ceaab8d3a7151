package com.prirerex.lite.vibe.app.lib_commons.database

import decoding.StringDecoder

// Returns the text before the first separator.
object FirstToken : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value.split(StringDecoder.decode(" "))[0]
}
