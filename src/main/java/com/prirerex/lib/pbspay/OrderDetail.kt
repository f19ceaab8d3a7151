/*
 * Holds one order's details as an immutable protobuf message read and written through the Wire
 * runtime. It has sixteen scalar, enum and nested fields plus a string map. Bytes enter and leave
 * through the companion ADAPTER, and the Parcelable CREATOR is built from that same ADAPTER, so
 * parcelling an instance goes through the protobuf encoding. equals and hashCode cover every field
 * together with the unknown-field bytes kept from decoding, and hashCode caches its result in the
 * base class. The companion copy replaces only the nested order info and the unknown fields, and
 * the adapter's redact relies on that.
 */
package com.prirerex.lib.pbspay

import android.os.Parcelable
import com.prirerex.lib.pbspay.SpayCurrencyType
import com.prirerex.lib.pbspay.SpayRefundStatus
import com.prirerex.lib.pbspay.SpayStatus
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each constructor property maps to the protobuf tag in its WireField annotation. OMIT_IDENTITY
 * marks proto3 fields whose default (zero, an empty string, the NONE enum constant or a null
 * message) is left out of the encoding, and the adapter's skip checks mirror this. unknownFields
 * carries the bytes of tags this class does not model, so they survive a decode followed by a
 * re-encode.
 */
