package app.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * One entry of app.wallet.BalanceResponse.balances (its repeated tag 1). The code reads none of its fields, so every
 * tag is kept as an unknown field and written back unchanged on encode.
 */
class BalanceInfo(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BalanceInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported; construct the message directly.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceInfo) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = BalanceInfo::class.java.simpleName + "{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceInfo> = object : ProtoAdapter<BalanceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceInfo::class,
      null,
      Syntax.PROTO_3,
      null,
      null
    ) {
      override fun encodedSize(`value`: BalanceInfo): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: BalanceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BalanceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceInfo =
          BalanceInfo(unknownFields = reader.forEachTag(reader::readUnknownField))

      override fun redact(`value`: BalanceInfo): BalanceInfo = BalanceInfo(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
