package app.common

/** The value of the response header [name] in [headers], whatever the case of its name; null when absent. */
fun findHeader(name: String, headers: Map<String, String>): String? =
    headers[name] ?: headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
