/*
 * Models a game lobby as an immutable proto3 message with an optional recommended section, a
 * repeated list of custom sections, a boolean flag, a repeated list of shortcuts, an optional
 * floating entrance and any unrecognised field bytes. The companion ADAPTER sizes, encodes and
 * decodes it, and a null optional field or a false flag is left off the wire. Its decode drives
 * the reader directly: it opens the message with beginMessage, reads tags until nextTag returns
 * -1, then closes with endMessageAndGetUnknownFields using the same token. equals, hashCode and
 * toString cover every field, and copy replaces newBuilder, which always throws.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Only reco is declared in the constructor, so it carries the field-targeted annotation. A null
 * reco means the field is absent and is not encoded.
 */
class GameLobby(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val reco: GameLobbyResponse? = null,
    customs: List<GameLobbyResponse> = listOf(),
    show_blue_diamond: Boolean = false,
    function_entrance_list: List<Shortcut> = listOf(),
    floating_entrance: EntranceConfig? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobby, Nothing>(ADAPTER, unknownFields) {

    @WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Stored as a read-only list through immutableCopyOf. decode passes a fresh mutable list here.
     */
    val customs: List<GameLobbyResponse> = immutableCopyOf(StringDecoder.decode("customs"), customs)

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showBlueDiamond",
        schemaIndex = 2
    )
    val show_blue_diamond: Boolean = show_blue_diamond

    @WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.game.GameFunctionEntrance#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "functionEntranceList",
        schemaIndex = 3
    )
    /**
     * Stored the same way as customs, so callers cannot change the list through this message.
     */
    val function_entrance_list: List<Shortcut> = immutableCopyOf(StringDecoder.decode("f_ecrtnstncntiluonai_e"), function_entrance_list)

    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.hiiu.api.game.FloatingGameFunctionEntrance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "floatingEntrance",
        schemaIndex = 4
    )
    /**
     * Null means the entrance is absent. Encoding skips it, and toString leaves it out.
     */
    val floating_entrance: EntranceConfig? = floating_entrance

    /**
     * Always throws, so callers must use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobby) return false
        if (unknownFields != other.unknownFields) return false
        if (reco != other.reco) return false
        if (customs != other.customs) return false
        if (show_blue_diamond != other.show_blue_diamond) return false
        if (function_entrance_list != other.function_entrance_list) return false
        if (floating_entrance != other.floating_entrance) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value is reused unless it is 0. For the nullable reco and floating_entrance,
        // Kotlin's Any?.hashCode gives 0 when null, so an absent field adds 0 before the next
        // multiply by 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reco.hashCode()
            result = result * 37 + customs.hashCode()
            result = result * 37 + show_blue_diamond.hashCode()
            result = result * 37 + function_entrance_list.hashCode()
            result = result * 37 + floating_entrance.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null optionals and empty lists are omitted from the text, but the boolean flag is always
     * printed.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        if (reco != null) result += StringDecoder.decode("roc=e") + reco
        if (customs.isNotEmpty()) result += StringDecoder.decode("cutsms=o") + customs
        result += StringDecoder.decode("sedu=dwoilb_moha_n") + show_blue_diamond
        if (function_entrance_list.isNotEmpty()) result += StringDecoder.decode("f_entsnloinucriten=tac_") + function_entrance_list
        if (floating_entrance != null) result += StringDecoder.decode("f_eg=nantnieaolrtc") + floating_entrance
        return result.joinToString(prefix = StringDecoder.decode("GyLaps{ebbmRo"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Unlike GameGuide.copy, every parameter here has the same name as its property.
     */
    fun copy(
        reco: GameLobbyResponse? = this.reco,
        customs: List<GameLobbyResponse> = this.customs,
        show_blue_diamond: Boolean = this.show_blue_diamond,
        function_entrance_list: List<Shortcut> = this.function_entrance_list,
        floating_entrance: EntranceConfig? = this.floating_entrance,
        unknownFields: ByteString = this.unknownFields
    ): GameLobby = GameLobby(reco,customs, show_blue_diamond, function_entrance_list, floating_entrance, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobby> = object : ProtoAdapter<GameLobby>(
            FieldEncoding.LENGTH_DELIMITED,
            GameLobby::class,
            StringDecoder.decode("tgcgeplmebg.myoameoa.pbpGe.ao/pRa.Lysisio"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Every optional and default check here must match encode exactly. For example,
            // show_blue_diamond = true costs one key byte plus one varint byte, which is 2 bytes,
            // while false costs 0. A present reco costs one key byte, a length varint and the
            // nested message's encoded size.
            override fun encodedSize(value: GameLobby): Int {
                var size = value.unknownFields.size
                if (value.reco != null) size += GameLobbyResponse.ADAPTER.encodedSizeWithTag(1, value.reco)
                size += GameLobbyResponse.ADAPTER.asRepeated().encodedSizeWithTag(2, value.customs)
                if (value.show_blue_diamond != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_blue_diamond)
                size += Shortcut.ADAPTER.asRepeated().encodedSizeWithTag(4, value.function_entrance_list)
                if (value.floating_entrance != null) size += EntranceConfig.ADAPTER.encodedSizeWithTag(5, value.floating_entrance)
                return size
            }

            // Writes tags 1 to 5 in ascending order, then the retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: GameLobby) {
                if (value.reco != null) GameLobbyResponse.ADAPTER.encodeWithTag(writer, 1, value.reco)
                GameLobbyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.customs)
                if (value.show_blue_diamond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_blue_diamond)
                Shortcut.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.function_entrance_list)
                if (value.floating_entrance != null) EntranceConfig.ADAPTER.encodeWithTag(writer, 5, value.floating_entrance)
                writer.writeBytes(value.unknownFields)
            }

            // The calls run in reverse because ReverseProtoWriter prepends. The resulting bytes
            // match the forward encode: fields 1 to 5, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GameLobby) {
                writer.writeBytes(value.unknownFields)
                if (value.floating_entrance != null) EntranceConfig.ADAPTER.encodeWithTag(writer, 5, value.floating_entrance)
                Shortcut.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.function_entrance_list)
                if (value.show_blue_diamond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_blue_diamond)
                GameLobbyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.customs)
                if (value.reco != null) GameLobbyResponse.ADAPTER.encodeWithTag(writer, 1, value.reco)
            }

            // A repeated tag 1, 3 or 5 overwrites the earlier value without merging. Tags 2 and 4
            // append one element per occurrence. Any other tag is read as unknown.
            override fun decode(reader: ProtoReader): GameLobby {
                var reco: GameLobbyResponse? = null
                val customs = mutableListOf<GameLobbyResponse>()
                var showBlueDiamond: Boolean = false
                val functionEntranceList = mutableListOf<Shortcut>()
                var floatingEntrance: EntranceConfig? = null
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
                // nextTag reports -1. nextTag returns -1 at the end of this message's bytes, so
                // nested decodes stop at their own boundary.
                val beginToken = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> reco = GameLobbyResponse.ADAPTER.decode(reader)
                        2 -> customs.add(GameLobbyResponse.ADAPTER.decode(reader))
                        3 -> showBlueDiamond = ProtoAdapter.BOOL.decode(reader)
                        4 -> functionEntranceList.add(Shortcut.ADAPTER.decode(reader))
                        5 -> floatingEntrance = EntranceConfig.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every field sent to readUnknownField since beginMessage.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginToken)
                return GameLobby(
                    reco = reco,
                    customs = customs,
                    show_blue_diamond = showBlueDiamond,
                    function_entrance_list = functionEntranceList,
                    floating_entrance = floatingEntrance,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and list elements are redacted through their own adapters,
            // show_blue_diamond is kept, and unknown bytes are cleared.
            override fun redact(value: GameLobby): GameLobby = value.copy(
                reco = value.reco?.let { GameLobbyResponse.ADAPTER.redact(it) },
                customs = value.customs.redactElements(GameLobbyResponse.ADAPTER),
                function_entrance_list = value.function_entrance_list.redactElements(Shortcut.ADAPTER),
                floating_entrance = value.floating_entrance?.let { EntranceConfig.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
