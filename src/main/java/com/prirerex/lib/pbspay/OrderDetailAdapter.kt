/*
 * Converts OrderDetail to and from protobuf bytes for the Wire runtime, reports the encoded size
 * and produces redacted copies. decode reads tags until the message ends, starting every field at
 * its default and keeping unrecognised tags and unknown enum numbers as unknown-field bytes.
 * encode writes only the fields that differ from their defaults, then the ext map, then the
 * unknown bytes. The reverse-writer encode and encodedSize repeat the same skip conditions, so all
 * three must change together when a field is added or its default changes. The only state is a
 * lazily built map adapter for tag 50.
 */
package com.prirerex.lib.pbspay

import com.prirerex.lib.pbspay.SpayCurrencyType
import com.prirerex.lib.pbspay.SpayRefundStatus
import com.prirerex.lib.pbspay.SpayStatus
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder
import kotlin.reflect.KClass

/**
 * The two decoded strings sit in the type-URL and source-file positions of ProtoAdapter's
 * constructor, and the null fills the identity position, because a message type has no single
 * identity value to omit.
 */
class OrderDetailAdapter(
    encoding: FieldEncoding,
    type: KClass<OrderDetail>,
    syntax: Syntax
) : ProtoAdapter<OrderDetail>(
    encoding,
    type,
    StringDecoder.decode("tgcaDepbepipto/ropaaOgy..eemsyllodr.is"),
    syntax,
    null,
    StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")
) {
    /**
     * Built on first use and then reused. It treats each map entry as a small nested key/value
     * record under one tag.
     */
    private val mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    /**
     * Each local starts at its proto3 default, so a tag absent from the bytes leaves its field at
     * the value the encoder would have skipped. A tag that appears twice overwrites the earlier
     * value, so the last one wins.
     */
    override fun decode(reader: ProtoReader): OrderDetail {
        var uid = 0L
        var fuid = 0L
        var orderInfo: SpayOrderInfo? = null
        var mid: String = StringDecoder.decode("")
        var currencyType: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE
        var amount = 0L
        var clientType: String = StringDecoder.decode("")
        var clientVersion: String = StringDecoder.decode("")
        var did: String = StringDecoder.decode("")
        var channelId: String = StringDecoder.decode("")
        var status: SpayStatus = SpayStatus.SPAY_STATUS_NONE
        var payTime = 0L
        var refundStatus: SpayRefundStatus = SpayRefundStatus.SPAY_REFUND_STATUS_NONE
        var refundTime = 0L
        var goodsName: String = StringDecoder.decode("")
        var ctime = 0L
        // Stays mutable while decoding; the OrderDetail constructor then stores its own immutable
        // copy.
        val ext = mutableMapOf<String, String>()
        // The token returned here must be passed back to endMessageAndGetUnknownFields once the
        // loop ends, so that only this message's bytes are consumed.
        val beginMessage = reader.beginMessage()
        while (true) {
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> uid = ProtoAdapter.INT64.decode(reader)
                2 -> fuid = ProtoAdapter.INT64.decode(reader)
                // A repeated tag 3 replaces the earlier order info instead of merging into it.
                3 -> orderInfo = SpayOrderInfo.ADAPTER.decode(reader)
                4 -> mid = ProtoAdapter.STRING.decode(reader)
                // An enum number that SpayCurrencyType does not know is not an error. The catch
                // stores the raw number under its tag as an unknown varint, so it is written back
                // out on re-encode while the field keeps its NONE default.
                5 -> try {
                    currencyType = SpayCurrencyType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> amount = ProtoAdapter.INT64.decode(reader)
                7 -> clientType = ProtoAdapter.STRING.decode(reader)
                8 -> clientVersion = ProtoAdapter.STRING.decode(reader)
                9 -> did = ProtoAdapter.STRING.decode(reader)
                10 -> channelId = ProtoAdapter.STRING.decode(reader)
                // Unknown status numbers use the same fallback as tag 5 and are preserved in the
                // unknown fields.
                11 -> try {
                    status = SpayStatus.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                12 -> payTime = ProtoAdapter.INT64.decode(reader)
                // Unknown refund status numbers use the same fallback as tag 5.
                13 -> try {
                    refundStatus = SpayRefundStatus.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                14 -> refundTime = ProtoAdapter.INT64.decode(reader)
                15 -> goodsName = ProtoAdapter.STRING.decode(reader)
                16 -> ctime = ProtoAdapter.INT64.decode(reader)
                // Each map entry arrives as its own tag-50 record, so putAll gathers entries
                // across records. A key seen twice keeps its later value.
                50 -> ext.putAll(mapAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Collects the bytes of skipped tags and unknown enum values recorded since beginMessage.
        // These become the message's unknownFields.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return OrderDetail(
            uid = uid,
            fuid = fuid,
            orderInfo = orderInfo,
            mid = mid,
            currencyType = currencyType,
            amount = amount,
            clientType = clientType,
            clientVersion = clientVersion,
            did = did,
            channelId = channelId,
            status = status,
            payTime = payTime,
            refundStatus = refundStatus,
            refundTime = refundTime,
            goodsName = goodsName,
            ctime = ctime,
            ext = ext,
            unknownFields = unknownFields
        )
    }

    /**
     * Writes fields in ascending tag order and skips any that equal their default; for example,
     * amount 0 or status NONE produces no bytes. The map is written without a check because the
     * map adapter emits one record per entry, so an empty map adds nothing. Unknown bytes go last.
     */
    override fun encode(writer: ProtoWriter, value: OrderDetail) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
        // Nested order info is written whenever it is non-null, even if all of its own fields are
        // defaults.
        if (value.orderInfo != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 3, value.orderInfo)
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
        if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(
            writer,
            5,
            value.currencyType
        )
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount)
        if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.clientType)
        if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            8,
            value.clientVersion
        )
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.did)
        if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channelId)
        if (value.status != SpayStatus.SPAY_STATUS_NONE) SpayStatus.ADAPTER.encodeWithTag(
            writer,
            11,
            value.status
        )
        if (value.payTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.payTime)
        if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) SpayRefundStatus.ADAPTER.encodeWithTag(
            writer,
            13,
            value.refundStatus
        )
        if (value.refundTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.refundTime)
        if (value.goodsName != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.goodsName)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.ctime)
        mapAdapter.encodeWithTag(writer, 50, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its buffer from the end backwards, so the same writes are issued in
     * the opposite order, with unknown bytes first and uid last. This gives the same byte layout
     * as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: OrderDetail) {
        writer.writeBytes(value.unknownFields)
        mapAdapter.encodeWithTag(writer, 50, value.ext)
        if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.ctime)
        if (value.goodsName != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.goodsName)
        if (value.refundTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.refundTime)
        if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) SpayRefundStatus.ADAPTER.encodeWithTag(
            writer,
            13,
            value.refundStatus
        )
        if (value.payTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.payTime)
        if (value.status != SpayStatus.SPAY_STATUS_NONE) SpayStatus.ADAPTER.encodeWithTag(
            writer,
            11,
            value.status
        )
        if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channelId)
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.did)
        if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            8,
            value.clientVersion
        )
        if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.clientType)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount)
        if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(
            writer,
            5,
            value.currencyType
        )
        if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
        if (value.orderInfo != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 3, value.orderInfo)
        if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
    }

    /**
     * Must count exactly what encode writes, under the same conditions, because the length prefix
     * written for this message when it is nested comes from this value. For example, an instance
     * with only uid = 1 set costs 1 byte of tag key plus 1 byte of varint, so 2 in total.
     */
    override fun encodedSize(value: OrderDetail): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.fuid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.fuid)
        if (value.orderInfo != null) size += SpayOrderInfo.ADAPTER.encodedSizeWithTag(
            3,
            value.orderInfo
        )
        if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mid)
        if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) size += SpayCurrencyType.ADAPTER.encodedSizeWithTag(
            5,
            value.currencyType
        )
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.amount)
        if (value.clientType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
            7,
            value.clientType
        )
        if (value.clientVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
            8,
            value.clientVersion
        )
        if (value.did != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.did)
        if (value.channelId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.channelId)
        if (value.status != SpayStatus.SPAY_STATUS_NONE) size += SpayStatus.ADAPTER.encodedSizeWithTag(
            11,
            value.status
        )
        if (value.payTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.payTime)
        if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) size += SpayRefundStatus.ADAPTER.encodedSizeWithTag(
            13,
            value.refundStatus
        )
        if (value.refundTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.refundTime)
        if (value.goodsName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.goodsName)
        if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.ctime)
        size += mapAdapter.encodedSizeWithTag(50, value.ext)
        return size
    }

    /**
     * Keeps every field as it is except two: nested order info is redacted by its own adapter, and
     * unknown bytes are dropped. ext and the string fields are returned unchanged.
     */
    override fun redact(value: OrderDetail): OrderDetail = OrderDetail.copy(
        value,
        orderInfo = value.orderInfo?.let(SpayOrderInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
