package app.hash

import app.util.toHex
import java.security.MessageDigest

/** The MD5 of these bytes as lowercase hex (how resource packages are checked against their md5). */
fun ByteArray.hexDigest(): String = MessageDigest.getInstance("MD5").digest(this).toHex()
