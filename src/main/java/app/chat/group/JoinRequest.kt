/*
 * Holds a proto3 request made of a 64-bit group_id and a name string, with its own ADAPTER for
 * sizing, encoding, decoding and redaction. Under proto3 identity rules, a group_id of 0 or a name
 * equal to "" is never written. When such a field is absent, decoding starts from the same initial
 * expressions the constructor defaults use. Unrecognised tags are kept in unknownFields and
 * re-emitted after the known fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class JoinRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupId",
    schemaIndex = 0,
  )
  val group_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JoinRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JoinRequest) return false
    // Unknown bytes are compared first, so a difference in unrecognised data alone makes two
    // requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in with multiplier 37, so swapping values between requests changes the
      // hash even when the parts are equal. The result is cached in the base class unless it comes
      // out as 0.
      result = result * 37 + group_id.hashCode()
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at zero values, and sanitize escapes characters in name
    // that would otherwise blur the comma-separated layout.
    result += StringDecoder.decode("g=rui_odp") + group_id
    result += StringDecoder.decode("nem=a") + sanitize(name)
    return result.joinToString(prefix = StringDecoder.decode("UoeGRr{Itpofqapudne"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(group_id: Long = this.group_id, name: String = this.name, unknownFields: ByteString =
      this.unknownFields): JoinRequest = JoinRequest(group_id, name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<JoinRequest> = object : ProtoAdapter<JoinRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      JoinRequest::class, 
      StringDecoder.decode("tgccuef.iioGRom_aolapueorpo.dy/pphopUe.arpqIgtte.snag"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      override fun encodedSize(`value`: JoinRequest): Int {
        var size = value.unknownFields.size
        // INT64 is a plain varint. A group_id of 1 costs 2 bytes (tag plus one varint byte), while
        // any negative id costs 11 because it is sign-extended to ten varint bytes. A name of "ab"
        // costs 4 bytes: tag, length and two UTF-8 bytes.
        if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: JoinRequest) {
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are emitted in descending tag order because the reverse writer prepends, which
      // leaves tag 1 first in the final output.
      override fun encode(writer: ReverseProtoWriter, `value`: JoinRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): JoinRequest {
        var group_id: Long = 0L
        var name: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          1 -> group_id = ProtoAdapter.INT64.decode(reader)
          2 -> name = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return JoinRequest(
          group_id = group_id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, and group_id and name are kept as they are.
      override fun redact(`value`: JoinRequest): JoinRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
