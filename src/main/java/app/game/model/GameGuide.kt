/*
 * Models one game guide entry as an immutable proto3 message with an icon, a deeplink, a guide
 * type, a repeated list of rank entries and the raw bytes of any fields it does not recognise. The
 * companion ADAPTER is the single path to and from the wire: encodedSize and both encode overloads
 * skip any scalar field still at its identity value, and decode rebuilds an instance through the
 * constructor. Unknown bytes are kept on decode and written back on encode, so fields from other
 * schemas survive a round trip. newBuilder always throws, so copy is the way to derive a changed
 * instance.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Only icon is declared in the constructor, so it carries the field-targeted annotation; the other
 * parameters are stored in the annotated properties below.
 */
class GameGuide(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val icon: String = StringDecoder.decode(""),
    deeplink: String = StringDecoder.decode(""),
    type: GuideType = GuideType.GUIDE_TYPE_NONE,
    rank_items: List<RankUser> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameGuide, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val deeplink: String = deeplink

    @WireField(
        tag = 3,
        adapter = "com.prirerex.lib.hiiu.api.game.GuideType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val type: GuideType = type

    @WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.game.GameRankGuideData#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "rankItems",
        schemaIndex = 3
    )
    /**
     * The list is stored through immutableCopyOf, so it cannot be changed through this message;
     * decode hands in its own mutable list here.
     */
    val rank_items: List<RankUser> = immutableCopyOf(StringDecoder.decode("rmesni_atk"), rank_items)

    /**
     * Always throws, so callers must build changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameGuide) return false
        // unknownFields is compared too, so two messages with equal known fields but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (deeplink != other.deeplink) return false
        if (type != other.type) return false
        if (rank_items != other.rank_items) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. Each
        // field is folded in with a factor of 37, so with fields h1..h5 the result is
        // (((h1*37+h2)*37+h3)*37+h4)*37+h5. A result that is really 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + deeplink.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + rank_items.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("ino=c") + sanitize(icon)
        result += StringDecoder.decode("d=epniekl") + sanitize(deeplink)
        result += StringDecoder.decode("tep=y") + type
        // An empty rank list is left out of the text, while icon, deeplink and type always appear,
        // with the strings passed through sanitize.
        if (rank_items.isNotEmpty()) result += StringDecoder.decode("rmtie=kns_a") + rank_items
        return result.joinToString(prefix = StringDecoder.decode("Gypb{ueRiboGemadLs"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * The deeplink parameter is named name here, so named-argument calls must use name. Arguments
     * go to the constructor by position, in the order icon, deeplink, type, rank_items,
     * unknownFields.
     */
    fun copy(
        icon: String = this.icon,
        name: String = this.deeplink,
        type: GuideType = this.type,
        rank_items: List<RankUser> = this.rank_items,
        unknownFields: ByteString = this.unknownFields
    ): GameGuide = GameGuide(icon, name, type, rank_items, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameGuide> = object : ProtoAdapter<GameGuide>(
            FieldEncoding.LENGTH_DELIMITED,
            GameGuide::class,
            StringDecoder.decode("tgcgeieppau.sabpa.bpoGRi.smooegmoL.eyiamdelG/y"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // encodedSize must skip exactly the same fields as encode, or the predicted length
            // will not match the bytes written. For example, icon "ab" alone adds one key byte,
            // one length byte and two data bytes, which is 4 bytes. An empty rank list adds
            // nothing.
            override fun encodedSize(value: GameGuide): Int {
                var size = value.unknownFields.size
                if (value.icon.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.deeplink.isNotEmpty()) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                if (value.type != GuideType.GUIDE_TYPE_NONE) size += GuideType.ADAPTER.encodedSizeWithTag(3, value.type)
                size += RankUser.ADAPTER.asRepeated().encodedSizeWithTag(4, value.rank_items)
                return size
            }

            // Fields are written in ascending tag order, and the retained unknown bytes are
            // appended last.
            override fun encode(writer: ProtoWriter, value: GameGuide) {
                if (value.icon.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.deeplink.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 3, value.type)
                RankUser.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rank_items)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these calls run in the opposite
            // order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GameGuide) {
                writer.writeBytes(value.unknownFields)
                RankUser.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rank_items)
                if (value.type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 3, value.type)
                if (value.deeplink.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.icon.isNotEmpty()) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            // If tag 1, 2 or 3 appears more than once, the last value wins. Each occurrence of tag
            // 4 appends one RankUser. forEachTag returns the bytes of every field handed to
            // readUnknownField or addUnknownField.
            override fun decode(reader: ProtoReader): GameGuide {
                var icon: String = StringDecoder.decode("")
                var name: String = StringDecoder.decode("")
                var type: GuideType = GuideType.GUIDE_TYPE_NONE
                val rankItems = mutableListOf<RankUser>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            type = GuideType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no GuideType constant is kept as an unknown
                            // varint, so re-encoding writes it back. type keeps its default.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> rankItems.add(RankUser.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameGuide(
                        icon = icon,
                        deeplink = name,
                        type = type,
                        rank_items = rankItems,
                        unknownFields = unknownFields
                )
            }

            // Only the rank entries are redacted, through RankUser's adapter. Icon, deeplink and
            // type pass through unchanged, and all unknown bytes are dropped.
            override fun redact(value: GameGuide): GameGuide = value.copy(
                rank_items = value.rank_items.redactElements(RankUser.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
