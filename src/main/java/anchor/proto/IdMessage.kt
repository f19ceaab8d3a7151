/*
 * Defines an immutable proto3 message that carries one string id, tag 1, plus unknown fields kept
 * from decoding. The companion ADAPTER encodes, measures, decodes and redacts it. Following proto3
 * identity rules, an empty id is left off the wire, and decode keeps the default when tag 1 is
 * absent. Because newBuilder always throws, copy is the way to get a changed instance, and redact
 * uses copy to clear the unknown bytes.
 */
package anchor.proto

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

import text.ToStringParts

public class IdMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IdMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IdMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 read as not yet computed. Example: an
    // unknownFields hash of 1 and an id hash of 2 yield 1*37+2 = 39.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    val builder = StringBuilder().append(StringDecoder.decode("i=d"))
    // The separator argument is whatever ToStringParts.addField returns after it receives the id,
    // the prefixed builder and the result list.
    return result.joinToString(
      ToStringParts.addField(id, builder, result, ", "),
      StringDecoder.decode("LARicLee{eutsviqedin"),
      StringDecoder.decode("}")
    )
  }

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields): IdMessage =
      IdMessage(id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IdMessage> = object : ProtoAdapter<IdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      IdMessage::class, 
      StringDecoder.decode("tgcaiueoocLn.snielaLeoptqircp.y/AaveemRoige.hid.ps"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      public override fun encodedSize(`value`: IdMessage): Int {
        var size = value.unknownFields.size
        // An empty id adds no bytes, matching both encode paths, so the measured size equals the
        // written size.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: IdMessage) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter writes back to front, so the steps are reversed to give the same byte
      // layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: IdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): IdMessage {
        var id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, each read overwrites id, so the last value wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IdMessage(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Keeps the id and drops only the unknown bytes.
      public override fun redact(`value`: IdMessage): IdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
