/*
 * Represents a message with two string fields, a picture url under tag 1 and a scene under tag 2,
 * and encodes and decodes it with the Wire proto3 adapter stored in ADAPTER. Size and both encode
 * paths skip a field whose value equals the empty string literal. Decoding starts from the
 * constructor defaults and overwrites a field each time its tag is read. Other tags are kept as
 * unknown fields and appended after the known fields on the forward encode path.
 */
package anchor.proto

import StringDecoder.StringDecoder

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

class PictureSceneMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pictureUrl",
        schemaIndex = 0
    )
    val picture_url: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PictureSceneMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always throws AssertionError. Changed instances come from copy or the
     * constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PictureSceneMessage) return false
        // Two messages differ when their preserved unknown bytes differ, even if both strings
        // match.
        if (unknownFields != other.unknownFields) return false
        if (picture_url != other.picture_url) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash u, url hash p and scene hash s, the cached value is
            // (u*37+p)*37+s. The computation is repeated whenever the cached value is still 0.
            result = result * 37 + picture_url.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, including empty ones, and each value passes through
        // sanitize before joining.
        result += StringDecoder.decode("purtcu_=leir") + sanitize(picture_url)
        result += StringDecoder.decode("seec=n") + sanitize(scene)
        return result.joinToString(", ", StringDecoder.decode("Chrci{rqPeuckeRhntcAeo"), StringDecoder.decode("}"))
    }

    fun copy(
        picture_url: String = this.picture_url,
        scene: String = this.scene,
        unknownFields: ByteString = this.unknownFields
    ): PictureSceneMessage = PictureSceneMessage(picture_url, scene, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PictureSceneMessage> = object : ProtoAdapter<PictureSceneMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            PictureSceneMessage::class,
            StringDecoder.decode("tgcahoegs.ePqea.rypnArline.rtaouok.hpceciccp/CioohmR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aop.atphcro/irno")
        ) {
            override fun encodedSize(value: PictureSceneMessage): Int {
                var size = value.unknownFields.size
                // A field equal to the empty string literal adds 0 bytes, so size agrees with what
                // encode writes.
                if (value.picture_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.picture_url)
                if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PictureSceneMessage) {
                if (value.picture_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.picture_url)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // Writing scene before url into the back-to-front buffer yields url, scene and then
            // unknown bytes, the same order the forward writer produces.
            override fun encode(writer: ReverseProtoWriter, value: PictureSceneMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                if (value.picture_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.picture_url)
            }

            override fun decode(reader: ProtoReader): PictureSceneMessage {
                var picture_url: String = StringDecoder.decode("")
                var scene: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the value read last replaces earlier
                        // ones.
                        1 -> picture_url = ProtoAdapter.STRING.decode(reader)
                        2 -> scene = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PictureSceneMessage(
                    picture_url = picture_url,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears the unknown fields and copies both string fields unchanged.
            override fun redact(value: PictureSceneMessage): PictureSceneMessage {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
