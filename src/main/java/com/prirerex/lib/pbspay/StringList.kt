/*
 * Defines an immutable proto3 message, built with Wire, that wraps a repeated string field (tag 1)
 * together with the bytes of any unrecognized fields. The companion ADAPTER handles sizing,
 * encoding in both forward and reverse writer directions, decoding and redaction, and CREATOR lets
 * the message travel through Android Parcels. Because newBuilder always throws, copy is the only
 * way to derive a changed instance, and redact relies on it.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class StringList(
  values: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StringList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The list is copied into an immutable one, so the decoder's mutable list or a caller's list
   * can't change this message afterwards.
   */
  val values: List<String> = immutableCopyOf(StringDecoder.decode("vleasu"), values)

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StringList) return false
    if (unknownFields != other.unknownFields) return false
    if (values != other.values) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-bytes hash of 1 and a list hash of 5 cache 1 * 37 + 5 = 42; a
      // result of 0 is never cached.
      result = result * 37 + values.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The strings pass through sanitize before being printed; an empty list prints nothing between
    // the prefix and postfix.
    if (values.isNotEmpty()) result += """values=${sanitize(values)}"""
    return result.joinToString(
      separator = StringDecoder.decode(", "),
      prefix = StringDecoder.decode("SsLgi{irtnt"),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Any argument left out keeps the current value, so copy() with no arguments returns an equal
   * message.
   */
  fun copy(values: List<String> = this.values, unknownFields: ByteString = this.unknownFields): StringList =
      StringList(values, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StringList> = object
        : ProtoAdapter<StringList>(
      FieldEncoding.LENGTH_DELIMITED,
      StringList::class,
      StringDecoder.decode("tgcag.isng..tapspSe/ioLmpyeoirylbpots"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("p//popntarfmocrou./aotbiompoy")
    ) {
      override fun encodedSize(`value`: StringList): Int {
        var size = value.unknownFields.size
        // Each string is sized as its own tagged, length-delimited record, so an empty list
        // contributes 0 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.values)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StringList) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed because this writer prepends, which yields the same bytes as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StringList) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.values)
      }

      override fun decode(reader: ProtoReader): StringList {
        val values = mutableListOf<String>()
        // Each tag 1 appends one string in wire order, and any other tag is skipped and its bytes
        // are returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> values.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StringList(
          values = values,
          unknownFields = unknownFields
        )
      }

      // The values field carries no redaction marking, so redact keeps the strings and clears only
      // the unknown bytes.
      override fun redact(`value`: StringList): StringList = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StringList> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
