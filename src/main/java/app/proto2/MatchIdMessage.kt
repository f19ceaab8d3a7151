/*
 * Holds a single string field, tag 1, as an immutable Wire proto3 message and keeps every tag it
 * does not recognise as raw unknownFields bytes, so those survive a decode followed by an encode.
 * The companion ADAPTER does all the wire work. encodedSize and both encode overloads leave
 * match_id out when it equals "". decode walks the tags and builds a fresh instance. redact strips
 * the unknown bytes. equals and hashCode cover both match_id and unknownFields, and since no
 * builder exists, modified values come from copy.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

public class MatchIdMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchId",
        schemaIndex = 0,
    )
    public val match_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchIdMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The Nothing type argument means there is no builder type, so this always throws
   * AssertionError; create instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MatchIdMessage) return false
    // unknownFields is compared first, so two messages with equal match_id but different retained
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (match_id != other.match_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the base Message's cache means "not yet computed". A result that is itself 0 is
    // recomputed on every call, which is harmless because the value never changes.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + match_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("m=aci_tdh") + sanitize(match_id)
    return result.joinToString(
        prefix = StringDecoder.decode("Sendoulqda{toiCwdMMOeeuolRsslbh"),
        separator = ", ",
        postfix = StringDecoder.decode("}"),
    )
  }

  public fun copy(match_id: String = this.match_id, unknownFields: ByteString = this.unknownFields):
      MatchIdMessage = MatchIdMessage(match_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<MatchIdMessage> = object : ProtoAdapter<MatchIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      MatchIdMessage::class, 
      StringDecoder.decode("tgchwuaRo.iiooei.snllaoueaidMoiOeshleSloep.quyspCtp/Mdg.bmd"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tplaloiprco")
    ) {
      override fun encodedSize(`value`: MatchIdMessage): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the key byte, the length varint and the UTF-8 bytes, so "abc"
        // under tag 1 costs 1 + 1 + 3 = 5 bytes on top of the unknownFields length.
        if (value.match_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: MatchIdMessage) {
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first here
      // to end up after match_id, giving the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: MatchIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_id)
      }

      override fun decode(reader: ProtoReader): MatchIdMessage {
        var match_id: String = StringDecoder.decode("")
        // forEachTag returns the bytes that readUnknownField gathered for unmatched tags. If tag 1
        // appears twice, the later value overwrites the earlier one. If it is absent, match_id
        // keeps its initial value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> match_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MatchIdMessage(
          match_id = match_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; match_id carries no redaction marker and is kept
      // unchanged.
      override fun redact(`value`: MatchIdMessage): MatchIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
