/*
 * Carries a proto3 list of 64-bit group ids, encoded as a single packed field under tag 1,
 * together with unknownFields. The constructor stores a read-only copy of the list, and the
 * companion ADAPTER sizes, writes and reads it through INT64.asPacked(). Decoding builds a mutable
 * list lazily and passes it to the constructor, which copies it again.
 */
package app.chat.group

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class ScanRequest(
  group_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ScanRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "groupIds",
    schemaIndex = 0,
  )
  /**
   * Copying here keeps later changes to the caller's list from affecting this message, its
   * equality or its cached hash.
   */
  val group_ids: List<Long> = immutableCopyOf(StringDecoder.decode("gsrui_odp"), group_ids)

  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (group_ids != other.group_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The list's hash depends on element order, so [1, 2] and [2, 1] hash and compare
      // differently.
      result = result * 37 + group_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints only the prefix and postfix.
    if (group_ids.isNotEmpty()) result += StringDecoder.decode("gsd=o_priu") + group_ids
    return result.joinToString(prefix = StringDecoder.decode("BBIazoGpcuhfi{RornqteeGt"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(group_ids: List<Long> = this.group_ids, unknownFields: ByteString = this.unknownFields):
      ScanRequest = ScanRequest(group_ids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanRequest> = object : ProtoAdapter<ScanRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanRequest::class, 
      StringDecoder.decode("tgccuGoeooaBifg.ttryp.auemrBqsoGoiepptlgnap/I_.hpiahcRo.ez"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      override fun encodedSize(`value`: ScanRequest): Int {
        var size = value.unknownFields.size
        // The packed adapter contributes nothing for an empty list. Otherwise, ids [1, 300] cost 5
        // bytes: one tag byte, one length byte, then 1 and 2 varint bytes.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.group_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ScanRequest) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.group_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ScanRequest) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go first because the reverse writer builds output back to front, which
        // places them after the ids.
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.group_ids)
      }

      override fun decode(reader: ProtoReader): ScanRequest {
        var group_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // The reader reports tag 1 once per element, so each pass appends one decoded value.
          1 -> {
            if (group_ids == null) {
              // Pre-size the list: every varint takes at least one byte.
              val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
              // The list is created only on the first tag 1, so a message without ids allocates
              // nothing and falls back to emptyList below.
              group_ids = ArrayList(initialCapacity)
            }
            group_ids!!.add(ProtoAdapter.INT64.decode(reader))
          }
          else -> reader.readUnknownField(tag)
        } }
        return ScanRequest(
          group_ids = group_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // The ids are kept, and only unknownFields is cleared.
      override fun redact(`value`: ScanRequest): ScanRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
