/*
 * Defines a proto3 message holding a UserRelationType enum (tag 1), a repeated list of Gift2
 * messages (tag 2) and a ringIcon string (tag 3), plus any unknown fields received with them. The
 * constructor copies the incoming list into an immutable giftList, so instances stay immutable and
 * are changed only through copy. In the companion ADAPTER, encodedSize and both encode overloads
 * skip the enum and string at their defaults, and the list is handed to Gift2's repeated adapter.
 * Decoding fills local defaults, keeps unrecognized enum numbers as unknown fields and builds one
 * new instance at the end.
 */
package app.relation

import app.banner2.Gift2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Constructor parameters map to tags 1 and 3 directly, while the tag-2 list arrives as
 * giftListValue and is stored as giftList in the class body.
 */
class UserRelationDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        jsonName = "relationType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
    giftListValue: List<Gift2> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "ringIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val ringIcon: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelationDetail, Nothing>(ADAPTER, unknownFields) {
    /**
     * Marked REPEATED, so each gift is written as its own tag-2 length-delimited record rather
     * than packed.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gift.Gift#ADAPTER",
        jsonName = "giftList",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later edits to the caller's list, or to the
     * mutable list decode builds, do not reach this message. The name argument labels the error
     * thrown if the list contains null.
     */
    val giftList: List<Gift2> = immutableCopyOf(StringDecoder.decode("gtitilfs_"), giftListValue)

    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * List equality compares the gifts element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (relationType != other.relationType) return false
        if (giftList != other.giftList) return false
        if (ringIcon != other.ringIcon) return false
        return true
    }

    /**
     * Uses the same cache-on-nonzero scheme as the other messages, folding fields in declaration
     * order with factor 37. It must stay consistent with equals, so both methods must cover the
     * same fields.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + relationType.hashCode()
            result = result * 37 + giftList.hashCode()
            result = result * 37 + ringIcon.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("r_aetoinpleyt=") + relationType
        // The gift list appears only when it is non-empty, while relationType and ringIcon always
        // appear, even at their defaults.
        if (giftList.isNotEmpty()) result += StringDecoder.decode("gts=fl_iit") + giftList
        result += StringDecoder.decode("rno=ni_icg") + sanitize(ringIcon)
        return result.joinToString(
            prefix = StringDecoder.decode("RCfonn{fteIgoanolii"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * giftList goes into the constructor's giftListValue position, so the copy gets its own
     * immutable copy of the list.
     */
    fun copy(
        relationType: UserRelationType = this.relationType,
        giftList: List<Gift2> = this.giftList,
        ringIcon: String = this.ringIcon,
        unknownFields: ByteString = this.unknownFields
    ): UserRelationDetail = UserRelationDetail(relationType, giftList, ringIcon, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserRelationDetail> = object : ProtoAdapter<UserRelationDetail>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserRelationDetail::class, 
            StringDecoder.decode("tgcr.nno.eenppiRf.otoysioopteailaI/imglgaoia.lofneC"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            // The skip rules must mirror both encode overloads, or length prefixes disagree with
            // the bytes written. Example: ringIcon "ab" contributes 1 key byte + 1 length byte + 2
            // data bytes = 4.
            override fun encodedSize(value: UserRelationDetail): Int {
                var size = value.unknownFields.size
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(1, value.relationType)
                // No emptiness check is needed: the repeated adapter writes one record per
                // element, so an empty list adds 0.
                size += Gift2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.giftList)
                if (value.ringIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ringIcon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserRelationDetail) {
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.giftList)
                if (value.ringIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ringIcon)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front. Fields are therefore written from
            // tag 3 down to tag 1, after the unknown bytes, which yields the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserRelationDetail) {
                writer.writeBytes(value.unknownFields)
                if (value.ringIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ringIcon)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.giftList)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
            }

            override fun decode(reader: ProtoReader): UserRelationDetail {
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                // Gifts are collected in arrival order and passed as giftListValue, where the
                // constructor copies them.
                val giftListValue = mutableListOf<Gift2>()
                var ringIcon: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. The raw number is then stored as a varint
                        // unknown field under tag 1, and relationType keeps its earlier value.
                        // Example: an incoming 99 leaves relationType at USER_RELATION_TYPE_NONE,
                        // and re-encoding writes 99 back from the unknown fields.
                        1 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag-2 occurrence decodes one length-delimited Gift2 and appends it.
                        2 -> giftListValue.add(Gift2.ADAPTER.decode(reader))
                        // If tag 3 repeats, the last value read wins.
                        3 -> ringIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserRelationDetail(
                    relationType = relationType,
                    giftListValue = giftListValue,
                    ringIcon = ringIcon,
                    unknownFields = unknownFields
                )
            }

            // Each gift is redacted through Gift2.ADAPTER and the unknown bytes are dropped, while
            // relationType and ringIcon are kept unchanged.
            override fun redact(value: UserRelationDetail): UserRelationDetail = value.copy(
                giftList = value.giftList.redactElements(Gift2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
