/*
 * Holds a proto3 notification that wraps one optional nested message plus unknown bytes, and pairs
 * it with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The adapter, equals,
 * hashCode and toString all follow this same single field. Adding a field therefore means updating
 * each of them, along with the tag used in encode and decode.
 */
package app.gamechat

import StringDecoder.StringDecoder

import app.game.model.RoundBulletChats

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
 * The single field uses tag 1, where null means it was absent, and OMIT_IDENTITY keeps an absent
 * field out of the encoded bytes.
 */
class RewardBulletChatNotify(

    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameRewardBulletChat#ADAPTER",
        jsonName = "gameRewardBulletChat",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val game_reward_bullet_chat: RoundBulletChats? = null,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardBulletChatNotify, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, because the type has no builder, so new values are made with the constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardBulletChatNotify) return false
        if (unknownFields != other.unknownFields) return false
        if (game_reward_bullet_chat != other.game_reward_bullet_chat) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed. With an
     * unknownFields hash of 3 and a field hash of 4, the result is 3*37+4 = 115, and an absent
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (game_reward_bullet_chat?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Prints the field only when it is present; otherwise only the decoded prefix and postfix
     * appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (game_reward_bullet_chat != null) result += StringDecoder.decode("gaeadcrlel__r=hubttwea_m") + game_reward_bullet_chat
        return result.joinToString(prefix = StringDecoder.decode("Ne2yW{itbfo"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * Shared adapter with length-delimited encoding, proto3 syntax and no identity value,
         * which takes its type URL and source path from decoded strings.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RewardBulletChatNotify> = object : ProtoAdapter<RewardBulletChatNotify>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardBulletChatNotify::class,
            StringDecoder.decode("tgcney.iiw2ooite.fflpNgaoetb/Wmeoo.ysp.bpy2ai"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afro.npioey/itwto2pb")
        ) {
            // Must match the byte count that encode writes: the unknown bytes plus, when the field
            // is present, its one-byte key (tag 1 gives 10), length prefix and body.
            override fun encodedSize(value: RewardBulletChatNotify): Int {
                var size = value.unknownFields.size
                if (value.game_reward_bullet_chat != null) size += RoundBulletChats.ADAPTER.encodedSizeWithTag(1, value.game_reward_bullet_chat)
                return size
            }

            // Writes the field before the unknown bytes. The reverse variant below writes the same
            // two parts in the opposite order, so both produce identical output.
            override fun encode(writer: ProtoWriter, value: RewardBulletChatNotify) {
                if (value.game_reward_bullet_chat != null) RoundBulletChats.ADAPTER.encodeWithTag(writer, 1, value.game_reward_bullet_chat)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RewardBulletChatNotify) {
                writer.writeBytes(value.unknownFields)
                if (value.game_reward_bullet_chat != null) RoundBulletChats.ADAPTER.encodeWithTag(writer, 1, value.game_reward_bullet_chat)
            }

            // If tag 1 appears more than once, the last occurrence wins, and every other tag is
            // kept as unknown bytes for re-encoding.
            override fun decode(reader: ProtoReader): RewardBulletChatNotify {
                var gameRewardBulletChat: RoundBulletChats? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gameRewardBulletChat = RoundBulletChats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RewardBulletChatNotify(
                    game_reward_bullet_chat = gameRewardBulletChat,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested message through its own adapter and drops the unknown bytes.
            override fun redact(value: RewardBulletChatNotify): RewardBulletChatNotify = RewardBulletChatNotify(
                game_reward_bullet_chat = value.game_reward_bullet_chat?.let { RoundBulletChats.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Version id used for Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
