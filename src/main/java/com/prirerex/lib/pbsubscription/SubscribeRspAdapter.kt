/*
 * Converts SubscribeRsp to and from protobuf wire bytes. Tag 1 holds a nested SubscriptionOrder,
 * tag 10 a Jump, tag 11 the resubscribe flag and tag 99 the string map, and nested messages go
 * through their own ADAPTERs. Null messages and a false flag are left out of the output, and
 * encodedSize follows the same rule so that any length prefix matches what encode writes. redact
 * recurses into the nested messages and drops the unknown bytes.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder
import com.prirerex.lib.pbspay.Jump
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class SubscribeRspAdapter(
    encoding: FieldEncoding,
    type: KClass<SubscribeRsp>,
    syntax: Syntax
) : ProtoAdapter<SubscribeRsp>(
    encoding,
    type,
    StringDecoder.decode("tgcborpappsypsneo/iResbgbuocb.Si.siu.sticemoprl"),
    syntax,
    null,
    StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
) {
    /**
     * Created on first use and reused; each ext entry becomes its own tag-99 record, so an empty
     * map adds no bytes.
     */
    private val extAdapter by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun encodedSize(`value`: SubscribeRsp): Int {
        val v_order = `value`.order
        val v_jump = `value`.jump
        val v_resubscribe = `value`.resubscribe
        // Example: with no order, no jump and resubscribe true, tag 11 costs 1 key byte + 1 value
        // byte = 2, and empty ext and no unknown bytes make the total 2.
        return (if (v_order !=
                null
        ) SubscriptionOrder.ADAPTER.encodedSizeWithTag(1, v_order) else 0)+(if (v_jump != null)Jump.ADAPTER.encodedSizeWithTag(10, v_jump) else 0)+(if (v_resubscribe != false)ProtoAdapter.BOOL.encodedSizeWithTag(11, v_resubscribe) else 0)+extAdapter.encodedSizeWithTag(
            99,
            `value`.ext
        )+`value`.unknownFields.size

    }

    override fun encode(writer: ProtoWriter, `value`: SubscribeRsp) {
        val v_order = `value`.order
        if (v_order !=
            null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, v_order)
        val v_jump = `value`.jump
        if (v_jump != null)Jump.ADAPTER.encodeWithTag(writer, 10, v_jump)
        val v_resubscribe = `value`.resubscribe
        // A false flag is not written; decode starts from false, so the value survives a round
        // trip.
        if (v_resubscribe != false)ProtoAdapter.BOOL.encodeWithTag(writer, 11, v_resubscribe)
        extAdapter.encodeWithTag(writer, 99, `value`.ext)
        writer.writeBytes(`value`.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: SubscribeRsp) {
        val v_order = `value`.order
        val v_jump = `value`.jump
        val v_resubscribe = `value`.resubscribe
        // The reverse writer fills the buffer from the end, so the fields are written in the
        // opposite order to get the same bytes as the forward encode.
        writer.writeBytes(`value`.unknownFields)
        extAdapter.encodeWithTag(writer, 99, `value`.ext)
        if (v_resubscribe != false)ProtoAdapter.BOOL.encodeWithTag(writer, 11, v_resubscribe)
        if (v_jump != null)Jump.ADAPTER.encodeWithTag(writer, 10, v_jump)
        if (v_order !=
            null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, v_order)
    }

    /**
     * Each field starts at its default, so any tag missing from the input leaves null or false.
     */
    override fun decode(reader: ProtoReader): SubscribeRsp {
        var order: SubscriptionOrder? = null
        var resubscribe: Boolean = false
        var jump: Jump? = null
        val ext = mutableMapOf<String,String>()
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // Each tag 1 or 10 read replaces the value taken from any earlier one.
                1 -> order = SubscriptionOrder.ADAPTER.decode(reader)
                10 -> jump = Jump.ADAPTER.decode(reader)
                11 -> resubscribe = ProtoAdapter.BOOL.decode(reader)
                // Entries from every tag-99 record are merged, and a later duplicate key
                // overwrites the earlier value.
                99 -> ext.putAll(extAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return SubscribeRsp(
            order = order,
            jump = jump,
            resubscribe = resubscribe,
            ext = ext,
            unknownFields = unknownFields
        )
    }

    /**
     * order and jump are redacted by their own adapters, while resubscribe and ext are kept
     * unchanged.
     */
    override fun redact(`value`: SubscribeRsp): SubscribeRsp = `value`.copy(
        order = `value`.order?.let{SubscriptionOrder.ADAPTER.redact(it)},
        jump = `value`.jump?.let{Jump.ADAPTER.redact(it)},
        unknownFields = ByteString.EMPTY
    )
}
