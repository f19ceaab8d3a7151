/*
 * Holds a string key and value with optional RedirectRecord options.
 */
package app.messaging

import app.net.cache.RedirectRecord

data class NamedEntry(val key: String, val value: String, val options: RedirectRecord?)
