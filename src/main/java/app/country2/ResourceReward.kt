/*
 * Describes one reward entry as an immutable proto3 Wire message whose companion ADAPTER maps its
 * seven fields to tags 1 through 7: an id, a ResType kind (aliased here as AppContext), string id,
 * name and icon, an amount and its unit. On encode, any field still at its identity value (0,
 * RES_TYPE_NONE or an empty string) is left out, and on decode any absent tag falls back to its
 * default. Unknown tags and unrecognised ResType numbers are kept in unknownFields and written
 * back out on encode. redact uses copy to strip unknown fields, and toString passes the fields
 * through a chain of shared appenders.
 */
package app.country2

import StringDecoder.StringDecoder
import app.dispatch4.FieldAppender
import app.wire.render.ListAppenders.ImMessageFilter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.country2.ResType as AppContext

/**
 * Every field is non-null and starts at its proto3 default. id is encoded as INT64 and amount as
 * INT32, both as plain varints, so a negative amount takes ten bytes on the wire.
 */
class ResourceReward(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.ResType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resType",
        schemaIndex = 1
    )
    val res_type: AppContext = AppContext.RES_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resId",
        schemaIndex = 2
    )
    val res_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resName",
        schemaIndex = 3
    )
    val res_name: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resIcon",
        schemaIndex = 4
    )
    val res_icon: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val amount: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "amountUnit",
        schemaIndex = 6
    )
    val amount_unit: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceReward, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so this always throws; use copy to derive a changed instance.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ResourceReward) return false
        // Because unknownFields take part in equality, a decoded message that carried an
        // unrecognised ResType number is not equal to one built directly with RES_TYPE_NONE, even
        // though res_type reads the same in both.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (res_type != other.res_type) return false
        if (res_id != other.res_id) return false
        if (res_name != other.res_name) return false
        if (res_icon != other.res_icon) return false
        if (amount != other.amount) return false
        if (amount_unit != other.amount_unit) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in super.hashCode, with 0 marking an empty cache. amount is added
        // as its own Int value and then multiplied by 37 once more. So raising amount from 2 to 5,
        // with every other term unchanged, raises the hash by 3*37 = 111 before any wraparound.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + res_type.hashCode()
            result = result * 37 + res_id.hashCode()
            result = result * 37 + res_name.hashCode()
            result = result * 37 + res_icon.hashCode()
            result = result * 37 + amount
            result = result * 37 + amount_unit.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Every appender receives the same result list together with a builder, and the builder
        // returned by one call is extended and passed into the next. The separator argument is
        // itself the last appender call, so it runs before joinToString starts joining.
        val result = ArrayList<String>()
        // The appenders take the list and return the builder for the next entry.
        result += FieldAppender.appendLong(StringBuilder().append(StringDecoder.decode("i=d")), id, result)
            .append(StringDecoder.decode("r=e_pyset")).append(res_type).toString()
        val builder = StringBuilder().append(StringDecoder.decode("res_id="))
        val builder1 = ToStringHelper.StringAppender.appendString(res_id, builder, result)
            .append(StringDecoder.decode("r=e_masen"))
        val builder2 = ToStringHelper.StringAppender.appendString(res_name, builder1, result)
            .append(StringDecoder.decode("r=e_ocsni"))
        val builder3 = ToStringHelper.IntFieldAppender.appendInt(
            ToStringHelper.StringAppender.appendString(res_icon, builder2, result)
                .append(StringDecoder.decode("amount=")), amount, result
        ).append(StringDecoder.decode("antuonu=t_mi"))
        return result.joinToString(
            prefix = StringDecoder.decode("RgamIPdkewetr{"),
            separator = ImMessageFilter.appendSanitized(amount_unit, builder3, result, ", "),
            postfix = StringDecoder.decode("}")
        )
    }

    // Each parameter defaults to the current value, so passing only the fields to change yields a
    // new message. unknownFields is carried over unless it is overridden.
    fun copy(
        id: Long = this.id,
        res_type: AppContext = this.res_type,
        res_id: String = this.res_id,
        res_name: String = this.res_name,
        res_icon: String = this.res_icon,
        amount: Int = this.amount,
        amount_unit: String = this.amount_unit,
        unknownFields: ByteString = this.unknownFields
    ) = ResourceReward(
        id = id,
        res_type = res_type,
        res_id = res_id,
        res_name = res_name,
        res_icon = res_icon,
        amount = amount,
        amount_unit = amount_unit,
        unknownFields = unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ResourceReward> = object : ProtoAdapter<ResourceReward>(
            FieldEncoding.LENGTH_DELIMITED,
              ResourceReward::class,
            StringDecoder.decode("tgcmRg.ii.Ioomde.mklpagareom/tmecowosp.epynaP"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            override fun encodedSize(value: ResourceReward): Int {
                // Each term uses the same identity check as encode, so the predicted size matches
                // the bytes actually written. Example: id = 5 with everything else at its default
                // gives 2 bytes (one key byte and one varint byte) plus the unknown bytes.
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                // RES_TYPE_NONE is the identity for the enum, so it is never written, just like 0
                // and empty strings.
                if (value.res_type != AppContext.RES_TYPE_NONE) size += AppContext.ADAPTER.encodedSizeWithTag(2, value.res_type)
                if (value.res_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.res_id)
                if (value.res_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.res_name)
                if (value.res_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.res_icon)
                if (value.amount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.amount)
                if (value.amount_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.amount_unit)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ResourceReward) {
                // Writes the fields in ascending tag order, skipping identity values, then appends
                // the retained unknown bytes.
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.res_type != AppContext.RES_TYPE_NONE) AppContext.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ResourceReward) {
                // The reverse writer builds its output from the end, so unknown bytes come first
                // and tag 1 comes last. The resulting bytes match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.amount_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount_unit)
                if (value.amount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount)
                if (value.res_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.res_icon)
                if (value.res_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.res_name)
                if (value.res_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.res_id)
                if (value.res_type != AppContext.RES_TYPE_NONE) AppContext.ADAPTER.encodeWithTag(writer, 2, value.res_type)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): ResourceReward {
                // The locals hold the proto3 defaults, so a tag that never appears leaves its
                // field at the default. A repeated tag overwrites the earlier value.
                var id = 0L
                var res_type = AppContext.RES_TYPE_NONE
                var res_id = StringDecoder.decode("")
                var res_name = StringDecoder.decode("")
                var res_icon = StringDecoder.decode("")
                var amount = 0
                var amount_unit = StringDecoder.decode("")
                // The returned bytes include both skipped unknown tags and any values passed to
                // addUnknownField below.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException. The raw number is then stored as an
                        // unknown VARINT field under tag 2, so re-encoding writes it back out.
                        // res_type keeps its previous value, which is RES_TYPE_NONE unless tag 2
                        // was already read.
                        2 -> try {
                            res_type = AppContext.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> res_id = ProtoAdapter.STRING.decode(reader)
                        4 -> res_name = ProtoAdapter.STRING.decode(reader)
                        5 -> res_icon = ProtoAdapter.STRING.decode(reader)
                        6 -> amount = ProtoAdapter.INT32.decode(reader)
                        7 -> amount_unit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ResourceReward(
                    id = id,
                    res_type = res_type,
                    res_id = res_id,
                    res_name = res_name,
                    res_icon = res_icon,
                    amount = amount,
                    amount_unit = amount_unit,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared. Every declared field, including the name and icon
            // strings, is kept as it is, because copy receives no other overrides.
            override fun redact(value: ResourceReward): ResourceReward = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
