/*
 * Models a shop item as an immutable Wire protobuf message with eleven tagged fields plus retained
 * unknown bytes, and supplies the adapter that sizes, writes, reads and redacts it. Data moves
 * from bytes through ADAPTER.decode into a ShopItem, and back out through ADAPTER.encode, with
 * tags this class does not know carried through unchanged. Encoding follows proto3 rules: a string
 * equal to "", a zero number or a null nested value is not written. Because newBuilder always
 * throws, copy is how callers derive a changed item, while equals, hashCode and toString cover
 * every field plus the unknown bytes.
 */
package app.country2

import StringDecoder.StringDecoder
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

/**
 * Each WireField annotation binds a property to its tag and the OMIT_IDENTITY label; unknownFields
 * keeps the raw bytes of unrecognised tags so that decoding and re-encoding does not lose them.
 */
class ShopItem(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemId", schemaIndex = 0)
        val item_id: String = StringDecoder.decode(""),
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemType", schemaIndex = 1)
        val item_type: String = StringDecoder.decode(""),
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemName", schemaIndex = 2)
        val item_name: String = StringDecoder.decode(""),
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemRscType", schemaIndex = 3)
        val item_rsc_type: String = StringDecoder.decode(""),
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemRscUrl", schemaIndex = 4)
        val item_rsc_url: String = StringDecoder.decode(""),
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemAnimUrl", schemaIndex = 5)
        val item_anim_url: String = StringDecoder.decode(""),
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "itemDisplayUrl", schemaIndex = 6)
        val item_display_url: String = StringDecoder.decode(""),
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "effectiveDay", schemaIndex = 7)
        val effective_day: Int = 0,
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
        val ext: String = StringDecoder.decode(""),
        @field:WireField(tag = 10, adapter = "com.prirerex.lib.api.mcommon.ChatFrameItem#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "chatFrameRsc", schemaIndex = 9)
        val chat_frame_rsc: BackgroundUrls? = null,
        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "expireAt", schemaIndex = 10)
        val expire_at: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopItem, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError, so no builder exists for this type; use copy to change fields.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // Items count as equal only when all eleven fields and the unknown bytes match, so two items
    // differing only in unrecognised tags are unequal; the nested value is compared with its own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopItem) return false
        return unknownFields == other.unknownFields &&
                item_id == other.item_id &&
                item_type == other.item_type &&
                item_name == other.item_name &&
                item_rsc_type == other.item_rsc_type &&
                item_rsc_url == other.item_rsc_url &&
                item_anim_url == other.item_anim_url &&
                item_display_url == other.item_display_url &&
                effective_day == other.effective_day &&
                ext == other.ext &&
                chat_frame_rsc == other.chat_frame_rsc && expire_at == other.expire_at
    }

    // The hash is cached in super.hashCode, where 0 means not yet computed; a hash that works out
    // to exactly 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        return if (result != 0) result else {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash: a running 2 and a field
            // hash of 5 give 2*37+5 = 79, and Int overflow wraps silently.
            result = result * 37 + item_id.hashCode()
            result = result * 37 + item_type.hashCode()
            result = result * 37 + item_name.hashCode()
            result = result * 37 + item_rsc_type.hashCode()
            result = result * 37 + item_rsc_url.hashCode()
            result = result * 37 + item_anim_url.hashCode()
            result = result * 37 + item_display_url.hashCode()
            // An Int's hash is the value itself, so the day is added directly.
            result = result * 37 + effective_day
            result = result * 37 + ext.hashCode()
            // A missing nested value adds 0.
            result = result * 37 + (chat_frame_rsc?.hashCode() ?: 0)
            // Long.hashCode folds the high and low 32 bits together with xor.
            result = result * 37 + expire_at.hashCode()
            super.hashCode = result
            result
        }
    }

    // Builds labelled entries in tag order; string fields go through sanitize before being
    // appended.
    override fun toString(): String {
        val builder = ArrayList<String>()
        builder.add(StringDecoder.decode("itmdie=_") + sanitize(item_id))
        builder.add(StringDecoder.decode("iep=et_tym") + sanitize(item_type))
        builder.add(StringDecoder.decode("iem=en_tam") + sanitize(item_name))
        builder.add(StringDecoder.decode("i_metsrcpety_=") + sanitize(item_rsc_type))
        builder.add(StringDecoder.decode("i__tlr=mcseur") + sanitize(item_rsc_url))
        builder.add(StringDecoder.decode("imml_nairetu_=") + sanitize(item_anim_url))
        builder.add(StringDecoder.decode("ip=le_imlrtdya_us") + sanitize(item_display_url))
        builder.add(StringDecoder.decode("eeey_itvaffdc=") + effective_day)
        builder.add(StringDecoder.decode("ex=t") + sanitize(ext))
        // The nested value is listed only when present, so a null leaves no entry rather than a
        // null label.
        if (chat_frame_rsc != null) builder.add(StringDecoder.decode("cmarrt=chf_e_sa") + chat_frame_rsc)
        builder.add(StringDecoder.decode("eta=perx_i") + expire_at)
        // Entries are joined with a comma and space between the decoded prefix and postfix.
        return builder.joinToString(", ", prefix = StringDecoder.decode("Doctto{meaInrei"),
                postfix = StringDecoder.decode("}"))
    }

    // Every parameter defaults to the current value, so copy(expire_at = 0L) changes only that
    // field and keeps unknownFields.
    fun copy(item_id: String = this.item_id, item_type: String = this.item_type, item_name: String = this.item_name, item_rsc_type: String = this.item_rsc_type, item_rsc_url: String = this.item_rsc_url, item_anim_url: String = this.item_anim_url, item_display_url: String = this.item_display_url, effective_day: Int = this.effective_day, ext: String = this.ext, chat_frame_rsc: BackgroundUrls? = this.chat_frame_rsc, expire_at: Long = this.expire_at, unknownFields: ByteString = this.unknownFields) = ShopItem(item_id, item_type, item_name, item_rsc_type, item_rsc_url, item_anim_url, item_display_url, effective_day, ext, chat_frame_rsc, expire_at, unknownFields)

    companion object {
        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L

        // JvmField exposes the adapter as a static field so Java callers and Wire's reflective
        // lookup can find it; LENGTH_DELIMITED marks it as embedded with a length prefix, and
        // PROTO_3 selects proto3 field rules.
        @JvmField
        val ADAPTER: ProtoAdapter<ShopItem> = object : ProtoAdapter<ShopItem>(FieldEncoding.LENGTH_DELIMITED, ShopItem::class, StringDecoder.decode("tgcmDoeppni.scoma.rpootimemcomgooe.Iaia.nelt/y"), Syntax.PROTO_3, null, StringDecoder.decode("amooipo/topc.nmrm")) {
            // Must return exactly the byte count that encode writes for the same value, because
            // writers use it as the length prefix when this message is nested.
            override fun encodedSize(value: ShopItem): Int {
                var size = value.unknownFields.size
                if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_id)
                if (value.item_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_type)
                if (value.item_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_name)
                if (value.item_rsc_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_rsc_type)
                if (value.item_rsc_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.item_rsc_url)
                if (value.item_anim_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.item_anim_url)
                if (value.item_display_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.item_display_url)
                // Example: effective_day 5 costs 2 bytes, one for the key (8<<3)|0 = 64 and one
                // for the varint 5; a negative int32 is written as a 10-byte varint.
                if (value.effective_day != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.effective_day)
                if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.ext)
                if (value.chat_frame_rsc != null) size += BackgroundUrls.ADAPTER.encodedSizeWithTag(10, value.chat_frame_rsc)
                // An expire_at of 0L is skipped and contributes nothing.
                if (value.expire_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.expire_at)
                return size
            }

            override
            // Writes fields in ascending tag order, then the unknown bytes last; each skip
            // condition mirrors encodedSize so the prefix stays correct.
            fun encode(writer: ProtoWriter, value: ShopItem) {
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
                if (value.item_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_type)
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_name)
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.item_rsc_url)
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.item_anim_url)
                if (value.item_display_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_display_url)
                if (value.effective_day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.effective_day)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ext)
                if (value.chat_frame_rsc != null) BackgroundUrls.ADAPTER.encodeWithTag(writer, 10, value.chat_frame_rsc)
                if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.expire_at)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the back, so calls run in the opposite
            // order, unknown bytes first and tag 11 down to tag 1, leaving the finished bytes in
            // the same order the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: ShopItem) {
                writer.writeBytes(value.unknownFields)
                if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.expire_at)
                if (value.chat_frame_rsc != null) BackgroundUrls.ADAPTER.encodeWithTag(writer, 10, value.chat_frame_rsc)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ext)
                if (value.effective_day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.effective_day)
                if (value.item_display_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.item_display_url)
                if (value.item_anim_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.item_anim_url)
                if (value.item_rsc_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.item_rsc_url)
                if (value.item_rsc_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_rsc_type)
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_name)
                if (value.item_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_type)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_id)
            }

            // Local variables hold each field's starting value; a field absent from the input
            // keeps it.
            override fun decode(reader: ProtoReader): ShopItem {
                var itemId = StringDecoder.decode("")
                var itemType = StringDecoder.decode("")
                var itemName = StringDecoder.decode("")
                var itemRscType = StringDecoder.decode("")
                var itemRscUrl = StringDecoder.decode("")
                var itemAnimUrl = StringDecoder.decode("")
                var itemDisplayUrl = StringDecoder.decode("")
                var effectiveDay = 0
                var ext = StringDecoder.decode("")
                var chatFrameRsc: BackgroundUrls? = null
                var expireAt = 0L
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // once the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which ends the loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag occurs more than once the last value wins; this includes tag
                        // 10, whose later value replaces the earlier one instead of merging with
                        // it.
                        1 -> itemId = ProtoAdapter.STRING.decode(reader)
                        2 -> itemType = ProtoAdapter.STRING.decode(reader)
                        3 -> itemName = ProtoAdapter.STRING.decode(reader)
                        4 -> itemRscType = ProtoAdapter.STRING.decode(reader)
                        5 -> itemRscUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> itemAnimUrl = ProtoAdapter.STRING.decode(reader)
                        7 -> itemDisplayUrl = ProtoAdapter.STRING.decode(reader)
                        8 -> effectiveDay = ProtoAdapter.INT32.decode(reader)
                        9 -> ext = ProtoAdapter.STRING.decode(reader)
                        10 -> chatFrameRsc = BackgroundUrls.ADAPTER.decode(reader)
                        11 -> expireAt = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Ends the message and returns the buffered unknown tags, which go into the new
                // item so a later encode writes them out again.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ShopItem(itemId, itemType, itemName, itemRscType, itemRscUrl, itemAnimUrl, itemDisplayUrl, effectiveDay, ext, chatFrameRsc, expireAt, unknownFields)
            }

            // The nested value is redacted through its own adapter and the unknown bytes are
            // dropped; every other field is copied unchanged.
            override fun redact(value: ShopItem): ShopItem {
                return value.copy(chat_frame_rsc = value.chat_frame_rsc?.let(BackgroundUrls.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY)
            }
        }
    }
}
