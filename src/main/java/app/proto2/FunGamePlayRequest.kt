/*
 * Defines an immutable proto3 Wire message with four parts: a play type enum, a room call id
 * string, an optional nested QuestionUsage, and any unrecognized fields kept as raw bytes. All
 * serialization lives in the companion ADAPTER. Its size, encode and decode paths agree on one
 * rule: a field equal to its default is left off the wire and restored on read. Changed instances
 * come from copy, because newBuilder always throws.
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
 * play_type defaults to FUN_GAME_PLAY_TYPE_NONE and param_ to null, the same values decode gives
 * when tags 1 or 3 are missing. unknownFields holds the bytes of unrecognized tags and is written
 * back on encode.
 */
class FunGamePlayRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.FunGamePlayType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playType",
        schemaIndex = 0
    )
    val play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomCallId",
        schemaIndex = 1
    )
    val room_call_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        declaredName = "param",
        adapter = "com.prirerex.lib.api.hiiu.HandleFunGameParmam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val param_: QuestionUsage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FunGamePlayRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported: this always throws AssertionError, so derive changed instances
     * with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Structural equality that also compares unknownFields, so two requests that differ only in
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FunGamePlayRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (play_type != other.play_type) return false
        if (room_call_id != other.room_call_id) return false
        if (param_ != other.param_) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the result in the Message base field, where 0 means not yet computed. Example:
        // unknownFields hash 1, play_type 2, room_call_id 3 and param_ null give
        // ((1*37+2)*37+3)*37 = 53502.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_type.hashCode()
            result = result * 37 + room_call_id.hashCode()
            result = result * 37 + (param_?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * play_type is always listed; param_ appears only when it is non-null.
     */
    override fun toString(): String = buildList<String> {
        add(StringDecoder.decode("pep=at_lyy") + play_type)
        ToStringHelper.BuilderAppender.appendField(room_call_id, StringBuilder().append(StringDecoder.decode("rl_odi=mlao_c")), this)
        if (param_ != null) add(StringDecoder.decode("param_=") + param_)
    }.joinToString(
        separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("HnunmeutFRaaseelGe{qRdl"), postfix = StringDecoder.decode("}")
    )

    fun copy(
        play_type: FunGamePlayType = this.play_type,
        room_call_id: String = this.room_call_id,
        param_: QuestionUsage? = this.param_,
        unknownFields: ByteString = this.unknownFields
    ): FunGamePlayRequest = FunGamePlayRequest(play_type, room_call_id, param_, unknownFields)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<FunGamePlayRequest> = object : ProtoAdapter<FunGamePlayRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            FunGamePlayRequest::class,
            StringDecoder.decode("tgchdmRo.ieeppils.o.aysHRopneaGlut/umliguaia.Fqenee"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Must equal the bytes encode writes: unknownFields plus each non-default field with
            // its tag. With only play_type set, the size is unknownFields.size plus the tag-1
            // entry; an empty room_call_id and a null param_ add nothing.
            override fun encodedSize(`value`: FunGamePlayRequest): Int {
                var size = value.unknownFields.size
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1,
                    value.play_type)
                if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_call_id)
                if (value.param_ != null) size += QuestionUsage.ADAPTER.encodedSizeWithTag(3, value.param_)
                return size
            }

            // Writes tags in order 1, 2, 3, then the preserved unknown bytes. Fields at their
            // default are skipped, so decode must restore those defaults.
            override fun encode(writer: ProtoWriter, `value`: FunGamePlayRequest) {
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer,
                    1, value.play_type) else Unit
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id) else Unit
                if (value.param_ != null) QuestionUsage.ADAPTER.encodeWithTag(writer, 3, value.param_)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so the steps run in reverse
            // (unknown bytes, 3, 2, 1) to yield the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: FunGamePlayRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.param_ != null) QuestionUsage.ADAPTER.encodeWithTag(writer, 3, value.param_)
                if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id) else Unit
                if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer,
                    1, value.play_type) else Unit
            }

            // Each field starts at its default and is overwritten as its tag arrives. For a
            // repeated tag the last value wins, and tag 3 is replaced rather than merged.
            override fun decode(reader: ProtoReader): FunGamePlayRequest {
                var playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
                var roomCallId: String = StringDecoder.decode("")
                var param: QuestionUsage? = null
                val beginMessageResult = reader.beginMessage()
                while (true) {
                    val tagResult = reader.nextTag()
                    if (tagResult == -1) break
                    // Tags other than 1 to 3 are read as unknown fields and returned in
                    // unknownFields, not dropped.
                    when (tagResult) {
                        1 -> try {
                            playType = FunGamePlayType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number unknown to this build leaves playType at its default
                            // and is kept as a raw tag-1 varint, so re-encoding still carries it.
                            reader.addUnknownField(tagResult, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        3 -> param = QuestionUsage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tagResult)
                    }
                }
                val endMessageAndGetUnknownFieldsResult = reader.endMessageAndGetUnknownFields(beginMessageResult)
                return FunGamePlayRequest(
                    play_type = playType,
                    room_call_id = roomCallId,
                    param_ = param,
                    unknownFields = endMessageAndGetUnknownFieldsResult
                )
            }

            // Drops all unknown bytes and redacts param_ through its own adapter; play_type and
            // room_call_id pass through unchanged.
            override fun redact(`value`: FunGamePlayRequest): FunGamePlayRequest = value.copy(
                param_ = value.param_?.let(QuestionUsage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: kotlin.Long = 0L
    }
}
