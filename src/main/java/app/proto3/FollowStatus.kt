/*
 * Wire-style proto3 message carrying one bool at tag 1 plus preserved unknown fields, with a
 * companion ADAPTER for size, forward and reverse encoding, decoding and redaction. Under
 * OMIT_IDENTITY, false is never written, so an empty payload decodes to canFollow = false, the
 * same as an explicit false. Instances are immutable; copy replaces newBuilder, which is
 * unsupported.
 */
package app.proto3

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FollowStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "canFollow",
    schemaIndex = 0,
  )
  val canFollow: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FollowStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws; build changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FollowStatus) return false
    // Differing unknown bytes make otherwise identical messages unequal.
    if (unknownFields != other.unknownFields) return false
    return canFollow == other.canFollow
  }

  override fun hashCode(): Int {
    // The cached hash treats 0 as "not computed". With unknownFields hash h, true gives h * 37 +
    // 1231 and false gives h * 37 + 1237, using Boolean.hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + canFollow.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Produces a single name=value entry that is then joined inside the decoded prefix and "}".
    result += StringDecoder2.decode("colol=_nwfa") +
    canFollow
    return result.joinToString(prefix = StringDecoder2.decode("CiwpLGhFeniIde{ookcvlsRleu"), separator = ", ", postfix = StringDecoder2.decode("}"))
  }

  /**
   * Builds a fresh instance, defaulting to the current values.
   */
  fun copy(canFollow: Boolean = this.canFollow, unknownFields: ByteString = this.unknownFields):
      FollowStatus = FollowStatus(canFollow, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FollowStatus> = object : ProtoAdapter<FollowStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      FollowStatus::class,
      StringDecoder2.decode("tgcw.LosooseFdg.hklyp.cwemfepstloiippvliiaG/ug.nCiaiIReheo"),
      Syntax.PROTO_3,
      null,
      StringDecoder2.decode("a_osrhofwpp.t/igiti")
    ) {
      // Only true contributes bytes: 1 tag byte plus 1 varint byte, so FollowStatus(true) with no
      // unknown fields has size 2 and FollowStatus(false) has size 0.
      override fun encodedSize(value: FollowStatus): Int {
        var size = value.unknownFields.size
        if (value.canFollow != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canFollow)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FollowStatus) {
        // false is omitted to follow OMIT_IDENTITY; the field comes before the unknown bytes.
        if (value.canFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canFollow)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: FollowStatus) {
        // Written in reverse order because ReverseProtoWriter prepends, giving the same final
        // bytes as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.canFollow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canFollow)
      }

      override fun decode(reader: ProtoReader): FollowStatus {
        var canFollow = false
        // Tags other than 1 are captured by readUnknownField and returned as the unknownFields
        // bytes; a repeated tag 1 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> canFollow = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FollowStatus(
          canFollow = canFollow,
          unknownFields = unknownFields
        )
      }

      // Strips unknown fields but leaves canFollow as is.
      override fun redact(value: FollowStatus): FollowStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
