/*
 * Protobuf message that holds a lobby group's id and name as two proto3 strings on tags 1 and 2,
 * plus any unknown fields kept from decoding. The companion adapter sizes, writes and reads it.
 * Empty strings count as absent: they are never written, and missing tags decode back to the empty
 * default. encodedSize and both encode methods must skip the same fields, because an enclosing
 * message writes this size as the length prefix before the encoded bytes. Instances are immutable,
 * and changed values are made with copy.
 */
package app.game.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class GameLobbyGroup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0,
    )
    val `group_id`: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupName",
        schemaIndex = 1,
    )
    val `group_name`: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameLobbyGroup, Nothing>(ADAPTER, unknownFields) {
    /** The group's name (camel-case name the category open actions read; the wire field is group_name). */
    val groupName: String get() = `group_name`

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws, so changed values come from copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Returns a new instance. Any argument left out keeps this object's value, including its
     * unknown fields.
     */
    public fun copy(
        `group_id`: String = this.`group_id`,
        `group_name`: String = this.`group_name`,
        unknownFields: ByteString = this.unknownFields,
    ): GameLobbyGroup = GameLobbyGroup(`group_id`, `group_name`, unknownFields)

    /**
     * Unknown fields take part in the comparison, so two groups with the same id and name but
     * different retained bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyGroup) return false
        if (unknownFields != other.unknownFields) return false
        if (`group_id` != other.`group_id`) return false
        if (`group_name` != other.`group_name`) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache kept by the Message base, with 0 meaning not yet computed. A
        // hash that happens to come out as 0 is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are mixed with multiplier 37 in the same order as equals, so equal groups
            // always hash alike.
            result = result * 37 + `group_id`.hashCode()
            result = result * 37 + `group_name`.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings go through sanitize before being joined between a decoded prefix and a closing
     * brace. Unknown fields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("g=rui_odp") + sanitize(`group_id`)
        result += StringDecoder.decode("gmn_a=uoepr") + sanitize(`group_name`)
        return result.joinToString(prefix = StringDecoder.decode("Gymobe{paorGLub"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GameLobbyGroup> = object : ProtoAdapter<GameLobbyGroup>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameLobbyGroup::class, 
            StringDecoder.decode("tgcgeoo.aoyapmpp.bg/L.aye.empelbmiurooaGsGi"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Example: a group_id of "ab" adds 1 key byte, 1 length byte and 2 data bytes, so 4 in
            // all. An empty group_name adds nothing.
            override fun encodedSize(value: GameLobbyGroup): Int {
                var size = value.unknownFields.size
                if (value.`group_id` != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.`group_id`)
                if (value.`group_name` != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.`group_name`)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameLobbyGroup) {
                if (value.`group_id` != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`group_id`)
                if (value.`group_name` != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.`group_name`)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front. Writing unknown bytes, then tag
            // 2, then tag 1 therefore yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GameLobbyGroup) {
                writer.writeBytes(value.unknownFields)
                if (value.`group_name` != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.`group_name`)
                if (value.`group_id` != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.`group_id`)
            }

            override fun decode(reader: ProtoReader): GameLobbyGroup {
                var `group_id`: String = ""
                var `group_name`: String = ""
                // If a tag repeats, the later value overwrites the earlier one. Tags other than 1
                // and 2 are kept in unknownFields rather than rejected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> `group_id` = ProtoAdapter.STRING.decode(reader)
                        2 -> `group_name` = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameLobbyGroup(
                    `group_id` = `group_id`,
                    `group_name` = `group_name`,
                    unknownFields = unknownFields
                )
            }

            // No field is marked as redacted, so id and name are kept and only the unknown bytes
            // are dropped.
            override fun redact(value: GameLobbyGroup): GameLobbyGroup = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
