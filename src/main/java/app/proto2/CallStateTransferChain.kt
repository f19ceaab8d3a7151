package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message. Chain of call state transfers (CallStateUpdateMessage, MatchStateUpdate).
 * Its callers read no field of it, so all it carries stays in unknownFields and
 * re-encodes unchanged.
 */
public class CallStateTransferChain(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStateTransferChain, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStateTransferChain) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "CallStateTransferChain{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CallStateTransferChain = CallStateTransferChain(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallStateTransferChain> = object : ProtoAdapter<CallStateTransferChain>(
      FieldEncoding.LENGTH_DELIMITED, CallStateTransferChain::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: CallStateTransferChain): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: CallStateTransferChain) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CallStateTransferChain) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): CallStateTransferChain =
          CallStateTransferChain(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: CallStateTransferChain): CallStateTransferChain = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
