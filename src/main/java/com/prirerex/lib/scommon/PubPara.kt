/*
 * Holds sixteen immutable protobuf fields (thirteen strings, one 64-bit integer and two enums,
 * under tags 1 to 14, 31 and 100) and converts them to and from proto3 wire bytes through the Wire
 * library. The companion ADAPTER does all conversion: encodedSize and both encode overloads write
 * only fields that differ from their defaults, decode rebuilds an instance tag by tag, and redact
 * clears the retained unknown bytes. Bytes for tags the adapter does not recognise are kept in
 * unknownFields from decode, through copy, and back into both encoders, so they survive a round
 * trip. CREATOR reuses ADAPTER for Android Parcel transport, and equals, hashCode and toString
 * read the same sixteen fields, with equals and hashCode also reading unknownFields.
 */
package com.prirerex.lib.scommon

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter is one wire field whose tag and adapter come from its WireField
 * annotation. OMIT_IDENTITY gives proto3 implicit presence: a field equal to its default is left
 * out when encoding and restored to that default when absent on decode. jsonName sets the
 * camelCase key used by JSON adapters for the underscored properties. String defaults come from
 * StringDecoder.decode, verc defaults to 0 and the two enums default to their NONE constants; the
 * adapter's skip checks compare strings against the empty literal and the others against these
 * same constants.
 */
