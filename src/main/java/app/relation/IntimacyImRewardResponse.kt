/*
 * Defines an immutable protobuf message that carries one optional ActivityReward under tag 1, plus
 * any unrecognized bytes, and the ADAPTER that converts it to and from the wire format. Size
 * calculation and encoding skip the field when it is null. Decoding leaves it null when tag 1 is
 * absent, and every other tag is kept in unknownFields so it survives a round trip. equals,
 * hashCode and toString all read those same two values, and hashCode caches its result in the base
 * class.
 */
package app.relation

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

public class IntimacyImRewardResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyIMRewardStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val status: ActivityReward? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyImRewardResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so this always throws; new instances come from the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyImRewardResponse) return false
    // Unknown bytes take part in equality, so messages with equal status but different preserved
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and stored in the base field, but a result of exactly 0 looks like
    // "not yet computed", so it is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null status is left out entirely, so an empty message prints as just the prefix and
    // postfix.
    if (status != null) result += StringDecoder.decode("status=") + status
    return result.joinToString(prefix = StringDecoder.decode("GaasnRtIeRmStrediuMc{ptIatysw"), separator = StringDecoder.decode(", "), postfix =
        StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyImRewardResponse> = object :
        ProtoAdapter<IntimacyImRewardResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyImRewardResponse::class, 
      StringDecoder.decode("tgcr.mwu.iinarsl/iidypeIepsacao.ttaoRglMoGtmI.yoStesntappaRee"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: IntimacyImRewardResponse): Int {
        var size = value.unknownFields.size
        if (value.status != null) size += ActivityReward.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntimacyImRewardResponse) {
        if (value.status != null) ActivityReward.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so this writes unknown bytes first and
      // the field last to produce the same byte layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: IntimacyImRewardResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.status != null) ActivityReward.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): IntimacyImRewardResponse {
        var status: ActivityReward? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last decoded value replaces earlier ones.
            1 -> status = ActivityReward.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyImRewardResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // Drops unknown bytes and passes a non-null status through ActivityReward's own redaction; a
      // null status stays null.
      override fun redact(value: IntimacyImRewardResponse): IntimacyImRewardResponse = IntimacyImRewardResponse(
        status = value.status?.let(ActivityReward.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
