/*
 * Holds a member record made of a numeric uid, a numeric level and an icon string, plus any
 * unrecognized field bytes, and converts it to and from the protobuf wire format through the
 * ADAPTER in its companion. Encoding skips each field left at zero or equal to the empty literal,
 * so encodedSize and both encode methods must apply the same three checks to agree on the length.
 * decode starts from defaults, overwrites them tag by tag and hands the leftover bytes to the
 * constructor, while copy supplies the redacted form.
 */
package app.relation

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
import StringDecoder.StringDecoder as StringTable

class MemberInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val uid: Long = 0L,
    @field:WireField(tag = 2, jsonName = "memberLevel", adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val memberLevel: Long = 0L,
    @field:WireField(tag = 3, jsonName = "memberIcon", adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val memberIcon: String = StringTable.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MemberInfo, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringTable.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MemberInfo) return false
        // Unknown bytes take part in equality, so two records with identical uid, level and icon
        // but different retained unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (memberLevel != other.memberLevel) return false
        if (memberIcon != other.memberIcon) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is cached in the message's hashCode field, where 0 means not yet computed. A
        // combination that truly hashes to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the order of the fields
            // changes the result.
            result = result * 37 + uid.hashCode()
            result = result * 37 + memberLevel.hashCode()
            result = result * 37 + memberIcon.hashCode()
            hashCode = result
        }
        return result
    }
    override fun toString(): String = mutableListOf<String>().apply {
        add(StringTable.decode("ui=d") + uid.toString())
        add(StringTable.decode("meeele=bl_mvr") + memberLevel.toString())
        // Only the string goes through sanitize; the numbers are appended as plain decimal text.
        add(StringTable.decode("mcrbmei=n_eo") + sanitize(memberIcon))
    }.joinToString(prefix = StringTable.decode("Levnme{oieIrMfb"), separator = ", ", postfix = StringTable.decode("}"))

    fun copy(
        uid: Long = this.uid,
        memberLevel: Long = this.memberLevel,
        memberIcon: String = this.memberIcon,
        unknownFields: ByteString = this.unknownFields
    ): MemberInfo = MemberInfo(uid, memberLevel, memberIcon, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<MemberInfo> = object : ProtoAdapter<MemberInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            MemberInfo::class,
            StringTable.decode("tgcr.bpaaieypiLIo/nneeMgpeolr.viise..fotmemooal"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: MemberInfo): Int {
                var size = value.unknownFields.size
                // Each present field costs a key byte for tags 1 to 3 plus its payload. A uid of
                // 150 becomes a two-byte varint and adds 3 bytes, while a negative uid takes the
                // full ten-byte varint and adds 11.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.memberLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.memberLevel)
                if (value.memberIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.memberIcon)
                return size
            }
            override fun encode(writer: ProtoWriter, value: MemberInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.memberLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.memberLevel)
                if (value.memberIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.memberIcon)
                writer.writeBytes(value.unknownFields)
            }
            // The reverse writer fills its output from the end, so fields are written last to
            // first. This gives the same byte order as the forward encoder: tags 1, 2 and 3, then
            // the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: MemberInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.memberIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.memberIcon)
                if (value.memberLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.memberLevel)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }
            override fun decode(reader: ProtoReader): MemberInfo {
                var uid: Long = 0L
                var memberLevel: Long = 0L
                var memberIcon: String = StringTable.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats in the input, the later value overwrites the earlier
                        // one.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> memberLevel = ProtoAdapter.INT64.decode(reader)
                        3 -> memberIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MemberInfo(
                    uid = uid,
                    memberLevel = memberLevel,
                    memberIcon = memberIcon,
                    unknownFields = unknownFields
                )
            }
            // No field is marked for redaction, so uid, level and icon survive and only the
            // unknown bytes are dropped.
            override fun redact(value: MemberInfo): MemberInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
