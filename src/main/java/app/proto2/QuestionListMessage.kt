/*
 * Holds an ordered list of question records and converts it to and from protobuf bytes through the
 * companion ADAPTER. decode collects every tag-1 entry into a mutable list, and the constructor
 * stores that list through immutableCopyOf. Both encode paths write each element as its own tag-1
 * field, and encodedSize sums the same elements. Unknown tags are carried in unknownFields and
 * written back out, except through redact, which clears them.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class QuestionListMessage(
    question_list: List<WinerQuestion> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<QuestionListMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * The property holds the result of immutableCopyOf on the constructor argument, so equals,
     * hashCode and the adapter all work on that stored result.
     */
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.hiiu.WinerQuestion#ADAPTER", label = WireField.Label.REPEATED, jsonName = "questionList", schemaIndex = 0)
    val question_list: List<WinerQuestion> = immutableCopyOf(StringDecoder.decode("q_tusitsnoeli"), question_list)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionListMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (question_list != other.question_list) return false
        return true
    }

    /**
     * The hash is cached in the base field, where 0 means unset. An empty list contributes 1, as
     * the standard List hash of an empty list, so an empty message hashes to
     * unknownFields.hashCode() * 37 + 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + question_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        // An empty list is left out entirely, so the output is then just the surrounding prefix
        // and the closing brace.
        if (question_list.isNotEmpty()) add(StringDecoder.decode("q_stloinseuit=") + question_list)
    }.joinToString(StringDecoder.decode(", "), StringDecoder.decode("Wsuuoe{orirGpeitnnQ"), StringDecoder.decode("}"))

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<QuestionListMessage> = object : ProtoAdapter<QuestionListMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            QuestionListMessage::class,
            StringDecoder.decode("tgcheopaaWtypirro/noeisgpeoiG.uiQsn..ui.iemopul"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: QuestionListMessage): Int = value.run {
                var result = unknownFields.size
                // asRepeated sizes each element as a separate tag-1 entry. An empty list adds 0
                // bytes, so no emptiness check is needed here or in either encode.
                result += WinerQuestion.ADAPTER.asRepeated().encodedSizeWithTag(1, question_list)
                result
            }

            override fun encode(writer: ProtoWriter, value: QuestionListMessage) = value.run {
                WinerQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, question_list)
                writer.writeBytes(value.unknownFields)
            }

            // Because ReverseProtoWriter writes back to front, the unknown fields come first here
            // and end up after the list in the finished bytes.
            override fun encode(writer: ReverseProtoWriter, value: QuestionListMessage) = value.run {
                writer.writeBytes(value.unknownFields)
                WinerQuestion.ADAPTER.asRepeated().encodeWithTag(writer, 1, question_list)
            }

            override fun decode(reader: ProtoReader): QuestionListMessage {
                val questionList = mutableListOf<WinerQuestion>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag-1 occurrence appends one element, so wire order becomes list
                        // order and duplicate entries are kept.
                        1 -> questionList.add(WinerQuestion.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return QuestionListMessage(
                    question_list = questionList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // redactElements runs WinerQuestion.ADAPTER.redact on every element, and the unknown
            // fields are cleared.
            override fun redact(value: QuestionListMessage): QuestionListMessage = QuestionListMessage(
                question_list = value.question_list.redactElements(WinerQuestion.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
