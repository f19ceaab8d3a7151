/*
 * Converts SubscribeReq to and from protobuf wire bytes. Tags 1 and 2 are strings, tag 99 is a
 * string map, and any other tag is kept as unknown bytes. encodedSize must agree byte for byte
 * with both encode methods, so all three skip empty strings by the same proto3 rule. redact only
 * drops the unknown bytes.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class SubscribeReqAdapter(
    encoding: FieldEncoding,
    type: KClass<SubscribeReq>,
    syntax: Syntax
) : ProtoAdapter<SubscribeReq>(
    encoding,
    type,
    StringDecoder.decode("tgcborpappsypsneo/iResbgbuocb.Si.siu.eticemoqrl"),
    syntax,
    null,
    StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
) {
    /**
     * The map adapter is created on first use and then reused; it writes each ext entry as its own
     * tag-99 record, so an empty map adds no bytes.
     */
    private val extAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun encodedSize(`value`: SubscribeReq): Int {
        val v_subscriptionId = `value`.subscription_id
        val v_paymentCode = `value`.payment_code
        // Example: subscription_id "abc" costs 1 key byte + 1 length byte + 3 bytes = 5, an empty
        // payment_code adds 0, and with empty ext and no unknown bytes the total is 5.
        return (if (v_subscriptionId != "")ProtoAdapter.STRING.encodedSizeWithTag(1, v_subscriptionId) else 0)+(if (v_paymentCode != "")ProtoAdapter.STRING.encodedSizeWithTag(2, v_paymentCode) else 0)+extAdapter.encodedSizeWithTag(
            99,
            `value`.ext
        )+`value`.unknownFields.size

    }

    override fun encode(writer: ProtoWriter, `value`: SubscribeReq) {
        val v_subscriptionId = `value`.subscription_id
        // A string equal to "" is not written, so decoding the absent field gives the default
        // back.
        if (v_subscriptionId != "")ProtoAdapter.STRING.encodeWithTag(writer, 1, v_subscriptionId)
        val v_paymentCode = `value`.payment_code
        if (v_paymentCode != "")ProtoAdapter.STRING.encodeWithTag(writer, 2, v_paymentCode)
        extAdapter.encodeWithTag(writer, 99, `value`.ext)
        writer.writeBytes(`value`.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: SubscribeReq) {
        val v_subscriptionId = `value`.subscription_id
        val v_paymentCode = `value`.payment_code
        // ReverseProtoWriter builds the output from the end backward, so the fields are written in
        // the opposite order to get the same bytes as the forward encode.
        writer.writeBytes(`value`.unknownFields)
        extAdapter.encodeWithTag(writer, 99, `value`.ext)
        if (v_paymentCode != "")ProtoAdapter.STRING.encodeWithTag(writer, 2, v_paymentCode)
        if (v_subscriptionId != "")ProtoAdapter.STRING.encodeWithTag(writer, 1, v_subscriptionId)
    }

    override fun decode(reader: ProtoReader): SubscribeReq {
        var v_subscriptionId: String = StringDecoder.decode("")
        var v_paymentCode: String = StringDecoder.decode("")
        val ext = mutableMapOf<String,String>()
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a string tag repeats, the last value read wins.
                1 -> v_subscriptionId = ProtoAdapter.STRING.decode(reader)
                2 -> v_paymentCode = ProtoAdapter.STRING.decode(reader)
                // Entries from every tag-99 record are merged, and a later duplicate key
                // overwrites the earlier value.
                99 -> ext.putAll(extAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return SubscribeReq(
            subscription_id = v_subscriptionId,
            payment_code = v_paymentCode,
            ext = ext,
            unknownFields = unknownFields
        )
    }

    /**
     * The two strings and ext are kept as they are.
     */
    override fun redact(`value`: SubscribeReq): SubscribeReq = `value`.copy(
        unknownFields = ByteString.EMPTY
    )
}
