package app.url

import app.chat.message.ContextHolder

/** This web address in the standard form offline resources are keyed by (query, fragment and trailing slashes dropped). */
fun String.resolveUrl(): String = ContextHolder.normalizeWebKey(this)
