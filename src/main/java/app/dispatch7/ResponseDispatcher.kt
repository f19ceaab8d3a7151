/*
 * Splits a framed backend message into a one-byte codec marker, a four-byte little-endian length,
 * a control record of that length and an optional trailing body. It decodes the control record
 * with the chosen codec, then evaluates the record's out and in filter expressions to decide
 * whether to drop the message. Messages that pass are routed by the control record's message type:
 * responses go to processResponse and notifications go to processNotify. Each detected error is
 * logged and reported through onError, and processing stops there, while a filtered message is
 * only logged.
 */
package app.dispatch7

import app.api2.ApiResponse
import app.api2.Codec
import app.api2.CompressedBlob
import app.api2.UserRecord
import app.dispatch7.DebugFlags
import app.game.AppUtils
import app.json.GsonHolder
import app.report4.ResponseError
import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.RspNotifyControl
import com.prirerex.lib.scommon.RspNotifyType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Protocol response dispatcher.
 * Handles parsing and callbacks of backend responses/notifications.
 */
object ResponseDispatcher {
    /**
     * A computed getter, so the tag is decoded again on every access rather than stored.
     */
    private val TAG: String
        get() = StringDecoder.decode("PaueMeCssgdhsoec")

    /**
     * One evaluator is shared by every call on this object, and initPubPara is called on it before
     * each message's filters are evaluated.
     */
    private val filterEvaluator = FilterEvaluator()

