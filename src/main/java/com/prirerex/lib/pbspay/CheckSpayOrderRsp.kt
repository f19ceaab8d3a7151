/*
 * Represents a proto3 response holding up to three nested messages and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding writes only the non-null fields, under
 * tags 1, 2 and 20, plus any retained unknown-field bytes. Decoding accepts tags in any order and
 * keeps unrecognized ones, so they survive a round trip. The Parcelable CREATOR reuses ADAPTER,
 * and instances are immutable with no builder.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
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
 * 查询Spay订单结果
 *
 * @property result 查询结果
 * @property order 订单结果
 * @property purchaseInfo 购买信息
 */
@Suppress("unused")
class CheckSpayOrderRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbspay.SpayOrderResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val result: SpayOrderResult? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.pbspay.OrderDetail#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val order: OrderDetail? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.prirerex.lib.pbspay.PurchaseInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "purchaseInfo",
    schemaIndex = 2,
  )
  val purchaseInfo: PurchaseInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CheckSpayOrderRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances come only from the constructor or from
   * ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  
  /**
   * Unknown-field bytes take part in equality, so two responses with the same known fields but
   * different unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckSpayOrderRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (order != other.order) return false
    if (purchaseInfo != other.purchaseInfo) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really is 0 is recomputed on each call. Each field is folded in as result * 37 plus its
   * hash, and a null field adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // this.result is the property, because the local variable result shadows it inside this
      // method.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + (purchaseInfo?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }
  
  /**
   * Only non-null fields appear, under their proto names such as purchase_info. When all three are
   * null, the prefix is followed directly by the postfix.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null)
      result += """result=${this.result}"""
    if (order != null)
      result += """order=$order"""
    if (purchaseInfo != null)
      result += """purchase_info=$purchaseInfo"""
    return result.joinToString(prefix = StringDecoder2.decode("Cypa{rcRdpSOreheks"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }
  
  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The arguments follow Wire's ProtoAdapter constructor order: field encoding, message class,
     * type URL, syntax, identity value (null here) and source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckSpayOrderRsp> =
            object : ProtoAdapter<CheckSpayOrderRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                CheckSpayOrderRsp::class,
                StringDecoder2.decode("tgcaSrgsppsl/eeopkyiCRphpmOaaeyop.bo..ydrsec"),
                Syntax.PROTO_3,
                null,
                StringDecoder2.decode("p//tfpripuyb.poy/otaaorpoa"),
            ) {
              // This must match exactly what encode writes, because this size becomes the length
              // prefix when the message is nested. Tags 1 and 2 need a one-byte key, while tag 20
              // needs two bytes because (20 << 3) | 2 = 162 exceeds the one-byte varint limit of
              // 127.
              override fun encodedSize(value: CheckSpayOrderRsp): Int {
                var size = value.unknownFields.size
                if (value.result != null) size += SpayOrderResult.ADAPTER.encodedSizeWithTag(1, value.result)
                if (value.order != null) size += OrderDetail.ADAPTER.encodedSizeWithTag(2, value.order)
                if (value.purchaseInfo != null) size += PurchaseInfo.ADAPTER.encodedSizeWithTag(20, value.purchaseInfo)
                return size
              }
              
              // Fields are written in ascending tag order with unknown bytes last. A null field
              // writes nothing, so null and absent decode alike.
              override fun encode(writer: ProtoWriter, value: CheckSpayOrderRsp) {
                if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
                if (value.order != null) OrderDetail.ADAPTER.encodeWithTag(writer, 2, value.order)
                if (value.purchaseInfo != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20, value.purchaseInfo)
                writer.writeBytes(value.unknownFields)
              }
              
              // ReverseProtoWriter fills its buffer from the end, so reversing the write order
              // yields the same bytes as the forward encode.
              override fun encode(writer: ReverseProtoWriter, value: CheckSpayOrderRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.purchaseInfo != null) PurchaseInfo.ADAPTER.encodeWithTag(writer, 20, value.purchaseInfo)
                if (value.order != null) OrderDetail.ADAPTER.encodeWithTag(writer, 2, value.order)
                if (value.result != null) SpayOrderResult.ADAPTER.encodeWithTag(writer, 1, value.result)
              }
              
              // Each field stays null unless its tag appears, and a repeated tag replaces the
              // earlier value. forEachTag returns the bytes that readUnknownField collected for
              // any other tag.
              override fun decode(reader: ProtoReader): CheckSpayOrderRsp {
                var result: SpayOrderResult? = null
                var order: OrderDetail? = null
                var purchaseInfo: PurchaseInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> result = SpayOrderResult.ADAPTER.decode(reader)
                    2 -> order = OrderDetail.ADAPTER.decode(reader)
                    20 -> purchaseInfo = PurchaseInfo.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return CheckSpayOrderRsp(
                  result = result,
                  order = order,
                  purchaseInfo = purchaseInfo,
                  unknownFields = unknownFields,
                )
              }
              
              // Each present nested message is redacted by its own adapter and unknown fields are
              // dropped, so redaction reaches every level.
              override fun redact(value: CheckSpayOrderRsp): CheckSpayOrderRsp = CheckSpayOrderRsp(
                result = value.result?.let(SpayOrderResult.ADAPTER::redact),
                order = value.order?.let(OrderDetail.ADAPTER::redact),
                purchaseInfo = value.purchaseInfo?.let(PurchaseInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
              )
            }
    
    @JvmField
    val CREATOR: Parcelable.Creator<CheckSpayOrderRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
