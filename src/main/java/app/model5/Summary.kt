/*
 * Holds an id, four further long values, two record lists, a list of ranges, a total, and integer
 * kind and revision fields. equals and hashCode cover all eleven fields in declaration order, and
 * kindName turns kind into a display name.
 */
package app.model5

import StringDecoder.StringDecoder

import listformat.Clock

import app.compat.LongAppenders as AppBootstrap

import FieldFormatter.BuilderAppender

import app.livecall.TextBuilders

/**
 * updatedAt, lastSeenAt, expiresAt and ranges are vars that feed equals and hashCode. Reassigning
 * one changes both results for the same instance, so an instance stored in a hash-based set or map
 * may no longer be found there.
 */
class Summary(val id: Long = 0L, val createdAt: Long = 0L, var updatedAt: Long = 0L, var lastSeenAt: Long = 0L, var expiresAt: Long = 0L, val primaryRecords: List<Record> = emptyList(), var ranges: List<Range2> = emptyList(), val secondaryRecords: List<Record> = emptyList(), val total: Long = 0L, val kind: Int = 0, val revision: Int = 0) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Summary -> return false
        }
        if (this.id != other.id) return false
        if (this.createdAt != other.createdAt) return false
        if (this.updatedAt != other.updatedAt) return false
        if (this.lastSeenAt != other.lastSeenAt) return false
        if (this.expiresAt != other.expiresAt) return false
        if (this.primaryRecords != other.primaryRecords) return false
        if (this.ranges != other.ranges) return false
        if (this.secondaryRecords != other.secondaryRecords) return false
        if (this.total != other.total) return false
        if (this.kind != other.kind) return false
        if (this.revision != other.revision) return false
        return true
    }

    /**
     * Only kind 2 and kind 3 have their own names. Every other value, including the default 0 and
     * any negative, falls to the else name.
     */
    fun kindName(): String = when (kind) {
        2 -> StringDecoder.decode("cnonoduwt")
        3 -> StringDecoder.decode("pzier")
        else -> StringDecoder.decode("atuucmanolci")
    }

    override fun hashCode(): Int {
        var _res = 0
        _res = (_res shl 5) - _res + (id xor (id ushr 32)).toInt()
        _res = (_res shl 5) - _res + (createdAt xor (createdAt ushr 32)).toInt()
        _res = (_res shl 5) - _res + (updatedAt xor (updatedAt ushr 32)).toInt()
        _res = (_res shl 5) - _res + (lastSeenAt xor (lastSeenAt ushr 32)).toInt()
        _res = (_res shl 5) - _res + (expiresAt xor (expiresAt ushr 32)).toInt()
        // A list hash combines each element's hash in order, so the same records in a different
        // order usually give a different result, which matches order-sensitive List equality.
        _res = (_res shl 5) - _res + primaryRecords.hashCode()
        _res = (_res shl 5) - _res + ranges.hashCode()
        _res = (_res shl 5) - _res + secondaryRecords.hashCode()
        // total is folded like the other longs. For -1L, which has all 64 bits set, the xor leaves
        // only the high half set, so the toInt result is 0.
        _res = (_res shl 5) - _res + (total xor (total ushr 32)).toInt()
        _res = (_res shl 5) - _res + kind
        _res = (_res shl 5) - _res + revision
        return _res
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("SRrsedounirasuCootpCgni(t=teWn"))
        AppBootstrap.appendLong(builder, id, ",J irmnteouatNg=")
        AppBootstrap.appendLong(builder, createdAt, ",onociC=ts s")
        AppBootstrap.appendLong(builder, updatedAt, ",onociJ=ns i")
        AppBootstrap.appendLong(builder, lastSeenAt, ",onociP=ls o")
        AppBootstrap.appendLong(builder, expiresAt, ",L gntLreosiwin=")
        Clock.appendList(builder, primaryRecords, ",ejiUo=t nLriss")
        Clock.appendList(builder, ranges, ",Ln ts=irewin")
        Clock.appendList(builder, secondaryRecords, ",= ysomtC")
        AppBootstrap.appendLong(builder, total, ",= tutssa")
        BuilderAppender.appendInt(builder, kind, ",tD no=darciu")
        return TextBuilders.appendIntChar(builder, revision, ')')
    }
}
