/*
 * Defines an immutable proto3 item message and the Wire ProtoAdapter that converts it to and from
 * protobuf bytes. Instances come from the constructor, from the static copy helper, or from the
 * adapter's decode, which reads fields by tag and keeps tags it does not recognise as
 * unknownFields. Both encode methods and encodedSize skip any field equal to its literal default
 * (empty text or zero), so their conditions must stay in step. Equality and hashing cover every
 * declared field plus unknownFields, the hash is cached in the Message base class, and builders
 * are not supported.
 */
package app.item

import ToStringHelper.IntFieldAppender as LongFieldAppender
import ToStringHelper.IntFieldAppender
import ToStringHelper.IntFieldAppender as StringFieldAppender
import app.util.HashCombiner
import ToStringHelper.IntFieldAppender as LastFieldAppender
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import java.util.ArrayList

/**
 * 商品信息
 */
class ItemInfo(itemId: String = StringDecoder.decode(""), itemType: String = StringDecoder.decode(""), itemUtype: Int = 0, itemName: String = StringDecoder.decode(""), itemRscType: String = StringDecoder.decode(""), itemRscUrl: String = StringDecoder.decode(""), itemAnimUrl: String = StringDecoder.decode(""), itemDisplayUrl: String = StringDecoder.decode(""), coins: Int = 0, effectiveDay: Int = 0, ext: String = StringDecoder.decode(""), isOnline: Int = 0, ctime: Long = 0L, utime: Long = 0L, unknownFields: ByteString = ByteString.EMPTY) : Message<ItemInfo, Nothing>(ItemInfo.ADAPTER, unknownFields) {
    /**
     * Tag 1, a length-delimited string; OMIT_IDENTITY means the adapter never writes it when it
     * equals "", so an empty id takes no bytes on the wire.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId"
    )
    val itemId: String = itemId;

    /**
     * Tag 2, string, written only when not "".
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemType"
    )
    val itemType: String = itemType;

    /**
     * Tag 3, an INT32 varint left out when zero; because INT32 sign-extends, a negative value
     * takes ten bytes on the wire.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemUtype"
    )
    val itemUtype: Int = itemUtype;

    /**
     * Tag 4, string, written only when not "".
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemName"
    )
    val itemName: String = itemName;

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscType"
    )
    val itemRscType: String = itemRscType;

    /**
     * 资源链接
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemRscUrl"
    )
    val itemRscUrl: String = itemRscUrl;

    /**
     * 动态资源链接
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemAnimUrl"
    )
    val itemAnimUrl: String = itemAnimUrl;

    /**
     * Tag 8, string, written only when not "".
     */
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemDisplayUrl"
    )
    val itemDisplayUrl: String = itemDisplayUrl;

    /**
     * Tag 9, INT32 varint, left out when zero.
     */
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY
    )
    val coins: Int = coins;

    /**
     * Tag 10, INT32 varint, left out when zero.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 9,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "effectiveDay"
    )
    val effectiveDay: Int = effectiveDay;

    /**
     * Tag 11, string, written only when not "".
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 10,
        label = WireField.Label.OMIT_IDENTITY
    )
    val ext: String = ext;

    /**
     * Tag 12, an INT32 varint rather than a bool, so any int is carried; only 0 is left out.
     */
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 11,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isOnline"
    )
    val isOnline: Int = isOnline;

    /**
     * Tag 13, an INT64 varint left out when 0L; negative values take ten bytes.
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 12,
        label = WireField.Label.OMIT_IDENTITY
    )
    val ctime: Long = ctime;

    /**
     * Tag 14, INT64 varint, left out when 0L.
     */
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 13,
        label = WireField.Label.OMIT_IDENTITY
    )
    val utime: Long = utime;
    /**
     * Builders are not supported; the return type Nothing tells callers that this never returns,
     * and every call throws AssertionError, so new values must come from the constructor or copy.
     */
    override fun newBuilder() : Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    }

    /**
     * Two messages are equal only when unknownFields and all fourteen declared fields match, and
     * the checks stop at the first difference; hashCode must not use any field that is skipped
     * here, or equal messages could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all field comparisons.
        if (other === this) {
            return true
        }

        // The type check also rejects null, since null is not an ItemInfo.
        if (other !is ItemInfo) {
            return false
        }

        // Unknown fields are compared first, by their raw bytes, so two messages that differ only
        // in unrecognised tags are unequal.
        val ownUnknownFields = this.unknownFields
        val sameUnknownFields = ownUnknownFields == other.unknownFields
        return if (!sameUnknownFields) {
            false
        } else if (!(this.itemId == other.itemId)) {
            false
        } else if (!(this.itemType == other.itemType)) {
            false
        } else if (!(this.itemUtype == other.itemUtype)) {
            false
        } else if (!(this.itemName == other.itemName)) {
            false
        } else if (!(this.itemRscType == other.itemRscType)) {
            false
        } else if (!(this.itemRscUrl == other.itemRscUrl)) {
            false
        } else if (!(this.itemAnimUrl == other.itemAnimUrl)) {
            false
        } else if (!(this.itemDisplayUrl == other.itemDisplayUrl)) {
            false
        } else if (!(this.coins == other.coins)) {
            false
        } else if (!(this.effectiveDay == other.effectiveDay)) {
            false
        } else if (!(this.ext == other.ext)) {
            false
        } else if (!(this.isOnline == other.isOnline)) {
            false
        } else if (!(this.ctime == other.ctime)) {
            // The last branch returns the result of the utime comparison directly.
            false
        } else this.utime == other.utime
    }

    /**
     * Folds the fields into one running value in tag order, using the multiplier 37, starting from
     * the hash of the unknown bytes.
     */
    override fun hashCode(): Int {
        // The hash is cached in the base class once computed.
        var result = super.hashCode
        // Zero marks the cache slot as not yet filled, so a message whose hash really works out to
        // 0 computes it again on every call and gets the same answer each time.
        if (result == 0) {
            val unknownFieldsHash = this.unknownFields.hashCode()
            // String fields go through HashCombiner.combine with the running value and 37; the
            // extra multiply by 37 appears before some calls and not others, and changing this
            // sequence changes every value produced.
            val itemIdHash = HashCombiner.combine(this.itemId, unknownFieldsHash * 37, 37)
            // Int fields are added straight after a string step; for example, itemUtype = 5 adds 5
            // to the combined value.
            val itemTypeHash = HashCombiner.combine(this.itemType, itemIdHash, 37) + this.itemUtype
            val itemNameHash = HashCombiner.combine(this.itemName, itemTypeHash * 37, 37)
            val rscTypeHash = HashCombiner.combine(this.itemRscType, itemNameHash, 37)
            val rscUrlHash = HashCombiner.combine(this.itemRscUrl, rscTypeHash, 37)
            val animUrlHash = HashCombiner.combine(this.itemAnimUrl, rscUrlHash, 37)
            val displayUrlHash = HashCombiner.combine(this.itemDisplayUrl, animUrlHash, 37) + this.coins
            // Worked number: if displayUrlHash were 2 and effectiveDay 3, this gives 2 * 37 + 3 =
            // 77; large values wrap silently in Int arithmetic.
            val effectiveDayHash = displayUrlHash * 37 + this.effectiveDay
            val extHash = HashCombiner.combine(this.ext, effectiveDayHash * 37, 37) + this.isOnline
            // Long.hashCode folds the high and low 32 bits together with xor, so ctime = 1L and
            // ctime = 1L shl 32 both contribute 1.
            val ctimeHash = extHash * 37 + this.ctime.hashCode()
            result = ctimeHash * 37 + this.utime.hashCode()
            // Caching is valid because every field is a read-only val and unknownFields is an
            // immutable ByteString, so the stored value cannot go stale.
            super.hashCode = result
        }

        return result
    }

    /**
     * Produces one text entry per field, in declaration order, with no field hidden; the labels
     * come from StringDecoder.decode calls rather than plain literals.
     */
    override fun toString(): String {
        // Each appender adds the finished entry to the list and starts the next one.
        val list = ArrayList<String>()
        // The list gathers finished entries and the builder is passed through every call, so the
        // chain must follow the field order for each label to pair with its value.
        val builder = StringBuilder().append(StringDecoder.decode("itmdie=_"))
        val builder1 = StringFieldAppender.append(itemId, builder, list).append(StringDecoder.decode("iep=et_tym"))
        val builder2 = IntFieldAppender.append(
            StringFieldAppender.append(itemType, builder1, list).append(StringDecoder.decode("iptuy=mee_t")),
            itemUtype,
            list
        ).append(StringDecoder.decode("iem=en_tam"))
        val builder3 = StringFieldAppender.append(itemName, builder2, list).append(StringDecoder.decode("i_metsrcpety_="))
        val builder4 = StringFieldAppender.append(itemRscType, builder3, list).append(StringDecoder.decode("i__tlr=mcseur"))
        val builder5 = StringFieldAppender.append(itemRscUrl, builder4, list).append(StringDecoder.decode("imml_nairetu_="))
        val builder6 = StringFieldAppender.append(itemAnimUrl, builder5, list).append(StringDecoder.decode("ip=le_imlrtdya_us"))
        // The nested calls run innermost first: itemDisplayUrl is appended, then coins, then
        // effectiveDay, and only then the label for ext.
        val builder7 = IntFieldAppender.append(
            IntFieldAppender.append(
                StringFieldAppender.append(itemDisplayUrl, builder6, list).append(StringDecoder.decode("ciso=n")),
                coins,
                list
            ).append(StringDecoder.decode("eeey_itvaffdc=")),
            effectiveDay,
            list
        ).append(StringDecoder.decode("ex=t"))
        // The last call takes an extra ", " argument, and the value it returns is used below as
        // the join separator.
        val separator = LastFieldAppender.append(
            LongFieldAppender.append(
                IntFieldAppender.append(
                    StringFieldAppender.append(ext, builder7, list).append(StringDecoder.decode("ien=_lnsio")),
                    isOnline,
                    list
                ).append(StringDecoder.decode("ciet=m")),
                ctime,
                list
            ).append(StringDecoder.decode("uiet=m")),
            utime,
            list,
            ", "
        )

        // joinToString places the separator between the collected entries and wraps them in the
        // decoded prefix and the closing text.
        return list.joinToString(separator, StringDecoder.decode("Dotai{ocnre"), StringDecoder.decode("}"))
    }

    companion object {
        /**
         * Fixed version id for Java serialization of the message; changing it makes instances
         * serialized earlier unreadable.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ItemInfo> = object : ProtoAdapter<ItemInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemInfo::class,
            StringDecoder.decode("tgcdoa.iiitoooce.rrlpDgaeecn/imoeo.asp.npytao"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("arre.dpoooa/icitotpn")
        ) {

            // No field is marked as redacted, so redaction only drops unknownFields and keeps
            // every declared value.
            override fun redact(value: ItemInfo): ItemInfo {
                return ItemInfo.copy(value, ByteString.EMPTY)
            }
            // Writes fields from front to back in ascending tag order, each only when it differs
            // from its default, then appends the kept unknown bytes so that tags this class does
            // not know survive a decode and encode round trip.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ItemInfo) {
                // Comparing with the literal "" matches OMIT_IDENTITY: an empty string is never
                // written, so decoding the output leaves this field at its starting value.
                if (value.itemId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
                }

                if (value.itemType != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemType)
                }

                // Zero is skipped just as the empty string is; the Long fields below compare with
                // 0L.
                if (value.itemUtype != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.itemUtype)
                }

                if (value.itemName != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itemName)
                }

                if (value.itemRscType != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.itemRscType)
                }

                if (value.itemRscUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.itemRscUrl)
                }

                if (value.itemAnimUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.itemAnimUrl)
                }

                if (value.itemDisplayUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.itemDisplayUrl)
                }

                if (value.coins != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.coins)
                }

                if (value.effectiveDay != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.effectiveDay)
                }

                if (value.ext != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext)
                }

                if (value.isOnline != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.isOnline)
                }

                if (value.ctime != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ctime)
                }

                if (value.utime != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 14, value.utime)
                }

                // The unknown bytes already include their own tags, so they are copied as they are
                // with no extra framing.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag by tag until the message ends, overwriting one local per field, so a tag
            // seen twice keeps its last value; fields never seen keep the starting values below.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ItemInfo {
                var itemId = StringDecoder.decode("")
                var itemType = StringDecoder.decode("")
                var itemUtype = 0
                var itemName = StringDecoder.decode("")
                var itemRscType = StringDecoder.decode("")
                var itemRscUrl = StringDecoder.decode("")
                var itemAnimUrl = StringDecoder.decode("")
                var itemDisplayUrl = StringDecoder.decode("")
                var coins = 0
                var effectiveDay = 0
                var ext = StringDecoder.decode("")
                var isOnline = 0
                var ctime = 0L
                var utime = 0L
                // The token marks this message's bounds and must be handed back to
                // endMessageAndGetUnknownFields once nextTag reports the end.
                val token = reader.beginMessage()

                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 means this message's bytes are used up; the object is built only
                    // at this point, together with the unknown fields gathered so far.
                    if (tag == -1) {
                        return ItemInfo(
                            itemId,
                            itemType,
                            itemUtype,
                            itemName,
                            itemRscType,
                            itemRscUrl,
                            itemAnimUrl,
                            itemDisplayUrl,
                            coins,
                            effectiveDay,
                            ext,
                            isOnline,
                            ctime,
                            utime,
                            reader.endMessageAndGetUnknownFields(token)
                        )
                    }

                    // These tag numbers must match the annotations and both encode methods. Any
                    // other tag, for example 15, goes to readUnknownField, which keeps its bytes
                    // for unknownFields instead of failing.
                    when (tag) {
                        1 -> {
                            itemId = ProtoAdapter.STRING.decode(reader)
                        }

                        2 -> {
                            itemType = ProtoAdapter.STRING.decode(reader)
                        }

                        3 -> {
                            itemUtype = ProtoAdapter.INT32.decode(reader)
                        }

                        4 -> {
                            itemName = ProtoAdapter.STRING.decode(reader)
                        }

                        5 -> {
                            itemRscType = ProtoAdapter.STRING.decode(reader)
                        }

                        6 -> {
                            itemRscUrl = ProtoAdapter.STRING.decode(reader)
                        }

                        7 -> {
                            itemAnimUrl = ProtoAdapter.STRING.decode(reader)
                        }

                        8 -> {
                            itemDisplayUrl = ProtoAdapter.STRING.decode(reader)
                        }

                        9 -> {
                            coins = ProtoAdapter.INT32.decode(reader)
                        }

                        10 -> {
                            effectiveDay = ProtoAdapter.INT32.decode(reader)
                        }

                        11 -> {
                            ext = ProtoAdapter.STRING.decode(reader)
                        }

                        12 -> {
                            isOnline = ProtoAdapter.INT32.decode(reader)
                        }

                        13 -> {
                            ctime = ProtoAdapter.INT64.decode(reader)
                        }

                        14 -> {
                            utime = ProtoAdapter.INT64.decode(reader)
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps here run in
            // the mirror order of the forward encode: unknown fields first, then tags 14 down to
            // 1. The resulting bytes come out in the same order as the forward version's.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ItemInfo) {
                // Written first so that, once the buffer is read front to back, the unknown bytes
                // come after all the known fields.
                writer.writeBytes(value.unknownFields)
                if (value.utime != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 14, value.utime)
                }

                if (value.ctime != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 13, value.ctime)
                }

                if (value.isOnline != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 12, value.isOnline)
                }

                if (value.ext != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext)
                }

                if (value.effectiveDay != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.effectiveDay)
                }

                if (value.coins != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.coins)
                }

                if (value.itemDisplayUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.itemDisplayUrl)
                }

                if (value.itemAnimUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.itemAnimUrl)
                }

                if (value.itemRscUrl != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.itemRscUrl)
                }

                if (value.itemRscType != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.itemRscType)
                }

                if (value.itemName != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.itemName)
                }

                if (value.itemUtype != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.itemUtype)
                }

                if (value.itemType != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemType)
                }

                if (value.itemId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
                }

            }

            // Must use exactly the same skip conditions as both encode methods; a mismatch would
            // give a wrong length prefix when this message is nested in another.
            override fun encodedSize(value: ItemInfo): Int {
                // Starts from the raw count of unknown bytes, since those are written as they are.
                var size = value.unknownFields.size
                // For example, itemId "abc" adds 5 bytes: one key byte, one length byte and three
                // bytes of text.
                if (value.itemId != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.itemId)
                }

                if (value.itemType != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.itemType)
                }

                // For example, itemUtype = 1 adds 2 bytes: the key for tag 3 fits in one byte and
                // so does the value.
                if (value.itemUtype != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.itemUtype)
                }

                if (value.itemName != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.itemName)
                }

                if (value.itemRscType != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.itemRscType)
                }

                if (value.itemRscUrl != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.itemRscUrl)
                }

                if (value.itemAnimUrl != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.itemAnimUrl)
                }

                if (value.itemDisplayUrl != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.itemDisplayUrl)
                }

                if (value.coins != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.coins)
                }

                if (value.effectiveDay != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.effectiveDay)
                }

                if (value.ext != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.ext)
                }

                if (value.isOnline != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.isOnline)
                }

                if (value.ctime != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.ctime)
                }

                if (value.utime != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.utime)
                }

                // The total covers only what the encode methods would actually write.
                return size
            }
        }

        /**
         * Returns a copy of [item] carrying the given unknown fields.
         */
        @JvmStatic
        fun copy(item: ItemInfo, unknownFields: ByteString): ItemInfo {
            // Arguments are positional in the constructor's order; swapping two String arguments
            // would still compile but would silently mix the fields. redact calls this with
            // ByteString.EMPTY.
            return ItemInfo(item.itemId, item.itemType, item.itemUtype, item.itemName, item.itemRscType, item.itemRscUrl, item.itemAnimUrl, item.itemDisplayUrl, item.coins, item.effectiveDay, item.ext, item.isOnline, item.ctime, item.utime, unknownFields)
        }
    }
}
