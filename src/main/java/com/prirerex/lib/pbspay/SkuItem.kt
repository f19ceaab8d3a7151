/*
 * Holds one SKU entry as a proto3 message with eleven fields, together with the ProtoAdapter that
 * sizes, writes, reads and redacts it and a Parcelable creator built on that adapter. A field
 * holding its default value (0, "", JUMP_TYPE_NONE or a null pay_info) is left off the wire. For
 * that reason encodedSize and both encode overloads must test exactly the same conditions. decode
 * rebuilds an instance from tags and keeps unrecognised tags and unknown enum numbers in
 * unknownFields, so re-encoding carries them along. equals, hashCode and toString all walk the
 * same field set.
 */
package com.prirerex.lib.pbspay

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
import com.prirerex.lib.pbspay.Internal
import com.prirerex.lib.pbspay.JumpType
import okio.ByteString

/**
 * Fields are matched on the wire by their tag numbers, not by property names or schemaIndex, so
 * renumbering a tag makes previously written bytes decode into the wrong property.
 */
class SkuItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemId", schemaIndex = 0)
    val item_id: Long,

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val sku: String,

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val price: Long,

    @field:WireField(tag = 4, adapter = "com.prirerex.lib.pbspay.PayInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "payInfo", schemaIndex = 3)
    val pay_info: PayInfo?,

    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val mid: String,

    @field:WireField(tag = 6, adapter = "com.prirerex.lib.pbspay.JumpType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "jumpType", schemaIndex = 5)
    val jump_type: JumpType,

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "jumpUrl", schemaIndex = 6)
    val jump_url: String,

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val unit: String,

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "unitStr", schemaIndex = 8)
    val unit_str: String,

    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showPrice", schemaIndex = 9)
    val show_price: String,

    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showUnit", schemaIndex = 10)
    val show_unit: String,

    unknownFields: ByteString,
) : AndroidMessage<SkuItem, Nothing>(ADAPTER, unknownFields) {


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SkuItem> = object : ProtoAdapter<SkuItem>(
            FieldEncoding.LENGTH_DELIMITED,
            SkuItem::class,
            StringDecoder.decode("tgcaeoo.ppsmape.ueSlksybmogiptI/.y"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")
        ) {
            // Starts from the unknown-field byte count because both encode overloads write those
            // bytes verbatim after the known fields.
            override fun encodedSize(value: SkuItem): Int {
                var size = value.unknownFields.size
                // With item_id = 150 this adds 3 bytes: one key byte for tag 1 plus a two-byte
                // varint, since 150 exceeds 127. A negative value takes ten varint bytes. A value
                // of 0 adds nothing.
                if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sku)
                if (value.price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.price)
                // encodedSizeWithTag on a nested message counts its key, its length prefix and the
                // size PayInfo.ADAPTER reports for its body.
                if (value.pay_info != null) size += PayInfo.ADAPTER.encodedSizeWithTag(4, value.pay_info)
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) size += JumpType.ADAPTER.encodedSizeWithTag(6, value.jump_type)
                if (value.jump_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.jump_url)
                if (value.unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.unit)
                if (value.unit_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.unit_str)
                if (value.show_price != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.show_price)
                if (value.show_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.show_unit)
                return size
            }

            // Writes present fields in ascending tag order and then the raw unknown bytes, which
            // yields the layout encodedSize measured.
            override fun encode(writer: ProtoWriter, value: SkuItem) {
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so writing the unknown
            // bytes first and tags from 11 down to 1 produces the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: SkuItem) {
                writer.writeBytes(value.unknownFields)
                if (value.show_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.show_unit)
                if (value.show_price != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.show_price)
                if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.unit_str)
                if (value.unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unit)
                if (value.jump_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.jump_url)
                if (value.jump_type != JumpType.JUMP_TYPE_NONE) JumpType.ADAPTER.encodeWithTag(writer, 6, value.jump_type)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mid)
                if (value.pay_info != null) PayInfo.ADAPTER.encodeWithTag(writer, 4, value.pay_info)
                if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.price)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sku)
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
            }

            override fun decode(reader: ProtoReader): SkuItem {
                // Each local starts at the same value the no-argument constructor uses and keeps
                // it whenever its tag is absent from the input.
                var itemId = 0L
                var sku = StringDecoder.decode("")
                var price = 0L
                var payInfo: PayInfo? = null
                var mid = StringDecoder.decode("")
                var jumpType = JumpType.JUMP_TYPE_NONE
                var jumpUrl = StringDecoder.decode("")
                var unit = StringDecoder.decode("")
                var unit_str = StringDecoder.decode("")
                var showPrice = StringDecoder.decode("")
                var showUnit = StringDecoder.decode("")

                // The token from beginMessage must be handed to endMessageAndGetUnknownFields so
                // that nested reads, such as PayInfo, end at the right boundary.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, each read overwrites the local. Two tag
                        // 3 entries holding 5 and 9 leave price at 9, and a second tag 4 replaces
                        // payInfo rather than merging into it.
                        1 -> itemId = ProtoAdapter.INT64.decode(reader)
                        2 -> sku = ProtoAdapter.STRING.decode(reader)
                        3 -> price = ProtoAdapter.INT64.decode(reader)
                        4 -> payInfo = PayInfo.ADAPTER.decode(reader)
                        5 -> mid = ProtoAdapter.STRING.decode(reader)
                        // An enum number JumpType does not define is stored as a VARINT unknown
                        // field rather than failing the decode. jumpType then keeps whatever value
                        // it already had.
                        6 -> try {
                            jumpType = JumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        7 -> jumpUrl = ProtoAdapter.STRING.decode(reader)
                        8 -> unit = ProtoAdapter.STRING.decode(reader)
                        9 -> unit_str = ProtoAdapter.STRING.decode(reader)
                        10 -> showPrice = ProtoAdapter.STRING.decode(reader)
                        11 -> showUnit = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects the bytes of every tag routed to readUnknownField or addUnknownField
                // during this message.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Arguments are positional and must follow the constructor's parameter order;
                // item_id and price are both Long, so swapping them would still compile.
                return SkuItem(
                    itemId, sku, price, payInfo, mid, jumpType, jumpUrl, unit, unit_str, showPrice, showUnit,
                    unknownFields
                )
            }

            // Only the nested pay_info is redacted recursively and unknown bytes are dropped.
            // Every other field, strings included, is returned unchanged.
            override fun redact(value: SkuItem): SkuItem {
                return value.copy(
                    pay_info = value.pay_info?.let { PayInfo.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        /**
         * Parcels carry the message as its protobuf encoding produced through ADAPTER.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SkuItem> = AndroidMessage.newCreator(ADAPTER)


        private const val serialVersionUID: Long = 0L
    }

    // Uses the same initial values decode starts from, paired with empty unknown fields.
    constructor() : this(
        0L, StringDecoder.decode(""), 0L, null, StringDecoder.decode(""), JumpType.JUMP_TYPE_NONE, StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ByteString.EMPTY)

    // Replaces only pay_info and unknownFields. The other nine fields are copied from this
    // instance, which is what redact relies on.
    fun copy(pay_info: PayInfo?, unknownFields: ByteString): SkuItem {
        return SkuItem(
            item_id, sku, price, pay_info, mid, jump_type, jump_url, unit, unit_str, show_price, show_unit,
            unknownFields
        )
    }

    // Always throws, so new values come from a constructor or copy instead of a builder.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // unknownFields take part in the comparison. Two messages with identical known fields but
    // different unrecognised bytes are therefore not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SkuItem) return false
        return unknownFields == other.unknownFields && item_id == other.item_id && sku == other.sku &&
                price == other.price && pay_info == other.pay_info && mid == other.mid &&
                jump_type == other.jump_type && jump_url == other.jump_url && unit == other.unit &&
                unit_str == other.unit_str && show_price == other.show_price && show_unit == other.show_unit
    }

    override fun hashCode(): Int {
        // hashCode here is the inherited cache field. Zero means not yet computed, so a hash that
        // really works out to 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, wrapping on Int overflow.
            // For example, a running value of 2 and an item_id hash of 5 give 2 * 37 + 5 = 79.
            result = result * 37 + item_id.hashCode()
            result = result * 37 + sku.hashCode()
            result = result * 37 + price.hashCode()
            // A null pay_info contributes 0, the same as a PayInfo whose own hash is 0.
            result = result * 37 + (pay_info?.hashCode() ?: 0)
            result = result * 37 + mid.hashCode()
            result = result * 37 + jump_type.hashCode()
            result = result * 37 + jump_url.hashCode()
            result = result * 37 + unit.hashCode()
            result = result * 37 + unit_str.hashCode()
            result = result * 37 + show_price.hashCode()
            result = result * 37 + show_unit.hashCode()
            // Storing the result is only consistent because every field is a val; equal messages
            // still produce equal cached values.
            hashCode = result
        }
        return result
    }

    // String fields go through Internal.sanitize before joining. pay_info is listed only when
    // non-null, and every other field is always printed, defaults included.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "item_id=$item_id"
        result += "sku=${Internal.sanitize(sku)}"
        result += "price=$price"
        if (pay_info != null) result += "pay_info=$pay_info"
        result += "mid=${Internal.sanitize(mid)}"
        result += "jump_type=$jump_type"
        result += "jump_url=${Internal.sanitize(jump_url)}"
        result += "unit=${Internal.sanitize(unit)}"
        result += "unit_str=${Internal.sanitize(unit_str)}"
        result += "show_price=${Internal.sanitize(show_price)}"
        result += "show_unit=${Internal.sanitize(show_unit)}"
        // The parts are joined in field order, from item_id through show_unit.
        return result.joinToString(
            prefix = StringDecoder.decode("SkImeu{t"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }


}
