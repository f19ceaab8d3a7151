/*
 * Holds one game record as an immutable proto3 message and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Decoding walks the input's tags, fills local
 * variables and builds a GameInfo2 that keeps any unrecognized tags as raw unknownFields bytes.
 * Encoding writes a field only when it differs from its identity value, then writes those unknown
 * bytes again, so unknown data survives a decode and encode round trip. encodedSize, the forward
 * encoder and the reverse encoder must test the same conditions, or the reported size would
 * disagree with the bytes written. Callers read values through getters, because newBuilder cannot
 * be used.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Wire-annotated constructor covering tags 1 to 9 and 21 to 23, each labelled OMIT_IDENTITY, so a
 * value equal to its type's identity is not written to the wire. unknownFields carries the raw
 * bytes of tags this class does not declare.
 */
class GameInfo2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    private val id: String = StringDecoder.decode(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    private val name: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    private val url: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.game.GameType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    private val type: GameType = GameType.GAME_TYPE_NONE,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    private val desc: String = StringDecoder.decode(""),
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    private val category: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onlineAt",
        schemaIndex = 6
    )
    private val onlineAt: Long = 0L,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    private val icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bgUrl",
        schemaIndex = 8
    )
    private val bgUrl: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayMode",
        schemaIndex = 9
    )
    private val displayMode: Int = 0,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayRatio",
        schemaIndex = 10
    )
    private val displayRatio: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showMinifyIcon",
        schemaIndex = 11
    )
    private val showMinifyIcon: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameInfo2, Nothing>(ADAPTER, unknownFields) {
    // Each getter returns its constructor value unchanged; the fields are private, so outside the
    // class these getters are the only way to read them.
    fun getCategory(): String {
        return category
    }

    // Two messages are equal only when unknownFields and all twelve declared fields match. As a
    // result, a copy made by redact does not equal its source if the source carried unknown bytes.
    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other !is GameInfo2 -> false
            unknownFields != other.unknownFields -> false
            id != other.id -> false
            name != other.name -> false
            url != other.url -> false
            type != other.type -> false
            desc != other.desc -> false
            category != other.category -> false
            onlineAt != other.onlineAt -> false
            icon != other.icon -> false
            bgUrl != other.bgUrl -> false
            displayMode != other.displayMode -> false
            displayRatio != other.displayRatio -> false
            showMinifyIcon != other.showMinifyIcon -> false
            else -> true
        }
    }

    fun getIcon(): String {
        return icon
    }

    fun getId(): String {
        return id
    }

    fun getName(): String {
        return name
    }

    override fun hashCode(): Int {
        // hashCode here is the cached field inherited from Message, where 0 means not yet
        // computed; a message whose real hash is 0 is therefore recomputed on every call. Caching
        // stays correct because every field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, in declaration order. For
            // example, with an unknownFields hash of 1 and an id hash of 2, the running value
            // becomes 1 * 37 + 2 = 39 before name is folded in. Overflow wraps as ordinary Int
            // arithmetic.
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + desc.hashCode()
            result = result * 37 + category.hashCode()
            result = result * 37 + onlineAt.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + bgUrl.hashCode()
            result = result * 37 + displayMode.hashCode()
            result = result * 37 + displayRatio.hashCode()
            result = result * 37 + showMinifyIcon.hashCode()
            hashCode = result
        }
        return result
    }

    fun getDesc(): String {
        return desc
    }

    fun getDisplayMode(): Int {
        return displayMode
    }

    fun getDisplayRatio(): String {
        return displayRatio
    }

    // Always throws, so no builder is available; make changed values through the constructor or
    // copyWithUnknownFields instead.
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    fun getOnlineAt(): Long {
        return onlineAt
    }

    fun getType(): GameType {
        return type
    }

    // Prints every declared field as a label followed by its raw value, joined by commas between a
    // prefix and a closing brace, so long values such as desc or url appear in full.
    override fun toString() = buildList {
        add(StringDecoder.decode("i=d") + id)
        add(StringDecoder.decode("nem=a") + name)
        add(StringDecoder.decode("ur=l") + url)
        add(StringDecoder.decode("tep=y") + type)
        add(StringDecoder.decode("dcs=e") + desc)
        add(StringDecoder.decode("c=aerotyg") + category)
        add(StringDecoder.decode("ota=lenn_i") + onlineAt)
        add(StringDecoder.decode("ino=c") + icon)
        add(StringDecoder.decode("bg_url=") + bgUrl)
        add(StringDecoder.decode("dmlied=p_ysoa") + displayMode)
        add(StringDecoder.decode("drpoaya_isitl=") + displayRatio)
        add(StringDecoder.decode("si=foiiwnohm_y_cn") + showMinifyIcon)
    }.joinToString(prefix = StringDecoder.decode("G{aefnmoI"), separator = ", ", postfix = StringDecoder.decode("}"))

    fun getShowMinifyIcon(): Boolean {
        return showMinifyIcon
    }

    fun getUrl(): String {
        return url
    }

    fun getBgUrl(): String {
        return bgUrl
    }

    companion object {
        /**
         * Version number used by Java serialization of the Serializable Message base; changing it
         * makes previously serialized instances unreadable.
         */
        private const val serialVersionUID: Long = 0

        // String constants are stored encoded and decoded at run time.
        @JvmField
        val ADAPTER: ProtoAdapter<GameInfo2> = object : ProtoAdapter<GameInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            GameInfo2::class,
            StringDecoder.decode("tgcge.iimg.moa.fpee/noImpaeoaGylpao.s"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Returns the exact byte count encode will produce: the unknown bytes, plus the key,
            // any length prefix and the value of each non-identity field. For example, a
            // two-character ASCII id adds 1 key byte, 1 length byte and 2 content bytes, 4 in
            // total.
            override fun encodedSize(value: GameInfo2): Int = with(value) {
                var result = unknownFields.size
                if (id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, id)
                if (name != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, name)
                if (url != "") result += ProtoAdapter.STRING.encodedSizeWithTag(3, url)
                // type is tested against GAME_TYPE_NONE rather than a string, because that
                // constant is the enum's identity value and is never written.
                if (type != GameType.GAME_TYPE_NONE) result += GameType.ADAPTER.encodedSizeWithTag(4, type)
                if (desc != "") result += ProtoAdapter.STRING.encodedSizeWithTag(5, desc)
                if (category != "") result += ProtoAdapter.STRING.encodedSizeWithTag(6, category)
                if (onlineAt != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(7, onlineAt)
                if (icon != "") result += ProtoAdapter.STRING.encodedSizeWithTag(8, icon)
                if (bgUrl != "") result += ProtoAdapter.STRING.encodedSizeWithTag(9, bgUrl)
                // Tags of 16 and above need a two-byte key, since 21 << 3 = 168 exceeds the
                // one-byte varint limit of 127. So a displayMode of 1 costs 2 key bytes plus 1
                // value byte, 3 in total.
                if (displayMode != 0) result += ProtoAdapter.INT32.encodedSizeWithTag(21, displayMode)
                if (displayRatio != "") result += ProtoAdapter.STRING.encodedSizeWithTag(22, displayRatio)
                // A false showMinifyIcon is omitted; true costs 2 key bytes for tag 23 plus 1
                // value byte.
                if (showMinifyIcon) result += ProtoAdapter.BOOL.encodedSizeWithTag(23, showMinifyIcon)
                return@with result
            }

            // Writes the fields in ascending tag order, skipping identity values with the same
            // tests encodedSize uses, and appends unknownFields last.
            override fun encode(writer: ProtoWriter, value: GameInfo2) = with(value) {
                if (id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, id)
                if (name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, name)
                if (url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, url)
                if (type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 4, type)
                if (desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, desc)
                if (category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, category)
                if (onlineAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, onlineAt)
                if (icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, icon)
                if (bgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, bgUrl)
                if (displayMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, displayMode)
                if (displayRatio != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, displayRatio)
                if (showMinifyIcon) ProtoAdapter.BOOL.encodeWithTag(writer, 23, showMinifyIcon)
                writer.writeBytes(unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in exactly the
            // opposite order of the forward encoder. The resulting bytes come out in the same
            // order: known fields by ascending tag, followed by unknownFields.
            override fun encode(writer: ReverseProtoWriter, value: GameInfo2) = with(value) {
                writer.writeBytes(unknownFields)
                if (showMinifyIcon) ProtoAdapter.BOOL.encodeWithTag(writer, 23, showMinifyIcon)
                if (displayRatio != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, displayRatio)
                if (displayMode != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, displayMode)
                if (bgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, bgUrl)
                if (icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, icon)
                if (onlineAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, onlineAt)
                if (category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, category)
                if (desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, desc)
                if (type != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 4, type)
                if (url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, url)
                if (name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, name)
                if (id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, id)
            }

            // Starts each field at the same default the constructor uses, so a tag that never
            // appears leaves that default. When a tag repeats, the last occurrence wins, because
            // each occurrence overwrites the variable.
            override fun decode(reader: ProtoReader): GameInfo2 {
                var id = StringDecoder.decode("")
                var name = StringDecoder.decode("")
                var url = StringDecoder.decode("")
                var type = GameType.GAME_TYPE_NONE
                var desc = StringDecoder.decode("")
                var category = StringDecoder.decode("")
                var icon = StringDecoder.decode("")
                var bgUrl = StringDecoder.decode("")
                var displayRatio = StringDecoder.decode("")
                var onlineAt = 0L
                var displayMode = 0
                var showMinifyIcon = false
                // forEachTag calls the lambda once per tag in the input and returns the bytes
                // collected by readUnknownField and addUnknownField, which become the message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching GameType constant throws
                        // EnumConstantNotFoundException. Catching it leaves type at its default
                        // and stores the raw number as a varint unknown field, so re-encoding
                        // writes it back out under tag 4.
                        4 -> try {
                            type = GameType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> desc = ProtoAdapter.STRING.decode(reader)
                        6 -> category = ProtoAdapter.STRING.decode(reader)
                        7 -> onlineAt = ProtoAdapter.INT64.decode(reader)
                        8 -> icon = ProtoAdapter.STRING.decode(reader)
                        9 -> bgUrl = ProtoAdapter.STRING.decode(reader)
                        21 -> displayMode = ProtoAdapter.INT32.decode(reader)
                        22 -> displayRatio = ProtoAdapter.STRING.decode(reader)
                        23 -> showMinifyIcon = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments bind each decoded value to its parameter even though the locals
                // were declared in a different order from the constructor.
                return GameInfo2(
                    id = id,
                    name = name,
                    url = url,
                    type = type,
                    desc = desc,
                    category = category,
                    onlineAt = onlineAt,
                    icon = icon,
                    bgUrl = bgUrl,
                    displayMode = displayMode,
                    displayRatio = displayRatio,
                    showMinifyIcon = showMinifyIcon,
                    unknownFields = unknownFields
                )
            }

            // Removes only unknownFields and copies all twelve declared fields unchanged, since no
            // field annotation marks any of them as redacted.
            override fun redact(value: GameInfo2): GameInfo2 = copyWithUnknownFields(value, ByteString.EMPTY)
        }

        /**
         * Rebuilds a message with the same declared fields and the given unknown bytes; passing
         * ByteString.EMPTY drops all unknown data, which is what redact does.
         */
        @JvmStatic
        fun copyWithUnknownFields(o: GameInfo2,unknownFields: ByteString): GameInfo2{
            val id = o.id
            val name = o.name
            val url = o.url
            val type = o.type
            val desc = o.desc
            val category = o.category
            val onlineAt = o.onlineAt
            val icon = o.icon
            val bgUrl = o.bgUrl
            val displayMode = o.displayMode
            val displayRatio = o.displayRatio
            val showMinifyIcon = o.showMinifyIcon

            // Positional call, so the argument order must match the constructor's declaration
            // order exactly; because several adjacent parameters are Strings, swapping two of them
            // would still compile.
            return GameInfo2(id, name, url, type, desc, category, onlineAt, icon, bgUrl, displayMode, displayRatio, showMinifyIcon, unknownFields)
        }
    }
}
