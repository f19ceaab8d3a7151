package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message: one scheduled popup of PopupSchedule. Its callers read no field of it, so
 * all it carries stays in unknownFields and re-encodes unchanged.
 */
public class PopupData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupData, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The link the popup opens (IntroduceDisplayAction hands it to DeepLinkDialogFragment). The tree gives no wire
   * field for it, so nothing decodes one and it stays null.
   */
  @JvmField
  public var deeplink: String? = null

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupData) return false
    return unknownFields == other.unknownFields
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "PopupData{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PopupData = PopupData(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PopupData> = object : ProtoAdapter<PopupData>(
      FieldEncoding.LENGTH_DELIMITED, PopupData::class, null, Syntax.PROTO_3, null, null
    ) {
      override fun encodedSize(`value`: PopupData): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: PopupData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PopupData) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so all of them are kept and written back as they came.
      override fun decode(reader: ProtoReader): PopupData =
          PopupData(reader.forEachTag { tag -> reader.readUnknownField(tag) })

      override fun redact(`value`: PopupData): PopupData = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
