/*
 * Holds one immutable proto3 coupon record with eleven declared fields (string text and ids, three
 * Int values, and price strings) and a Wire ProtoAdapter in its companion that measures, writes
 * and parses it. Writing skips any field at its identity value (a string equal to "" or an Int of
 * 0), so such fields cost no bytes. Parsing starts each field at its default and overwrites it as
 * tags arrive. Tags the message does not declare are kept as raw unknownFields bytes, which count
 * in equality and hashing and are written back out. encodedSize and both encode methods must test
 * the same conditions, or the computed size will not match the bytes written.
 */
package app.coupon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/** === Coupon ============================================================ */
class Coupon(
    @field:WireField(tag = 1,  adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couponId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)   val coupon_id: String     = StringDecoder.decode(""),
    @field:WireField(tag = 2,  adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couponName", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val coupon_name: String   = StringDecoder.decode(""),
    @field:WireField(tag = 3,  adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couponDescription", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val coupon_description: String   = StringDecoder.decode(""),
    @field:WireField(tag = 4,  adapter = "com.squareup.wire.ProtoAdapter#INT32",  jsonName = "validSeconds", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)     val valid_seconds: Int           = 0,
    @field:WireField(tag = 5,  adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "createTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4) val create_time: Int = 0,
    @field:WireField(tag = 6,  adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "expireTime", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5) val expire_time: Int = 0,
    @field:WireField(tag = 7,  adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "itemId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6) val item_id: String = StringDecoder.decode(""),

    @field:WireField(tag = 11,  adapter = "com.squareup.wire.ProtoAdapter#STRING",  jsonName = "countryCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)         val country_code: String           = StringDecoder.decode(""),
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8) val amount: String = StringDecoder.decode(""),
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9) val currency: String = StringDecoder.decode(""),
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "currencySymbol", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10) val currency_symbol: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Coupon, Nothing>(ADAPTER, unknownFields) {

    // Builders are not supported; the Nothing return type means this call always throws, so new
    // values come from the constructor or from copy.
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Keeps every declared field and swaps only the retained unknown bytes; redact relies on this
    // to strip them.
    fun copy(unknownFields: ByteString): Coupon = Coupon(
        coupon_id, coupon_name, coupon_description, valid_seconds, create_time, expire_time, item_id,
        country_code, amount, currency, currency_symbol, unknownFields
    )

    // Compares unknownFields before the declared fields, so two coupons with identical declared
    // values but different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coupon) return false
        if (unknownFields != other.unknownFields) return false
        if (coupon_id != other.coupon_id) return false
        if (coupon_name != other.coupon_name) return false
        if (coupon_description != other.coupon_description) return false
        if (valid_seconds != other.valid_seconds) return false
        if (create_time != other.create_time) return false
        if (expire_time != other.expire_time) return false
        if (item_id != other.item_id) return false
        if (country_code != other.country_code) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (currency_symbol != other.currency_symbol) return false
        return true
    }

    // The result is cached in Message.hashCode; 0 means not yet computed.
    override fun hashCode(): Int {
        // Because 0 marks "not computed", a coupon whose real hash is 0 is recomputed on each
        // call; the result is still correct, only not cached.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + next hash, with Int overflow wrapping silently; for
            // example a running value of 2 and a field hash of 5 give 79.
            result = result * 37 + coupon_id.hashCode()
            result = result * 37 + coupon_name.hashCode()
            result = result * 37 + coupon_description.hashCode()
            // Int fields are added as their own values rather than through hashCode().
            result = result * 37 + valid_seconds
            result = result * 37 + create_time
            result = result * 37 + expire_time
            result = result * 37 + item_id.hashCode()
            result = result * 37 + country_code.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + currency_symbol.hashCode()
            // Stores the value for later calls; the fields are vals, so it cannot go stale.
            super.hashCode = result
        }
        return result
    }

    // Builds one label=value entry per declared field, passing strings through sanitize and
    // appending Ints as they are, then joins them with ", " between the prefix and postfix;
    // unknownFields are left out.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("cdi=unoo_p") + sanitize(coupon_id)
        result += StringDecoder.decode("canpuon=e_om") + sanitize(coupon_name)
        result += StringDecoder.decode("ceo_id=rootpnpcsuin") + sanitize(coupon_description)
        result += StringDecoder.decode("vcisos_edland=") + valid_seconds
        result += StringDecoder.decode("cieaett=e_rm") + create_time
        result += StringDecoder.decode("eieiprt=e_xm") + expire_time
        result += StringDecoder.decode("itmdie=_") + sanitize(item_id)
        result += StringDecoder.decode("cctoed=n_yuor") + sanitize(country_code)
        result += StringDecoder.decode("amount=") + sanitize(amount)
        result += StringDecoder.decode("c=urcnrye") + sanitize(currency)
        result += StringDecoder.decode("c_uyelmycsorrbn=") + sanitize(currency_symbol)
        return result.joinToString(
            prefix = StringDecoder.decode("Ctooli{peDuan"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        /**
         * Exposes ADAPTER as a plain static field so Java callers can reach it without going
         * through the companion.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Coupon> = object : ProtoAdapter<Coupon>(
            FieldEncoding.LENGTH_DELIMITED,
            Coupon::class,
            StringDecoder.decode("tgccoao.opyapClp.ng/u.aDeoeupplomiitoo.nsei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aop.ctppuno/iroo")
        ) {
            // Counts the retained unknown bytes, then each non-identity field as key, length and
            // payload; for example coupon_id "AB" at tag 1 adds 1 + 1 + 2 = 4 bytes, and
            // valid_seconds 300 adds 1 key byte plus a 2-byte varint = 3.
            override fun encodedSize(value: Coupon): Int {
                var size = value.unknownFields.size
                if (value.coupon_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_id)
                if (value.coupon_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.coupon_name)
                if (value.coupon_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.coupon_description)
                // A negative Int32 is written as a 10-byte varint, so such a value adds 11 bytes
                // here.
                if (value.valid_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.valid_seconds)
                if (value.create_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.create_time)
                if (value.expire_time != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.expire_time)
                if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.item_id)
                // Tags jump from 7 to 11; fields 8 to 10 read from input are not declared and
                // travel in unknownFields.
                if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.country_code)
                if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.amount)
                if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.currency)
                if (value.currency_symbol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.currency_symbol)
                return size
            }

            // Writes declared fields in ascending tag order and appends the retained unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, value: Coupon) {
                if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
                if (value.coupon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_name)
                if (value.coupon_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coupon_description)
                if (value.valid_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.valid_seconds)
                if (value.create_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.create_time)
                if (value.expire_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expire_time)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_id)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.country_code)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
                if (value.currency_symbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currency_symbol)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so this order is the exact mirror of
            // the forward encode (unknown bytes first, then tags 14 down to 1), yielding the same
            // byte sequence; a new field must be added to both methods in matching positions.
            override fun encode(writer: ReverseProtoWriter, value: Coupon) {
                writer.writeBytes(value.unknownFields)
                if (value.currency_symbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currency_symbol)
                if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
                if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
                if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.country_code)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_id)
                if (value.expire_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expire_time)
                if (value.create_time != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.create_time)
                if (value.valid_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.valid_seconds)
                if (value.coupon_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coupon_description)
                if (value.coupon_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.coupon_name)
                if (value.coupon_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_id)
            }

            override fun decode(reader: ProtoReader): Coupon {
                // Every local starts at the field's default, so a field absent from the input
                // keeps its default in the result.
                var couponId = StringDecoder.decode("")
                var couponName = StringDecoder.decode("")
                var couponDescription = StringDecoder.decode("")
                var itemId = StringDecoder.decode("")

                var countryCode = StringDecoder.decode("")
                var amount = StringDecoder.decode("")
                var currency = StringDecoder.decode("")
                var currencySymbol = StringDecoder.decode("")

                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // to collect the unknown bytes seen inside this message.
                val token = reader.beginMessage()
                var validSeconds = 0
                var createTime = 0
                var expireTime = 0
                // Loops until nextTag returns -1 at the end of the message; if a tag appears
                // twice, the later value overwrites the earlier one.
                while (true) {
                    // Any tag not listed, including 8 to 10, goes to readUnknownField, which keeps
                    // its bytes so they reach unknownFields and are written out again on encode.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> couponId = ProtoAdapter.STRING.decode(reader)
                        2 -> couponName = ProtoAdapter.STRING.decode(reader)
                        3 -> couponDescription = ProtoAdapter.STRING.decode(reader)
                        4 -> validSeconds = ProtoAdapter.INT32.decode(reader)
                        5 -> createTime = ProtoAdapter.INT32.decode(reader)
                        6 -> expireTime = ProtoAdapter.INT32.decode(reader)
                        7 -> itemId = ProtoAdapter.STRING.decode(reader)
                        11 -> countryCode = ProtoAdapter.STRING.decode(reader)
                        12 -> amount = ProtoAdapter.STRING.decode(reader)
                        13 -> currency = ProtoAdapter.STRING.decode(reader)
                        14 -> currencySymbol = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Coupon(
                    coupon_id = couponId,
                    coupon_name = couponName,
                    coupon_description = couponDescription,
                    valid_seconds = validSeconds,
                    create_time = createTime,
                    expire_time = expireTime,
                    item_id = itemId,
                    country_code = countryCode,
                    amount = amount,
                    currency = currency,
                    currency_symbol = currencySymbol,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Drops only the retained unknown bytes; no declared field is marked redacted, so all
            // of them survive.
            override fun redact(value: Coupon): Coupon = value.copy(unknownFields = ByteString.EMPTY)
        }
        /**
         * A fixed serialization version id of 0 for Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
