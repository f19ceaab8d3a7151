/*
 * Defines an immutable proto3 Wire message with a sender id, a list of recipient ids, an optional
 * gift, a count and an optional scene, plus the adapter that converts it to and from bytes. Scalar
 * fields equal to zero and null message fields are left out of the encoding. Bytes for
 * unrecognised tags are kept in unknownFields and written back out on encode. The companion
 * adapter drives encoding, decoding and redaction, while equals and hashCode compare unknownFields
 * as well as the five fields.
 */
package app.gift2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import StringDecoder.StringDecoder as StringDecoder2

class SendGiftRequest(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "fromUid", tag = 1, label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val from_uid: Long = 0L,
    to_uid: List<Long> = emptyList(),
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.gift.Gift#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3) val gift: GiftInfo2? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4) val count: Int = 0,
    @field:WireField(adapter = "com.prirerex.lib.hiiu.api.gift.SendGiftSceneInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5) val scene: SendGiftRequest2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SendGiftRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor argument goes through immutableCopyOf, and the field is always encoded as
     * packed INT64 under tag 2.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, schemaIndex = 1, tag = 2, jsonName = "toUid") val to_uid: List<Long> = immutableCopyOf(StringDecoder2.decode("t_iodu"), to_uid)
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<SendGiftRequest> = object : ProtoAdapter<SendGiftRequest>(FieldEncoding.LENGTH_DELIMITED, SendGiftRequest::class, StringDecoder2.decode("tgcgdao.iiyapnlp.tg/G.aDe.efptlfmiitooeSsei"), Syntax.PROTO_3, null, StringDecoder2.decode("a./tpfitoiprgo")) {
            // The size must match what encode writes: unknownFields plus each present field with
            // its tag. For example, from_uid 0, count 0 and a null gift and scene leave only the
            // packed list and unknownFields.
            override fun encodedSize(value: SendGiftRequest): Int { var s = value.unknownFields.size; s += (if (value.from_uid != 0L) INT64.encodedSizeWithTag(1, value.from_uid) else 0); s += INT64.asPacked().encodedSizeWithTag(2, value.to_uid); s += (if (value.gift != null) GiftInfo2.ADAPTER.encodedSizeWithTag(3, value.gift) else 0); s += (if (value.count != 0) INT32.encodedSizeWithTag(4, value.count) else 0); s += (if (value.scene != null) SendGiftRequest2.ADAPTER.encodedSizeWithTag(5, value.scene) else 0); return s }
            override fun encode(writer: ProtoWriter, value: SendGiftRequest) { if (value.from_uid != 0L) INT64.encodeWithTag(writer, 1, value.from_uid); INT64.asPacked().encodeWithTag(writer, 2, value.to_uid); if (value.gift != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 3, value.gift); if (value.count != 0) INT32.encodeWithTag(writer, 4, value.count); if (value.scene != null) SendGiftRequest2.ADAPTER.encodeWithTag(writer, 5, value.scene); writer.writeBytes(value.unknownFields) }
            // ReverseProtoWriter builds its output from the end. Fields are therefore written in
            // descending tag order with unknownFields first, which gives the same byte order as
            // the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftRequest) { writer.writeBytes(value.unknownFields); if (value.scene != null) SendGiftRequest2.ADAPTER.encodeWithTag(writer, 5, value.scene); if (value.count != 0) INT32.encodeWithTag(writer, 4, value.count); if (value.gift != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 3, value.gift); INT64.asPacked().encodeWithTag(writer, 2, value.to_uid); if (value.from_uid != 0L) INT64.encodeWithTag(writer, 1, value.from_uid) }
            override fun decode(reader: ProtoReader): SendGiftRequest {
                var fromUid = 0L; var toUid: MutableList<Long>? = null; var gift: GiftInfo2? = null; var count = 0; var scene: SendGiftRequest2? = null; val token = reader.beginMessage()
                // The recipient list is created on the first tag-2 value. Its capacity comes from
                // the remaining field length, since every varint takes at least one byte: a 5-byte
                // packed run reserves room for 5 ids, and coerceAtMost keeps toInt from
                // overflowing. A repeated tag 1, 3, 4 or 5 overwrites the earlier value.
                while (true) { when (val tag = reader.nextTag()) { -1 -> break; 1 -> fromUid = INT64.decode(reader); 2 -> { if (toUid == null) toUid = ArrayList((reader.nextFieldMinLengthInBytes() / 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()); toUid.add(INT64.decode(reader)) }; 3 -> gift = GiftInfo2.ADAPTER.decode(reader); 4 -> count = INT32.decode(reader); 5 -> scene = SendGiftRequest2.ADAPTER.decode(reader); else -> reader.readUnknownField(tag) } }
                // An absent list becomes empty rather than null, and unknown tags collected in the
                // loop become unknownFields.
                return SendGiftRequest(from_uid = fromUid, to_uid = toUid.orEmpty(), gift = gift, count = count, scene = scene, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }
            // Redaction recurses into gift and scene and drops unknownFields, keeping the ids and
            // the count as they are.
            override fun redact(value: SendGiftRequest): SendGiftRequest = value.copy(gift = value.gift?.let { GiftInfo2.ADAPTER.redact(it) }, scene = value.scene?.let { SendGiftRequest2.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
    // Returns a new message with the given fields replaced.
    fun copy(from_uid: Long = this.from_uid, to_uid: List<Long> = this.to_uid, gift: GiftInfo2? = this.gift, count: Int = this.count, scene: SendGiftRequest2? = this.scene, unknownFields: ByteString = this.unknownFields): SendGiftRequest = SendGiftRequest(from_uid, to_uid, gift, count, scene, unknownFields)
    /**
     * Builders are not supported for this message, so calling this always throws AssertionError.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?) = other === this || (other is SendGiftRequest && unknownFields == other.unknownFields && from_uid == other.from_uid && to_uid == other.to_uid && gift == other.gift && count == other.count && scene == other.scene)
    // The hash is computed once and cached in the message.
    override fun hashCode(): Int { var result = this.hashCode; if (result == 0) { result = unknownFields.hashCode(); result = result * 37 + from_uid.hashCode(); result = result * 37 + to_uid.hashCode(); result = result * 37 + (gift?.hashCode() ?: 0); result = result * 37 + count; result = result * 37 + (scene?.hashCode() ?: 0); this.hashCode = result }; return result }
    /**
     * from_uid and count are always listed; to_uid appears only when non-empty, and gift and scene
     * only when non-null.
     */
    override fun toString(): String { val p = mutableListOf<String>(); p += "${StringDecoder2.decode("f=rmiuod_")}$from_uid"; if (to_uid.isNotEmpty()) p.add("${StringDecoder2.decode("to_uid=")}$to_uid"); gift?.let { p += "${StringDecoder2.decode("gtf=i")}$it" }; p += "${StringDecoder2.decode("cuto=n")}$count"; scene?.let { p += "${StringDecoder2.decode("seec=n")}$it" }; return p.joinToString(prefix = "${StringDecoder2.decode("SDnafd{leiteGit")}", separator = "${StringDecoder2.decode(", ")}", postfix = "${StringDecoder2.decode("}")}") }
}
