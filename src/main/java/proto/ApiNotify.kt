package proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The API server's push notice, as NotifyDispatcher decodes it for the registered notify handlers.
 * No field of it is read anywhere in the tree, so every field is kept as it came, in
 * [unknownFields]: decoding keeps the bytes and encoding writes them back unchanged.
 */
class ApiNotify(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ApiNotify, Nothing>(ADAPTER, unknownFields) {
  /** This message has no builder, so this always throws. */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiNotify) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "ApiNotify{" + unknownFields.size + " bytes}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApiNotify> = object : ProtoAdapter<ApiNotify>(
      FieldEncoding.LENGTH_DELIMITED,
      ApiNotify::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(value: ApiNotify): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ApiNotify) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ApiNotify) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ApiNotify {
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return ApiNotify(unknownFields = unknownFields)
      }

      override fun redact(value: ApiNotify): ApiNotify = ApiNotify()
    }

    private const val serialVersionUID: Long = 0L
  }
}
