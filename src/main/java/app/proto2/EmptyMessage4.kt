/*
 * Models a Wire message with no declared fields. Every field it receives is kept as an unknown
 * field, so its content is exactly the bytes that came in. The adapter sizes, encodes and decodes
 * only unknownFields, and equality and hashing depend on those bytes alone.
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
import okio.ByteString

public class EmptyMessage4(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage4, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws AssertionError unconditionally, since the type has no builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage4) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached. It is just the hash of the unknown
   * bytes, which keeps it consistent with equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed, so unknownFields never appear in it.
   */
  public override fun toString(): String = StringDecoder.decode("Qauey{RbetqreeR}")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyMessage4> = object : ProtoAdapter<EmptyMessage4>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage4::class, 
      StringDecoder.decode("tgchrRo.iRyapeqp.bg/y.aae.eipulemieeoouQsti"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_pctia/.lorbeetlaorp")
    ) {
      public override fun encodedSize(`value`: EmptyMessage4): Int {
        // The size is the length of the raw unknown bytes, since there is nothing else to write.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyMessage4): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage4): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): EmptyMessage4 {
        val token = reader.beginMessage()
        var unknownFields: ByteString? = null
        reader@ while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@reader

            else -> {
              // Every tag lands here, so decoding and then encoding reproduces the same fields.
              reader.readUnknownField(tag)
            }
          }
        }
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return EmptyMessage4(
          unknownFields = unknownFields,
        )
      }

      // Redaction yields an instance with no unknown fields, which encodes to zero bytes.
      public override fun redact(`value`: EmptyMessage4): EmptyMessage4 = EmptyMessage4(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
