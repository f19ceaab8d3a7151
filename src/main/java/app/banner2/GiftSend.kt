/*
 * Holds one gift-sending event as an immutable proto3 message on Wire's Message base: sequence and
 * room identifiers, the gift, quantity, sender and receivers, send time, three enum-typed
 * settings, two string maps, opaque sender bytes and an optional amount level. Instances come from
 * the constructor or copy, since newBuilder only throws. The GiftSendAdapter held in ADAPTER
 * serializes and parses them. The list and map fields are copied into immutable collections at
 * construction, so later changes to the caller's collections don't reach the message. Equality and
 * hashing cover every field plus the retained unknown bytes, and a nonzero hash is cached after
 * its first computation.
 */
package app.banner2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.banner2.Reward as GiftAmountLevel

/**
 * Each annotated parameter maps to a proto field tag. OMIT_IDENTITY means the adapter leaves a
 * field off the wire when it equals its default, so a decoded message can't tell an explicit
 * default from an absent field. receivers, expand and context are plain parameters because their
 * annotated properties are declared in the body, where they are wrapped as immutable copies.
 */
class GiftSend(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "seqId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val seq_id: String = StringDecoder.decode(""),
        /**
         *礼物基础信息
         */
        @field:WireField(tag = 2, adapter = "com.prirerex.lib.pbrevenue.GiftInfo#ADAPTER", jsonName = "giftInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val gift_info: Gift2? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val quantity: Int = 0,
        @field:WireField(tag = 4, adapter = "com.prirerex.lib.pbrevenue.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
        val sender: UserInfo2? = null,
        receivers: List<UserInfo2> = emptyList(),
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "timeSent", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
        val time_sent: Long = 0L,
        @field:WireField(tag = 7, adapter = "com.prirerex.lib.pbrevenue.GiftStrategy#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
        val strategy: UserInfoRepository = UserInfoRepository.GIFT_STRATEGY_NONE,
        @field:WireField(tag = 8, adapter = "com.prirerex.lib.pbrevenue.GiftBatchType#ADAPTER", jsonName = "batchType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
        val batch_type: CacheManager = CacheManager.GIFT_BATCH_TYPE_SINGLE,
        /**
         *扩展信息
         */
        expand: Map<Int, String> = emptyMap(),
        /**
         *上下文信息
         */
        context: Map<String, String> = emptyMap(),
        @field:WireField(tag = 11, adapter = "com.prirerex.lib.pbrevenue.GiftScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
        val scene: MessageStreamApi = MessageStreamApi.GIFT_SCENE_NONE,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roomId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
        val room_id: String = StringDecoder.decode(""),
        @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BYTES", jsonName = "bizSender", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
        val biz_sender: ByteString = ByteString.EMPTY,
        @field:WireField(tag = 14, adapter = "com.prirerex.lib.pbrevenue.GiftAmountLevel#ADAPTER", jsonName = "amountLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
        val amount_level: GiftAmountLevel? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSend, Nothing>(ADAPTER, unknownFields) {

    // Tag 5 is repeated: the decoder appends one UserInfo2 per occurrence. immutableCopyOf
    // snapshots the caller's list, so mutating that list afterwards leaves this message unchanged.
    @field:WireField(tag = 5, adapter = "com.prirerex.lib.pbrevenue.UserInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 4)
    val receivers: List<UserInfo2> = immutableCopyOf(StringDecoder.decode("rseeevcri"), receivers)

    // Map field with INT32 keys. On the wire each entry is a separate tag 9 record, and the copy
    // keeps the map read-only like the rest of the message.
    @field:WireField(tag = 9, keyAdapter = "com.squareup.wire.ProtoAdapter#INT32", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 8)
    val expand: Map<Int, String> = immutableCopyOf(StringDecoder.decode("epnxda"), expand)

    @field:WireField(tag = 10, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 9)
    val context: Map<String, String> = immutableCopyOf(StringDecoder.decode("context"), context)

    // Wire's Message requires newBuilder, but this type has no builder, so the call throws
    // AssertionError on every invocation. Use copy to derive a changed instance.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Compares field by field and includes unknownFields, so two messages with identical known
    // fields but different retained unknown bytes are not equal. Nested messages, lists and maps
    // are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSend) return false
        if (unknownFields != other.unknownFields) return false
        if (seq_id != other.seq_id) return false
        if (gift_info != other.gift_info) return false
        if (quantity != other.quantity) return false
        if (sender != other.sender) return false
        if (receivers != other.receivers) return false
        if (time_sent != other.time_sent) return false
        if (strategy != other.strategy) return false
        if (batch_type != other.batch_type) return false
        if (expand != other.expand) return false
        if (context != other.context) return false
        if (scene != other.scene) return false
        if (room_id != other.room_id) return false
        if (biz_sender != other.biz_sender) return false
        if (amount_level != other.amount_level) return false
        return true
    }

    // Computes the hash in the inherited hashCode field with a multiply-by-37 chain in declaration
    // order, then caches it. For example, with unknownFields hashing to 0, seq_id hashing to 5 and
    // gift_info null, the first steps give 0*37+5 = 5, then 5*37+0 = 185. A final result of
    // exactly 0 looks like "not yet computed" and is recomputed on each call, which still gives
    // the same value because every field is immutable.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + seq_id.hashCode()
            result = result * 37 + (gift_info?.hashCode() ?: 0)
            result = result * 37 + quantity
            result = result * 37 + (sender?.hashCode() ?: 0)
            result = result * 37 + receivers.hashCode()
            result = result * 37 + time_sent.hashCode()
            result = result * 37 + strategy.hashCode()
            result = result * 37 + batch_type.hashCode()
            result = result * 37 + expand.hashCode()
            result = result * 37 + context.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + biz_sender.hashCode()
            result = result * 37 + (amount_level?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Builds a readable dump in which scalars, enums, strings and bytes are always listed. Null
    // message fields and empty receivers, expand and context are left out. String fields pass
    // through sanitize before being appended.
    override fun toString(): String {
        val result = ArrayList<Any?>()
        result += StringDecoder.decode("seq_id=") + sanitize(seq_id)
        if (gift_info != null) result += StringDecoder.decode("gof=fi_int") + gift_info
        result += StringDecoder.decode("q=untiayt") + quantity
        if (sender != null) result += StringDecoder.decode("sender=") + sender
        if (receivers.isNotEmpty()) result += StringDecoder.decode("rsr=cvieee") + receivers
        result += StringDecoder.decode("ttn=ms_iee") + time_sent
        result += StringDecoder.decode("s=tageryt") + strategy
        result += StringDecoder.decode("bpt_y=cteha") + batch_type
        if (expand.isNotEmpty()) result += StringDecoder.decode("expand=") + expand
        if (context.isNotEmpty()) result += StringDecoder.decode("cottxn=e") + context
        result += StringDecoder.decode("seec=n") + scene
        result += StringDecoder.decode("romdio=_") + sanitize(room_id)
        result += StringDecoder.decode("bened=_zrsi") + biz_sender
        if (amount_level != null) result += StringDecoder.decode("aenmle=ul_ovt") + amount_level
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("NntiSi{toyGdffe"), StringDecoder.decode("}"))
    }

    // Returns a new message with the chosen fields replaced and the rest shared. Collections
    // passed in go through the same immutable copy as in the constructor. The adapter's redact
    // builds its result through this method.
    fun copy(
            seq_id: String = this.seq_id,
            gift_info: Gift2? = this.gift_info,
            quantity: Int = this.quantity,
            sender: UserInfo2? = this.sender,
            receivers: List<UserInfo2> = this.receivers,
            time_sent: Long = this.time_sent,
            strategy: UserInfoRepository = this.strategy,
            batch_type: CacheManager = this.batch_type,
            expand: Map<Int, String> = this.expand,
            context: Map<String, String> = this.context,
            scene: MessageStreamApi = this.scene,
            room_id: String = this.room_id,
            biz_sender: ByteString = this.biz_sender,
            amount_level: GiftAmountLevel? = this.amount_level,
            unknownFields: ByteString = this.unknownFields
    ): GiftSend = GiftSend(seq_id, gift_info, quantity, sender, receivers, time_sent, strategy, batch_type, expand,
            context, scene, room_id, biz_sender, amount_level, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        // ADAPTER is the codec for this type, declared length-delimited and proto3. @JvmField
        // exposes it to Java code as a plain static field rather than through a getter.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftSend> = GiftSendAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                GiftSend::class,
                Syntax.PROTO_3) }
}
