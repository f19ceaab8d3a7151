/*
 * Wraps one proto3 int64, calleeUid at tag 1, in an immutable Wire message with its ProtoAdapter.
 * A value of 0 is the field's default and is never written, and unknown tags met while decoding
 * are stored and written back after the known field.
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
import okio.ByteString
import StringDecoder.StringDecoder

public class CalleeUidMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "calleeUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val calleeUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalleeUidMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for a Nothing builder type, so the call can only throw; build instances with
   * the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalleeUidMessage) return false
    // Preserved unknown bytes count toward equality, so equal calleeUid values alone do not make
    // two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (calleeUid != other.calleeUid) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + calleeUid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ci_eu=lldea") + calleeUid
    return result.joinToString(separator = ", ", prefix = StringDecoder.decode("GSecRe{tregnqPtetii"), postfix = StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): CalleeUidMessage = CalleeUidMessage(calleeUid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalleeUidMessage> = object : ProtoAdapter<CalleeUidMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      CalleeUidMessage::class,
      StringDecoder.decode("tgchPtpaaGeypirgo/tReiSgpeoin.ciisi..ee.temoqul"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      public override fun encodedSize(value: CalleeUidMessage): Int {
        var size = value.unknownFields.size
        // Worked sizes: 300 is a two-byte varint plus one tag byte, 3 in all; a negative value is
        // sign-extended to a ten-byte varint, 11 in all; 0 adds nothing.
        if (value.calleeUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.calleeUid)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CalleeUidMessage) {
        // The skip test must match encodedSize, or a parent's length prefix would disagree with
        // the bytes actually written.
        if (value.calleeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.calleeUid)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CalleeUidMessage) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer works back to front, so unknown bytes are written first in order to
        // end up after tag 1 in the output.
        if (value.calleeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.calleeUid)
      }

      public override fun decode(reader: ProtoReader): CalleeUidMessage {
        var calleeUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins; other tags are kept as
            // unknown bytes.
            1 -> calleeUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalleeUidMessage(
          calleeUid = calleeUid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are stripped; calleeUid is kept as it is.
      public override fun redact(value: CalleeUidMessage): CalleeUidMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
