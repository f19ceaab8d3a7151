package app.api2

import com.prirerex.lib.scommon.CompressType

/**
 * The answer of one long-link RPC call, as the interceptor chain (app.sync, app.latency2) hands it
 * back and the generated request callbacks read it.
 *
 * The callers build it in three spellings; all of them fill the same eleven slots, in this order:
 *
 * | slot | primary (ResponseDispatcher, Java) | short form (interceptors) | RpcResult form (SyncManager) | read as |
 * |---|---|---|---|---|
 * | 0 | status | code | version | statusCode, version |
 * | 1 | extraHeaders | message | label | message, statusMessage, label, tag |
 * | 2 | retCode | - | statusCode | errorCode, resultCode |
 * | 3 | retMsg | - | message | url, resultMessage |
 * | 4 | displayMsg | - | preview | headers |
 * | 5 | responseBody | - | checksum | body, checksum |
 * | 6 | isEncrypted | - | encrypt | encrypt |
 * | 7 | compressType | - | compress | compressType |
 * | 8 | timeStamp | - | timestamp | timestamp |
 * | 9 | sequenceId | seqId | startTime | startTime, endTime, seqId |
 * | 10 | msgTypeValue | - | - | msgType |
 *
 * Slot 0 is the transport status: 200 is a delivered answer ([isSuccessful]); the 1000xx codes are
 * the client-side failures the interceptors return. Slot 2/3 are the server's business result.
 */
class ApiResponse(
    status: Int = 0,
    extraHeaders: String? = null,
    retCode: Long = 0L,
    retMsg: String? = null,
    displayMsg: Map<String, String>? = null,
    responseBody: ByteArray? = null,
    isEncrypted: String? = null,
    compressType: CompressType? = null,
    timeStamp: Long = 0L,
    sequenceId: Long = 0L,
    msgTypeValue: Int = 0,
) {
    @JvmField val statusCode: Int = status
    @JvmField val message: String? = extraHeaders
    @JvmField val errorCode: Long = retCode
    @JvmField val url: String? = retMsg
    @JvmField val headers: Map<String, String>? = displayMsg
    @JvmField val body: ByteArray? = responseBody
    @JvmField val encrypt: String? = isEncrypted
    @JvmField val compressType: CompressType? = compressType
    @JvmField val timestamp: Long = timeStamp
    @JvmField val seqId: Long = sequenceId
    @JvmField val msgType: Int = msgTypeValue

    /** The interceptors' failure answer: a status code, its text and the request's sequence id. */
    constructor(code: Int, message: String?, seqId: Long) :
        this(status = code, extraHeaders = message, sequenceId = seqId)

    /** SyncManager's spelling: the link's version/label and the control's result, toast and flags. */
    constructor(
        version: Int = 0,
        label: String? = null,
        statusCode: Long = 0L,
        message: String? = null,
        preview: Map<String, String>? = null,
        checksum: ByteArray? = null,
        encrypt: String? = null,
        compress: CompressType? = null,
        timestamp: Long = 0L,
        startTime: Long = 0L,
    ) : this(version, label, statusCode, message, preview, checksum, encrypt, compress, timestamp, startTime, 0)

    val version: Int get() = statusCode
    val label: String? get() = message
    val tag: String? get() = message
    val statusMessage: String? get() = message
    val resultCode: Long get() = errorCode
    val resultMessage: String? get() = url
    val checksum: ByteArray? get() = body
    val startTime: Long get() = seqId
    val endTime: Long get() = seqId
    /** The request clients' names: code = the link status, biz = the business result code, data = the body. */
    val code: Int get() = statusCode
    val biz: Long get() = errorCode
    val data: ByteArray? get() = body
    val startTimeMs: Long get() = seqId
    val endTimeMs: Long get() = seqId

    /** A delivered answer: the link returned status 200. */
    val isSuccessful: Boolean get() = statusCode == 200

    /** [isSuccessful] for the callers that ask it as a call. */
    @JvmName("successful")
    fun isSuccessful(): Boolean = isSuccessful

    /** The same answer with another body and compression flag (after decrypting/decompressing). */
    fun copy(body: ByteArray? = this.body, compressType: CompressType? = this.compressType): ApiResponse =
        ApiResponse(statusCode, message, errorCode, url, headers, body, encrypt, compressType, timestamp, seqId, msgType)

    override fun toString(): String =
        "ApiResponse(statusCode=$statusCode, message=$message, errorCode=$errorCode, resultMessage=$url, " +
            "headers=$headers, body=${body?.size}, encrypt=$encrypt, compressType=$compressType, " +
            "timestamp=$timestamp, seqId=$seqId, msgType=$msgType)"
}
