/*
 * Holds a proto3 message with one enum field, scene, and converts it to and from protobuf bytes
 * through the companion ADAPTER. Tags it does not recognise are kept in unknownFields and written
 * back when the message is encoded again. When scene is GAME_SPECIE_GUIDE_SCENE_NONE, nothing is
 * written for it. An instance with no unknown fields therefore encodes to zero bytes, and decoding
 * empty input gives that same instance.
 */
package app.game.model

import StringDecoder.StringDecoder as TextDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SpecieGuide(
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameSpecieGuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpecieGuide, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so newBuilder always throws; use copy to change scene.
     */
    override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecieGuide) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    /**
     * Caches the hash in the base class field, with zero meaning not computed; it combines
     * unknownFields and scene using the multiplier 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Shows only scene; unknownFields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += TextDecoder.decode("seec=n") + scene
        return result.joinToString(prefix = TextDecoder.decode("GieeRc{uSaedqeGemip"), separator = TextDecoder.decode(", "), postfix = TextDecoder.decode("}"))
    }

    fun copy(
        scene: GameSpecieGuideScene = this.scene,
        unknownFields: ByteString = this.unknownFields
    ): SpecieGuide = SpecieGuide(scene, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpecieGuide> = object : ProtoAdapter<SpecieGuide>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpecieGuide::class, 
            TextDecoder.decode("tgcgeupaaGeypiSeo/mReaigpcomd.eipsi..ea.Gemoqel"), 
            Syntax.PROTO_3, 
            null,
            TextDecoder.decode("a./tpmaeoiprgo")
        ) {
            override fun encodedSize(value: SpecieGuide): Int {
                var size = value.unknownFields.size
                // This NONE check must match both encode methods so that the computed size equals
                // the bytes written. With scene at NONE and no unknown fields the size is 0.
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) size += GameSpecieGuideScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpecieGuide) {
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end. Writing the unknown bytes first
            // places them after tag 1, the same layout the forward encoder produces.
            override fun encode(writer: ReverseProtoWriter, value: SpecieGuide) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): SpecieGuide {
                var scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // A scene number with no matching constant is stored as an unknown varint
                        // under tag 1, and scene keeps its earlier value, which is NONE if no tag
                        // 1 has been read yet. A repeated tag 1 overwrites the earlier value.
                        1 -> try { scene = GameSpecieGuideScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecieGuide(scene, reader.endMessageAndGetUnknownFields(token))
            }

            // Only unknownFields are cleared; scene is kept unchanged.
            override fun redact(value: SpecieGuide): SpecieGuide = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
