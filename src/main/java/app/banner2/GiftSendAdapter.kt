/*
 * Serializes and parses GiftSend messages in the proto3 wire format using Wire. encodedSize, the
 * forward encode and the reverse encode apply the same per-field rule: singular fields are written
 * only when they differ from their default, and repeated and map fields are written once per
 * element or entry, so the computed size matches the bytes written. decode walks the tags, keeps
 * the last value for singular fields, accumulates receivers and map entries, and keeps anything it
 * cannot place as unknown bytes so re-encoding preserves it. redact returns a copy with nested
 * messages redacted and unknown bytes dropped.
 */
package app.banner2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import kotlin.reflect.KClass
import app.banner2.Reward as GiftAmountLevel

/**
 * Passes the encoding, the Kotlin class and proto3 syntax through to ProtoAdapter, together with
 * two decoded strings and a null identity value, as message types use here.
 */
class GiftSendAdapter(encoding: FieldEncoding, type: KClass<GiftSend>, syntax: Syntax) : ProtoAdapter<GiftSend>(encoding, type, StringDecoder.decode("tgcvtGgseifl/.dopoyiuipepmSafeyotnbo..enereN"), syntax, null, StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")) {
    /**
     * The map adapters are created on first use and shared by encodedSize, both encode methods and
     * decode. Kotlin's default lazy mode makes that first creation thread-safe. Each map entry is
     * encoded as its own tag 9 or tag 10 record holding a key and a value.
     */
    private val expandAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.STRING) }

    private val contextAdapter = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    /**
     * Sums the bytes that encode will emit, using the same skip conditions. For example, a message
     * with only quantity = 3 set and no unknown fields takes 1 tag byte plus 1 varint byte, giving
     * 2.
     */
    override fun encodedSize(value: GiftSend): Int {
        var result = value.unknownFields.size
        if (value.seq_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.seq_id)
        if (value.gift_info != null) result += Gift2.ADAPTER.encodedSizeWithTag(2, value.gift_info)
        if (value.quantity != 0) result += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
        if (value.sender != null) result += UserInfo2.ADAPTER.encodedSizeWithTag(4, value.sender)
        // Repeated and map fields need no guard, because an empty list or map contributes 0 bytes
        // here and writes nothing in encode.
        result += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(5, value.receivers)
        if (value.time_sent != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(6, value.time_sent)
        if (value.strategy != UserInfoRepository.GIFT_STRATEGY_NONE) result += UserInfoRepository.ADAPTER.encodedSizeWithTag(7, value.strategy)
        if (value.batch_type != CacheManager.GIFT_BATCH_TYPE_SINGLE) result += CacheManager.ADAPTER.encodedSizeWithTag(8, value.batch_type)
        result += expandAdapter.value.encodedSizeWithTag(9, value.expand)
        result += contextAdapter.value.encodedSizeWithTag(10, value.context)
        if (value.scene != MessageStreamApi.GIFT_SCENE_NONE) result += MessageStreamApi.ADAPTER.encodedSizeWithTag(11, value.scene)
        if (value.room_id != "") result += ProtoAdapter.STRING.encodedSizeWithTag(12, value.room_id)
        if (value.biz_sender != ByteString.EMPTY) result += ProtoAdapter.BYTES.encodedSizeWithTag(13, value.biz_sender)
        if (value.amount_level != null) result += GiftAmountLevel.ADAPTER.encodedSizeWithTag(14, value.amount_level)
        return result
    }

    /**
     * Writes fields in ascending tag order and the retained unknown bytes last. Each guard matches
     * encodedSize, so a length prefix computed by an enclosing message stays correct.
     */
    override fun encode(writer: ProtoWriter, value: GiftSend) {
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
        if (value.gift_info != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift_info)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        if (value.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
        // Each receiver is written as its own tag 5 record rather than packed, because protobuf
        // packs only scalar types.
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
        if (value.time_sent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_sent)
        if (value.strategy != UserInfoRepository.GIFT_STRATEGY_NONE) UserInfoRepository.ADAPTER.encodeWithTag(writer, 7, value.strategy)
        if (value.batch_type != CacheManager.GIFT_BATCH_TYPE_SINGLE) CacheManager.ADAPTER.encodeWithTag(writer, 8, value.batch_type)
        expandAdapter.value.encodeWithTag(writer, 9, value.expand)
        contextAdapter.value.encodeWithTag(writer, 10, value.context)
        if (value.scene != MessageStreamApi.GIFT_SCENE_NONE) MessageStreamApi.ADAPTER.encodeWithTag(writer, 11, value.scene)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.room_id)
        if (value.biz_sender != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.biz_sender)
        if (value.amount_level != null) GiftAmountLevel.ADAPTER.encodeWithTag(writer, 14, value.amount_level)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * ReverseProtoWriter fills its buffer from the end, so fields go in opposite order here:
     * unknown bytes first and tag 1 last. The result is the same byte sequence as the forward
     * encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: GiftSend) {
        writer.writeBytes(value.unknownFields)
        if (value.amount_level != null) GiftAmountLevel.ADAPTER.encodeWithTag(writer, 14, value.amount_level)
        if (value.biz_sender != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.biz_sender)
        if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.room_id)
        if (value.scene != MessageStreamApi.GIFT_SCENE_NONE) MessageStreamApi.ADAPTER.encodeWithTag(writer, 11, value.scene)
        contextAdapter.value.encodeWithTag(writer, 10, value.context)
        expandAdapter.value.encodeWithTag(writer, 9, value.expand)
        if (value.batch_type != CacheManager.GIFT_BATCH_TYPE_SINGLE) CacheManager.ADAPTER.encodeWithTag(writer, 8, value.batch_type)
        if (value.strategy != UserInfoRepository.GIFT_STRATEGY_NONE) UserInfoRepository.ADAPTER.encodeWithTag(writer, 7, value.strategy)
        if (value.time_sent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time_sent)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.receivers)
        if (value.sender != null) UserInfo2.ADAPTER.encodeWithTag(writer, 4, value.sender)
        if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        if (value.gift_info != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.gift_info)
        if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id)
    }

    /**
     * Starts every local at the field's default, so absent tags decode to the same values the
     * constructor would use. The message is built once, after all tags are read.
     */
    override fun decode(reader: ProtoReader): GiftSend {
        var seq_id: String = StringDecoder.decode("")
        var giftInfo: Gift2? = null
        var quantity = 0
        var sender: UserInfo2? = null
        val receivers = mutableListOf<UserInfo2>()
        var timeSent = 0L
        var strategy: UserInfoRepository = UserInfoRepository.GIFT_STRATEGY_NONE
        var batchType: CacheManager = CacheManager.GIFT_BATCH_TYPE_SINGLE
        val expand = mutableMapOf<Int, String>()
        val context = mutableMapOf<String, String>()
        var scene: MessageStreamApi = MessageStreamApi.GIFT_SCENE_NONE
        var roomId: String = StringDecoder.decode("")
        var bizSender: ByteString = ByteString.EMPTY
        var amountLevel: GiftAmountLevel? = null
        // forEachTag reads until the end of this message's bytes and returns, as a ByteString, the
        // unknown fields collected along the way.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // For singular fields a repeated tag overwrites the local, so the last occurrence
                // wins. Nested messages at tags 2, 4 and 14 are replaced, not merged.
                1 -> seq_id = ProtoAdapter.STRING.decode(reader)
                2 -> giftInfo = Gift2.ADAPTER.decode(reader)
                3 -> quantity = ProtoAdapter.INT32.decode(reader)
                4 -> sender = UserInfo2.ADAPTER.decode(reader)
                // Every tag 5 record appends one receiver, which preserves wire order.
                5 -> receivers.add(UserInfo2.ADAPTER.decode(reader))
                6 -> timeSent = ProtoAdapter.INT64.decode(reader)
                // An enum number with no matching constant leaves the default in place. The number
                // is stored as an unknown varint field instead, so encode writes it out again
                // rather than losing it. Tags 8 and 11 handle unknown numbers the same way.
                7 -> try { strategy =
                    UserInfoRepository.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                8 -> try { batchType =
                    CacheManager.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                // Each tag 9 record decodes to a one-entry map that is merged in, so a later entry
                // with the same key replaces the earlier one. Tag 10 behaves the same.
                9 -> expand.putAll(expandAdapter.value.decode(reader))
                10 -> context.putAll(contextAdapter.value.decode(reader))
                11 -> try { scene =
                    MessageStreamApi.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                12 -> roomId = ProtoAdapter.STRING.decode(reader)
                13 -> bizSender = ProtoAdapter.BYTES.decode(reader)
                14 -> amountLevel = GiftAmountLevel.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Named arguments let the order differ from the constructor's. The constructor copies the
        // mutable receivers list and maps into immutable collections.
        return GiftSend(
                seq_id = seq_id,
                gift_info = giftInfo,
                quantity = quantity,
                sender = sender,
                receivers = receivers,
                time_sent = timeSent,
                strategy = strategy,
                batch_type = batchType,
                scene = scene,
                room_id = roomId,
                biz_sender = bizSender,
                amount_level = amountLevel,
                expand = expand,
                context = context,
                unknownFields = unknownFields
        )
    }

    /**
     * Redacts nested messages through their own adapters, applies redactElements to the receivers,
     * and clears the unknown bytes. Strings, numbers, enums, maps and biz_sender are kept as they
     * are, because none of their annotations marks them as redacted.
     */
    override fun redact(value: GiftSend): GiftSend = value.copy(
            gift_info = value.gift_info?.let(Gift2.ADAPTER::redact),
            sender = value.sender?.let(UserInfo2.ADAPTER::redact),
            receivers = value.receivers.redactElements(UserInfo2.ADAPTER),
            amount_level = value.amount_level?.let(GiftAmountLevel.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
    )
}
