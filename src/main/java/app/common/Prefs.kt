package app.common

import StringDecoder.StringDecoder
import app.config8.JsonConfigStore

/**
 * The config store [group]/[name] (the same one StringDecoder.getPrefs opens). The receiver is the
 * value read just before it (the remote config's server prefix, which loads that config first); it
 * is not part of the store's key.
 */
fun String.getPrefs(group: String, name: String): JsonConfigStore = StringDecoder.getPrefs(group, name)
