package app.text

/**
 * The extension of the file this address or path names, with its dot (".zip"); "" when it has
 * none. The query and fragment are not part of it.
 */
fun String.fileSuffix(): String {
    var end = length
    val q = indexOf('?')
    if (q >= 0) end = q
    val h = indexOf('#')
    if (h in 0 until end) end = h
    val path = substring(0, end)
    val slash = path.lastIndexOf('/')
    val dot = path.lastIndexOf('.')
    return if (dot > slash) path.substring(dot) else ""
}
