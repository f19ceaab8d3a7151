/*
 * Defines a proto3 message with one repeated field, tag 1, holding RoomThemeInfo2 entries, and
 * keeps any unknown field bytes it reads. The companion ADAPTER does the size calculation,
 * encoding, decoding and redaction, and passes each element to RoomThemeInfo2.ADAPTER in repeated
 * mode. The class itself provides value equality, a cached hash and toString. No builder is
 * supported, so instances come only from the constructors, decode or redact.
 */
package app.gift

import StringDecoder.StringDecoder
import ListAppender.CallMediaHelper as ListAppender
import app.proto2.RoomThemeInfo2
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

class ThemeInfoListMessage(
    themeInfoList: List<RoomThemeInfo2>,
    unknownFields: ByteString
) : Message<ThemeInfoListMessage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomThemeInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "themeInfoList",
    )
    /**
     * immutableCopyOf stores an immutable copy, so later changes to the caller's list do not reach
     * the message.
     */
    val theme_info_list: List<RoomThemeInfo2> = immutableCopyOf(
        StringDecoder.decode("tfelimtsh__oein"),
        themeInfoList,
    )

    /**
     * Builds the default instance, with an empty list and no unknown bytes; it encodes to zero
     * bytes.
     */
    constructor() : this(emptyList(), ByteString.EMPTY)

    /**
     * Always throws AssertionError, so callers must construct a new instance instead of editing
     * through a builder.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ThemeInfoListMessage) return false
        // Unknown bytes take part in equality, so two messages with equal lists but different
        // retained unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (theme_info_list != other.theme_info_list) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the hashCode field inherited from Message as a cache, where 0 means not yet
        // computed. With unknown-field hash 2 and list hash 5, the result is 2*37+5=79.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + theme_info_list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list appears in the output only when it is non-empty, so an empty message prints
        // just the prefix and postfix.
        if (theme_info_list.isNotEmpty())
                StringBuilder().run {
                    append(StringDecoder.decode("tfh_etlniosmei_="))
                    ListAppender.appendListEntry(this, theme_info_list, result)
                }
        return result.joinToString(
            prefix = StringDecoder.decode("PortoauR{eovieRecmrs"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ThemeInfoListMessage> = object :
                ProtoAdapter<ThemeInfoListMessage>(
            FieldEncoding.LENGTH_DELIMITED,
                ThemeInfoListMessage::class,
            StringDecoder.decode("tgcr.Rugs.Poeeacoypevoliac.reausoi.opseriRtp/emooemr"),
            Syntax.PROTO_3,
            null,
                StringDecoder.decode("autooc/reserpip.ro"),
        ) {
            // The size is the raw unknown bytes plus the tagged, length-prefixed size of each
            // element; an empty list adds 0.
            override fun encodedSize(value: ThemeInfoListMessage): Int = value.unknownFields.size +
                RoomThemeInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.theme_info_list)

            override fun encode(writer: ProtoWriter, value: ThemeInfoListMessage) {
                RoomThemeInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.theme_info_list)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first
            // places them after field 1 in the output, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ThemeInfoListMessage) {
                writer.writeBytes(value.unknownFields)
                RoomThemeInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.theme_info_list)
            }

            override fun decode(reader: ProtoReader): ThemeInfoListMessage {
                val themeInfoList = mutableListOf<RoomThemeInfo2>()
                val token = reader.beginMessage()
                while (true) {
                    // A tag of -1 means this message's bytes are used up. Tag 1 entries are
                    // appended in wire order, and other tags are kept by readUnknownField and
                    // returned by endMessageAndGetUnknownFields.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> themeInfoList.add(RoomThemeInfo2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ThemeInfoListMessage(
                    themeInfoList = themeInfoList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Redacts each element through RoomThemeInfo2.ADAPTER and drops all unknown bytes,
            // because their contents cannot be checked.
            override fun redact(value: ThemeInfoListMessage): ThemeInfoListMessage =
                    ThemeInfoListMessage(
                    themeInfoList = value.theme_info_list.redactElements(RoomThemeInfo2.ADAPTER),
                    unknownFields = ByteString.EMPTY,
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