class OrderDetail(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val fuid: Long,
    @field:WireField(tag = 3, adapter = "com.prirerex.lib.pbspay.SpayOrderInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "orderInfo", schemaIndex = 2)
    val orderInfo: SpayOrderInfo?,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val mid: String,
    @field:WireField(tag = 5, adapter = "com.prirerex.lib.pbspay.SpayCurrencyType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "currencyType", schemaIndex = 4)
    val currencyType: SpayCurrencyType,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val amount: Long,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "clientType", schemaIndex = 6)
    val clientType: String,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "clientVersion", schemaIndex = 7)
    val clientVersion: String,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val did: String,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "channelId", schemaIndex = 9)
    val channelId: String,
    @field:WireField(tag = 11, adapter = "com.prirerex.lib.pbspay.SpayStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
  val status: SpayStatus,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "payTime", schemaIndex = 11)
    val payTime: Long,
    @field:WireField(tag = 13, adapter = "com.prirerex.lib.pbspay.SpayRefundStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "refundStatus", schemaIndex = 12)
     val refundStatus: SpayRefundStatus,
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "refundTime", schemaIndex = 13)
    val refundTime: Long,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "goodsName", schemaIndex = 14)
    val goodsName: String,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val ctime: Long,
    ext: Map<String, String>,
    unknownFields: ByteString
) : AndroidMessage<OrderDetail, Nothing>(ADAPTER, unknownFields) {

    // ext is tag 50, a string-to-string map. It is not a constructor property, so the incoming map
    // can be stored as an immutable copy, and later changes to the caller's map do not reach this
    // message.
    @field:WireField(tag = 50, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 16)
    val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

    // Builds an instance with every field at its default: zero numbers, null order info, the NONE
    // enum constants, the decoded string defaults, an empty map and no unknown bytes.
    constructor() : this(0L, 0L, null, StringDecoder.decode(""), SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE, 0L, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        SpayStatus.SPAY_STATUS_NONE, 0L, SpayRefundStatus.SPAY_REFUND_STATUS_NONE, 0L, StringDecoder.decode(""), 0L,
        emptyMap(), ByteString.EMPTY)

    // Two messages are equal only if their unknown-field bytes match as well as all seventeen
    // modelled fields. The unknown bytes are checked first, so a mismatch there returns before any
    // field is compared.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderDetail) return false
        if (unknownFields != other.unknownFields) return false
        return uid == other.uid &&
            fuid == other.fuid &&
            orderInfo == other.orderInfo &&
            mid == other.mid &&
            currencyType == other.currencyType &&
            amount == other.amount &&
            clientType == other.clientType &&
            clientVersion == other.clientVersion &&
            did == other.did &&
            channelId == other.channelId &&
            status == other.status &&
            payTime == other.payTime &&
            refundStatus == other.refundStatus &&
            refundTime == other.refundTime &&
            goodsName == other.goodsName &&
            ctime == other.ctime &&
            ext == other.ext
    }

    // The hash is computed once and cached in the base class's hashCode field, where 0 means not
    // yet computed, so a hash that really comes out as 0 is recomputed on every call. Each step
    // multiplies the running value by 37 and adds the next field's hash, and null order info
    // counts as 0. For example, with an unknownFields hash h and a uid hash u, the first two steps
    // give h and then h * 37 + u. Int overflow wraps silently, which is harmless for a hash.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + fuid.hashCode()
            result = result * 37 + (orderInfo?.hashCode() ?: 0)
            result = result * 37 + mid.hashCode()
            result = result * 37 +currencyType.hashCode()
            result = result * 37 +amount.hashCode()
            result = result * 37 + clientType.hashCode()
            result = result * 37 +clientVersion.hashCode()
            result = result * 37 + did.hashCode()
            result = result * 37 +channelId.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 +payTime.hashCode()
            result = result * 37 + refundStatus.hashCode()
            result = result * 37  + refundTime.hashCode()
            result = result * 37 + goodsName.hashCode()
            result = result * 37  + ctime.hashCode()
            result = result * 37 + ext.hashCode()

            super.hashCode = result
        }
        return result
    }

    // Builders are not supported for this message: any call throws an AssertionError, so new
    // values must come from the constructor or from copy.
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Every scalar and enum field is listed, but order info appears only when present and ext only
    // when it has entries. String fields pass through Wire's sanitize, and the parts are joined
    // between the decoded prefix and postfix.
    override fun toString(): String = buildList {
        add("uid=$uid")
        add("fuid=$fuid")
        if (orderInfo != null) {
            add("order_info=$orderInfo")
        }
        add("mid=" + sanitize(mid))
        add("currency_type=$currencyType")
        add("amount=$amount")
        add("client_type=" + sanitize(clientType))
        add("client_version=" + sanitize(clientVersion))
        add("did=" + sanitize(did))
        add("channel_id=" + sanitize(channelId))
        add("status=$status")
        add("pay_time=$payTime")
        add("refund_status=$refundStatus")
        add("refund_time=$refundTime")
        add("goods_name=" + sanitize(goodsName))
        add("ctime=$ctime")
        if (ext.isNotEmpty()) {
            add("ext=$ext")
        }
    }.joinToString(separator =StringDecoder.decode( ", "), prefix =StringDecoder.decode( "OaDedrt{leri"), postfix=StringDecoder.decode( "}"))

    companion object {
        // This is the one adapter used for encoding, decoding, sizing and redacting the message.
        // LENGTH_DELIMITED is how the message is framed when nested inside another message, and
        // PROTO_3 applies proto3 rules for omitting defaults.
        @JvmField
        val ADAPTER: ProtoAdapter<OrderDetail> = OrderDetailAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            OrderDetail::class,
            Syntax.PROTO_3
        )

        // Parcels by encoding through ADAPTER, so writing to and reading from a Parcel follows the
        // same field rules as the protobuf bytes.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = AndroidMessage.newCreator(ADAPTER)

        // Copies [detail] with the given order info and unknown fields.
        @JvmStatic
        fun copy(detail: OrderDetail, orderInfo: SpayOrderInfo?, unknownFields: ByteString): OrderDetail =
            OrderDetail(detail.uid, detail.fuid, orderInfo, detail.mid, detail.currencyType, detail.amount,
                detail.clientType, detail.clientVersion, detail.did, detail.channelId, detail.status,
                detail.payTime, detail.refundStatus, detail.refundTime, detail.goodsName, detail.ctime,
                detail.ext, unknownFields)

        private const val serialVersionUID: Long = 0
    }
}
