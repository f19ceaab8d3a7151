/*
 * Defines a proto3 Wire message with no declared fields. It keeps the raw bytes of whatever fields
 * it was decoded with, writes them back unchanged, and compares and hashes by those bytes alone.
 * Instances come only from the constructor or ADAPTER.decode, because newBuilder always throws.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 空消息：没有任何显式字段，只保留 unknown fields。
 */
class EmptyMessage3 : Message<EmptyMessage3, Nothing> {
  constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

  /**
   * Always throws AssertionError because there is no builder, so build instances with the
   * constructor.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage3) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the other messages, the hash is not cached. It is recomputed from unknownFields on each
   * call, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Returns the same fixed text for every instance, so the carried bytes never show up in logs.
   */
  override fun toString(): String = StringDecoder.decode("CURpek{saislaawwsrTreRNmde}")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyMessage3::class,
      StringDecoder.decode("tgcliraepplerg.vwe.o.TsaispsaRlekemRasma/dCoyUewo.ipNi"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(value: EmptyMessage3): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown to this message, so each field is kept as raw bytes until tag -1
      // marks the end. Re-encoding then reproduces them byte for byte.
      override fun decode(reader: ProtoReader): EmptyMessage3 {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return EmptyMessage3(reader.endMessageAndGetUnknownFields(token))
      }

      override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(ByteString.EMPTY)
    }
  }
}
