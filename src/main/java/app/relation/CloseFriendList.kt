/*
 * Holds a repeated list of UserRelationDetail2 entries under field 1 and converts it to and from
 * protobuf bytes with Wire. The companion ADAPTER does all the byte work: encodedSize and encode
 * write each entry with tag 1 and then append the retained unknown bytes, while decode gathers
 * entries and any other tags into a new instance. Instances have no builder, so a changed message
 * is made by calling the constructor again.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class CloseFriendList(
    closeFriendList: List<UserRelationDetail2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CloseFriendList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.relation.CloseFriendInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "closeFriendList",
        schemaIndex = 0
    )
    /**
     * Stored through Wire's immutableCopyOf rather than as given; the decoded string argument
     * names the field for that helper.
     */
    val closeFriendList: List<UserRelationDetail2> = immutableCopyOf(StringDecoder.decode("citeo_fssil_dnelr"), closeFriendList)

    /**
     * The builder type is Nothing, so this call can only throw; build changed messages through the
     * constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CloseFriendList) return false
        if (unknownFields != other.unknownFields) return false
        if (closeFriendList != other.closeFriendList) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is the cache kept in Message, and 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with hash h for the unknown bytes and L for the list, the cached result is
            // h * 37 + L.
            result = result * 37 + closeFriendList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list adds no entry, so the output is just the prefix and the closing brace.
        if (closeFriendList.isNotEmpty()) result += StringDecoder.decode("citr=nsidf_elol_es") + closeFriendList
        return result.joinToString(prefix = StringDecoder.decode("LeRldCss{eFtsoipsrin"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * A shared codec with proto3 syntax, length-delimited encoding and a null identity value;
         * encodedSize must match what encode writes, because a forward writer uses that size for
         * the length prefix.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CloseFriendList> = object : ProtoAdapter<CloseFriendList>(
            FieldEncoding.LENGTH_DELIMITED,
            CloseFriendList::class,
            StringDecoder.decode("tgcr.ssgs.LFpeaoeypetdliCs.ieatnos.apleiiilp/nrooomR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: CloseFriendList): Int {
                var size = value.unknownFields.size
                // Each entry is written as its own tag 1 record with a length prefix, and an empty
                // list adds 0 bytes.
                size += UserRelationDetail2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.closeFriendList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CloseFriendList) {
                UserRelationDetail2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.closeFriendList)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are written
            // first in order to land after field 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CloseFriendList) {
                writer.writeBytes(value.unknownFields)
                UserRelationDetail2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.closeFriendList)
            }

            override fun decode(reader: ProtoReader): CloseFriendList {
                val closeFriendList = mutableListOf<UserRelationDetail2>()
                // forEachTag walks every tag to the end of the message and returns the bytes that
                // readUnknownField saved for tags other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record appends one entry, so entries keep their wire order
                        // and duplicates are kept.
                        1 -> closeFriendList.add(UserRelationDetail2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CloseFriendList(
                    closeFriendList = closeFriendList,
                    unknownFields = unknownFields
                )
            }

            // Each entry is redacted by UserRelationDetail2's adapter, and the unknown bytes are
            // dropped.
            override fun redact(value: CloseFriendList): CloseFriendList {
                return CloseFriendList(
                    closeFriendList = value.closeFriendList.redactElements(UserRelationDetail2.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
