package app.util

/** These bytes as lowercase hex, two digits each. */
fun ByteArray.toHex(): String {
    val sb = StringBuilder(size * 2)
    for (b in this) {
        val v = b.toInt() and 0xff
        sb.append(Character.forDigit(v ushr 4, 16)).append(Character.forDigit(v and 0x0f, 16))
    }
    return sb.toString()
}
