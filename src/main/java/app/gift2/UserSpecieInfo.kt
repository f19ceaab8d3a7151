/*
 * Defines a proto3 Wire message pairing an optional user profile under tag 1 with optional gift
 * specie info under tag 2, plus its adapter. Each nested message is encoded only when non-null,
 * and unrecognised tags are kept in unknownFields and written out again. Redaction delegates to
 * the nested adapters. With both fields null, the encoding holds only unknownFields, which may be
 * empty.
 */
package app.gift2

import app.country2.UserProfile
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder as StringDecoder2

class UserSpecieInfo(
    @field:WireField(adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1) val user: UserProfile? = null,
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2, jsonName = "specieInfo") val specie_info: GiftSpecie? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSpecieInfo, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<UserSpecieInfo> = object : ProtoAdapter<UserSpecieInfo>(FieldEncoding.LENGTH_DELIMITED, UserSpecieInfo::class, StringDecoder2.decode("tgcgtrpaaGvypiRto/faeiigpeofe.ciesD..ii.eemoltl"), Syntax.PROTO_3, null, StringDecoder2.decode("a./tpfitoiprgo")) {
            // Sums the tagged sizes of the present nested messages and unknownFields. It uses the
            // same null checks as both encode methods, so the declared length matches the bytes
            // actually written.
            override fun encodedSize(value: UserSpecieInfo): Int { var s = value.unknownFields.size; s += (if (value.user != null) UserProfile.ADAPTER.encodedSizeWithTag(1, value.user) else 0); s += (if (value.specie_info != null) GiftSpecie.ADAPTER.encodedSizeWithTag(2, value.specie_info) else 0); return s }
            override fun encode(writer: ProtoWriter, value: UserSpecieInfo) { if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user); if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 2, value.specie_info); writer.writeBytes(value.unknownFields) }
            // With the reverse writer, tag 2 goes before tag 1 and unknownFields come first, so
            // the final bytes end up in the same order as the forward writer's.
            override fun encode(writer: ReverseProtoWriter, value: UserSpecieInfo) { writer.writeBytes(value.unknownFields); if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 2, value.specie_info); if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user) }
            override fun decode(reader: ProtoReader): UserSpecieInfo {
                var user: UserProfile? = null; var specieInfo: GiftSpecie? = null; val token = reader.beginMessage()
                // A tag seen twice keeps only its last value. Any other tag goes to
                // readUnknownField and is returned later by endMessageAndGetUnknownFields.
                while (true) { when (val t = reader.nextTag()) { -1 -> break; 1 -> user = UserProfile.ADAPTER.decode(reader); 2 -> specieInfo = GiftSpecie.ADAPTER.decode(reader); else -> reader.readUnknownField(t) } }
                return UserSpecieInfo(user = user, specie_info = specieInfo, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }
            // Builds a fresh message rather than calling copy, redacting each nested message and
            // discarding unknownFields.
            override fun redact(value: UserSpecieInfo): UserSpecieInfo = UserSpecieInfo(user = value.user?.let { UserProfile.ADAPTER.redact(it) }, specie_info = value.specie_info?.let { GiftSpecie.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
    /**
     * Builders are unavailable for this message, so the call always throws.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    /**
     * Equality also requires matching unknownFields, so messages with the same two fields but
     * different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean = other === this || (other is UserSpecieInfo && unknownFields == other.unknownFields && user == other.user && specie_info == other.specie_info)
    // The hash is computed once and cached in the message.
    override fun hashCode(): Int { var result = this.hashCode; if (result == 0) { result = unknownFields.hashCode(); result = result * 37 + (user?.hashCode() ?: 0); result = result * 37 + (specie_info?.hashCode() ?: 0); this.hashCode = result }; return result }
    /**
     * Only non-null fields are listed, so a message with neither field prints just the prefix and
     * the closing brace.
     */
    override fun toString(): String { val p = mutableListOf<String>(); user?.let { p += "${StringDecoder2.decode("ure=s")}$it" }; specie_info?.let { p += "${StringDecoder2.decode("sneceii=o_pf")}$it" }; return p.joinToString(prefix = "${StringDecoder2.decode("Giicae{rRiteltevfDe")}", separator = "${StringDecoder2.decode(", ")}", postfix = "${StringDecoder2.decode("}")}") }
}
