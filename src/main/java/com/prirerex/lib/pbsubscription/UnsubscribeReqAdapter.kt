/*
 * Converts UnsubscribeReq to and from protobuf bytes for Wire. encodedSize, both encode methods
 * and decode must agree on tag 1 for subscription_id, written only when non-empty, and tag 99 for
 * the ext map, which a lazily built map adapter handles. Unknown fields are kept on decode and
 * written back on encode, and redact strips only those.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class UnsubscribeReqAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<UnsubscribeReq>,
    syntax: Syntax,
) : ProtoAdapter<UnsubscribeReq>(fieldEncoding, type, StringDecoder2.decode("tgcbosqlmrneooiuypuUeiccgbs.sraiepptebpsRbo/.n.is"), syntax, null, StringDecoder2.decode("p//pouytopspfbriitursora.iapcnboo/t")) {



    /**
     * Built on first use and then reused by every size, encode and decode call on this adapter.
     */
    val extAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun redact(value: UnsubscribeReq): UnsubscribeReq {
        return value.copy(unknownFields = ByteString.EMPTY)
    }

    override fun encodedSize(value: UnsubscribeReq): Int {
        var size: Int = value.unknownFields.size
        // Example: subscription_id "abc" adds 5 bytes, one for the tag-1 key, one for the length
        // and three for the text.
        if (value.subscription_id != "") size =
            size + ProtoAdapter.Companion.STRING.encodedSizeWithTag(1, value.subscription_id)
        size += extAdapter.value.encodedSizeWithTag(99, value.ext)
        return size
    }

    override fun encode(writer: ProtoWriter, value: UnsubscribeReq) {
        if (value.subscription_id != "") ProtoAdapter.Companion.STRING.encodeWithTag(
            writer,
            1,
            value.subscription_id
        )
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills from the end, so fields go in the opposite order of the ProtoWriter
     * encode to give the same byte layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: UnsubscribeReq) {
        writer.writeBytes(value.unknownFields)
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        if (value.subscription_id != "") ProtoAdapter.Companion.STRING.encodeWithTag(
            writer,
            1,
            value.subscription_id
        )
    }

    override fun decode(reader: ProtoReader): UnsubscribeReq {
        var subscriptionId = StringDecoder2.decode("")
        val ext = mutableMapOf<String, String>()
        val token: Long = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1-> {
                    // Tag -1 marks the end of the message; the bytes skipped by readUnknownField
                    // are returned here as unknownFields.
                    return UnsubscribeReq(
                        subscriptionId,ext,
                        reader.endMessageAndGetUnknownFields(token),
                    )
                }
                // If tag 1 appears more than once, the last value read wins.
                1-> subscriptionId=ProtoAdapter.Companion.STRING.decode(reader)
                // Each tag-99 entry is merged with putAll, so a repeated key keeps the later
                // value.
                99-> ext.putAll(extAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
    }
}
