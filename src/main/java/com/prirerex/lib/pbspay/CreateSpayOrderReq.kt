/*
 * Represents a proto3 request for creating an order, with numeric, enum and string fields plus a
 * string-to-string ext map. Numeric fields default to 0 and clientType defaults to
 * SPAY_CLIENT_TYPE_NONE. Wire encoding and decoding live in CreateSpayOrderReqAdapter, which is
 * exposed here as ADAPTER and reused by the Parcelable CREATOR. The ext map passes through
 * immutableCopyOf before it is stored, and copy replaces only the unknown-field bytes.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.prirerex.lib.pbspay.SpayClientType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 创建Spay订单请求
 *
 * @property itemId 商品id
 * @property num 数量
 * @property clientType 客户端类别
 * @property location location
 * @property payCode 支付码
 * @property successUrl 成功 URL
 * @property ext 扩展
 */
class CreateSpayOrderReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 0,
  )
  val itemId: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val num: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.pbspay.SpayClientType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientType",
    schemaIndex = 2,
  )
  val clientType: SpayClientType = SpayClientType.SPAY_CLIENT_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val location: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "payCode",
    schemaIndex = 4,
  )
  val payCode: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "successUrl",
    schemaIndex = 5,
  )
  val successUrl: String = StringDecoder2.decode(""),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreateSpayOrderReq, Nothing>(ADAPTER, unknownFields) {
  // ext is declared in the class body instead of as a constructor property, so the constructor's
  // map argument goes through immutableCopyOf before being stored. The property then shadows the
  // parameter of the same name.
  @field:WireField(
    tag = 20,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  val ext: Map<String, String> = immutableCopyOf(StringDecoder2.decode("etx"), ext)

  // Always throws AssertionError; there is no builder, so use the constructor or copy instead.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  
  // All seven fields and the unknown bytes must match. ext is compared by map content, so entry
  // order does not matter.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSpayOrderReq) return false
    if (unknownFields != other.unknownFields) return false
    if (itemId != other.itemId) return false
    if (num != other.num) return false
    if (clientType != other.clientType) return false
    if (location != other.location) return false
    if (payCode != other.payCode) return false
    if (successUrl != other.successUrl) return false
    if (ext != other.ext) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
  // field is folded in as result * 37 plus its hash.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + itemId.hashCode()
      result = result * 37 + num.hashCode()
      result = result * 37 + clientType.hashCode()
      result = result * 37 + location.hashCode()
      result = result * 37 + payCode.hashCode()
      result = result * 37 + successUrl.hashCode()
      result = result * 37 + ext.hashCode()
      hashCode = result
    }
    return result
  }
  
  // Unlike the response's toString, scalar and string fields always print, even at their defaults,
  // while ext prints only when it has entries. String fields pass through Wire's sanitize before
  // printing.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """item_id=$itemId"""
    result += """num=$num"""
    result += """client_type=$clientType"""
    result += """location=${sanitize(location)}"""
    result += """pay_code=${sanitize(payCode)}"""
    result += """success_url=${sanitize(successUrl)}"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder2.decode("CaeSRp{rtrreqaOyede"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }

  /**
   * 复制当前消息，仅替换未知字段
   */
  fun copy(unknownFields: ByteString): CreateSpayOrderReq =
    CreateSpayOrderReq(itemId, num, clientType, location, payCode, successUrl, ext, unknownFields)
  
  companion object {
    private const val serialVersionUID: Long = 0L

    // The encoding logic sits in the separate CreateSpayOrderReqAdapter class, which also defines
    // the field tags, the skipped defaults and the ext map adapter.
    @JvmField
    val ADAPTER: ProtoAdapter<CreateSpayOrderReq> = CreateSpayOrderReqAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CreateSpayOrderReq::class,
      Syntax.PROTO_3
    )
    
    // Parcels requests through ADAPTER, so a Parcel carries the same bytes as the protobuf
    // encoding.
    @JvmField
    val CREATOR: Parcelable.Creator<CreateSpayOrderReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
