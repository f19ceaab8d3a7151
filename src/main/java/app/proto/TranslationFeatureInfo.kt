/*
 * Holds a proto3 message with a flag, two optional nested messages and a 64-bit count, plus any
 * unrecognized fields kept as raw bytes. The companion ADAPTER sizes, writes and reads it. Each
 * field that still has its default (false, null or 0) is left out, so defaults cost no bytes.
 * Equality and the cached hash cover every field and the unknown bytes. Redact clears the unknown
 * bytes and redacts both nested messages through their own adapters, while keeping the flag and
 * the count.
 */
package app.proto

import StringDecoder.StringDecoder as StringDecoder2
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
 * Tag numbers jump from 3 to 10. The adapter below must keep using these exact tags, or previously
 * encoded data will land in unknownFields instead of the named properties.
 */
class TranslationFeatureInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val have: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
        schemaIndex = 1,
        jsonName = "switchInfo",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val switch_info: SwitchSettings? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.appfeature.TranslationFunctionScene#ADAPTER",
        schemaIndex = 2,
        jsonName = "specialHaveScenes",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val special_have_scenes: ExoticMessage? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
        jsonName = "remainNum",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val remain_num: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationFeatureInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so derive changed values with copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslationFeatureInfo) return false
        return unknownFields == other.unknownFields &&
                have == other.have &&
                switch_info == other.switch_info &&
                special_have_scenes == other.special_have_scenes &&
                remain_num == other.remain_num
    }

    /**
     * The result is cached in the inherited hashCode field. A computed value of 0 looks the same
     * as "not cached", so it is then recomputed on each call. Null nested messages contribute 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + have.hashCode()
            result = result * 37 + switch_info.hashCode()
            result = result * 37 + special_have_scenes.hashCode()
            result = result * 37 + remain_num.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both nested messages are listed only when non-null, while the flag and the count always
     * appear.
     */
    override fun toString(): String = buildList {
        add(StringDecoder2.decode("hev=a") + have)
        switch_info?.let { add(StringDecoder2.decode("snhtici=o_wf") + it) }
        special_have_scenes?.let { add(StringDecoder2.decode("shnacie_=_acelesevps") + it) }
        add(StringDecoder2.decode("ru_nn=ammie") + remain_num)
    }.joinToString(prefix = StringDecoder2.decode("HsusaFpltenaovcnRiitnnrToa{"), separator = ", ", postfix = StringDecoder2.decode("}"))

    /**
     * Only the two nested messages and the unknown bytes can be replaced. The flag and the count
     * are carried over from this instance, which redact relies on.
     */
    fun copy(
        switch_info: SwitchSettings?,
        special_have_scenes: ExoticMessage?,
        unknownFields: ByteString,
    ): TranslationFeatureInfo = TranslationFeatureInfo(have, switch_info, special_have_scenes, remain_num, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TranslationFeatureInfo> = object : ProtoAdapter<TranslationFeatureInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            TranslationFeatureInfo::class, 
            StringDecoder2.decode("tgcarroo.iiuaFsl/aTuyppaipsfnto.eiattgpaoecml.soneenvHnppaR.e"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("anp.ctpeito/irlo")
        ) {
            override fun encodedSize(value: TranslationFeatureInfo): Int {
                var size = value.unknownFields.size
                // Worked sizes: have=true adds 2 bytes (a 1-byte key and a 1-byte value).
                // remain_num=5 adds 2 bytes for tag 10, because key 80 fits in one byte. A
                // negative remain_num becomes a 10-byte varint and adds 11.
                if (value.have != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.have)
                if (value.switch_info != null) size += SwitchSettings.ADAPTER.encodedSizeWithTag(2, value.switch_info)
                if (value.special_have_scenes != null) size += ExoticMessage.ADAPTER.encodedSizeWithTag(3, value.special_have_scenes)
                if (value.remain_num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.remain_num)
                return size
            }

            // Writes fields in ascending tag order, then the unknown bytes. This must stay in step
            // with encodedSize, whose total becomes the length prefix when this message is nested
            // inside another.
            override fun encode(writer: ProtoWriter, value: TranslationFeatureInfo) {
                if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
                if (value.switch_info != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
                if (value.special_have_scenes != null) ExoticMessage.ADAPTER.encodeWithTag(writer, 3, value.special_have_scenes)
                if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remain_num)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing the unknown bytes first
            // and then tags 10 down to 1 yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TranslationFeatureInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.remain_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.remain_num)
                if (value.special_have_scenes != null) ExoticMessage.ADAPTER.encodeWithTag(writer, 3, value.special_have_scenes)
                if (value.switch_info != null) SwitchSettings.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
                if (value.have != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.have)
            }

            override fun decode(reader: ProtoReader): TranslationFeatureInfo {
                var have: Boolean = false
                var switch_info: SwitchSettings? = null
                var special_have_scenes: ExoticMessage? = null
                var remain_num: Long = 0L
                // If a tag appears more than once, the later value overwrites the earlier one. Any
                // other tag is collected into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> have = ProtoAdapter.BOOL.decode(reader)
                        2 -> switch_info = SwitchSettings.ADAPTER.decode(reader)
                        3 -> special_have_scenes = ExoticMessage.ADAPTER.decode(reader)
                        10 -> remain_num = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TranslationFeatureInfo(
                    have = have,
                    switch_info = switch_info,
                    special_have_scenes = special_have_scenes,
                    remain_num = remain_num,
                    unknownFields = unknownFields
                )
            }

            // Redacted nested copies replace the originals, while have and remain_num pass through
            // unchanged via copy.
            override fun redact(value: TranslationFeatureInfo): TranslationFeatureInfo = value.copy(
                switch_info = value.switch_info?.let(SwitchSettings.ADAPTER::redact),
                special_have_scenes = value.special_have_scenes?.let(ExoticMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
