/*
 * Carries a network failure as an exception with a transport status, messages, a code, a string
 * map, raw bytes and a sequence number. Its message is the business message, or the transport
 * message when that is null. equals and hashCode are written by hand so that the byte array is
 * compared by content instead of by reference. toString builds the text with helper appenders, and
 * the companion invoke maps loosely named request-client arguments onto the constructor's
 * positions.
 */
package com.prirerex.lib.wire.publish

import StringDecoder.StringDecoder

import app.dispatch4.FieldAppender

import app.livecall.DebugFieldFormatter as LongFinisher

import ToStringHelper.IntFieldAppender as IntAppender

import app.text.LongAppender

import java.util.Arrays

data class NetException(
        val netCode: Int,
        private val netMessage: String?,
        val code: Long,
        val bizMessage: String?,
        private val toast: Map<String, String>?,
        private val extraData: ByteArray?,
        private val seqId : Long
) : Exception(bizMessage ?: netMessage) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals a NetException.
        if (javaClass != other?.javaClass) return false
        other as NetException
        if (netCode != other.netCode) return false
        if (netMessage != other.netMessage) return false
        if (code != other.code) return false
        if (bizMessage != other.bizMessage) return false
        if (toast != other.toast) return false
        if (seqId != other.seqId) return false
        // Arrays.equals compares contents. Two null arrays count as equal, while one null and one
        // non-null array do not.
        if (extraData != null) {
            if (other.extraData == null) return false
            if (!Arrays.equals(extraData, other.extraData)) return false
        } else if (other.extraData != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields that equals compares, using the 31 multiplier, so equal objects
        // hash alike.
        var result = netCode
        result = 31 * result + (netMessage?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        result = 31 * result + (bizMessage?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        // The content hash of the array matches the content comparison in equals.
        result = 31 * result + (if (extraData != null) Arrays.hashCode(extraData) else 0)
        // toInt keeps only the low 32 bits; for example, a seqId of 4294967301 (2^32 + 5)
        // contributes 5.
        result = 31 * result + seqId.toInt()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("NtCxnt(Etp=onoeeecdie"))
        IntAppender.append(builder, netCode, ",st eg=esenaM")
        FieldAppender.append(builder, netMessage, ", code=")
        LongAppender.append(builder, code, ",sz eg=isebaM")
        FieldAppender.append(builder, bizMessage, ", otst=a")
        builder.append(toast)
        builder.append(StringDecoder.decode(",arxetD=aa t"))
        // The array goes through Arrays.toString, so its bytes appear rather than its identity.
        FieldAppender.append(builder, if (extraData != null) Arrays.toString(extraData) else null, ", edIs=q")
        // The last call receives seqId and ')', and its result is returned as the text.
        return LongFinisher.finish(builder, seqId, ')')
    }

    /**
     * Lets callers construct with named arguments. For each constructor slot, the first non-null
     * of its alternatives wins, in the order listed, and a missing status or time falls back to 0.
     * For example, statusCode = null and code = 503 give a netCode of 503.
     */
    companion object {
        /**
         * The exception under the argument names the request clients give it: the transport status
         * (code/statusCode), its text (message/statusMessage), the business error code, the URL or
         * request id, the headers, the raw body and the end time, each under any of the names used.
         */
        operator fun invoke(
            statusCode: Int? = null, code: Int? = null,
            message: String? = null, statusMessage: String? = null,
            errorCode: Long = 0L,
            url: String? = null, requestUrl: String? = null, requestId: String? = null,
            headers: Map<String, String>? = null, responseHeaders: Map<String, String>? = null,
            body: ByteArray? = null, raw: ByteArray? = null, responseBody: ByteArray? = null,
            endTime: Long? = null, timeMs: Long? = null, receivedAtMillis: Long? = null, timestamp: Long? = null,
            stopWatch: Long? = null, completedAt: Long? = null,
        ): NetException = NetException(
            statusCode ?: code ?: 0,
            message ?: statusMessage,
            errorCode,
            url ?: requestUrl ?: requestId,
            headers ?: responseHeaders,
            body ?: raw ?: responseBody,
            endTime ?: timeMs ?: receivedAtMillis ?: timestamp ?: stopWatch ?: completedAt ?: 0L,
        )
    }
}
