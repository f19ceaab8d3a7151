/*
 * Wraps one optional BaseOrder as a protocol-buffer message for Wire and preserves tags it does
 * not know. The companion ADAPTER writes field 1 only when base_order is not null, reads it back
 * in decode, and backs parceling through CREATOR. redact keeps the nested order only in its
 * redacted form.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder

import android.os.Parcelable

import com.prirerex.lib.pbspay.BaseOrder
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

class SubscriptionOrder(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbspay.BaseOrder#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "baseOrder",
    schemaIndex = 0,
  )
  val base_order: BaseOrder? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscriptionOrder, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported and this always throws AssertionError; copy is the way to derive a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionOrder) return false
    if (unknownFields != other.unknownFields) return false
    if (base_order != other.base_order) return false
    return true
  }

  /**
   * The hash is cached in the inherited slot with 0 meaning not yet computed, and a null
   * base_order contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (base_order?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * When base_order is null the list stays empty, so only the prefix and postfix are joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (base_order != null) result += """base_order=$base_order"""
    return result.joinToString(prefix = StringDecoder.decode("Strp{osdnirirbuOce"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(base_order: BaseOrder? = this.base_order, unknownFields: ByteString =
      this.unknownFields): SubscriptionOrder = SubscriptionOrder(base_order, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionOrder> = object : ProtoAdapter<SubscriptionOrder>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionOrder::class, 
      StringDecoder.decode("tgcborrgsunpreptiypsuOlsbe.poainoS.rpce.iisb/itoocmd"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      // Unknown bytes are counted as they are, and a null base_order adds nothing, matching what
      // encode writes.
      override fun encodedSize(value: SubscriptionOrder): Int {
        var size = value.unknownFields.size
        if (value.base_order != null) size += BaseOrder.ADAPTER.encodedSizeWithTag(1,
            value.base_order)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubscriptionOrder) {
        if (value.base_order != null) BaseOrder.ADAPTER.encodeWithTag(writer, 1, value.base_order)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknownFields goes first here to land after
      // field 1 in the output.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionOrder) {
        writer.writeBytes(value.unknownFields)
        if (value.base_order != null) BaseOrder.ADAPTER.encodeWithTag(writer, 1, value.base_order)
      }

      // A repeated tag 1 replaces the earlier value, and every other tag is kept in unknownFields.
      override fun decode(reader: ProtoReader): SubscriptionOrder {
        var base_order: BaseOrder? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> base_order = BaseOrder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionOrder(
          base_order = base_order,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and replaces base_order with its redacted form through the BaseOrder
      // adapter.
      override fun redact(value: SubscriptionOrder): SubscriptionOrder = value.copy(
        base_order = value.base_order?.let(BaseOrder.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionOrder> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
