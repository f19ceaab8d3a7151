/*
 * Holds one selectable evaluation option (text, icon, evaluation kind, selection flag and code)
 * and serializes it as a proto3 message through the Wire runtime. The companion ADAPTER computes
 * the size, writes with either a forward or a reverse writer, and reads the message back. A field
 * holding its default is never written. On decode, unrecognized tags and unknown enum numbers go
 * into unknownFields, which equals, hashCode and both writers carry along, so re-encoding a
 * decoded value keeps bytes this class does not model.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder as TextDecoder

/**
 * Each WireField tag must match the number that ADAPTER uses for the same field below, or encoded
 * and decoded messages stop agreeing.
 */
class CallEvaluationMaterial(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val content: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val icon: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.CallEvaluationType#ADAPTER",
    jsonName = "evaluationType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val evaluation_type: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isSelected",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val is_selected: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val code: String = TextDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallEvaluationMaterial, Nothing>(ADAPTER, unknownFields) {
  /**
   * No Wire builder exists for this type, so any call raises AssertionError; derive changed values
   * with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(
      TextDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
      )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallEvaluationMaterial) return false
    // Preserved unknown bytes count toward equality, so two values with identical declared fields
    // but different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (icon != other.icon) return false
    if (evaluation_type != other.evaluation_type) return false
    if (is_selected != other.is_selected) return false
    if (code != other.code) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a value
   * whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash: a running 5 followed by a field hash of 2 gives 5*37+2 = 187.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + evaluation_type.hashCode()
      result = result * 37 + is_selected.hashCode()
      result = result * 37 + code.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before joining, while the enum and boolean are appended as
   * they are.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += TextDecoder.decode("cottnn=e") + sanitize(content)
    result += TextDecoder.decode("ino=c") + sanitize(icon)
    result += TextDecoder.decode("eov_uetitnplaya=") + evaluation_type
    result += TextDecoder.decode("itls_ec=dese") + is_selected
    result += TextDecoder.decode("ced=o") + sanitize(code)
    return result.joinToString(prefix = TextDecoder.decode("CutlialraitaaovEaM{lnle"), separator = ", ",
        postfix = TextDecoder.decode("}"))
  }

  /**
   * The new instance shares every field not passed in, unknownFields included, with this one.
   */
  fun copy(
    content: String = this.content,
    icon: String = this.icon,
    evaluation_type: CallEvaluationType = this.evaluation_type,
    is_selected: Boolean = this.is_selected,
    code: String = this.code,
    unknownFields: ByteString = this.unknownFields,
  ): CallEvaluationMaterial = CallEvaluationMaterial(content, icon, evaluation_type, is_selected,
      code, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: com.squareup.wire.ProtoAdapter<CallEvaluationMaterial> =
        object : com.squareup.wire.ProtoAdapter<CallEvaluationMaterial>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallEvaluationMaterial::class, 
      TextDecoder.decode("tgchliio.ivMppiEa.o.tysCnopueaalur/tmeiglaia.alaleo"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("a./tplaloiprco")
    ) {
      // This must match encode byte for byte: a field counts only under the same condition that
      // makes encode write it, and unknownFields add their raw length.
      override fun encodedSize(`value`: CallEvaluationMaterial): Int {
        var size = value.unknownFields.size
        // For content "ab", tag 1 costs one key byte, one length byte and two data bytes, so the
        // size grows by 4.
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            size += CallEvaluationType.ADAPTER.encodedSizeWithTag(3, value.evaluation_type)
        if (value.is_selected != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_selected)
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.code)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallEvaluationMaterial) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluation_type)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_selected)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        // Unknown fields follow the known ones, in their original encoded form.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in with unknownFields first
      // and then tags 5 down to 1. Read front to back, the result has the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CallEvaluationMaterial) {
        writer.writeBytes(value.unknownFields)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.code)
        if (value.is_selected != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_selected)
        if (value.evaluation_type != CallEvaluationType.CALL_EVALUATION_TYPE_NONE)
            CallEvaluationType.ADAPTER.encodeWithTag(writer, 3, value.evaluation_type)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      // Each local starts at the same default as the constructor and is replaced when its tag
      // appears; if a tag repeats, the last value read wins.
      override fun decode(reader: ProtoReader): CallEvaluationMaterial {
        var content: String = TextDecoder.decode("")
        var icon: String = TextDecoder.decode("")
        var evaluation_type: CallEvaluationType = CallEvaluationType.CALL_EVALUATION_TYPE_NONE
        var is_selected: Boolean = false
        var code: String = TextDecoder.decode("")
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            // An enum number this build does not know is not an error: it is kept as an unknown
            // varint under tag 3, and evaluation_type keeps whatever value it held before.
            3 -> try {
              evaluation_type = CallEvaluationType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> is_selected = ProtoAdapter.BOOL.decode(reader)
            5 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallEvaluationMaterial(
          content = content,
          icon = icon,
          evaluation_type = evaluation_type,
          is_selected = is_selected,
          code = code,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the preserved unknown bytes; all five declared fields are copied
      // unchanged.
      override fun redact(`value`: CallEvaluationMaterial): CallEvaluationMaterial =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
