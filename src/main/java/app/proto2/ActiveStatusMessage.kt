/*
 * Holds one proto3 enum field, activeStatus, as an immutable Wire message and supplies the
 * ProtoAdapter that converts it to and from the wire format. Decoding builds a new instance from a
 * ProtoReader. Encoding writes it through either a forward or a reverse writer. Both paths carry
 * fields this class does not model in unknownFields, so those fields survive a round trip. equals,
 * hashCode and copy all work over the same pair of values, activeStatus and unknownFields.
 */
package app.proto2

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

/**
 * PROCESS_ACTIVE_STATUS_NONE is the identity value and is never written. A decoded message that
 * lacked tag 1 therefore equals one that carried NONE explicitly.
 */
public class ActiveStatusMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.ProcessActiveStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "activeStatus",
    schemaIndex = 0,
  )
  public val activeStatus: ProcessActiveStatus = ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActiveStatusMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError because the type has no builder; use copy to derive
   * a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActiveStatusMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (activeStatus != other.activeStatus) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in super.hashCode, where 0 means not yet computed. A hash that works
    // out to exactly 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + activeStatus.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("atisa_esutctv=") + activeStatus
    return result.joinToString(prefix =
        StringDecoder.decode("PtcsassSuorte{"), separator = StringDecoder.decode(", "), postfix =
        StringDecoder.decode("}"))
  }

  public fun copy(activeStatus: ProcessActiveStatus = this.activeStatus, unknownFields: ByteString =
      this.unknownFields): ActiveStatusMessage = ActiveStatusMessage(activeStatus, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActiveStatusMessage> = object : ProtoAdapter<ActiveStatusMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActiveStatusMessage::class, 
      StringDecoder.decode("tgchcuooisei.s...taiapPpatmS/yuegeoslipors"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      public override fun encodedSize(`value`: ActiveStatusMessage): Int {
        var size = value.unknownFields.size
        // For tag 1 with varint wire type, the key is (1 shl 3) or 0 = 8, which takes one byte. A
        // non-NONE constant whose number is under 128 therefore adds 2 bytes, and NONE adds
        // nothing, matching encode.
        if (value.activeStatus != ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE) size +=
            ProcessActiveStatus.ADAPTER.encodedSizeWithTag(1, value.activeStatus)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ActiveStatusMessage): Unit {
        if (value.activeStatus != ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE)
            ProcessActiveStatus.ADAPTER.encodeWithTag(writer, 1, value.activeStatus)
        // Unknown fields go after the known field, so bytes that were read but not understood are
        // emitted again unchanged.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ActiveStatusMessage): Unit {
        // ReverseProtoWriter builds its output back to front. Writing unknownFields first makes
        // them land last, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.activeStatus != ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE)
            ProcessActiveStatus.ADAPTER.encodeWithTag(writer, 1, value.activeStatus)
      }

      public override fun decode(reader: ProtoReader): ActiveStatusMessage {
        var activeStatus: ProcessActiveStatus = ProcessActiveStatus.PROCESS_ACTIVE_STATUS_NONE
        val token = reader.beginMessage()
        var unknownFields: ByteString? = null
        reader@ while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@reader
            1 -> try {
              activeStatus = ProcessActiveStatus.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A number with no matching constant is kept as a raw varint unknown field under tag
              // 1 instead of failing the decode. It is written back on re-encode, and activeStatus
              // keeps whatever it held before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }

            else -> {
              // Any other tag is skipped and buffered by the reader, so
              // endMessageAndGetUnknownFields can return it.
              reader.readUnknownField(tag)
            }
          }
        }
        // This must follow the loop. It closes the scope opened by beginMessage using the same
        // token and returns every field buffered as unknown.
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ActiveStatusMessage(
          activeStatus = activeStatus,
          unknownFields = unknownFields,
        )
      }

      // Redaction only clears unknown fields; activeStatus is kept as it is.
      public override fun redact(`value`: ActiveStatusMessage): ActiveStatusMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
