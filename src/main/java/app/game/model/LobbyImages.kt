/*
 * Defines a proto3 message holding five image string fields, tags 1 to 5, plus any unrecognized
 * wire bytes. The companion ADAPTER is declared before the fields. Each string equal to "" is
 * skipped by encodedSize and by both encode methods, present fields are written in tag order with
 * unknown bytes last, and decode starts every field from a default and overwrites it for each tag
 * seen. Instances are immutable, and because newBuilder always throws, changed values are derived
 * through copy, which redact also uses.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import StringDecoder.StringDecoder

/**
 * Every field is a non-null String and none is a nested message, so redact has nothing to descend
 * into.
 */
class LobbyImages(
    lobby_reco_img: String = StringDecoder.decode(""),
    lobby_img: String = StringDecoder.decode(""),
    thumb_img: String = StringDecoder.decode(""),
    lobby_reco_ani_img: String = StringDecoder.decode(""),
    lobby_img_round: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LobbyImages, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * LENGTH_DELIMITED means a parent embeds this message as tag, length, then bytes. The
         * identity argument is null, and the two decoded strings fill the adapter's type URL and
         * source file parameters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LobbyImages> = object : ProtoAdapter<LobbyImages>(
            FieldEncoding.LENGTH_DELIMITED,
            LobbyImages::class,
            StringDecoder.decode("tgcge.iimg.mna.opee/coImpaeoaGylpao.s"),
            Syntax.PROTO_3,
            null, StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Each string that is not "" costs one tag byte for these small tags, a varint length
            // and its UTF-8 bytes. Example: only lobby_img set to "a.png", with no unknown fields,
            // gives 1 + 1 + 5 = 7.
            override fun encodedSize(value: LobbyImages): Int {
                var size = value.unknownFields.size
                if (value.lobby_reco_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.lobby_reco_img)
                if (value.lobby_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lobby_img)
                if (value.thumb_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.thumb_img)
                if (value.lobby_reco_ani_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lobby_reco_ani_img)
                if (value.lobby_img_round != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lobby_img_round)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LobbyImages) {
                // Fields are written in ascending tag order, with unknown bytes appended after tag
                // 5. The reverse encode must yield the same sequence.
                if (value.lobby_reco_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lobby_reco_img)
                if (value.lobby_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobby_img)
                if (value.thumb_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.thumb_img)
                if (value.lobby_reco_ani_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobby_reco_ani_img)
                if (value.lobby_img_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lobby_img_round)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LobbyImages) {
                // The reverse writer prepends, so unknown bytes are written first and the tags
                // descend from 5 to 1. This gives the same final layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.lobby_img_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lobby_img_round)
                if (value.lobby_reco_ani_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lobby_reco_ani_img)
                if (value.thumb_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.thumb_img)
                if (value.lobby_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lobby_img)
                if (value.lobby_reco_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lobby_reco_img)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LobbyImages {
                // These are the starting values for fields absent from the input. With no tags at
                // all, decode returns an instance in which every field keeps them.
                var lobby_reco_img: String = StringDecoder.decode("")
                var lobby_img: String = StringDecoder.decode("")
                var thumb_img: String = StringDecoder.decode("")
                var lobby_reco_ani_img: String = StringDecoder.decode("")
                var lobby_img_round: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    // -1 ends the loop at the message boundary. A duplicated tag keeps the last
                    // string read, and tags outside 1 to 5 are stored via readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> lobby_reco_img = ProtoAdapter.STRING.decode(reader)
                        2 -> lobby_img = ProtoAdapter.STRING.decode(reader)
                        3 -> thumb_img = ProtoAdapter.STRING.decode(reader)
                        4 -> lobby_reco_ani_img = ProtoAdapter.STRING.decode(reader)
                        5 -> lobby_img_round = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LobbyImages(
                    lobby_reco_img = lobby_reco_img,
                    lobby_img = lobby_img,
                    thumb_img = thumb_img,
                    lobby_reco_ani_img = lobby_reco_ani_img,
                    lobby_img_round = lobby_img_round,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // All five strings survive redaction and only the unknown bytes are removed.
            override fun redact(value: LobbyImages): LobbyImages = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * jsonName gives the camel-case key used for JSON encoding, while the Kotlin property keeps
     * the snake_case proto name. The same pattern holds for all five fields.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lobbyRecoImg",
        schemaIndex = 0
    )
    val lobby_reco_img: String = lobby_reco_img

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lobbyImg",
        schemaIndex = 1
    )
    val lobby_img: String = lobby_img

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "thumbImg",
        schemaIndex = 2
    )
    val thumb_img: String = thumb_img

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lobbyRecoAniImg",
        schemaIndex = 3
    )
    val lobby_reco_ani_img: String = lobby_reco_ani_img

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lobbyImgRound",
        schemaIndex = 4
    )
    val lobby_img_round: String = lobby_img_round

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LobbyImages) return false
        // Retained unknown bytes and all five strings must match, so two instances with identical
        // images can still differ by their unknown fields.
        if (unknownFields != other.unknownFields) return false
        if (lobby_reco_img != other.lobby_reco_img) return false
        if (lobby_img != other.lobby_img) return false
        if (thumb_img != other.thumb_img) return false
        if (lobby_reco_ani_img != other.lobby_reco_ani_img) return false
        if (lobby_img_round != other.lobby_img_round) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds unknownFields, then the five strings in tag order, with multiplier 37, and caches
        // the result in the base field. Example: if all five strings hash to 0 and unknownFields
        // hashes to h, the result is h*37^5 = 69343957*h, wrapping on Int overflow.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lobby_reco_img.hashCode()
            result = result * 37 + lobby_img.hashCode()
            result = result * 37 + thumb_img.hashCode()
            result = result * 37 + lobby_reco_ani_img.hashCode()
            result = result * 37 + lobby_img_round.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the nullable fields in the other messages, every string is printed whether or not
        // it equals "", each passed through sanitize.
        result += StringDecoder.decode("lcbirb=go__oyme") + sanitize(lobby_reco_img)
        result += StringDecoder.decode("lgm=b_yoib") + sanitize(lobby_img)
        result += StringDecoder.decode("tgm=u_bhim") + sanitize(thumb_img)
        result += StringDecoder.decode("lcmrie=ayo_igb_obn_") + sanitize(lobby_reco_ani_img)
        result += StringDecoder.decode("lgorydomi_nbbu_=") + sanitize(lobby_img_round)
        return result.joinToString(prefix = StringDecoder.decode("G{aeocmnI"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Arguments left out keep their current values, including unknownFields. redact relies on this
     * to keep the five strings while clearing only the unknown bytes.
     */
    fun copy(
        lobby_reco_img: String = this.lobby_reco_img,
        lobby_img: String = this.lobby_img,
        thumb_img: String = this.thumb_img,
        lobby_reco_ani_img: String = this.lobby_reco_ani_img,
        lobby_img_round: String = this.lobby_img_round,
        unknownFields: ByteString = this.unknownFields,
    ): LobbyImages = LobbyImages(lobby_reco_img, lobby_img, thumb_img, lobby_reco_ani_img, lobby_img_round, unknownFields)

}
