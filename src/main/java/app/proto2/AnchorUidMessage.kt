/*
 * Holds two proto3 string fields, uid at tag 1 and anchorUid at tag 2, as an immutable Wire
 * message, and supplies the ProtoAdapter that converts it to and from protobuf bytes. Encoding
 * writes each string only when it is not empty, then appends the unknown-field bytes kept from
 * decoding, so unrecognised tags survive a decode-then-encode round trip. encodedSize has to count
 * exactly what encode writes, because an enclosing message uses that number as this message's
 * length prefix.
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

class AnchorUidMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val anchorUid: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorUidMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so no builder can exist and throwing is the only way to
   * satisfy the return type; new values come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorUidMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (anchorUid != other.anchorUid) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode is a cache in Message that reads 0 until a value is stored, so a hash that
    // happens to compute to 0 is recomputed on each call, giving the same result because every
    // input is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + anchorUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + sanitize(uid)
    result += StringDecoder.decode("ai_ru=hcdon") + sanitize(anchorUid)
    return result.joinToString(separator = ", ", prefix = StringDecoder.decode("GaetRC{TaeemqLlltis"), postfix = StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): AnchorUidMessage = AnchorUidMessage(uid, anchorUid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorUidMessage> = object : ProtoAdapter<AnchorUidMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      AnchorUidMessage::class,
      StringDecoder.decode("tgchLTpaaGlypiaeo/tReiagpCoim.tissi..ee.lemoqul"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tplaloiprco")
    ) {
      public override fun encodedSize(value: AnchorUidMessage): Int {
        var size = value.unknownFields.size
        // Worked size: uid "abc" costs one tag byte (field 1, length-delimited), one length byte
        // and three UTF-8 bytes, 5 in all; an empty uid adds nothing because OMIT_IDENTITY fields
        // at their default are not written.
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        if (value.anchorUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchorUid)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AnchorUidMessage) {
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        if (value.anchorUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchorUid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: AnchorUidMessage) {
        // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
        // opposite order (unknown bytes, tag 2, tag 1) to produce the same bytes as the forward
        // encoder.
        writer.writeBytes(value.unknownFields)
        if (value.anchorUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchorUid)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      public override fun decode(reader: ProtoReader): AnchorUidMessage {
        var uid: String = StringDecoder.decode("")
        var anchorUid: String = StringDecoder.decode("")
        // forEachTag reads tags until the message ends and returns the bytes captured by
        // readUnknownField; a repeated tag overwrites the earlier value, and a missing tag leaves
        // the initial value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> anchorUid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorUidMessage(
          uid = uid,
          anchorUid = anchorUid,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: AnchorUidMessage): AnchorUidMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
