/*
 * Carries a versioned payload with optional label, bytes, checksum, codec mode and connection
 * metadata, overriding equality and hashing so both byte arrays compare by content rather than by
 * reference. Both overrides use the same six fields, so equal instances hash equally.
 */
package app.payload

import app.api2.Codec
import app.net.cache.ConnectionStats

data class SignedPayload(val version: Int, val label: String? = null, val payload: ByteArray? = null,
                         val checksum: ByteArray? = null, val mode: Codec? = null,
                         val metadata: ConnectionStats? = null
) {

    // Byte arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false
        other as SignedPayload
        if (version != other.version) return false
        if (label != other.label) return false
        // The nullable contentEquals treats two nulls as equal and null against a non-null array
        // as unequal.
        if (!payload.contentEquals(other.payload)) return false
        if (!checksum.contentEquals(other.checksum)) return false
        if (mode != other.mode) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version
        result = 31 * result + (label?.hashCode() ?: 0)
        // A null array contributes 0 to the hash.
        result = 31 * result + (payload?.contentHashCode() ?: 0)
        result = 31 * result + (checksum?.contentHashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }
}
