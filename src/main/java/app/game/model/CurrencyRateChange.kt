/*
 * Holds one immutable proto3 message with nine fields (a user profile, a currency type, old and
 * new float rates, old and new 64-bit totals, two strings and a flag) and converts it to and from
 * protobuf bytes through the companion ADAPTER. The Message base class receives ADAPTER and the
 * leftover unknownFields bytes, so encoding, decoding and redaction all go through that one
 * object. A field left at its default (null, NONE, 0, empty string or false) is skipped by
 * encodedSize and by both encode methods, and decode restores that same default when the tag is
 * absent. Tags that decode does not recognise are kept in unknownFields and written back out after
 * the known fields.
 */
package app.game.model

import app.country2.CurrencyType
import app.country2.UserProfile
import StringDecoder.StringDecoder as TextDecoder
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

/**
 * Every constructor parameter has a default, so any subset of fields can be given. The tag numbers
 * in the annotations must match the ones used in ADAPTER and must not be given to other fields,
 * because the tags are what appear on the wire.
 */
class CurrencyRateChange(
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val user: UserProfile? = null,
    @WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyType",
        schemaIndex = 1,
    )
    val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "oldRate",
        schemaIndex = 2,
    )
    val old_rate: Float = 0f,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newRate",
        schemaIndex = 3,
    )
    val new_rate: Float = 0f,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "oldTotalSpecie",
        schemaIndex = 4,
    )
    val old_total_specie: Long = 0L,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "newTotalSpecie",
        schemaIndex = 5,
    )
    val new_total_specie: Long = 0L,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popContent",
        schemaIndex = 6,
    )
    val pop_content: String = "",
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popTitle",
        schemaIndex = 7,
    )
    val pop_title: String = "",
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "canStartLive",
        schemaIndex = 8,
    )
    val can_start_live: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyRateChange, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so this message has no builder and newBuilder always throws;
    // use copy to get a changed instance.
    override fun newBuilder(): Nothing = throw AssertionError(TextDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Two messages are equal only if their unknownFields bytes and all nine fields match. A
    // message decoded with extra unknown tags is therefore not equal to one built directly with
    // the same known values.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyRateChange) return false
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (currency_type != other.currency_type) return false
        if (old_rate != other.old_rate) return false
        if (new_rate != other.new_rate) return false
        if (old_total_specie != other.old_total_specie) return false
        if (new_total_specie != other.new_total_specie) return false
        if (pop_content != other.pop_content) return false
        if (pop_title != other.pop_title) return false
        if (can_start_live != other.can_start_live) return false
        return true
    }

    // Caches the hash in the base class field, where zero means not yet computed, so a message
    // whose combined hash is zero is rehashed on every call. Each step multiplies by 37 before
    // adding the next field, so field order affects the result, and a null user contributes 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + currency_type.hashCode()
            result = result * 37 + old_rate.hashCode()
            result = result * 37 + new_rate.hashCode()
            result = result * 37 + old_total_specie.hashCode()
            result = result * 37 + new_total_specie.hashCode()
            result = result * 37 + pop_content.hashCode()
            result = result * 37 + pop_title.hashCode()
            result = result * 37 + can_start_live.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists every field except user, which is left out when null. The two strings pass through
    // sanitize before the parts are joined with ", " between the prefix and the closing brace, and
    // unknownFields are not shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (user != null) result += TextDecoder.decode("ure=s") + user
        result += TextDecoder.decode("c_retcnypruye=") + currency_type
        result += TextDecoder.decode("o=l_tader") + old_rate
        result += TextDecoder.decode("n=e_tawer") + new_rate
        result += TextDecoder.decode("ol=_det_eilopstca") + old_total_specie
        result += TextDecoder.decode("nl=_wet_eieopstca") + new_total_specie
        result += TextDecoder.decode("peo_pct=tnon") + sanitize(pop_content)
        result += TextDecoder.decode("pel=pitot_") + sanitize(pop_title)
        result += TextDecoder.decode("ctnia_=eatl_svr") + can_start_live
        return result.joinToString(prefix = TextDecoder.decode("GiseRc{uSaedpeGemip"), separator = ", ", postfix = TextDecoder.decode("}"))
    }

    // Builds a new instance with only the given fields replaced. unknownFields are carried over
    // unless passed in, so a copy re-encodes any unknown tags that the original held.
    fun copy(
        user: UserProfile? = this.user,
        currency_type: CurrencyType = this.currency_type,
        old_rate: Float = this.old_rate,
        new_rate: Float = this.new_rate,
        old_total_specie: Long = this.old_total_specie,
        new_total_specie: Long = this.new_total_specie,
        pop_content: String = this.pop_content,
        pop_title: String = this.pop_title,
        can_start_live: Boolean = this.can_start_live,
        unknownFields: ByteString = this.unknownFields
    ): CurrencyRateChange = CurrencyRateChange(user, currency_type, old_rate, new_rate, old_total_specie,
        new_total_specie, pop_content, pop_title, can_start_live, unknownFields)

    companion object {
        // This is the single adapter that the constructor passes to Message. It declares
        // length-delimited encoding and proto3 syntax, which matches the omission of
        // default-valued fields on the wire.
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyRateChange> = object :
            ProtoAdapter<CurrencyRateChange>(
                FieldEncoding.LENGTH_DELIMITED, 
                CurrencyRateChange::class, 
                TextDecoder.decode("tgcgeupaaGeypiSeo/mReaigpcomd.eipsi..sa.Gemopel"), 
                Syntax.PROTO_3, 
                null, 
                TextDecoder.decode("a./tpmaeoiprgo")
            ) {
            // This method must use exactly the same skip conditions as both encode methods, or the
            // computed size will not match the bytes written. For example, a message with only
            // can_start_live = true and no unknown fields gives 2: one byte for the tag 9 key and
            // one for the varint 1. A lone nonzero rate gives 5, one key byte plus four fixed
            // bytes, and old_total_specie = -1 gives 11, because a negative INT64 takes a ten-byte
            // varint.
            override fun encodedSize(value: CurrencyRateChange): Int {
                var size = value.unknownFields.size
                if (value.user != null) size += UserProfile.ADAPTER.encodedSizeWithTag(1, value.user)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(2, value.currency_type)
                // The rate is compared with equals rather than ==, so -0f does not count as the
                // default and is written, which keeps its sign.
                if (!value.old_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.old_rate)
                if (!value.new_rate.equals(0f)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.new_rate)
                if (value.old_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.old_total_specie)
                if (value.new_total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.new_total_specie)
                if (value.pop_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.pop_content)
                if (value.pop_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pop_title)
                if (value.can_start_live) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_start_live)
                return size
            }

            // Writes the known fields in ascending tag order and then appends the raw unknown
            // bytes, so known fields always come before unknown ones in the output.
            override fun encode(writer: ProtoWriter, value: CurrencyRateChange) {
                if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.currency_type)
                if (!value.old_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.old_rate)
                if (!value.new_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.new_rate)
                if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.old_total_specie)
                if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.new_total_specie)
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pop_content)
                if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pop_title)
                if (value.can_start_live) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_start_live)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run in the opposite
            // order to the forward encoder: unknown bytes first, then tags 9 down to 1. Both paths
            // then produce the same byte layout, and reordering these lines would break that
            // match.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyRateChange) {
                writer.writeBytes(value.unknownFields)
                if (value.can_start_live) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_start_live)
                if (value.pop_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pop_title)
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pop_content)
                if (value.new_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.new_total_specie)
                if (value.old_total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.old_total_specie)
                if (!value.new_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.new_rate)
                if (!value.old_rate.equals(0f)) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.old_rate)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.currency_type)
                if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user)
            }

            // Each local starts at its proto3 default, so a tag that is absent decodes to the
            // value that encode skipped. If a tag appears more than once, the last value read
            // wins; user is replaced rather than merged.
            override fun decode(reader: ProtoReader): CurrencyRateChange {
                var user: UserProfile? = null
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var oldRate: Float = 0f
        var newRate: Float = 0f
        var oldTotalSpecie: Long = 0L
        var newTotalSpecie: Long = 0L
        var popContent: String = ""
        var popTitle: String = ""
        var canStartLive: Boolean = false
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop, which closes this message's bounds and returns the unknown bytes collected in
        // between.
        val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the end of this message is reached.
                    if (tag == -1) break
                    // Any tag outside 1 to 9 goes to readUnknownField, which keeps its bytes for
                    // unknownFields.
                    when (tag) {
                        1 -> user =
                            UserProfile.ADAPTER.decode(reader)
                        // An enum number with no matching CurrencyType constant is not dropped. It
                        // is stored as an unknown varint field under tag 2, so re-encoding writes
                        // it back, and currencyType keeps the value it had before.
                        2 -> try {
                            currencyType =
                                CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                    tag,
                                    FieldEncoding.VARINT,
                                    e.value.toLong()
                                )
                        }
                        3 -> oldRate = ProtoAdapter.FLOAT.decode(reader)
                        4 -> newRate = ProtoAdapter.FLOAT.decode(reader)
                        5 -> oldTotalSpecie = ProtoAdapter.INT64.decode(reader)
                        6 -> newTotalSpecie = ProtoAdapter.INT64.decode(reader)
                        7 -> popContent = ProtoAdapter.STRING.decode(reader)
                        8 -> popTitle = ProtoAdapter.STRING.decode(reader)
                        9 -> canStartLive = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyRateChange(
                user = user,
            currency_type = currencyType,
            old_rate = oldRate,
            new_rate = newRate,
            old_total_specie = oldTotalSpecie,
            new_total_specie = newTotalSpecie,
            pop_content = popContent,
            pop_title = popTitle,
            can_start_live = canStartLive,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy with the nested user redacted by its own adapter and unknownFields
            // emptied; the other eight fields are kept as they are.
            override fun redact(value: CurrencyRateChange): CurrencyRateChange =
                value.copy(user = value.user?.let(UserProfile.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }
        // Fixed version number for Java serialization of this message type.
        private const val serialVersionUID: Long = 0L
    }
}
