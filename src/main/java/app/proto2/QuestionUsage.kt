/*
 * Holds a protobuf record pairing one question id string (field 1) with a repeated list of id
 * strings (field 2), plus any fields not declared here. The companion ADAPTER converts between
 * this class and wire bytes: decode fills local variables tag by tag and builds one instance at
 * the end, while encodedSize and both encode overrides apply the same skip rule, so the size
 * reported matches the bytes written. equals, hashCode and toString all cover the same three
 * values.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class QuestionUsage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "questionId",
    schemaIndex = 0
  )
  val questionId: String = StringDecoder.decode(""),
  usedQuestionIdList: List<String> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<QuestionUsage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "usedQuestionIdList",
    schemaIndex = 1
  )
  /**
   * The constructor argument passes through immutableCopyOf under the field's name, and the
   * exposed property holds that helper's result rather than the caller's list; decode relies on
   * this when it passes in its own mutable list.
   */
  val usedQuestionIdList: List<String> =
      immutableCopyOf(StringDecoder.decode("us___enddetloiisuqits"), usedQuestionIdList)

  /**
   * The builder type is Nothing, so newBuilder can only throw; changed instances come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuestionUsage) return false
    if (unknownFields != other.unknownFields) return false
    if (questionId != other.questionId) return false
    if (usedQuestionIdList != other.usedQuestionIdList) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call; each step multiplies by 37 and adds
   * the next field's hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + questionId.hashCode()
      result = result * 37 + usedQuestionIdList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // questionId is always listed and passes through sanitize, while the list appears only when it
    // has elements.
    result += StringDecoder.decode("q_isetn=doui") + sanitize(questionId)
    if (usedQuestionIdList.isNotEmpty()) result += StringDecoder.decode("us_dn=itoede_sisui_qlt") +
        sanitize(usedQuestionIdList)
    return result.joinToString(prefix = StringDecoder.decode("Hnmealru{eGdnFmmaaaP"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Only unknownFields can be replaced here; redact uses it to clear them while keeping both id
   * fields.
   */
  fun copy(unknownFields: ByteString): QuestionUsage =
      QuestionUsage(questionId, usedQuestionIdList, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<QuestionUsage> = object : ProtoAdapter<QuestionUsage>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuestionUsage::class, 
      StringDecoder.decode("tgchdmye/.nalaae..uagmlmiHrsee.apPipnpoGumaiioFo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(value: QuestionUsage): Int {
        var size = value.unknownFields.size
        // questionId is skipped when it equals the empty string, and an empty list adds nothing
        // since each element carries its own tag; a 4-character ASCII id plus the list ["a","bc"]
        // gives (1+1+4) + (1+1+1) + (1+1+2) = 13 bytes, plus retained unknown bytes.
        if (value.questionId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.questionId)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.usedQuestionIdList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: QuestionUsage) {
        if (value.questionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.questionId)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedQuestionIdList)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the steps run in reverse field
      // order, unknown fields first and field 1 last, producing the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: QuestionUsage) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.usedQuestionIdList)
        if (value.questionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.questionId)
      }

      override fun decode(reader: ProtoReader): QuestionUsage {
        var questionId: String = StringDecoder.decode("")
        val usedQuestionIdList = mutableListOf<String>()
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> questionId = ProtoAdapter.STRING.decode(reader)
            // Each tag 2 appends one element, keeping the wire order of the list.
            2 -> usedQuestionIdList.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return QuestionUsage(
          questionId = questionId,
          usedQuestionIdList = usedQuestionIdList,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Both id fields are kept as they are; only the retained unknown bytes are removed.
      override fun redact(value: QuestionUsage): QuestionUsage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
