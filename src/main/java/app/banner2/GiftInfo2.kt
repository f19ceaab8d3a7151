/*
 * Defines an immutable proto3 message and the Wire adapter that reads and writes it as protobuf
 * bytes. The message holds four asset strings (icon, svga, video, fly_svga), a size enum, an
 * optional nested sponsor message and two offline-resource fields. Encoding writes a field only
 * when it differs from an empty string, false, null or GIFT_ASSETS_SIZE_ADAPTIVE. encodedSize and
 * both writers check the same conditions, so the computed size matches the bytes. Decoding keeps
 * unrecognized tags and unknown enum numbers as unknown bytes, which equals, hashCode and copy
 * also carry. No builder exists.
 */
package app.banner2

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
import app.banner2.AfterCallActionData as GiftAssetsSize
import app.banner2.SponsorSchedule as GiftSponsorInfo

/**
 * The annotations hold the Wire metadata: tag is the wire number, schemaIndex is the declaration
 * order, and OMIT_IDENTITY marks proto3 fields that are left off the wire at their identity value.
 * Tags jump from 6 to 20, so a new field must use a number not already taken here. unknownFields
 * keeps bytes from tags this class does not model, so they survive a decode followed by a
 * re-encode.
 */
class GiftInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val svga: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val video: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.pbrevenue.GiftAssetsSize#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val size: GiftAssetsSize = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "flySvga",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val fly_svga: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.prirerex.lib.pbrevenue.GiftSponsorInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val sponsor: GiftSponsorInfo? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "aniOfflineRes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val ani_offline_res: Boolean = false,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "aniOfflineResId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val ani_offline_res_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftInfo2, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so this call always throws AssertionError. Callers must use the
    // constructor or copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Two messages are equal only if their unknown bytes also match. The same known fields decoded
    // from inputs with different extra tags give unequal objects.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (svga != other.svga) return false
        if (video != other.video) return false
        if (size != other.size) return false
        if (fly_svga != other.fly_svga) return false
        if (sponsor != other.sponsor) return false
        if (ani_offline_res != other.ani_offline_res) return false
        if (ani_offline_res_id != other.ani_offline_res_id) return false
        return true
    }

    // The result is cached in the inherited hashCode slot, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field in declaration order, and a null sponsor adds 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + svga.hashCode()
            result = result * 37 + video.hashCode()
            result = result * 37 + size.hashCode()
            result = result * 37 + fly_svga.hashCode()
            result = result * 37 + (sponsor?.hashCode() ?: 0)
            result = result * 37 + ani_offline_res.hashCode()
            result = result * 37 + ani_offline_res_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    // sponsor is printed only when it is set; every other field is printed even when it is empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ino=c") + icon
        result += StringDecoder.decode("sag=v") + svga
        result += StringDecoder.decode("vdoi=e") + video
        result += StringDecoder.decode("sez=i") + size
        result += StringDecoder.decode("f=l_gvyas") + fly_svga
        if (sponsor != null) result += StringDecoder.decode("spnroo=s") + sponsor
        result += StringDecoder.decode("aineos_lfne_irf=") + ani_offline_res
        result += StringDecoder.decode("aiif_l=_onsed_enirf") + ani_offline_res_id
        return result.joinToString(
            prefix = StringDecoder.decode("Gtsse{tfsAi"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    // Returns a new message and leaves the original unchanged. Arguments are passed by position,
    // so their order must match the constructor.
    fun copy(
        icon: String = this.icon,
        svga: String = this.svga,
        video: String = this.video,
        size: GiftAssetsSize = this.size,
        fly_svga: String = this.fly_svga,
        sponsor: GiftSponsorInfo? = this.sponsor,
        ani_offline_res: Boolean = this.ani_offline_res,
        ani_offline_res_id: String = this.ani_offline_res_id,
        unknownFields: ByteString = this.unknownFields,
    ): GiftInfo2 = GiftInfo2(icon, svga, video, size, fly_svga, sponsor, ani_offline_res,
        ani_offline_res_id, unknownFields)

    companion object {
        // @JvmField exposes the adapter as a static field. The null argument gives the message no
        // identity value of its own, and PROTO_3 selects proto3 rules.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftInfo2> = object : ProtoAdapter<GiftInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftInfo2::class, 
            StringDecoder.decode("tgcvfye/eeom.speslrsiu.bppenaAGo.etogist"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
        ) {
            // This must test exactly the same conditions as both encode methods, or the length
            // prefix written for a nested message will not match its bytes. Example:
            // ani_offline_res = true needs a two-byte key, because (20 shl 3) or 0 = 160 is above
            // 127, plus one value byte, so it adds 3.
            override fun encodedSize(value: GiftInfo2): Int {
                var size = value.unknownFields.size
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.svga)
                if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.video)
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE) size +=
                        GiftAssetsSize.ADAPTER.encodedSizeWithTag(4, value.size)
                if (value.fly_svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fly_svga)
                if (value.sponsor != null) size += GiftSponsorInfo.ADAPTER.encodedSizeWithTag(6, value.sponsor)
                if (value.ani_offline_res != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ani_offline_res)
                if (value.ani_offline_res_id != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(21, value.ani_offline_res_id)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: GiftInfo2) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
                if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE)
                    GiftAssetsSize.ADAPTER.encodeWithTag(writer, 4, value.size)
                if (value.fly_svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fly_svga)
                if (value.sponsor != null) GiftSponsorInfo.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
                if (value.ani_offline_res != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ani_offline_res)
                if (value.ani_offline_res_id != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ani_offline_res_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in descending tag
            // order with the unknown bytes first. The finished bytes then read in the same order
            // the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: GiftInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.ani_offline_res_id != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.ani_offline_res_id)
                if (value.ani_offline_res != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ani_offline_res)
                if (value.sponsor != null) GiftSponsorInfo.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
                if (value.fly_svga != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fly_svga)
                if (value.size != GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE)
                    GiftAssetsSize.ADAPTER.encodeWithTag(writer, 4, value.size)
                if (value.video != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
                if (value.svga != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
                if (value.icon != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            // Each local starts at the value a missing field should have, so absent tags leave
            // those values in place. When a tag repeats, the later value replaces the earlier one,
            // and this includes the nested sponsor.
            override fun decode(reader: ProtoReader): GiftInfo2 {
                var icon: String = StringDecoder.decode("")
                var svga: String = StringDecoder.decode("")
                var video: String
                var size: GiftAssetsSize = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE
                var fly_svga: String = StringDecoder.decode("")
                var sponsor: GiftSponsorInfo? = null
                var ani_offline_res: Boolean = false
                var ani_offline_res_id: String = StringDecoder.decode("")
                video = StringDecoder.decode("")
                // The token from beginMessage must be passed back to endMessageAndGetUnknownFields
                // to collect the skipped bytes for this message level.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 when the message ends, and that value breaks the loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> svga = ProtoAdapter.STRING.decode(reader)
                        3 -> video = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching GiftAssetsSize constant does not fail the
                        // decode. It is stored back as an unknown varint under tag 4 and size
                        // keeps its default, so the number survives a re-encode.
                        4 -> try {
                            size = GiftAssetsSize.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> fly_svga = ProtoAdapter.STRING.decode(reader)
                        6 -> sponsor = GiftSponsorInfo.ADAPTER.decode(reader)
                        20 -> ani_offline_res = ProtoAdapter.BOOL.decode(reader)
                        21 -> ani_offline_res_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftInfo2(
                    icon = icon,
                    svga = svga,
                    video = video,
                    size = size,
                    fly_svga = fly_svga,
                    sponsor = sponsor,
                    ani_offline_res = ani_offline_res,
                    ani_offline_res_id = ani_offline_res_id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The sponsor goes through its own adapter's redact and the unknown bytes are dropped;
            // every other field is kept as it is.
            override fun redact(value: GiftInfo2): GiftInfo2 =
                value.copy(sponsor = value.sponsor?.let { GiftSponsorInfo.ADAPTER.redact(it) }, 
            unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
