/*
 * Defines an immutable proto3 message for one user's entry: a numeric uid, two strings and a
 * repeated list of SpendInfo records, together with the Wire adapter that sizes, writes, reads and
 * redacts it. SpendRound nests these entries and this message in turn nests SpendInfo, so
 * encoding, decoding and redaction recurse down through the adapters. Zero ids and empty strings
 * are left off the wire, and unrecognised tags are carried in unknownFields. The object can only
 * be changed by making a new one through copy.
 */
package app.spend

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Parameter order matches copy and the field tags 1 to 4, so the positional call in copy stays
 * aligned.
 */
class UserSpendInfo(
    uid: Long = 0L,
    headimgUrl: String = StringDecoder.decode(""),
    nickname: String = StringDecoder.decode(""),
    spends: List<SpendInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserSpendInfo, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = uid

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "headimgUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val headimgUrl: String = headimgUrl

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val nickname: String = nickname

    @WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.gamepeacock.SpendInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    /**
     * Keeps a read-only copy, so the decoder's mutable list or a caller's list can change
     * afterwards without affecting this message.
     */
    val spends: List<SpendInfo> = immutableCopyOf(StringDecoder.decode("sedpsn"), spends)

    /**
     * Always throws; there is no builder for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSpendInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (headimgUrl != other.headimgUrl) return false
        if (nickname != other.nickname) return false
        // spends is compared with List equality, element by element in order, using
        // SpendInfo.equals, which itself includes each entry's unknown fields.
        if (spends != other.spends) return false
        return true
    }

    /**
     * Folds five parts in field order, multiplying by 37 at each step. The result is cached in the
     * base class and recomputed only while the stored value is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            var t = unknownFields.hashCode()
            t = t * 37 + uid.hashCode()
            t = t * 37 + headimgUrl.hashCode()
            t = t * 37 + nickname.hashCode()
            t = t * 37 + spends.hashCode()
            super.hashCode = t
            result = t
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        // Both strings go through Wire's sanitize before being joined, while uid is printed as a
        // raw number and spends appears only when non-empty.
        result += StringDecoder.decode("humdai_=lger") + sanitize(headimgUrl)
        result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
        if (spends.isNotEmpty()) result += StringDecoder.decode("spends=") + spends
        return result.joinToString(prefix = StringDecoder.decode("UdroIepnfesnS{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        uid: Long = this.uid,
        headimgUrl: String = this.headimgUrl,
        nickname: String = this.nickname,
        spends: List<SpendInfo> = this.spends,
        unknownFields: ByteString = this.unknownFields,
    ) = UserSpendInfo(uid, headimgUrl, nickname, spends, unknownFields)

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<UserSpendInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserSpendInfo::class,
            StringDecoder.decode("tgcgoSolmeUIoopeyp..fimpgps.ieaceepaerasndo/kc.na"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/./coetaikegorpmcoapp"),
        ) {
            // An empty string is skipped entirely. A non-empty one costs its key byte, a varint
            // length and its UTF-8 bytes, so a 3-character ASCII nickname adds 1 + 1 + 3 = 5
            // bytes.
            override fun encodedSize(value: UserSpendInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.headimgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.headimgUrl)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                size += SpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserSpendInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimgUrl)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse of the forward order, so the finished bytes still run uid, the two strings,
            // the spends entries and then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: UserSpendInfo) {
                writer.writeBytes(value.unknownFields)
                SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimgUrl)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): UserSpendInfo {
                var uid: Long = 0L
                // Each string keeps its starting value when its tag never appears, and a repeated
                // tag 2 or 3 replaces the earlier value.
                var headimgUrl: String = StringDecoder.decode("")
                var nickname: String = StringDecoder.decode("")
                val spends = mutableListOf<SpendInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        // Each SpendInfo is decoded by its own adapter, which keeps an unknown
                        // Item number in that entry's unknown fields instead of failing the whole
                        // message.
                        4 -> spends.add(SpendInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserSpendInfo(
                    uid = uid,
                    headimgUrl = headimgUrl,
                    nickname = nickname,
                    spends = spends,
                    unknownFields = unknownFields,
                )
            }

            // Only the nested SpendInfo entries and this message's unknown fields are redacted;
            // uid, headimgUrl and nickname are kept, since none of them is marked redacted.
            override fun redact(value: UserSpendInfo): UserSpendInfo = value.copy(
                spends = value.spends.redactElements(SpendInfo.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixed serialization id for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
