/*
 * Carries a live id, a gift id, a tip message and a gift group as a proto3 message for the Wire
 * runtime. The companion ADAPTER does all sizing, encoding and decoding. Each field is written
 * only when it differs from its proto3 default, and any retained unknown fields are appended after
 * the known ones. decode reads tags in any order and rebuilds the object through the primary
 * constructor. Builders are refused, so copy is the way to derive a changed instance.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The constructor order (giftId first) differs from the tag order (liveId is tag 1), so positional
 * callers must follow the constructor, not the tag numbers.
 */
class LiveGiftTips(@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "giftId", schemaIndex = 1) val giftId: Long,
                               @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0) val liveId: String,
                               @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "tipsMsg", schemaIndex = 2) val tipsMsg: String,
                               @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "giftGroup", schemaIndex = 3) val giftGroup: String,
                               unknownFields: ByteString = ByteString.EMPTY) : Message<LiveGiftTips, Nothing>(ADAPTER, unknownFields) {
    /**
     * Gives a zero gift id, the same decoded string defaults that decode starts from, and no
     * unknown fields.
     */
    constructor() : this(0,StringDecoder.StringDecoder.decode(""), StringDecoder.StringDecoder.decode(""), StringDecoder.StringDecoder.decode(""), ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftTips) return false
        if (unknownFields != other.unknownFields) return false
        return liveId == other.liveId && giftId == other.giftId &&
                tipsMsg == other.tipsMsg && giftGroup == other.giftGroup
    }

    /**
     * A stored value of 0 means "not yet computed". The result starts from the unknown-field
     * bytes, and each field is folded in as result * 37 + its hash. A hash that really computes to
     * 0 is simply recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + giftId.hashCode()
            result = result * 37 + tipsMsg.hashCode()
            result = result * 37 + giftGroup.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, because the second type argument of Message is Nothing and no builder exists.
     * Derive modified instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Fields are listed in tag order (liveId first) rather than constructor order. Each label, the
     * prefix and the postfix are produced by StringDecoder at call time.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${StringDecoder.StringDecoder.decode("liediv=_")}$liveId"""
        result += """${StringDecoder.StringDecoder.decode("gitdif=_")}$giftId"""
        result += """${StringDecoder.StringDecoder.decode("t=issmpg_")}$tipsMsg"""
        result += """${StringDecoder.StringDecoder.decode("gurgo=tfp_i")}$giftGroup"""

        return result.joinToString(prefix = StringDecoder.StringDecoder.decode("Ndvu{iSyfGciiGuetuopAkeetfycLrnie"), separator = ", ", postfix = StringDecoder.StringDecoder.decode("}"))
    }

    /**
     * Defaults to the current values, including unknownFields, so re-encoding a copy keeps
     * unrecognized data.
     */
    fun copy(
        giftId: Long = this.giftId,
        liveId: String = this.liveId,
        tipsMsg: String = this.tipsMsg,
        giftGroup: String = this.giftGroup,
        unknownFields: ByteString = this.unknownFields,
    ): LiveGiftTips = LiveGiftTips(giftId, liveId, tipsMsg, giftGroup, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveGiftTips> = object : ProtoAdapter<LiveGiftTips>(
            FieldEncoding.LENGTH_DELIMITED, LiveGiftTips::class, StringDecoder.StringDecoder.decode("tgclinuy.iitcefl/NerypiuStseeco.ikaoegvvofumi.GoL.eGdApppaiye"), Syntax.PROTO_3, null, StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // Must agree byte for byte with both encode methods, since Wire uses it to size length
            // prefixes. For example, giftId 0 adds nothing, while giftId 5 adds 2: one key byte
            // for tag 2 plus one varint byte. A negative giftId takes 10 varint bytes.
            override fun encodedSize(value: LiveGiftTips): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.giftId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.giftId)
                if (value.tipsMsg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tipsMsg)
                if (value.giftGroup != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.giftGroup)
                return size
            }

            // Writes the fields in ascending tag order, then the raw unknown-field bytes last.
            override fun encode(writer: ProtoWriter, value: LiveGiftTips) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.giftId)
                if (value.tipsMsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tipsMsg)
                if (value.giftGroup != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.giftGroup)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards
            // (unknown bytes first, then tag 4 down to tag 1). This yields the same byte layout as
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LiveGiftTips) {
                writer.writeBytes(value.unknownFields)
                if (value.giftGroup != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.giftGroup)
                if (value.tipsMsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tipsMsg)
                if (value.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.giftId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Fields missing from the input keep these starting values. If a tag repeats, the last
            // occurrence wins.
            override fun decode(reader: ProtoReader): LiveGiftTips {
                var liveId: String = StringDecoder.StringDecoder.decode("")
                var giftId : Long = 0
                var tipsMsg: String = StringDecoder.StringDecoder.decode("")
                var giftGroup: String = StringDecoder.StringDecoder.decode("")
                // Unrecognized tags are read by readUnknownField, and forEachTag returns the
                // collected bytes so they survive a later encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> giftId = ProtoAdapter.INT64.decode(reader)
                        3 -> tipsMsg = ProtoAdapter.STRING.decode(reader)
                        4 -> giftGroup = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are reordered from tag order into constructor order.
                return LiveGiftTips(giftId, liveId, tipsMsg, giftGroup, unknownFields)
            }

            // Keeps all four fields unchanged and only discards the unknown-field bytes.
            override fun redact(value: LiveGiftTips): LiveGiftTips = value.copy(

                liveId = value.liveId, giftId = value.giftId,
                tipsMsg = value.tipsMsg, giftGroup = value.giftGroup,

                unknownFields = ByteString.EMPTY
            )
        }
    }
}
