package links

/** The file name this address ends in (its last path segment, without query or fragment). */
fun String.urlToKey(): String {
    var end = length
    val q = indexOf('?')
    if (q >= 0) end = q
    val h = indexOf('#')
    if (h in 0 until end) end = h
    val path = substring(0, end).trimEnd('/')
    return path.substring(path.lastIndexOf('/') + 1)
}
