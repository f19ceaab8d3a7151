/*
 * Pairs a translation scene enum with optional switch settings as a proto3 Wire message,
 * serialized by its companion ADAPTER. Default values (TRANSLATION_SCENE_NONE and a null settings
 * message) are skipped on write, and tags other than 1 and 2 pass through in unknownFields.
 * Decoding tolerates scene numbers with no matching constant by keeping them as unknown varints.
 * Redaction clears unknown fields and redacts the nested settings through their own adapter. The
 * size method, both encode orders and decode must stay in step whenever a field is added or its
 * default changes.
 */
package app.proto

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
 * The JvmName annotation on switch_info makes Java callers see its getter as getSwitchInfo.
 */
class TranslationConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.appfeature.TranslationScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "switchInfo",
        schemaIndex = 1,
    )
    @get:JvmName("getSwitchInfo")
    val switch_info: SwitchSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is supported and this always throws AssertionError; derive changed instances with
     * copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslationConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (switch_info != other.switch_info) return false
        return true
    }

    /**
     * Fields are combined in declaration order and the result is cached once non-zero. For
     * example, with unknown-field hash h, scene hash s and no switch info, the result is (h*37 +
     * s)*37 + 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + (switch_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * scene is always printed, while switch_info is printed only when set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("seec=n") + scene
        if (switch_info != null) result += StringDecoder.decode("snhtici=o_wf") + switch_info
        return result.joinToString(prefix = StringDecoder.decode("OroorlcpstaisnnaRtennTeau{pFti"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        scene: TranslationScene = this.scene,
        switch_info: SwitchSettings? = this.switch_info,
        unknownFields: ByteString = this.unknownFields,
    ): TranslationConfig = TranslationConfig(scene, switch_info, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TranslationConfig> = object :
                ProtoAdapter<TranslationConfig>(
                FieldEncoding.LENGTH_DELIMITED, 
                TranslationConfig::class, 
                StringDecoder.decode("tgcartacye/eesnppierFpipptnl.roeoulsmOuoaiott.Tga.esnfaRoapnapi."), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
            // Each part adds its tagged size only when encode would write it. An all-default
            // config therefore sizes to its unknown bytes alone, which is 0 when those are empty.
            override fun encodedSize(value: TranslationConfig): Int {
                var size = value.unknownFields.size
                if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) size += TranslationScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.switch_info != null) size += SwitchSettings.ADAPTER.encodedSizeWithTag(2, value.switch_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TranslationConfig) {
                if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.switch_info != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
                writer.writeBytes(value.unknownFields)
            }

            // The fields are written back to front (unknown fields, then tag 2, then tag 1), so
            // the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TranslationConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.switch_info != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
                if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): TranslationConfig {
                var scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE
                var switch_info: SwitchSettings? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unknown scene number is caught and stored as a varint unknown field
                        // under tag 1, leaving scene at its default or an earlier value. The
                        // number is then emitted again on encode.
                        1 -> try {
                            scene = TranslationScene.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 replaces the earlier settings rather than merging with
                        // them.
                        2 -> switch_info = SwitchSettings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TranslationConfig(
                    scene = scene,
                    switch_info = switch_info,
                    unknownFields = unknownFields
                )
            }

            // The scene is kept, the nested settings are redacted through their own adapter, and
            // unknown fields are dropped.
            override fun redact(value: TranslationConfig): TranslationConfig = value.copy(
                switch_info = value.switch_info?.let(SwitchSettings.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
