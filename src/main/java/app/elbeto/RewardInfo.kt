/*
 * Holds a reward record as an immutable proto3 message and converts it to and from the protobuf
 * wire format through the Wire library. Reading goes through ADAPTER.decode, which starts from
 * local defaults, overwrites them tag by tag and keeps unrecognised tags as unknownFields. Writing
 * goes through either encode overload, which skips zero and empty values, and encodedSize must
 * agree with them field for field. equals, hashCode and toString cover the same twelve declared
 * fields, with game_info as an optional nested message handled by GameInfo2.ADAPTER. Because
 * newBuilder always throws, new values come only from the constructor or copy.
 */
package app.elbeto

import app.game.model.GameInfo2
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
 * Every field defaults to zero, the decoded default string or null, and unknownFields carries
 * bytes of tags this class does not know, so re-encoding an instance keeps them.
 */
class RewardInfo(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val amount: Long = 0L,

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val icon: String = StringDecoder.decode(""),

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "themeImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val theme_image: String = StringDecoder.decode(""),

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "ruleUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val rule_url: String = StringDecoder.decode(""),

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val title: String = StringDecoder.decode(""),

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val balance: Long = 0L,

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "buttonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val button_text: String = StringDecoder.decode(""),

    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val text: String = StringDecoder.decode(""),

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "bgImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val bg_image: String = StringDecoder.decode(""),

    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "buttonImage", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val button_image: String = StringDecoder.decode(""),

    @WireField(tag = 12, adapter = "com.prirerex.lib.hiiu.api.game.GameInfo#ADAPTER", jsonName = "gameInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val game_info: GameInfo2? = null,

    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<RewardInfo, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so no builder exists for this message; callers build instances with the
    // constructor or with copy.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Only game_info and unknownFields can be replaced; all other fields are carried over
    // unchanged. The adapter's redact uses it to swap in a redacted nested message and drop
    // unknown bytes.
    fun copy(game_info: GameInfo2?, unknownFields: ByteString): RewardInfo = RewardInfo(
        uid, amount, icon, theme_image, rule_url, title, balance,
        button_text, text, bg_image, button_image, game_info, unknownFields
    )

    override fun equals(other: Any?): Boolean {
        // An identity match short-circuits the field-by-field comparison below.
        if (other === this) return true
        if (other !is RewardInfo) return false
        // unknownFields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are not equal.
        return unknownFields == other.unknownFields &&
                uid == other.uid &&
                amount == other.amount &&
                icon == other.icon &&
                theme_image == other.theme_image &&
                rule_url == other.rule_url &&
                title == other.title &&
                balance == other.balance &&
                button_text == other.button_text &&
                text == other.text &&
                bg_image == other.bg_image &&
                button_image == other.button_image &&
                game_info == other.game_info
    }

    // The value is cached in the inherited hashCode field, where zero means not yet computed; a
    // message whose hash really comes out as zero is recomputed on every call.
    override fun hashCode(): Int = hashCode.takeIf { it != 0 } ?: run {
        // Each step multiplies by 37 and adds the next field's hash: for example, a running result
        // of 5 followed by a field hash of 2 gives 5 * 37 + 2 = 187.
        var result = unknownFields.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + amount.hashCode()
        result = result * 37 + icon.hashCode()
        result = result * 37 + theme_image.hashCode()
        result = result * 37 + rule_url.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + balance.hashCode()
        result = result * 37 + button_text.hashCode()
        result = result * 37 + text.hashCode()
        result = result * 37 + bg_image.hashCode()
        result = result * 37 + button_image.hashCode()
        // A null game_info contributes 0, matching equals, which treats two null values as equal.
        result = result * 37 + (game_info?.hashCode() ?: 0)
        result
    }.also { hashCode = it }

    // Each scalar and string field is always listed, even at its default, while game_info appears
    // only when it is set.
    override fun toString(): String = buildList {
        add(StringDecoder.decode("ui=d") + uid)
        add(StringDecoder.decode("amount=") + amount)
        add(StringDecoder.decode("ino=c") + icon)
        add(StringDecoder.decode("ta_meem=eihg") + theme_image)
        add(StringDecoder.decode("r=uerull_") + rule_url)
        add(StringDecoder.decode("ttei=l") + title)
        add(StringDecoder.decode("baaecl=n") + balance)
        add(StringDecoder.decode("benttot=t_ux") + button_text)
        add(StringDecoder.decode("ttx=e") + text)
        add(StringDecoder.decode("b=giga_em") + bg_image)
        add(StringDecoder.decode("bmoueg=ti_tan") + button_image)
        game_info?.let { add(StringDecoder.decode("gof=mi_ane") + it) }
    }.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("NudmBneeiioomtuladaiGGyfeD{"),
        postfix = StringDecoder.decode("}")
    )

    companion object {
        // Fixed at zero, so serialized forms of this class stay compatible while the constant is
        // unchanged.
        private const val serialVersionUID = 0L

        // LENGTH_DELIMITED makes the message length-prefixed when nested inside another message,
        // and PROTO_3 gives the default-omitting behaviour the encode methods follow.
        @JvmField
        val ADAPTER: ProtoAdapter<RewardInfo> = object : ProtoAdapter<RewardInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardInfo::class,
            StringDecoder.decode("tgcsmyme.iiaBnml/lfdypooaesilio.idagigcDoeume.uoGaeGtNoppaa.e"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/cteipmpmla.aooeg/gsor_ia")
        ) {
            // Fields missing from the input keep the defaults set here, so an empty input yields
            // an instance equal to the one the no-argument constructor makes.
            override fun decode(reader: ProtoReader): RewardInfo {
                var uid = 0L
                var amount = 0L
                var icon = StringDecoder.decode("")
                var themeImage = StringDecoder.decode("")
                var ruleUrl = StringDecoder.decode("")
                var title = StringDecoder.decode("")
                var balance = 0L
                var buttonText = StringDecoder.decode("")
                var text = StringDecoder.decode("")
                var bgImage = StringDecoder.decode("")
                var buttonImage = StringDecoder.decode("")
                var gameInfo: GameInfo2? = null
                // The token marks where this message starts; it must be passed back to
                // endMessageAndGetUnknownFields after the loop so the unknown bytes are collected
                // for this message only.
                val token = reader.beginMessage()

                while (true) {
                    // nextTag returns -1 once the message's bytes are used up; that is the only
                    // exit from the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A tag seen more than once overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> amount = ProtoAdapter.INT64.decode(reader)
                        3 -> icon = ProtoAdapter.STRING.decode(reader)
                        4 -> themeImage = ProtoAdapter.STRING.decode(reader)
                        5 -> ruleUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> title = ProtoAdapter.STRING.decode(reader)
                        7 -> balance = ProtoAdapter.INT64.decode(reader)
                        8 -> buttonText = ProtoAdapter.STRING.decode(reader)
                        9 -> text = ProtoAdapter.STRING.decode(reader)
                        10 -> bgImage = ProtoAdapter.STRING.decode(reader)
                        11 -> buttonImage = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 12 replaces the earlier nested message with the new one
                        // instead of merging the two.
                        12 -> gameInfo = GameInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                // unknownFields is read only here, after the loop, because it needs every
                // unrecognised tag the loop skipped.
                return RewardInfo(
                    uid = uid,
                    amount = amount,
                    icon = icon,
                    theme_image = themeImage,
                    rule_url = ruleUrl,
                    title = title,
                    balance = balance,
                    button_text = buttonText,
                    text = text,
                    bg_image = bgImage,
                    button_image = buttonImage,
                    game_info = gameInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Fields are written in ascending tag order, each only when it differs from zero, the
            // empty string or null.
            override fun encode(writer: ProtoWriter, value: RewardInfo) {
                // For example, uid = 1 writes a one-byte key for tag 1 and a one-byte varint, two
                // bytes in all; a negative value takes a ten-byte varint.
                if (value.uid != 0L) INT64.encodeWithTag(writer, 1, value.uid)
                if (value.amount != 0L) INT64.encodeWithTag(writer, 2, value.amount)
                if (value.icon != "") STRING.encodeWithTag(writer, 3, value.icon)
                if (value.theme_image != "") STRING.encodeWithTag(writer, 4, value.theme_image)
                if (value.rule_url != "") STRING.encodeWithTag(writer, 5, value.rule_url)
                if (value.title != "") STRING.encodeWithTag(writer, 6, value.title)
                if (value.balance != 0L) INT64.encodeWithTag(writer, 7, value.balance)
                if (value.button_text != "") STRING.encodeWithTag(writer, 8, value.button_text)
                if (value.text != "") STRING.encodeWithTag(writer, 9, value.text)
                if (value.bg_image != "") STRING.encodeWithTag(writer, 10, value.bg_image)
                if (value.button_image != "") STRING.encodeWithTag(writer, 11, value.button_image)
                if (value.game_info != null) GameInfo2.ADAPTER.encodeWithTag(writer, 12, value.game_info)
                // Unknown bytes go last, after every known field, exactly as they were read.
                writer.writeBytes(value.unknownFields)
            }

            // Must apply the same skip conditions as both encode methods, because a nested
            // RewardInfo is prefixed with this size and any mismatch corrupts the surrounding
            // message.
            override fun encodedSize(value: RewardInfo): Int {
                // Starts from the raw unknown bytes, which are written unchanged, so their length
                // counts as is.
                var result = value.unknownFields.size
                if (value.uid != 0L) result += INT64.encodedSizeWithTag(1, value.uid)
                if (value.amount != 0L) result += INT64.encodedSizeWithTag(2, value.amount)
                if (value.icon != "") result += STRING.encodedSizeWithTag(3, value.icon)
                if (value.theme_image != "") result += STRING.encodedSizeWithTag(4, value.theme_image)
                if (value.rule_url != "") result += STRING.encodedSizeWithTag(5, value.rule_url)
                if (value.title != "") result += STRING.encodedSizeWithTag(6, value.title)
                if (value.balance != 0L) result += INT64.encodedSizeWithTag(7, value.balance)
                if (value.button_text != "") result += STRING.encodedSizeWithTag(8, value.button_text)
                if (value.text != "") result += STRING.encodedSizeWithTag(9, value.text)
                if (value.bg_image != "") result += STRING.encodedSizeWithTag(10, value.bg_image)
                if (value.button_image != "") result += STRING.encodedSizeWithTag(11, value.button_image)
                if (value.game_info != null) result += GameInfo2.ADAPTER.encodedSizeWithTag(12, value.game_info)
                // With uid = 1 and every other field at its default, this returns 2, matching the
                // two bytes encode writes.
                return result
            }

            // Scalar and string fields are kept as they are; only the nested message is redacted
            // and unknown bytes are removed.
            override fun redact(value: RewardInfo): RewardInfo = value.copy(
                game_info = value.game_info?.let(GameInfo2.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )

            // ReverseProtoWriter fills its output back to front, so calls run from unknown fields
            // down to tag 1 and the final bytes come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RewardInfo) {
                // Written first here so that, once reversed, the unknown bytes end up after every
                // known field.
                writer.writeBytes(value.unknownFields)
                if (value.game_info != null) GameInfo2.ADAPTER.encodeWithTag(writer, 12, value.game_info)
                if (value.button_image != "") STRING.encodeWithTag(writer, 11, value.button_image)
                if (value.bg_image != "") STRING.encodeWithTag(writer, 10, value.bg_image)
                if (value.text != "") STRING.encodeWithTag(writer, 9, value.text)
                if (value.button_text != "") STRING.encodeWithTag(writer, 8, value.button_text)
                if (value.balance != 0L) INT64.encodeWithTag(writer, 7, value.balance)
                if (value.title != "") STRING.encodeWithTag(writer, 6, value.title)
                if (value.rule_url != "") STRING.encodeWithTag(writer, 5, value.rule_url)
                if (value.theme_image != "") STRING.encodeWithTag(writer, 4, value.theme_image)
                if (value.icon != "") STRING.encodeWithTag(writer, 3, value.icon)
                if (value.amount != 0L) INT64.encodeWithTag(writer, 2, value.amount)
                // uid is written last so that it comes first in the output, as in the forward
                // encode.
                if (value.uid != 0L) INT64.encodeWithTag(writer, 1, value.uid)
            }
        }

    }
}
