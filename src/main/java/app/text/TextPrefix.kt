@file:JvmName("TextPrefix")

package app.text

/** Whether this string starts with [prefix]; letter case is ignored when [ignoreCase] is set. */
fun String.startsWithPrefix(prefix: String, ignoreCase: Boolean): Boolean = startsWith(prefix, ignoreCase)
