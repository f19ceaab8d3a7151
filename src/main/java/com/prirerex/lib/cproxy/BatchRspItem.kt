/*
 * Protobuf message that pairs an optional RspNotifyControl (tag 1) with an opaque byte payload
 * (tag 2), and can be passed as a Parcelable through CREATOR. The companion ADAPTER does all the
 * wire work. When sizing and encoding, it skips fields at their identity value (a null result or
 * empty bytes). Its decode loop keeps unrecognised tags as unknownFields, and redact rebuilds the
 * item through the static copy. equals and hashCode cover unknownFields and both fields, and
 * newBuilder always throws because the message has no builder.
 */
package com.prirerex.lib.cproxy

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.prirerex.lib.scommon.RspNotifyControl
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * With OMIT_IDENTITY, a null result and an empty rsp_body are never written, and both decode back
 * to those same defaults, so "absent" and "default" cannot be told apart after a round trip.
 */
class BatchRspItem(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.scommon.RspNotifyControl#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val result: RspNotifyControl?,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "rspBody", schemaIndex = 1)
    val rsp_body: ByteString,
    unknownFields: ByteString,
) : AndroidMessage<BatchRspItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Yields the all-default item, which encodes to zero bytes because every field is skipped and
     * unknownFields is empty.
     */
    public constructor() : this(null, ByteString.EMPTY, ByteString.EMPTY)

    override public fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchRspItem) return false
        // Unknown fields take part in equality, so two items with the same result and rsp_body but
        // different preserved tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (result != other.result) return false
        if (rsp_body != other.rsp_body) return false
        return true
    }

    override public fun hashCode(): Int {
        // The inherited hashCode field is a cache where 0 means not yet computed; a true hash of 0
        // is simply recomputed each call with the same outcome.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For a null result, Kotlin's nullable hashCode gives 0, so this step only multiplies
            // by 37.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + rsp_body.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun newBuilder(): Nothing {
        // Always throws, since the Nothing type argument means there is no builder; build items
        // with the constructor or copy instead.
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override public fun toString(): String {
        val result = mutableListOf<String>()
        // result is shown only when non-null, while rsp_body is always shown, even when empty.
        if (this.result != null) result += StringDecoder.decode("result=") + this.result
        result += StringDecoder.decode("r=s_dopyb") + rsp_body
        return result.joinToString(separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("BIhame{cpsttR"), postfix = StringDecoder.decode("}"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BatchRspItem> = object : ProtoAdapter<BatchRspItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            BatchRspItem::class, 
            StringDecoder.decode("tgcxRpactmeph..Bysag/Iisppme.rlooyetooc"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
        ) {
            // Each present field adds a key byte, a length prefix and its payload; for example, a
            // 3-byte rsp_body with no result and no unknown fields gives 1 + 1 + 3 = 5.
            override fun encodedSize(value: BatchRspItem): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += RspNotifyControl.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.rsp_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.rsp_body)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchRspItem) {
                if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.rsp_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.rsp_body)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so steps run opposite to the forward encode to end with
            // the same layout: tag 1, tag 2, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: BatchRspItem) {
                writer.writeBytes(value.unknownFields)
                if (value.rsp_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.rsp_body)
                if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
            }

            // Missing fields keep their defaults; if a tag appears twice, the later value replaces
            // the earlier one, because this loop assigns rather than merges.
            override fun decode(reader: ProtoReader): BatchRspItem {
                var result: RspNotifyControl? = null
                var rsp_body: ByteString = ByteString.EMPTY
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> result = RspNotifyControl.ADAPTER.decode(reader)
                        2 -> rsp_body = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchRspItem(
                    result = result,
                    rsp_body = rsp_body,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // The nested result is redacted through its own adapter when present, rsp_body is kept
            // unchanged, and all unknown fields are dropped.
            override fun redact(value: BatchRspItem): BatchRspItem {
                return BatchRspItem.copy(
                    value,
                    value.result?.let { RspNotifyControl.ADAPTER.redact(it) },
                    ByteString.EMPTY
                )
            }
        }

        /**
         * Parcel contents are the ADAPTER encoding, so the Parcelable form matches the wire form.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<BatchRspItem> = AndroidMessage.newCreator(ADAPTER)

        // Copies item, keeping its rsp_body and replacing result and unknown fields.
        @JvmStatic
        public fun copy(item: BatchRspItem, result: RspNotifyControl?, unknownFields: ByteString): BatchRspItem =
            BatchRspItem(result, item.rsp_body, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
