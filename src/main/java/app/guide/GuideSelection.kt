/*
 * Defines a proto3 message that pairs two enum values, a GuideType at tag 1 and a GuideScene at
 * tag 2, with a Wire adapter that encodes, decodes and redacts it. Each enum is written only when
 * it differs from its NONE constant, so a message with both fields at NONE and no unknown fields
 * encodes to zero bytes. Decoding tolerates enum numbers with no matching constant: the raw number
 * is stored as an unknown varint field instead of failing, and it is written back out on
 * re-encoding.
 */
package app.guide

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

class GuideSelection(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.guide.GuideType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideType",
        schemaIndex = 0,
    )
    val guide_type: GuideType = GuideType.GUIDE_TYPE_NONE,

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.guide.GuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideScene",
        schemaIndex = 1,
    )
    val guide_scene: GuideScene = GuideScene.GUIDE_SCENE_NONE,

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideSelection, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported: any call throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideSelection) return false
        if (unknownFields != other.unknownFields) return false
        if (guide_type != other.guide_type) return false
        // Unknown fields count toward equality, so a message that kept an unrecognised enum number
        // differs from one that simply holds NONE.
        return guide_scene == other.guide_scene
    }

    /**
     * The hash is lazily cached, where 0 in the base field means not yet computed; each field is
     * folded in as result*37 plus its hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + guide_type.hashCode()
            result = result * 37 + guide_scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("gpt_y=dieeu") + guide_type
        result += StringDecoder.decode("ge_diec=esun") + guide_scene
        return result.joinToString(
            StringDecoder.decode(", "),
            StringDecoder.decode("GIefuqoedneGtRi{"),
            StringDecoder.decode("}"),
        )
    }

    // Copies this message with the given unknown fields.
    fun copy(unknownFields: ByteString): GuideSelection =
        GuideSelection(guide_type, guide_scene, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GuideSelection> = object : ProtoAdapter<GuideSelection>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideSelection::class,
            StringDecoder.decode("tgcgtf.iieooodee.enlpigadeiq/Rmeuou.sp.GpyGaI"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeiri/otpup.god")
        ) {
            // The NONE constants are the identity values and are skipped. For example, with
            // guide_type set and guide_scene at NONE, the size is only tag 1's tagged size plus
            // the unknown bytes.
            override fun encodedSize(value: GuideSelection): Int {
                var size = value.unknownFields.size
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) size += GuideType.ADAPTER.encodedSizeWithTag(1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) size += GuideScene.ADAPTER.encodedSizeWithTag(2, value.guide_scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GuideSelection) {
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the unknown bytes are written first, then tag 2,
            // then tag 1. The final order matches the forward encode: tag 1, tag 2, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GuideSelection) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
            }

            override fun decode(reader: ProtoReader): GuideSelection {
                // The locals default to the NONE constants, so an absent or unrecognised value
                // leaves NONE in the result.
                var guideType = GuideType.GUIDE_TYPE_NONE
                var guideScene = GuideScene.GUIDE_SCENE_NONE
                val token = reader.beginMessage()
                while (true) {
                    val field = reader.nextTag()
                    when (field) {
                        -1 -> break
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. The number is kept as an unknown VARINT
                        // field under the same tag, so the field stays NONE here but the number
                        // survives decoding and re-encoding. For example, a tag 1 value of 99 with
                        // no constant yields guide_type NONE plus unknown bytes carrying tag 1
                        // with value 99.
                        1 -> try {
                            guideType = GuideType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(field, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // The scene enum at tag 2 gets the same recovery.
                        2 -> try {
                            guideScene = GuideScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(field, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(field)
                    }
                }
                // The unknown fields gathered by both readUnknownField and addUnknownField are
                // returned together here.
                return GuideSelection(
                    guide_type = guideType,
                    guide_scene = guideScene,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Redaction clears the unknown fields, which also discards any unrecognised enum
            // numbers kept during decoding.
            override fun redact(value: GuideSelection): GuideSelection = value.copy(ByteString.EMPTY)
        }
    }
}
