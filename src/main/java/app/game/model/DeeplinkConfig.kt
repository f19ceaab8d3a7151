/*
 * Defines a proto3 message with a flag and a link string, plus the Wire adapter that sizes,
 * writes, reads and redacts it. Values are immutable, and a changed value comes from copy because
 * newBuilder always throws. Encoding skips each field left at its default. Bytes under tags the
 * reader does not know are kept in unknownFields and written after the known fields, so they
 * survive a decode followed by an encode.
 */
package app.game.model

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
import StringDecoder.StringDecoder

class DeeplinkConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isShow",
    schemaIndex = 0,
  )
  public val isShow: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val deeplink: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeeplinkConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Equality covers unknownFields as well as both fields, so two values with the same isShow and
   * deeplink but different preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeeplinkConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (isShow != other.isShow) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the inherited hashCode slot means not yet computed. The hash is then built once,
    // folding unknownFields and each field with multiplier 37, and stored. If the combined result
    // is itself zero, it is rebuilt on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isShow.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("isswo_=h")}$isShow"""
    result += """${StringDecoder.decode("d=epniekl")}${sanitize(deeplink)}"""
    return result.joinToString(prefix = StringDecoder.decode("GrnspapLueRaymGeRikckeuSdu{"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Always throws, so this type has no builder; use copy or the constructor instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  fun copy(
    isShow: Boolean = this.isShow,
    deeplink: String = this.deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): DeeplinkConfig = DeeplinkConfig(isShow, deeplink, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeeplinkConfig> = object : ProtoAdapter<DeeplinkConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeeplinkConfig::class, 
      StringDecoder.decode("tgcgecupaaGLGei.uappaeio/SkoiusopRmkg.emde.r.lnRysmaeyp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      override fun encodedSize(`value`: DeeplinkConfig): Int {
        var size = value.unknownFields.size
        // A field at its proto3 default adds no bytes. For example, isShow true costs a one-byte
        // key plus a one-byte varint, which is 2 bytes. Deeplink "abc" costs a key byte, a length
        // byte and 3 bytes, which is 5 more. With no unknown fields the total is 7.
        if (value.isShow != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isShow)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeeplinkConfig): Unit {
        if (value.isShow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeeplinkConfig): Unit {
        // The reverse writer fills its buffer from the end. Writing unknownFields first and then
        // tags in descending order therefore gives the same bytes as the forward encode: tag 1,
        // tag 2, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.isShow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
      }

      override fun decode(reader: ProtoReader): DeeplinkConfig {
        var isShow: Boolean = false
        var deeplink: String = StringDecoder.decode("")
        // forEachTag visits every tag and returns the bytes captured by readUnknownField. If a
        // known tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isShow = ProtoAdapter.BOOL.decode(reader)
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeeplinkConfig(
          isShow = isShow,
          deeplink = deeplink,
          unknownFields = unknownFields)
      }

      // Only unknownFields is cleared; neither field is marked redacted, so isShow and deeplink
      // pass through unchanged.
      override fun redact(`value`: DeeplinkConfig): DeeplinkConfig {
        return value.copy(
          unknownFields = ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
