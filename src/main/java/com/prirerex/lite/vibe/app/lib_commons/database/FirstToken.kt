package com.prirerex.lite.vibe.app.lib_commons.database

import StringDecoder.StringDecoder

// Returns the text before the first separator.
object FirstToken : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence = value.split(StringDecoder.decode(" "))[0]
}
