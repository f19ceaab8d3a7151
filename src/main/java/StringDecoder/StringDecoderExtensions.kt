package StringDecoder

/** The receiver form of the string helper, for callers that write "literal".decode(): the literal comes back unchanged. */
fun String.decode(): String = StringDecoder.decode(this)
