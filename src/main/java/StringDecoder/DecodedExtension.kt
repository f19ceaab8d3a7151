package StringDecoder

/** The receiver form of the string helper for callers that write "literal".decoded(): the same as "literal".decode(). */
fun String.decoded(): String = StringDecoder.decode(this)
