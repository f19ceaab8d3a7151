/*
 * Defines an immutable proto3 message for a private room call and the Wire adapter that converts
 * it to and from the protobuf wire format. An instance holds three strings, six Long values, a
 * role enum and seven optional nested messages, plus any bytes the decoder did not recognise. All
 * byte work goes through the companion ADAPTER. Its encodedSize and both encode methods must skip
 * exactly the same default-valued fields, and decode rebuilds an instance from a ProtoReader.
 * Since newBuilder cannot be used, modified instances come from the constructor, redact or
 * copyWith.
 */
package app.proto2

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

/**
 * Every field is labelled OMIT_IDENTITY. A string equal to "", a zero Long, the NONE role or a
 * null nested message is therefore left off the wire and comes back as the default after decode,
 * so a receiver cannot tell an explicit zero from an absent field. Tags jump from 4 to 11, 18 to
 * 21 and 23 to 31. Decode stores any tag outside the listed ones in unknownFields, which the
 * Message base class keeps and encode writes out again.
 */
class PrivateRoomCall(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1, schemaIndex = 0, jsonName = "roomCallId", label = WireField.Label.OMIT_IDENTITY)
    val roomCallId: String,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2, schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY)
    val channel: String,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3, schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val token: String,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4, schemaIndex = 3, jsonName = "chatroomId", label = WireField.Label.OMIT_IDENTITY)
    val chatroomId: Long,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallRole#ADAPTER", tag = 11, schemaIndex = 4, label = WireField.Label.OMIT_IDENTITY)
    val role: PrivateRoomCallRole,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 12, schemaIndex = 5, jsonName = "callerUid", label = WireField.Label.OMIT_IDENTITY)
    val callerUid: Long,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 13, schemaIndex = 6, jsonName = "calleeUid", label = WireField.Label.OMIT_IDENTITY)
    val calleeUid: Long,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 14, schemaIndex = 7, jsonName = "robotUid", label = WireField.Label.OMIT_IDENTITY)
    val robotUid: Long,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER", tag = 15, schemaIndex = 8, jsonName = "callerInfo", label = WireField.Label.OMIT_IDENTITY)
    val callerInfo: UserPackageInfo?,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER", tag = 16, schemaIndex = 9, jsonName = "calleeInfo", label = WireField.Label.OMIT_IDENTITY)
    val calleeInfo: UserPackageInfo?,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER", tag = 17, schemaIndex = 10, jsonName = "robotInfo", label = WireField.Label.OMIT_IDENTITY)
    val robotInfo: UserPackageInfo?,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomInfo#ADAPTER", tag = 18, schemaIndex = 11, jsonName = "roomInfo", label = WireField.Label.OMIT_IDENTITY)
    val roomInfo: PrivateRoomInfo2?,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomStatusInfo#ADAPTER", tag = 21, schemaIndex = 12, jsonName = "statusIno", label = WireField.Label.OMIT_IDENTITY)
    val statusIno: PrivateRoomStatusUpdate?,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 22, schemaIndex = 13, jsonName = "establishedAt", label = WireField.Label.OMIT_IDENTITY)
    val establishedAt: Long,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 23, schemaIndex = 14, jsonName = "durationSec", label = WireField.Label.OMIT_IDENTITY)
    val durationSec: Long,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomPriceSetting#ADAPTER", tag = 31, schemaIndex = 15, jsonName = "priceSetting", label = WireField.Label.OMIT_IDENTITY)
    val priceSetting: PriceRule?,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.PrivateRoomSpecieSetting#ADAPTER", tag = 32, schemaIndex = 16, jsonName = "specieSetting", label = WireField.Label.OMIT_IDENTITY)
    val specieSetting: RateRule?,
    unknownFields: ByteString
) : Message<PrivateRoomCall, Nothing>(ADAPTER, unknownFields) {
    // Builds the default instance: role NONE, every Long zero, every nested message null and no
    // unknown fields. Encoding it writes none of the Long, role or nested fields.
    constructor() : this(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0L,
        PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE, 0L, 0L, 0L, null, null, null,
        null, null, 0L, 0L, null, null, ByteString.EMPTY
    )

    // Always throws, so no Builder exists. To change a value, construct a new instance or use
    // copyWith, which replaces only the nested messages and unknown fields.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // Structural equality over every field plus the unknown bytes. Two messages with the same
    // known values are still unequal if they carried different unrecognised fields. Nested
    // messages are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCall) return false
        // Compares unknown fields first, so messages whose extra bytes differ are rejected before
        // the field-by-field checks.
        if (unknownFields != other.unknownFields) return false
        if (roomCallId != other.roomCallId) return false
        if (channel != other.channel) return false
        if (token != other.token) return false
        if (chatroomId != other.chatroomId) return false
        if (role != other.role) return false
        if (callerUid != other.callerUid) return false
        if (calleeUid != other.calleeUid) return false
        if (robotUid != other.robotUid) return false
        if (callerInfo != other.callerInfo) return false
        if (calleeInfo != other.calleeInfo) return false
        if (robotInfo != other.robotInfo) return false
        if (roomInfo != other.roomInfo) return false
        if (statusIno != other.statusIno) return false
        if (establishedAt != other.establishedAt) return false
        if (durationSec != other.durationSec) return false
        if (priceSetting != other.priceSetting) return false
        if (specieSetting != other.specieSetting) return false
        return true
    }

    // Lazily caches the hash in the hashCode field of the Message base class, where 0 means not
    // yet computed. Each step multiplies the running value by 37 and adds the next field's hash,
    // and a null nested message adds 0. If the final sum happens to be 0, the hash is recomputed
    // on every call, which gives the same answer, only slower. All fields are val, so the cached
    // value stays valid.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Worked example: an unknown-fields hash of 0 and a roomCallId hash of 5 give 0 * 37 +
            // 5 = 5. The channel hash is then added to 5 * 37 = 185. Int overflow simply wraps
            // around.
            result = result * 37 + roomCallId.hashCode()
            result = result * 37 + channel.hashCode()
            result = result * 37 + token.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so ids that differ only above
            // bit 31 still change the result.
            result = result * 37 + chatroomId.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + callerUid.hashCode()
            result = result * 37 + calleeUid.hashCode()
            result = result * 37 + robotUid.hashCode()
            result = result * 37 + (callerInfo?.hashCode() ?: 0)
            result = result * 37 + (calleeInfo?.hashCode() ?: 0)
            result = result * 37 + (robotInfo?.hashCode() ?: 0)
            result = result * 37 + (roomInfo?.hashCode() ?: 0)
            result = result * 37 + (statusIno?.hashCode() ?: 0)
            result = result * 37 + establishedAt.hashCode()
            result = result * 37 + durationSec.hashCode()
            result = result * 37 + (priceSetting?.hashCode() ?: 0)
            result = result * 37 + (specieSetting?.hashCode() ?: 0)
            // Written once, after every field is folded in. A second thread racing through this
            // block computes the same number, so the unsynchronised write does not change what
            // callers see.
            hashCode = result
        }
        return result
    }

    // Builds one label=value entry per field in declaration order and joins them with a comma and
    // space, between a prefix and a closing brace. String fields go through Wire's sanitize before
    // being appended. Scalars and role always appear, even when they hold their defaults.
    override fun toString(): String = buildList<String> {
        add(StringDecoder.decode("rl_odi=mlao_c") + sanitize(roomCallId))
        add(StringDecoder.decode("chnlea=n") + sanitize(channel))
        add(StringDecoder.decode("tkno=e") + sanitize(token))
        add(StringDecoder.decode("c_otarm=dohi") + chatroomId)
        add(StringDecoder.decode("rel=o") + role)
        add(StringDecoder.decode("ci_ru=lldea") + callerUid)
        add(StringDecoder.decode("ci_eu=lldea") + calleeUid)
        add(StringDecoder.decode("rdi=b_touo") + robotUid)
        // Nested messages are printed with their own toString, and only when present, so a null
        // one leaves no entry rather than printing null.
        if (callerInfo != null) add(StringDecoder.decode("cnrllei=o_af") + callerInfo)
        if (calleeInfo != null) add(StringDecoder.decode("cnellei=o_af") + calleeInfo)
        if (robotInfo != null) add(StringDecoder.decode("rfi_n=oboto") + robotInfo)
        if (roomInfo != null) add(StringDecoder.decode("rof=oi_onm") + roomInfo)
        if (statusIno != null) add(StringDecoder.decode("sn_si=taout") + statusIno)
        add(StringDecoder.decode("eht_ia=tsldebas") + establishedAt)
        add(StringDecoder.decode("d_tuce=anorsi") + durationSec)
        if (priceSetting != null) add(StringDecoder.decode("ptcgts_enirie=") + priceSetting)
        if (specieSetting != null) add(StringDecoder.decode("seei_c=gpettins") + specieSetting)
    }.joinToString(
        prefix = StringDecoder.decode("PontlaIR{aovieCofmrl"),
        separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}")
    )

    // Holds the adapter, the copy helper and the serial version. Everything here is shared by all
    // instances and has no mutable state.
    companion object {
        // @JvmField exposes ADAPTER as a plain static field, the name that the #ADAPTER references
        // in WireField annotations point at. The constructor arguments declare length-delimited
        // encoding, since the message is nested as a length-prefixed blob, along with proto3
        // syntax and a null identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCall> = object : ProtoAdapter<PrivateRoomCall>(
            FieldEncoding.LENGTH_DELIMITED,
            PrivateRoomCall::class,
            StringDecoder.decode("tgchvCye/.oflara..umgmaniPIste.lplipipooRoaiioeo"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Must count exactly the bytes that encode writes, because a parent message writes
            // this size as the length prefix ahead of the body. Each skip test therefore mirrors
            // encode. Keys for tags 1 to 15 fit in one byte and tags 16 and up need two. For
            // example, chatroomId = 5 under tag 4 adds 1 key byte plus 1 value byte, 2 in all,
            // while durationSec = 5 under tag 23 adds 2 + 1 = 3. Any negative INT64 takes 10 value
            // bytes.
            override fun encodedSize(value: PrivateRoomCall): Int {
                var result = value.unknownFields.size
                if (value.roomCallId != "") result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.roomCallId)
                if (value.channel != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel)
                if (value.token != "") result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                if (value.chatroomId != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(4, value.chatroomId)
                if (value.role != PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE) result += PrivateRoomCallRole.ADAPTER.encodedSizeWithTag(11, value.role)
                if (value.callerUid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(12, value.callerUid)
                if (value.calleeUid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(13, value.calleeUid)
                if (value.robotUid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(14, value.robotUid)
                if (value.callerInfo != null) result += UserPackageInfo.ADAPTER.encodedSizeWithTag(15, value.callerInfo)
                if (value.calleeInfo != null) result += UserPackageInfo.ADAPTER.encodedSizeWithTag(16, value.calleeInfo)
                if (value.robotInfo != null) result += UserPackageInfo.ADAPTER.encodedSizeWithTag(17, value.robotInfo)
                if (value.roomInfo != null) result += PrivateRoomInfo2.ADAPTER.encodedSizeWithTag(18, value.roomInfo)
                if (value.statusIno != null) result += PrivateRoomStatusUpdate.ADAPTER.encodedSizeWithTag(21, value.statusIno)
                if (value.establishedAt != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(22, value.establishedAt)
                if (value.durationSec != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(23, value.durationSec)
                if (value.priceSetting != null) result += PriceRule.ADAPTER.encodedSizeWithTag(31, value.priceSetting)
                // Folds the last field into the return value. For nested messages,
                // encodedSizeWithTag already includes their own length prefix along with the key
                // and body.
                return if (value.specieSetting != null) result + RateRule.ADAPTER.encodedSizeWithTag(32, value.specieSetting) else result
            }

            // Forward writer: fields go out in ascending tag order, each skipped under the same
            // default test used in encodedSize. The preserved unknown bytes are appended last. A
            // decode-then-encode round trip keeps them, but moves them behind all known fields.
            override fun encode(writer: ProtoWriter, value: PrivateRoomCall) {
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
                if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.chatroomId)
                if (value.role != PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE) PrivateRoomCallRole.ADAPTER.encodeWithTag(writer, 11, value.role)
                if (value.callerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.callerUid)
                if (value.calleeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.calleeUid)
                if (value.robotUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.robotUid)
                if (value.callerInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 15, value.callerInfo)
                if (value.calleeInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 16, value.calleeInfo)
                if (value.robotInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 17, value.robotInfo)
                if (value.roomInfo != null) PrivateRoomInfo2.ADAPTER.encodeWithTag(writer, 18, value.roomInfo)
                if (value.statusIno != null) PrivateRoomStatusUpdate.ADAPTER.encodeWithTag(writer, 21, value.statusIno)
                if (value.establishedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 22, value.establishedAt)
                if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 23, value.durationSec)
                if (value.priceSetting != null) PriceRule.ADAPTER.encodeWithTag(writer, 31, value.priceSetting)
                if (value.specieSetting != null) RateRule.ADAPTER.encodeWithTag(writer, 32, value.specieSetting)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so every call here runs in the
            // opposite order from the forward encode. Writing unknownFields first therefore puts
            // them last in the output, and the result matches the forward encode byte for byte. A
            // new field has to be inserted at the mirrored position in both methods.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomCall) {
                writer.writeBytes(value.unknownFields)
                if (value.specieSetting != null) RateRule.ADAPTER.encodeWithTag(writer, 32, value.specieSetting)
                if (value.priceSetting != null) PriceRule.ADAPTER.encodeWithTag(writer, 31, value.priceSetting)
                if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 23, value.durationSec)
                if (value.establishedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 22, value.establishedAt)
                if (value.statusIno != null) PrivateRoomStatusUpdate.ADAPTER.encodeWithTag(writer, 21, value.statusIno)
                if (value.roomInfo != null) PrivateRoomInfo2.ADAPTER.encodeWithTag(writer, 18, value.roomInfo)
                if (value.robotInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 17, value.robotInfo)
                if (value.calleeInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 16, value.calleeInfo)
                if (value.callerInfo != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 15, value.callerInfo)
                if (value.robotUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.robotUid)
                if (value.calleeUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.calleeUid)
                if (value.callerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.callerUid)
                if (value.role != PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE) PrivateRoomCallRole.ADAPTER.encodeWithTag(writer, 11, value.role)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.chatroomId)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                if (value.channel != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
            }

            // Starts every local at its proto3 default, then reads tag/value pairs until nextTag
            // returns -1 at the end of this message's bounds. A field that appears twice keeps the
            // later value, and a nested message seen twice is replaced, not merged. beginMessage
            // and endMessageAndGetUnknownFields must be paired with the same token. The reader
            // then restores its limits and returns the bytes gathered by readUnknownField and
            // addUnknownField.
            override fun decode(reader: ProtoReader): PrivateRoomCall {
                var roomCallId = StringDecoder.decode("")
                var channel = StringDecoder.decode("")
                var token = StringDecoder.decode("")
                var chatroomId = 0L
                var role = PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_NONE
                var callerUid = 0L
                var calleeUid = 0L
                var robotUid = 0L
                var callerInfo: UserPackageInfo? = null
                var calleeInfo: UserPackageInfo? = null
                var robotInfo: UserPackageInfo? = null
                var roomInfo: PrivateRoomInfo2? = null
                var statusIno: PrivateRoomStatusUpdate? = null
                var establishedAt = 0L
                var durationSec = 0L
                var priceSetting: PriceRule? = null
                var specieSetting: RateRule? = null
                // Marks the start of this message's bounds. The same token is handed back when the
                // instance is built after the loop.
                val messageToken = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags with no branch, such as 5 to 10, 19, 20 or 24 to 30, fall through to
                    // the else branch, which keeps their raw bytes as unknown fields instead of
                    // failing.
                    when (tag) {
                        1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        2 -> channel = ProtoAdapter.STRING.decode(reader)
                        3 -> token = ProtoAdapter.STRING.decode(reader)
                        4 -> chatroomId = ProtoAdapter.INT64.decode(reader)
                        11 -> {
                            try {
                                // A role number with no matching PrivateRoomCallRole constant does
                                // not fail the decode. The catch keeps the raw number as a VARINT
                                // unknown field under tag 11. Role keeps its earlier value: NONE,
                                // unless an earlier tag 11 set it.
                                role = PrivateRoomCallRole.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Because the number is kept here, re-encoding writes it back from
                                // unknownFields, after all known fields, so a message can pass
                                // through without losing a role value it does not understand.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                        }
                        12 -> callerUid = ProtoAdapter.INT64.decode(reader)
                        13 -> calleeUid = ProtoAdapter.INT64.decode(reader)
                        14 -> robotUid = ProtoAdapter.INT64.decode(reader)
                        15 -> callerInfo = UserPackageInfo.ADAPTER.decode(reader)
                        16 -> calleeInfo = UserPackageInfo.ADAPTER.decode(reader)
                        17 -> robotInfo = UserPackageInfo.ADAPTER.decode(reader)
                        18 -> roomInfo = PrivateRoomInfo2.ADAPTER.decode(reader)
                        21 -> statusIno = PrivateRoomStatusUpdate.ADAPTER.decode(reader)
                        22 -> establishedAt = ProtoAdapter.INT64.decode(reader)
                        23 -> durationSec = ProtoAdapter.INT64.decode(reader)
                        31 -> priceSetting = PriceRule.ADAPTER.decode(reader)
                        32 -> specieSetting = RateRule.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fetches the unknown bytes only after the loop, because
                // endMessageAndGetUnknownFields closes the message and returns everything gathered
                // while it was open.
                return PrivateRoomCall(
                    roomCallId, channel, token, chatroomId, role, callerUid, calleeUid, robotUid,
                    callerInfo, calleeInfo, robotInfo, roomInfo, statusIno, establishedAt, durationSec,
                    priceSetting, specieSetting, reader.endMessageAndGetUnknownFields(messageToken)
                )
            }

            // Returns a copy in which each present nested message is redacted by its own adapter
            // and the unknown bytes are dropped. None of this class's WireField annotations marks
            // a field as redacted, so every string, Long and the role are copied unchanged through
            // copyWith. Null nested messages stay null.
            override fun redact(value: PrivateRoomCall): PrivateRoomCall = copyWith(
                value,
                value.callerInfo?.let { UserPackageInfo.ADAPTER.redact(it) },
                value.calleeInfo?.let { UserPackageInfo.ADAPTER.redact(it) },
                value.robotInfo?.let { UserPackageInfo.ADAPTER.redact(it) },
                value.roomInfo?.let { PrivateRoomInfo2.ADAPTER.redact(it) },
                value.statusIno?.let { PrivateRoomStatusUpdate.ADAPTER.redact(it) },
                value.priceSetting?.let { PriceRule.ADAPTER.redact(it) },
                value.specieSetting?.let { RateRule.ADAPTER.redact(it) },
                ByteString.EMPTY
            )
        }

        // Keeps the scalar fields of source and takes the given nested messages and unknown fields.
        @JvmStatic
        fun copyWith(
            source: PrivateRoomCall,
            callerInfo: UserPackageInfo?,
            calleeInfo: UserPackageInfo?,
            robotInfo: UserPackageInfo?,
            roomInfo: PrivateRoomInfo2?,
            statusIno: PrivateRoomStatusUpdate?,
            priceSetting: PriceRule?,
            specieSetting: RateRule?,
            unknownFields: ByteString
        ): PrivateRoomCall {
            // Arguments are positional, and six of them are Long, so swapping two of them would
            // still compile. This order must follow the primary constructor's parameter order.
            return PrivateRoomCall(
                source.roomCallId, source.channel, source.token, source.chatroomId, source.role,
                source.callerUid, source.calleeUid, source.robotUid, callerInfo, calleeInfo, robotInfo,
                roomInfo, statusIno, source.establishedAt, source.durationSec, priceSetting, specieSetting,
                unknownFields
            )
        }

        // Kotlin places this companion constant as a static field on PrivateRoomCall, where Java
        // serialization reads it as the class's serial version.
        private const val serialVersionUID = 0L
    }
}