    /**
     * Parse RspNotify backend message.
     *
     * Protocol layout: [msgType][rspNotifyLen(4B LittleEndian)][rspNotifyControl][body]
     *
     * * Messages matching notify_filter_out, or not matching notify_filter_in, are dropped.
     * * Responses are handed to processResponse by seqid; notifications to processNotify.
     */
    fun dispatchRspNotify(
        bytes: ByteArray,
        userRecord: UserRecord?,
        processResponse: (Long, ApiResponse) -> Unit,
        processNotify: (CompressedBlob) -> Unit,
        onError : (ResponseError, String) -> Unit
    ) {
        // When data is null, append receives a null String and writes the text "null".
        fun StringBuilder.appendBase64(data: ByteArray?): StringBuilder {
            return append(data?.let { AppUtils.base64Encode(it) })
        }

        // Declared as an anonymous function so that each return inside it leaves only this
        // function, not dispatchRspNotify; it runs only after the framing checks below succeed.
        val dispatchPb = fun (
            msgType: Codec,
            rspControlBytes: ByteArray,
            body: ByteArray?
        ) {
            // JSON control bytes are read as UTF-8 text before the Gson adapter parses them, and
            // any decoding exception becomes an RSP_CONTROL_PARSE error.
            val rspNotifyControl = try {
                when (msgType) {
                    Codec.PROTOBUF -> RspNotifyControl.ADAPTER.decode(rspControlBytes)
                    Codec.JSON -> GsonHolder.gson.getAdapter(RspNotifyControl::class.java).fromJson(rspControlBytes.toString(Charsets.UTF_8))
                }
            } catch (e : Exception) {
                // 解析错误
                val errMsg = buildString {
                    append(StringDecoder.decode("r/snrrsetees a hoengsoerulprsop a !oesp mrc"))
                    append(e::class.java.toString())
                    append(",")
                    append(e.message)
                }
                val errType = ResponseError.RSP_CONTROL_PARSE
                RpcLog.logError(TAG,errMsg)
                onError(errType,errMsg)
                return
            }

            // The full control record and the body as Base64 are logged only while the debug flag
            // is on.
            if (DebugFlags.enabled) {
                RpcLog.logInfo(TAG,buildString {
                    append(StringDecoder.decode("psnh!:glesos oruec mta"))
                    append(rspNotifyControl)
                    append(StringDecoder.decode(", body:"))
                    appendBase64(body)
                }
                )
            }
            // Called once, before either filter is evaluated.
            filterEvaluator.initPubPara()
            // The out-filter drops the message when it is present and evaluates to true; a missing
            // out-filter never drops anything.
            if (rspNotifyControl.notify_filter_out != null && filterEvaluator.evaluateCond(rspNotifyControl.notify_filter_out!!, true)) {
                // 出过滤器丢弃
                RpcLog.logInfo(TAG,buildString {
                    append(StringDecoder.decode("dpIdq =haiesdcsus r"))
                    append(rspNotifyControl.seqid)
                    append(StringDecoder.decode(" fr i(_tfyeinuobttlo_y"))
                    append(rspNotifyControl.notify_filter_out?.raw_expr)
                    append(")")
                })
                return
            }
            // The in-filter works the other way: the message is dropped when the filter is present
            // and evaluates to false, so a message with neither filter always passes.
            if (rspNotifyControl.notify_filter_in != null && !filterEvaluator.evaluateCond(rspNotifyControl.notify_filter_in!!, true) ) {
                // 入过滤器丢弃
                RpcLog.logInfo(TAG,buildString {
                    append(StringDecoder.decode("dpIdq =haiesdcsus r"))
                    append(rspNotifyControl.seqid)
                    append(StringDecoder.decode(" frnlyi ei(_f_tntoiyb"))
                    append(rspNotifyControl.notify_filter_in?.raw_expr)
                    append(")")
                })
                return
            }
            when (rspNotifyControl.msg_type) {
                // Missing result fields become retCode -1 and a null retMsg, and the body may be
                // null here, unlike for notifications.
                RspNotifyType.MSG_TYPE_RESPONSE -> {
                    // 请求应答
                    val response = ApiResponse(
                        status = 200,
                        extraHeaders = null,
                        retCode = rspNotifyControl.result?.code ?: -1,
                        retMsg = rspNotifyControl.result?.message,
                        displayMsg = rspNotifyControl.toast?.msg,
                        responseBody = body,
                        isEncrypted = rspNotifyControl.encrypt,
                        compressType = rspNotifyControl.compress,
                        timeStamp = rspNotifyControl.ts,
                        sequenceId = rspNotifyControl.seqid,
                        msgTypeValue = 2
                    )
                    // Keyed by seqid so the caller can match the response to its pending request.
                    processResponse(rspNotifyControl.seqid,response)
                }
                // Notifications need a body; a null body is reported as NOTIFY_DATA_PARSE.
                RspNotifyType.MSG_TYPE_NOTIFY -> {
                    // 推送消息
                    if (body == null) {
                        // 空
                        val errMsg = StringDecoder.decode("noeiw!yy t bftpo saymd")
                        val errType = ResponseError.NOTIFY_DATA_PARSE
                        RpcLog.logError(TAG,errMsg)
                        onError(errType,errMsg)
                        return
                    }
                    // When there is no userRecord or its author is null, sender falls back to a
                    // decoded constant.
                    val blob = CompressedBlob(
                        roomId = rspNotifyControl.room_id,
                        callId = rspNotifyControl.call_id,
                        seqId = rspNotifyControl.seqid,
                        notifyPkg = rspNotifyControl.notify_pkg,
                        payload = body,
                        compress = rspNotifyControl.compress,
                        sender = userRecord?.author ?: StringDecoder.decode(""),
                        msgType = msgType,
                        serverTimeMs = rspNotifyControl.ts_ms
                    )
                    processNotify(blob)
                }
                else -> {
                    // 无效
                    val errMsg = StringDecoder.decode("umtogkan  :ysseenwpen") + rspNotifyControl.msg_type.toString()
                    val errType = ResponseError.UNKNOWN_MESSAGE_TYPE
                    RpcLog.logError(TAG,errMsg)
                    onError(errType,errMsg)
                    return
                }
            }
        }


        // Five bytes is the minimum header, one codec byte plus four length bytes, so a frame can
        // carry an empty control record and no body.
        if (bytes.size < 5) {
            val errMsg = StringDecoder.decode("uwtesoca we!:sgeo nez imk!bngsness mk") + bytes.size
            val errType = ResponseError.DATA_LENGTH
            RpcLog.logError(TAG,errMsg)
            onError(errType,errMsg)
            return
        }

        // Byte 0 selects the codec: 0 means protobuf and 1 means JSON, and any other value is an
        // error.
        val msgType = when (bytes[0]) {
            0.toByte() -> Codec.PROTOBUF
            1.toByte() -> Codec.JSON
            else -> {
                val errMsg = StringDecoder.decode("uctonken  :ytntenwpon") + bytes[0].toInt()
                val errType = ResponseError.NOTIFY_DATA_PARSE
                RpcLog.logError(TAG,errMsg)
                onError(errType,errMsg)
                return
            }
        }

        // Bytes 1 to 4 are read as a little-endian Int; for example 10 00 00 00 gives 16.
        val buf = ByteBuffer.allocate(4)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        buf.rewind()
        buf.put(bytes.sliceArray(1..4))
        // After put the position is 4, so getInt would underflow without this rewind.
        buf.rewind()
        val rspControlLen = buf.getInt()
        // A negative length comes from the high bit of byte 4. The check compares against
        // bytes.size - 5 instead of computing 5 + length, which could overflow for lengths near
        // Int.MAX_VALUE. For example, a 20-byte frame with length 16 fails because only 15 bytes
        // follow the header.
        if (rspControlLen < 0 || bytes.size - 5 < rspControlLen) {
            val errMsg = buildString {
                append(StringDecoder.decode("r  o, sn tcetn zesdeomenupspilxreosco:eetpaw lc"))
                append(rspControlLen)
                append(StringDecoder.decode(", zsig:f bs etelutm"))
                append(bytes.size)
            }
            val errType = ResponseError.RSP_CONTROL_LENGTH
            RpcLog.logError(TAG,errMsg)
            onError(errType,errMsg)
            return
        }
        val rspControlBytes = bytes.sliceArray(5 until 5+rspControlLen)
        // With a 30-byte frame and length 16, the control record is bytes 5 to 20 and the body is
        // bytes 21 to 29; a 21-byte frame gives a null body.
        val bodyBytes = if (bytes.size > 5+rspControlLen) bytes.sliceArray(5+rspControlLen until bytes.size) else null
        dispatchPb(msgType,rspControlBytes, bodyBytes)
    }
}
