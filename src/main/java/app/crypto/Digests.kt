package app.crypto

import java.security.MessageDigest

/** The MD5 digest of these bytes (the download code names files by the hash of their address). */
fun ByteArray.digest2(): ByteArray = MessageDigest.getInstance("MD5").digest(this)
