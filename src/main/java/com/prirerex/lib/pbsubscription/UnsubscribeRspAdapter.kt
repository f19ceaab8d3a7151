/*
 * Converts UnsubscribeRsp to and from protobuf bytes for Wire, handling only the tag-99 ext map
 * and passing unknown fields through unchanged. encodedSize and both encode methods must write the
 * same fields, and decode rebuilds the message from whatever tags arrive.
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

class UnsubscribeRspAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<UnsubscribeRsp>,
    syntax: Syntax,
) : ProtoAdapter<UnsubscribeRsp>(
    fieldEncoding, type, StringDecoder2.decode("tgcbosplmrneooiuypuUsiccgbs.sraiepptebpsRbo/.n.is"), syntax, null, StringDecoder2.decode("p//pouytopspfbriitursora.iapcnboo/t")
) {
    /**
     * StringMapAdapterSupplier serves as the lazy initializer, so the map adapter is created on
     * first access and then reused.
     */
    val extAdapter = lazy(StringMapAdapterSupplier)



    /**
     * Redaction drops only unknown fields and keeps every ext entry as it is.
     */
    override fun redact(value: UnsubscribeRsp): UnsubscribeRsp =
        value.copy(unknownFields = ByteString.EMPTY)

    override fun encodedSize(value: UnsubscribeRsp): Int {
        var size: Int = value.unknownFields.size

        size += extAdapter.value.encodedSizeWithTag(99, value.ext)
        return size
    }

    override fun encode(writer: ProtoWriter, value: UnsubscribeRsp) {

        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: UnsubscribeRsp) {
        // Reverse writing starts at the end, so the unknown bytes come first here in order to land
        // after ext in the output.
        writer.writeBytes(value.unknownFields)

        extAdapter.value.encodeWithTag(writer, 99, value.ext)
    }

    override fun decode(reader: ProtoReader): UnsubscribeRsp {
        val ext = mutableMapOf<String, String>()
        val token: Long = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1-> {
                    // Tag -1 ends the message; the unknown fields read by readUnknownField are
                    // collected here.
                    return UnsubscribeRsp(
                        ext,
                        reader.endMessageAndGetUnknownFields(token),
                    )
                }
                // Repeated tag-99 entries are merged, and a later duplicate of a key overwrites
                // the earlier one.
                99 -> ext.putAll(extAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
    }
}