class PubPara(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val ver: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val verc: Long=0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val did: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.scommon.OSType#ADAPTER",
        jsonName = "osType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val os_type: OSType=OSType.OS_TYPE_NONE,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "osVer",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val os_ver: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "osApiVer",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val os_api_ver: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val lan: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val pkg: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val cou: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 10,
        adapter = "com.prirerex.lib.scommon.Gender#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val gender: Gender=Gender.GENDER_NONE,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val rel: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    val cha: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "subCha",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12
    )
    val sub_cha: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "bizVer",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13
    )
    val biz_ver: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "subAnm",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14
    )
    val sub_anm: String=StringDecoder.decode(""),
    @field:WireField(
        tag = 100,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15
    )
    val biz: String=StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PubPara, Nothing>(ADAPTER, unknownFields) {

    // Hidden from Kotlin and always throws, so instances are only built through the constructor,
    // copy or ADAPTER.decode.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Compares unknownFields before the sixteen known fields, so two messages with identical known
    // values but different retained unknown bytes are not equal; every field checked here is also
    // folded into hashCode, which keeps the two methods consistent.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PubPara) return false
        if (unknownFields != other.unknownFields) return false
        if (ver != other.ver) return false
        if (verc != other.verc) return false
        if (did != other.did) return false
        if (os_type != other.os_type) return false
        if (os_ver != other.os_ver) return false
        if (os_api_ver != other.os_api_ver) return false
        if (lan != other.lan) return false
        if (pkg != other.pkg) return false
        if (cou != other.cou) return false
        if (gender != other.gender) return false
        if (rel != other.rel) return false
        if (cha != other.cha) return false
        if (sub_cha != other.sub_cha) return false
        if (biz_ver != other.biz_ver) return false
        if (sub_anm != other.sub_anm) return false
        if (biz != other.biz) return false
        return true
    }

    // Caches the result in the inherited hashCode field, treating 0 as not yet computed; a hash
    // that truly comes out as 0 is just recomputed on each call. Each step multiplies by 37 and
    // adds the next field's hash, with Int overflow wrapping silently. For example, verc = 300
    // contributes 300, because Long.hashCode folds the high 32 bits into the low ones. Since the
    // fields are immutable, the cached value never goes stale.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ver.hashCode()
            result = result * 37 + verc.hashCode()
            result = result * 37 + did.hashCode()
            result = result * 37 + os_type.hashCode()
            result = result * 37 + os_ver.hashCode()
            result = result * 37 + os_api_ver.hashCode()
            result = result * 37 + lan.hashCode()
            result = result * 37 + pkg.hashCode()
            result = result * 37 + cou.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + rel.hashCode()
            result = result * 37 + cha.hashCode()
            result = result * 37 + sub_cha.hashCode()
            result = result * 37 + biz_ver.hashCode()
            result = result * 37 + sub_anm.hashCode()
            result = result * 37 + biz.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one label-plus-value entry per field in tag order, then joins them with ", " between
    // a prefix and a postfix. unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values go through sanitize before being appended, while verc, os_type and gender
        // are appended directly through their own toString.
        result += StringDecoder.decode("ve=r") + sanitize(ver)
        result += StringDecoder.decode("vcr=e") + verc
        result += StringDecoder.decode("di=d") + sanitize(did)
        result += StringDecoder.decode("ostep_=y") + os_type
        result += StringDecoder.decode("os_ver=") + sanitize(os_ver)
        result += StringDecoder.decode("oe_iv=a_rps") + sanitize(os_api_ver)
        result += StringDecoder.decode("la=n") + sanitize(lan)
        result += StringDecoder.decode("pk=g") + sanitize(pkg)
        result += StringDecoder.decode("co=u") + sanitize(cou)
        result += StringDecoder.decode("gender=") + gender
        result += StringDecoder.decode("re=l") + sanitize(rel)
        result += StringDecoder.decode("ch=a") + sanitize(cha)
        result += StringDecoder.decode("su_ahb=c") + sanitize(sub_cha)
        result += StringDecoder.decode("bi_rez=v") + sanitize(biz_ver)
        result += StringDecoder.decode("su_mnb=a") + sanitize(sub_anm)
        result += StringDecoder.decode("bi=z") + sanitize(biz)
        return result.joinToString(prefix = StringDecoder.decode("PuParb{a"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Every parameter defaults to the current value, so copy(verc = 5) changes only verc and keeps
    // the retained unknownFields; passing unknownFields replaces those bytes, as redact does.
    fun copy(
        ver: String = this.ver,
        verc: Long = this.verc,
        did: String = this.did,
        os_type: OSType = this.os_type,
        os_ver: String = this.os_ver,
        os_api_ver: String = this.os_api_ver,
        lan: String = this.lan,
        pkg: String = this.pkg,
        cou: String = this.cou,
        gender: Gender = this.gender,
        rel: String = this.rel,
        cha: String = this.cha,
        sub_cha: String = this.sub_cha,
        biz_ver: String = this.biz_ver,
        sub_anm: String = this.sub_anm,
        biz: String = this.biz,
        unknownFields: ByteString = this.unknownFields,
    ): PubPara = PubPara(ver, verc, did, os_type, os_ver, os_api_ver, lan, pkg, cou, gender, rel, cha, sub_cha, biz_ver, sub_anm, biz, unknownFields)

    companion object {
        // JvmField exposes ADAPTER as a static field, which the WireField adapter strings in other
        // messages (class name followed by #ADAPTER) rely on.
        @JvmField
        val ADAPTER: ProtoAdapter<PubPara> = object : ProtoAdapter<PubPara>(
            FieldEncoding.LENGTH_DELIMITED,
            PubPara::class,
            StringDecoder.decode("tgcmao.oaesbo/PamemyopolunsicPg..pr"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p/morbomofnetmno/pi-anp.ootmotrc/ocu")
        ) {
            // Must skip exactly the same fields as both encode overloads, otherwise the length
            // prefix an enclosing message writes will not match the bytes produced. Worked sizes:
            // ver = "abc" at tag 1 costs 5 bytes (1 key byte, 1 length byte, 3 data bytes). Tags
            // 31 and 100 need a 2-byte key, because their keys (31 shl 3 or 2 = 250, and 100 shl 3
            // or 2 = 802) exceed 127.
            override fun encodedSize(para: PubPara): Int {
                var size = para.unknownFields.size
                if (para.ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, para.ver)
                // INT64 is a plain varint, so verc = 300 takes 3 bytes with its key, and any
                // negative verc always takes 10 value bytes.
                if (para.verc != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, para.verc)
                if (para.did != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, para.did)
                if (para.os_type != OSType.OS_TYPE_NONE) size += OSType.ADAPTER.encodedSizeWithTag(4, para.os_type)
                if (para.os_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, para.os_ver)
                if (para.os_api_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, para.os_api_ver)
                if (para.lan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, para.lan)
                if (para.pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, para.pkg)
                if (para.cou != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, para.cou)
                if (para.gender != Gender.GENDER_NONE) size += Gender.ADAPTER.encodedSizeWithTag(10, para.gender)
                if (para.rel != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, para.rel)
                if (para.cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, para.cha)
                if (para.sub_cha != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, para.sub_cha)
                if (para.biz_ver != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, para.biz_ver)
                if (para.sub_anm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(31, para.sub_anm)
                if (para.biz != "") size += ProtoAdapter.STRING.encodedSizeWithTag(100, para.biz)
                return size
            }

            // Writes present fields in ascending tag order and appends the retained unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, para: PubPara) {
                if (para.ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, para.ver)
                if (para.verc != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, para.verc)
                if (para.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, para.did)
                if (para.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, para.os_type)
                if (para.os_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, para.os_ver)
                if (para.os_api_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, para.os_api_ver)
                if (para.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, para.lan)
                if (para.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, para.pkg)
                if (para.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, para.cou)
                if (para.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, para.gender)
                if (para.rel != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, para.rel)
                if (para.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, para.cha)
                if (para.sub_cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, para.sub_cha)
                if (para.biz_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, para.biz_ver)
                if (para.sub_anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, para.sub_anm)
                if (para.biz != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, para.biz)
                writer.writeBytes(para.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
            // then descending tags produces the same byte order as the forward encode above. Keep
            // both overloads in step when a field is added.
            override fun encode(writer: ReverseProtoWriter, para: PubPara) {
                writer.writeBytes(para.unknownFields)
                if (para.biz != "") ProtoAdapter.STRING.encodeWithTag(writer, 100, para.biz)
                if (para.sub_anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 31, para.sub_anm)
                if (para.biz_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, para.biz_ver)
                if (para.sub_cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, para.sub_cha)
                if (para.cha != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, para.cha)
                if (para.rel != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, para.rel)
                if (para.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, para.gender)
                if (para.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, para.cou)
                if (para.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, para.pkg)
                if (para.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, para.lan)
                if (para.os_api_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, para.os_api_ver)
                if (para.os_ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, para.os_ver)
                if (para.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, para.os_type)
                if (para.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, para.did)
                if (para.verc != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, para.verc)
                if (para.ver != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, para.ver)
            }

            // Each local starts at the same default as the constructor, so any tag missing from
            // the input leaves its field at that default.
            override fun decode(reader: ProtoReader): PubPara {
                var ver: String = StringDecoder.decode("")
                var verc: Long = 0L
                var did: String = StringDecoder.decode("")
                var os_type: OSType = OSType.OS_TYPE_NONE
                var os_ver: String = StringDecoder.decode("")
                var os_api_ver: String = StringDecoder.decode("")
                var lan: String = StringDecoder.decode("")
                var pkg: String = StringDecoder.decode("")
                var cou: String = StringDecoder.decode("")
                var gender: Gender = Gender.GENDER_NONE
                var rel: String = StringDecoder.decode("")
                var cha: String = StringDecoder.decode("")
                var sub_cha: String = StringDecoder.decode("")
                var biz_ver: String = StringDecoder.decode("")
                var sub_anm: String = StringDecoder.decode("")
                var biz: String = StringDecoder.decode("")
                // forEachTag calls the lambda once per tag read and returns the bytes collected
                // through readUnknownField and addUnknownField, which become the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When a tag repeats in the input, each later occurrence overwrites the
                        // earlier one, so the last value wins.
                        1 -> ver = ProtoAdapter.STRING.decode(reader)
                        2 -> verc = ProtoAdapter.INT64.decode(reader)
                        3 -> did = ProtoAdapter.STRING.decode(reader)
                        // If OSType.ADAPTER has no constant for the wire number, os_type keeps its
                        // current value and the raw number is stored as a varint under tag 4 in
                        // unknownFields. For example, an unrecognised 99 leaves os_type at
                        // OS_TYPE_NONE, so encode skips the field but still writes 99 back from
                        // the unknown bytes.
                        4 -> try { os_type = OSType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        5 -> os_ver = ProtoAdapter.STRING.decode(reader)
                        6 -> os_api_ver = ProtoAdapter.STRING.decode(reader)
                        7 -> lan = ProtoAdapter.STRING.decode(reader)
                        8 -> pkg = ProtoAdapter.STRING.decode(reader)
                        9 -> cou = ProtoAdapter.STRING.decode(reader)
                        // Handles an unrecognised gender number the same way as tag 4: gender
                        // keeps its current value and the raw number is kept under tag 10.
                        10 -> try { gender = Gender.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        11 -> rel = ProtoAdapter.STRING.decode(reader)
                        12 -> cha = ProtoAdapter.STRING.decode(reader)
                        13 -> sub_cha = ProtoAdapter.STRING.decode(reader)
                        14 -> biz_ver = ProtoAdapter.STRING.decode(reader)
                        31 -> sub_anm = ProtoAdapter.STRING.decode(reader)
                        100 -> biz = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the collected values in the constructor's parameter order. Adding a field
                // means updating this call, the locals above and the when branches together.
                return PubPara(ver, verc, did, os_type, os_ver, os_api_ver, lan, pkg, cou, gender, rel, cha, sub_cha, biz_ver, sub_anm, biz, unknownFields)
            }

            // No field is marked as redacted, so every known field is copied unchanged and only
            // unknownFields is cleared. Redacting an instance that carries an unrecognised os_type
            // number therefore drops that number.
            override fun redact(para: PubPara): PubPara = para.copy(
                ver = para.ver,
                verc = para.verc,
                did = para.did,
                os_type = para.os_type,
                os_ver = para.os_ver,
                os_api_ver = para.os_api_ver,
                lan = para.lan,
                pkg = para.pkg,
                cou = para.cou,
                gender = para.gender,
                rel = para.rel,
                cha = para.cha,
                sub_cha = para.sub_cha,
                biz_ver = para.biz_ver,
                sub_anm = para.sub_anm,
                biz = para.biz,
                unknownFields = ByteString.EMPTY
            )
        }

        // Android reads the static CREATOR field for Parcelable; newCreator turns Parcel data back
        // into instances through ADAPTER's decode.
        @JvmField
        val CREATOR: Parcelable.Creator<PubPara> = AndroidMessage.newCreator(ADAPTER)

        // Pins the Java serialization version at 0; changing it makes instances serialized under
        // the old value fail to deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
