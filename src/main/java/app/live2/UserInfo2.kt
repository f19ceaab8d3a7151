/*
 * Defines a proto3 message value for a user record and its Wire adapter, which converts between
 * instances and protobuf bytes. The class holds string, integer, long and boolean fields plus two
 * optional nested messages, and keeps any unrecognized wire bytes in unknownFields. Values are
 * built with the constructor, or with copy, which replaces only the nested messages and unknown
 * fields. ADAPTER computes the size and writes the bytes in forward or reverse order, decodes by
 * tag, and redacts. Any field added or changed must be kept in step across equals, hashCode,
 * toString, copy and every adapter method.
 */
package app.live2

import app.game.model.GameInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import app.live2.ChannelInfo as BaseLiveRoomPresenter

/**
 * Immutable message. Each property carries a tag, a Wire adapter and a schema index in its
 * WireField annotation, and OMIT_IDENTITY means a field equal to its zero value is not written.
 * Tags 18, 22, 24, 27 and 29 are not declared here, so bytes arriving with those tags survive only
 * in unknownFields.
 */
class UserInfo2(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val age: Int = 0,
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val nickname: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val utype: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "avatarUrl", schemaIndex = 4)
    val avatarUrl: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "avatarUrlLow", schemaIndex = 5)
    val avatarUrlLow: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val gender: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val country: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "couIcon", schemaIndex = 8)
    val couIcon: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val state: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val city: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveLevel", schemaIndex = 11)
    val liveLevel: Int = 0,
    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 12)
    val liveId: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomId", schemaIndex = 13)
    val roomId: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "beginAt", schemaIndex = 14)
    val beginAt: Long = 0L,
    @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "endAt", schemaIndex = 15)
    val endAt: Long = 0L,
    @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "chatRoomId", schemaIndex = 16)
    val chatRoomId: String = StringDecoder.StringDecoder.decode(""),
    @WireField(tag = 19, adapter = "com.prirerex.lib.api.live.ChannelInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveChannelInfo", schemaIndex = 17)
    val liveChannelInfo: BaseLiveRoomPresenter? = null,
    @WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "canExperienceCall", schemaIndex = 18)
    val canExperienceCall: Boolean = false,
    @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "displaySpecie", schemaIndex = 19)
    val displaySpecie: Int = 0,
    @WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomType", schemaIndex = 20)
    val roomType: Int = 0,
    @WireField(tag = 25, adapter = "com.prirerex.lib.hiiu.api.game.GameInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "gameInfo", schemaIndex = 21)
    val gameInfo: GameInfo2? = null,
    @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "userCostCoins", schemaIndex = 22)
    val userCostCoins: Long = 0L,
    @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "sendToAllCostCoins", schemaIndex = 23)
    val sendToAllCostCoins: Long = 0L,
    @WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "callRebateMinute", schemaIndex = 24)
    val callRebateMinute: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    // No builder exists, as the Nothing type argument shows, and this always throws an
    // AssertionError, so new values must come from the constructor, copy or ADAPTER.decode.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // Two instances are equal only when their unknown bytes and every one of the 25 declared
    // fields match; the two nested messages are compared with their own equals, and two nulls
    // count as equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is app.live2.UserInfo2) return false
        // Unknown bytes are compared first, so two messages with identical fields but different
        // unrecognized wire data are not equal, which matches hashCode mixing them in.
        if (unknownFields != other.unknownFields) return false
        if (this.uid != other.uid) return false
        if (this.age != other.age) return false
        if (this.nickname != other.nickname) return false
        if (this.utype != other.utype) return false
        if (this.avatarUrl != other.avatarUrl) return false
        if (this.avatarUrlLow != other.avatarUrlLow) return false
        if (this.gender != other.gender) return false
        if (this.country != other.country) return false
        if (this.couIcon != other.couIcon) return false
        if (this.state != other.state) return false
        if (this.city != other.city) return false
        if (this.liveLevel != other.liveLevel) return false
        if (this.liveId != other.liveId) return false
        if (this.roomId != other.roomId) return false
        if (this.beginAt != other.beginAt) return false
        if (this.endAt != other.endAt) return false
        if (this.chatRoomId != other.chatRoomId) return false
        if (liveChannelInfo != other.liveChannelInfo) return false
        if (this.canExperienceCall != other.canExperienceCall) return false
        if (this.displaySpecie != other.displaySpecie) return false
        if (this.roomType != other.roomType) return false
        if (gameInfo != other.gameInfo) return false
        if (this.userCostCoins != other.userCostCoins) return false
        if (this.sendToAllCostCoins != other.sendToAllCostCoins) return false
        if (this.callRebateMinute != other.callRebateMinute) return false
        return true
    }

    // The hash is built as a running value that is multiplied by 37 between steps, so the order of
    // the fields matters and must not change if cached hashes are to stay consistent with equals.
    public override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = hashCode
        // A result that happens to work out to 0 is indistinguishable from the "not computed"
        // marker and is recomputed on each call; any nonzero result is returned from the cache.
        if ((result != 0)) return result
        // The unknown-field bytes seed the hash, matching their place as the first thing equals
        // compares.
        result = unknownFields.hashCode() * 37
        // The helper's return value becomes the new running value for the string field. Then age
        // is added and the sum is multiplied by 37, since age is an Int and needs no helper.
        result = (app.live2.HashHelper.HashCombiner.combine(uid, result, 37) + age) * 37
        result = app.live2.HashHelper.HashCombiner.combine(nickname, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(utype, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(avatarUrl, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(avatarUrlLow, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(gender, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(country, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(couIcon, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(state, result, 37)
        // liveLevel is mixed in the same way as age. For example, a running value of 2 with
        // liveLevel 3 becomes (2 + 3) * 37 = 185.
        result = (app.live2.HashHelper.HashCombiner.combine(city, result, 37) + liveLevel) * 37
        result = app.live2.HashHelper.HashCombiner.combine(liveId, result, 37)
        result = app.live2.HashHelper.HashCombiner.combine(roomId, result, 37)
        // Long fields are added through their own hashCode, so both the high and low 32 bits take
        // part in the Int result.
        result = (result + beginAt.hashCode()) * 37
        result = (result + endAt.hashCode()) * 37
        result = app.live2.HashHelper.HashCombiner.combine(chatRoomId, result, 37)
        // A missing nested message adds 0, so null and a message whose hash is 0 affect the
        // running value the same way; equals still tells them apart.
        result = (result + (liveChannelInfo?.hashCode() ?: 0)) * 37
        result = (result + java.lang.Boolean.hashCode(canExperienceCall)) * 37
        result = (result + displaySpecie) * 37
        result = (result + roomType) * 37
        result = (result + (gameInfo?.hashCode() ?: 0)) * 37
        result = (result + userCostCoins.hashCode()) * 37
        result = (result + sendToAllCostCoins.hashCode()) * 37
        // The last field is added without the trailing multiply by 37, unlike every step before
        // it.
        result = (result + callRebateMinute)
        hashCode = result
        return result
    }

    // Builds a readable form as "label value" pieces joined by a separator between a fixed prefix
    // and suffix. String values pass through Wire's sanitize before joining, while numbers and
    // booleans are appended as they are.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry joins a decoded label with the field value; the labels come only from
        // StringDecoder and are not spelled out in this code.
        result += (StringDecoder.StringDecoder.decode("ui=d") + sanitize(uid))
        result += (StringDecoder.StringDecoder.decode("ag=e") + age)
        result += (StringDecoder.StringDecoder.decode("n=ikmacen") + sanitize(nickname))
        result += (StringDecoder.StringDecoder.decode("uyet=p") + sanitize(utype))
        result += (StringDecoder.StringDecoder.decode("ar_ru=talav") + sanitize(avatarUrl))
        result += (StringDecoder.StringDecoder.decode("aral_t=wvr_laou") + sanitize(avatarUrlLow))
        result += (StringDecoder.StringDecoder.decode("gender=") + sanitize(gender))
        result += (StringDecoder.StringDecoder.decode("conyru=t") + sanitize(country))
        result += (StringDecoder.StringDecoder.decode("c=o_ocuni") + sanitize(couIcon))
        result += (StringDecoder.StringDecoder.decode("saet=t") + sanitize(state))
        result += (StringDecoder.StringDecoder.decode("cyt=i") + sanitize(city))
        result += (StringDecoder.StringDecoder.decode("leelv=evl_i") + liveLevel)
        result += (StringDecoder.StringDecoder.decode("liediv=_") + sanitize(liveId))
        result += (StringDecoder.StringDecoder.decode("romdio=_") + sanitize(roomId))
        result += (StringDecoder.StringDecoder.decode("b=eia_gtn") + beginAt)
        result += (StringDecoder.StringDecoder.decode("end_at=") + endAt)
        result += (StringDecoder.StringDecoder.decode("cm_hdi=tooa_r") + sanitize(chatRoomId))
        // The nested messages are listed only when present, so a null liveChannelInfo or gameInfo
        // leaves no entry at all rather than printing null.
        if (liveChannelInfo != null) result += (StringDecoder.StringDecoder.decode("lnoa=eenlhcnivi__f") + liveChannelInfo)
        result += (StringDecoder.StringDecoder.decode("crax_ece=ci_npnlleae") + canExperienceCall)
        result += (StringDecoder.StringDecoder.decode("dsscyp=eiaepli_") + displaySpecie)
        result += (StringDecoder.StringDecoder.decode("rep=ot_oym") + roomType)
        if (gameInfo != null) result += (StringDecoder.StringDecoder.decode("gof=mi_ane") + gameInfo)
        result += (StringDecoder.StringDecoder.decode("utsc_soso_nreic=") + userCostCoins)
        result += (StringDecoder.StringDecoder.decode("sa_n_n_ooiletct_ls=sodc") + sendToAllCostCoins)
        result += (StringDecoder.StringDecoder.decode("cateub=__anieletlmr") + callRebateMinute)
        // The prefix, separator and suffix are also produced by StringDecoder, so the final layout
        // depends on what it returns for each argument.
        return result.joinToString(prefix = StringDecoder.StringDecoder.decode("L{ieoovmR"), separator = StringDecoder.StringDecoder.decode(", "), postfix = StringDecoder.StringDecoder.decode("}"))
    }

    // Copies every scalar field, replacing only the nested messages and the unknown fields
    fun copy(
        liveChannelInfo: BaseLiveRoomPresenter?,
        gameInfo: GameInfo2?,
        unknownFields: ByteString
    ): UserInfo2 = UserInfo2(uid, age, nickname, utype, avatarUrl, avatarUrlLow, gender, country, couIcon, state, city, liveLevel, liveId, roomId, beginAt, endAt, chatRoomId, liveChannelInfo, canExperienceCall, displaySpecie, roomType, gameInfo, userCostCoins, sendToAllCostCoins, callRebateMinute, unknownFields)

    // Holds the single shared adapter and the serialization constant.
    companion object {
        // Exposes ADAPTER to Java as a static field, in the same form as the "#ADAPTER" references
        // in the field annotations.
        @JvmField
        val ADAPTER: ProtoAdapter<app.live2.UserInfo2> = object : ProtoAdapter<app.live2.UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            app.live2.UserInfo2::class, 
            StringDecoder.StringDecoder.decode("tgcle.iivg.vma.opee/ooRmpieoiLylpao.s"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // Returns the exact byte count that encode will write. When this message sits inside
            // another one, Wire writes this value as its length prefix, so it must skip the same
            // default values that both encode methods skip, or the surrounding bytes become
            // misaligned.
            override fun encodedSize(value: app.live2.UserInfo2): Int {
                // Unknown bytes are written back verbatim, so their full length counts toward the
                // size.
                var size = value.unknownFields.size
                // A string costs a tag key, a varint length and the UTF-8 bytes. For example, uid
                // "abc" under tag 1 takes 1 + 1 + 3 = 5 bytes, and an empty string adds nothing.
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                if (value.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.age)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.utype)
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avatarUrl)
                if (value.avatarUrlLow != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.avatarUrlLow)
                if (value.gender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.gender)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.country)
                if (value.couIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.couIcon)
                if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.state)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.city)
                if (value.liveLevel != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.liveLevel)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.liveId)
                if (value.roomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.roomId)
                // INT64 values are varints, so a negative beginAt takes the full 10-byte varint
                // plus its key, even when it is small in magnitude.
                if (value.beginAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.beginAt)
                if (value.endAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.endAt)
                if (value.chatRoomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.chatRoomId)
                // A nested message adds a key, a length prefix and its own encoded size, which
                // comes from the ChannelInfo adapter under the local alias name.
                if (value.liveChannelInfo != null) size += BaseLiveRoomPresenter.ADAPTER.encodedSizeWithTag(19, value.liveChannelInfo)
                // Only true is counted, since false is the zero value that OMIT_IDENTITY skips. A
                // true value costs one key byte and one value byte.
                if (value.canExperienceCall) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.canExperienceCall)
                if (value.displaySpecie != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.displaySpecie)
                if (value.roomType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.roomType)
                if (value.gameInfo != null) size += GameInfo2.ADAPTER.encodedSizeWithTag(25, value.gameInfo)
                if (value.userCostCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.userCostCoins)
                if (value.sendToAllCostCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(28, value.sendToAllCostCoins)
                if (value.callRebateMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.callRebateMinute)
                // The sum covers unknown bytes plus every field that differs from its zero value.
                return size
            }

            // Writes the fields in ascending tag order, skipping each one that equals its zero
            // value, and appends the retained unknown bytes last.
            override fun encode(writer: ProtoWriter, value: app.live2.UserInfo2) {
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.age)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.utype)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatarUrl)
                if (value.avatarUrlLow != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatarUrlLow)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gender)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.country)
                if (value.couIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.couIcon)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.state)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.liveLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.liveLevel)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.liveId)
                if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.roomId)
                if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.beginAt)
                if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.endAt)
                if (value.chatRoomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.chatRoomId)
                if (value.liveChannelInfo != null) BaseLiveRoomPresenter.ADAPTER.encodeWithTag(writer, 19, value.liveChannelInfo)
                if (value.canExperienceCall) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.canExperienceCall)
                if (value.displaySpecie != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.displaySpecie)
                if (value.roomType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.roomType)
                if (value.gameInfo != null) GameInfo2.ADAPTER.encodeWithTag(writer, 25, value.gameInfo)
                if (value.userCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.userCostCoins)
                if (value.sendToAllCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 28, value.sendToAllCostCoins)
                if (value.callRebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.callRebateMinute)
                // Unknown bytes go last, so fields this class does not model come after the known
                // ones when the message is re-encoded.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end toward the start, so the fields are
            // written here from the highest tag down. The finished bytes then come out in the same
            // order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: app.live2.UserInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.callRebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.callRebateMinute)
                if (value.sendToAllCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 28, value.sendToAllCostCoins)
                if (value.userCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.userCostCoins)
                if (value.gameInfo != null) GameInfo2.ADAPTER.encodeWithTag(writer, 25, value.gameInfo)
                if (value.roomType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.roomType)
                if (value.displaySpecie != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.displaySpecie)
                if (value.canExperienceCall) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.canExperienceCall)
                if (value.liveChannelInfo != null) BaseLiveRoomPresenter.ADAPTER.encodeWithTag(writer, 19, value.liveChannelInfo)
                if (value.chatRoomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.chatRoomId)
                if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.endAt)
                if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.beginAt)
                if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.roomId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.liveId)
                if (value.liveLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.liveLevel)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.state)
                if (value.couIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.couIcon)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.country)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gender)
                if (value.avatarUrlLow != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatarUrlLow)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatarUrl)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.utype)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.age)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            // Starts every field at its zero value, then overwrites it with each matching tag read
            // from the stream. A field absent from the bytes therefore keeps its default, which is
            // why encode may omit defaults without losing information.
            override fun decode(reader: ProtoReader): app.live2.UserInfo2 {
                // The string defaults here use the same StringDecoder call as the constructor
                // defaults, so an absent field decodes to the same value as an omitted constructor
                // argument.
                var uid: String = StringDecoder.StringDecoder.decode("")
                var age: Int = 0
                var nickname: String = StringDecoder.StringDecoder.decode("")
                var utype: String = StringDecoder.StringDecoder.decode("")
                var avatarUrl: String = StringDecoder.StringDecoder.decode("")
                var avatarUrlLow: String = StringDecoder.StringDecoder.decode("")
                var gender: String = StringDecoder.StringDecoder.decode("")
                var country: String = StringDecoder.StringDecoder.decode("")
                var couIcon: String = StringDecoder.StringDecoder.decode("")
                var state: String = StringDecoder.StringDecoder.decode("")
                var city: String = StringDecoder.StringDecoder.decode("")
                var liveLevel: Int = 0
                var liveId: String = StringDecoder.StringDecoder.decode("")
                var roomId: String = StringDecoder.StringDecoder.decode("")
                var beginAt: Long = 0L
                var endAt: Long = 0L
                var chatRoomId: String = StringDecoder.StringDecoder.decode("")
                var liveChannelInfo: BaseLiveRoomPresenter? = null
                var canExperienceCall: Boolean = false
                var displaySpecie: Int = 0
                var roomType: Int = 0
                var gameInfo: GameInfo2? = null
                var userCostCoins: Long = 0L
                var sendToAllCostCoins: Long = 0L
                var callRebateMinute: Int = 0
                // forEachTag loops until the message ends and returns the bytes collected by
                // readUnknownField for any tag not listed below. If a tag appears more than once,
                // the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> age = ProtoAdapter.INT32.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> utype = ProtoAdapter.STRING.decode(reader)
                        5 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> avatarUrlLow = ProtoAdapter.STRING.decode(reader)
                        7 -> gender = ProtoAdapter.STRING.decode(reader)
                        8 -> country = ProtoAdapter.STRING.decode(reader)
                        9 -> couIcon = ProtoAdapter.STRING.decode(reader)
                        10 -> state = ProtoAdapter.STRING.decode(reader)
                        11 -> city = ProtoAdapter.STRING.decode(reader)
                        12 -> liveLevel = ProtoAdapter.INT32.decode(reader)
                        13 -> liveId = ProtoAdapter.STRING.decode(reader)
                        14 -> roomId = ProtoAdapter.STRING.decode(reader)
                        15 -> beginAt = ProtoAdapter.INT64.decode(reader)
                        16 -> endAt = ProtoAdapter.INT64.decode(reader)
                        17 -> chatRoomId = ProtoAdapter.STRING.decode(reader)
                        // Decodes the nested message and assigns it, so a second occurrence of tag
                        // 19 replaces the first rather than merging into it. Tag 25 is handled the
                        // same way.
                        19 -> liveChannelInfo = BaseLiveRoomPresenter.ADAPTER.decode(reader)
                        20 -> canExperienceCall = ProtoAdapter.BOOL.decode(reader)
                        21 -> displaySpecie = ProtoAdapter.INT32.decode(reader)
                        23 -> roomType = ProtoAdapter.INT32.decode(reader)
                        25 -> gameInfo = GameInfo2.ADAPTER.decode(reader)
                        26 -> userCostCoins = ProtoAdapter.INT64.decode(reader)
                        28 -> sendToAllCostCoins = ProtoAdapter.INT64.decode(reader)
                        30 -> callRebateMinute = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the result in one constructor call from the locals and the collected
                // unknown bytes; nothing is validated beyond what the per-field adapters do.
                return app.live2.UserInfo2(
                    uid = uid,
                    age = age,
                    nickname = nickname,
                    utype = utype,
                    avatarUrl = avatarUrl,
                    avatarUrlLow = avatarUrlLow,
                    gender = gender,
                    country = country,
                    couIcon = couIcon,
                    state = state,
                    city = city,
                    liveLevel = liveLevel,
                    liveId = liveId,
                    roomId = roomId,
                    beginAt = beginAt,
                    endAt = endAt,
                    chatRoomId = chatRoomId,
                    liveChannelInfo = liveChannelInfo,
                    canExperienceCall = canExperienceCall,
                    displaySpecie = displaySpecie,
                    roomType = roomType,
                    gameInfo = gameInfo,
                    userCostCoins = userCostCoins,
                    sendToAllCostCoins = sendToAllCostCoins,
                    callRebateMinute = callRebateMinute,
                    unknownFields = unknownFields
                )
            }

            // Keeps every scalar field as it is, because none is marked for redaction. Each
            // present nested message goes through its own adapter's redact, and the unknown bytes
            // are dropped, since their contents cannot be inspected.
            override fun redact(value: app.live2.UserInfo2): app.live2.UserInfo2 = value.copy(
                liveChannelInfo = value.liveChannelInfo?.let(BaseLiveRoomPresenter.ADAPTER::redact),
                gameInfo = value.gameInfo?.let(GameInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version constant for the class, kept private in the companion
        // object.
        private const val serialVersionUID: Long = 0L
    }
}
