/*
 * Holds a proto3 message with a repeated list of CacheIndex enum values under tag 1, plus any
 * bytes the reader did not recognize. The companion ADAPTER computes size, writes and reads the
 * message. Encoding emits the tag-1 entries and then the retained unknown bytes. Decoding collects
 * entries into a mutable list and passes it to the constructor, which stores an immutable copy.
 * Instances come only from the constructor or copy, because newBuilder throws.
 */
package app.proto

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import app.proto.FunctionSwitchCode as CacheIndex
import okio.ByteString

class FunctionSwitchCodes(
    function_codes: List<CacheIndex> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunctionSwitchCodes, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "com.prirerex.lib.api.appfeature.FunctionSwitchCode#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "functionCodes",
      schemaIndex = 0,
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to that list do not show
   * through this message.
   */
  public val function_codes: List<CacheIndex> = immutableCopyOf(StringDecoder.decode("f_cecoindnuots"), function_codes)

  /**
   * Always throws, because this message has no Builder; build instances with the constructor or
   * with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunctionSwitchCodes) return false
    // Retained unknown bytes count toward equality, so two messages with the same codes but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (function_codes != other.function_codes) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. The
    // fields never change, so the cached value stays valid, and a real hash of 0 is simply
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + function_codes.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is printed only when it is non-empty, so an empty message prints just the prefix
    // and the closing brace.
    if (function_codes.isNotEmpty()) result += StringDecoder.decode("f_ndoc=suiocten") + function_codes
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("LtctS{oqnstcFeRiniwuhi"), StringDecoder.decode("}"), transform = null)
  }

  /**
   * Because the constructor copies the list, the new instance never shares a mutable list with the
   * caller.
   */
  fun copy(function_codes: List<CacheIndex> = this.function_codes, unknownFields: ByteString = this.unknownFields): FunctionSwitchCodes =
      FunctionSwitchCodes(function_codes, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FunctionSwitchCodes> = object : ProtoAdapter<FunctionSwitchCodes>(
      FieldEncoding.LENGTH_DELIMITED,
      FunctionSwitchCodes::class,
      StringDecoder.decode("tgcaruwye/esnqapuchoaeipsfne.tSoptgpiii..eLpo.oRcliFtmta"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      override fun encodedSize(`value`: FunctionSwitchCodes): Int {
        var size = value.unknownFields.size
        // asRepeated gives each element its own tag, so an empty list adds 0 bytes. A code whose
        // number is below 128 costs two bytes: one key byte and one value byte.
        size += CacheIndex.ADAPTER.asRepeated().encodedSizeWithTag(1, value.function_codes)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FunctionSwitchCodes) {
        CacheIndex.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.function_codes)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first
      // therefore places them last, which gives the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FunctionSwitchCodes) {
        writer.writeBytes(value.unknownFields)
        CacheIndex.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.function_codes)
      }

      override fun decode(reader: ProtoReader): FunctionSwitchCodes {
        val function_codes = mutableListOf<CacheIndex>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // Each tag-1 record appends its decoded constant to function_codes, so entries keep
              // their wire order.
              CacheIndex.ADAPTER.tryDecode(reader, function_codes)
            } catch (e: EnumConstantNotFoundException) {
              // A number with no matching CacheIndex constant is kept as a varint unknown field
              // under tag 1 instead of failing the read. Re-encoding therefore still writes that
              // number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return FunctionSwitchCodes(
          function_codes = function_codes,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; the codes are returned unchanged.
      override fun redact(`value`: FunctionSwitchCodes): FunctionSwitchCodes = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
