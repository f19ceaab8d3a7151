/*
 * Models a proto3 request message holding an enum scene at tag 1 and a string scene_id at tag 2,
 * and preserves unrecognised fields across a decode and re-encode. GameLobbyList is a local alias
 * for the SendGiftScene enum and provides both the constants and the enum ADAPTER. The companion
 * ADAPTER decodes tag by tag into locals. Its size and encode methods all skip the default
 * constant and an empty scene_id, so the declared length matches the bytes written. Enum numbers
 * with no matching constant are not lost: they move into unknownFields.
 */
package app.gift2

import StringDecoder.StringDecoder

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
import app.gift2.SendGiftScene as GameLobbyList

/**
 * scene goes on the wire as a varint under tag 1; scene_id is a string under tag 2 whose JSON name
 * is sceneId.
 */
class SendGiftRequest2(
    @WireField(tag = 1, adapter = "com.prirerex.lib.hiiu.api.gift.SendGiftScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val scene: GameLobbyList = GameLobbyList.SEND_GIFT_SCENE_NONE,
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "sceneId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val scene_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendGiftRequest2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder can be used; create values with the constructor or copy.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftRequest2) return false
        if (unknownFields != other.unknownFields) return false
        // Enum constants are single instances, so an identity check is enough to compare scene.
        if (scene !== other.scene) return false
        if (scene_id != other.scene_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Enum hashCode is identity-based in the JVM and can differ between processes, so this
            // hash suits only in-memory use.
            result = result * 37 + scene.hashCode()
            result = result * 37 + scene_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The enum is appended through its toString, without sanitize.
        result += StringDecoder.decode("seec=n") + scene
        result += StringDecoder.decode("s=cni_ede") + scene_id.sanitize()
        return result.joinToString(prefix = StringDecoder.decode("SSot{ednnficIneeGf"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Keeps scene and scene_id and replaces only the unknown-field bytes.
     */
    fun copy(unknownFields: ByteString): SendGiftRequest2 = SendGiftRequest2(scene, scene_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftRequest2> = object : ProtoAdapter<SendGiftRequest2>(
            FieldEncoding.LENGTH_DELIMITED, 
            SendGiftRequest2::class, 
            StringDecoder.decode("tgcgdneppee.sifoa.tpoSni.fmiotgfoG.ISianeelc/y"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpfitoiprgo")
        ) {
            override fun encodedSize(value: SendGiftRequest2): Int {
                var size = value.unknownFields.size
                // SEND_GIFT_SCENE_NONE is the default and, like a scene_id of "", takes no bytes;
                // encode must skip the same cases.
                if (value.scene !== GameLobbyList.SEND_GIFT_SCENE_NONE) size += GameLobbyList.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.scene_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SendGiftRequest2) {
                // Writes tag 1, then tag 2, then the preserved unknown bytes, which is the same
                // layout the reverse overload produces.
                if (value.scene !== GameLobbyList.SEND_GIFT_SCENE_NONE) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SendGiftRequest2) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer builds from the end, so tag 2 is written before tag 1.
                if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene_id)
                if (value.scene !== GameLobbyList.SEND_GIFT_SCENE_NONE) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): SendGiftRequest2 {
                // Starting from the default constant means a message without tag 1 decodes to
                // SEND_GIFT_SCENE_NONE.
                var scene: GameLobbyList = GameLobbyList.SEND_GIFT_SCENE_NONE
                var scene_id: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A number with no matching constant throws; the catch stores it as an
                        // unknown varint at tag 1, so re-encoding writes it back, and scene keeps
                        // whatever value it held before.
                        1 -> try { scene = GameLobbyList.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> scene_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields holds every unrecognised tag plus any enum numbers moved aside
                // above.
                return SendGiftRequest2(scene = scene, scene_id = scene_id, unknownFields = unknownFields)
            }

            // Drops only the unknown fields, including any stored enum numbers; scene and scene_id
            // are kept.
            override fun redact(value: SendGiftRequest2): SendGiftRequest2 = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
