/*
 * Holds a proto3 message with an enum-typed platform field (tag 1), a string uid (tag 2) and any
 * unrecognized wire bytes, and carries its own Wire ProtoAdapter in the companion. The encodedSize
 * method and both encode methods skip fields left at their default, and decode rebuilds an
 * instance from a reader, keeping unrecognized tags in unknownFields. Instances are immutable, and
 * changes go through copy because newBuilder always throws.
 */
package app.live.model

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class PlatformIdentity(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.muser.PlatformType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "platformType",
    schemaIndex = 0,
  )
  public val platform_type: PlatformType = PlatformType.PlatformType_Unknown,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "platformUid",
    schemaIndex = 1,
  )
  public val platform_uid: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlatformIdentity, Nothing>(ADAPTER, unknownFields) {
  /**
   * Building is not supported, so callers change values with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlatformIdentity) return false
    // Two messages with equal declared fields but different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (platform_type != other.platform_type) return false
    if (platform_uid != other.platform_uid) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached in the base-class field, with 0 meaning not yet
    // computed. For unknown-bytes hash 1, type hash 2 and uid hash 3, the result is (1*37+2)*37+3
    // = 1446. A message whose hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + platform_type.hashCode()
      result = result * 37 + platform_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("p_tetrompalyf=")}$platform_type"""
    // The uid goes through Wire's sanitize before it is joined into the text.
    result += """${StringDecoder.decode("p_fldi=tmrauo")}${platform_uid.sanitize()}"""
    return result.joinToString(prefix = StringDecoder.decode("GntReldrf{BifUoqasemreUPytoI"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    platform_type: PlatformType = this.platform_type,
    platform_uid: String = this.platform_uid,
    unknownFields: ByteString = this.unknownFields,
  ): PlatformIdentity = PlatformIdentity(platform_type, platform_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlatformIdentity> = object : ProtoAdapter<PlatformIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlatformIdentity::class, 
      StringDecoder.decode("tgcmtooqlmeraRo/.fm..rBieiero.nesUUisyplpyaPadeugeoGftspI"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("a./tpesroipruo")
    ) {
      public override fun encodedSize(`value`: PlatformIdentity): Int {
        // This must count exactly the bytes that encode writes. Fields at their proto3 default are
        // omitted, so a default message costs only its unknown bytes. A uid "abc" adds one key
        // byte, one length byte and three data bytes, 5 in all.
        var size = value.unknownFields.size
        if (value.platform_type != PlatformType.PlatformType_Unknown) size +=
            PlatformType.ADAPTER.encodedSizeWithTag(1, value.platform_type)
        if (value.platform_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.platform_uid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PlatformIdentity) {
        if (value.platform_type != PlatformType.PlatformType_Unknown)
            PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platform_type)
        if (value.platform_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.platform_uid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PlatformIdentity) {
        // The reverse writer fills its buffer from the end, so these steps run opposite to the
        // forward encode to give the same bytes: tag 1, tag 2, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.platform_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.platform_uid)
        if (value.platform_type != PlatformType.PlatformType_Unknown)
            PlatformType.ADAPTER.encodeWithTag(writer, 1, value.platform_type)
      }

      public override fun decode(reader: ProtoReader): PlatformIdentity {
        // Locals start at the defaults, so a field missing from the input decodes to the value the
        // constructor would use, and a repeated tag leaves the last value read.
        var platform_type: PlatformType = PlatformType.PlatformType_Unknown
        var platform_uid: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              platform_type = PlatformType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> platform_uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlatformIdentity(
          platform_type = platform_type,
          platform_uid = platform_uid,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes and keeps both declared fields.
      public override fun redact(`value`: PlatformIdentity): PlatformIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
