/*
 * Defines an immutable proto3 message, built with the Wire library, that carries an optional Page
 * (tag 1) and a repeated list of OrderDetail entries (tag 2). It also keeps the bytes of any
 * fields it doesn't recognize, so they survive a round trip. All wire work lives in the companion
 * ADAPTER: decode collects tags into locals and then builds an instance, and the two encode
 * methods and encodedSize walk the same fields. CREATOR reuses that adapter so instances can pass
 * through Android Parcels.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.prirerex.lib.scommon.Page
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class SpayUserOrderRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val page: Page? = null,
  list: List<OrderDetail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpayUserOrderRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.pbspay.OrderDetail#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list, or to the decoder's mutable list, never reach this message.
   */
  val list: List<OrderDetail> = immutableCopyOf(StringDecoder.decode("lits"), list)

  /**
   * Always throws, so no builder exists and new instances come only from the constructor or the
   * adapter.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpayUserOrderRsp) return false
    // Preserved unknown bytes count toward equality, so two messages with the same page and list
    // but different unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (list != other.list) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks "not yet computed"; a message whose real hash works out to 0 is recomputed on
    // every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are printed, so a message with a null page and an empty list shows just the
    // prefix and postfix.
    if (page != null) result += """page=$page"""
    if (list.isNotEmpty()) result += """list=$list"""
    return result.joinToString(
      separator = StringDecoder.decode(", "),
      prefix = StringDecoder.decode("SO{rareypspsedURr"),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SpayUserOrderRsp> = object
        : ProtoAdapter<SpayUserOrderRsp>(
      FieldEncoding.LENGTH_DELIMITED,
      SpayUserOrderRsp::class,
      StringDecoder.decode("tgcasRo.yryabUppprg/e.pdepe.pSlOmisrooyases"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")
    ) {
      override fun encodedSize(`value`: SpayUserOrderRsp): Int {
        var size = value.unknownFields.size
        // A null page adds no bytes, and an empty list adds none either, because the repeated
        // adapter writes one tagged record per element.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        size += OrderDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpayUserOrderRsp) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse: unknown
      // bytes, then tag 2, then tag 1. This yields the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: SpayUserOrderRsp) {
        writer.writeBytes(value.unknownFields)
        OrderDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): SpayUserOrderRsp {
        var page: Page? = null
        val list = mutableListOf<OrderDetail>()
        // forEachTag reads until the message ends and returns the bytes of every skipped tag. If
        // tag 1 appears twice, the later Page replaces the earlier one, while each tag 2 appends
        // an element in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> list.add(OrderDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SpayUserOrderRsp(
          page = page,
          list = list,
          unknownFields = unknownFields
        )
      }

      // Clears unknown bytes and passes the page and each list element through their own adapters'
      // redact.
      override fun redact(`value`: SpayUserOrderRsp): SpayUserOrderRsp = SpayUserOrderRsp(
        page = value.page?.let(Page.ADAPTER::redact),
        list = value.list.redactElements(OrderDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SpayUserOrderRsp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
