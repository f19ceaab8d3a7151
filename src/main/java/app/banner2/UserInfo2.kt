/*
 * Models a user record as an immutable proto3 Wire Message whose fifth field nests a UserAuthInfo.
 * Decoding reads tags into locals that start at defaults, hands tag 5 to UserAuthInfo.ADAPTER, and
 * keeps unrecognized tags as unknownFields; encoding and encodedSize skip every default value and
 * must agree on which fields they write. The hash is cached after first use in the inherited
 * hashCode field, and newBuilder is unsupported, so copy is the way to derive changed instances.
 */
package app.banner2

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
 * uid defaults to 0L, the strings to empty, biz_info to ByteString.EMPTY and auth_info to null; a
 * field holding its default is left off the wire and decodes back to that same default.
 */
class UserInfo2(
    /**
     * uid
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,

    /**
     * 展示uid
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "showUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val show_uid: String = "",

    /**
     * 昵称
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val nickname: String = "",

    /**
     * 头图
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val avatar: String = "",

    /**
     * 用户认证信息
     */
    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.pbrevenue.UserAuthInfo#ADAPTER",
        jsonName = "authInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val auth_info: UserAuthInfo? = null,

    /**
     * 勋章图标
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "medalIcon",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val medal_icon: String = "",

    /**
     * 扩展字段
     */
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        jsonName = "bizInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val biz_info: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    // Always throws an AssertionError, so instances come only from the constructor, copy or
    // ADAPTER.decode.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        // Checks unknownFields first, then each field in declaration order; auth_info is compared
        // through UserAuthInfo.equals and biz_info by ByteString content.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (show_uid != other.show_uid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (auth_info != other.auth_info) return false
        if (medal_icon != other.medal_icon) return false
        if (biz_info != other.biz_info) return false
        return true
    }

    override fun hashCode(): Int {
        // Same lazy cache as UserAuthInfo: 0 in the inherited field means not computed, and a real
        // result of 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + show_uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar.hashCode()
            // A null auth_info adds 0, so at this step it mixes in exactly like a nested message
            // whose hash is 0.
            result = result * 37 + (auth_info?.hashCode() ?: 0)
            result = result * 37 + medal_icon.hashCode()
            result = result * 37 + biz_info.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // uid and biz_info are appended without sanitize, and auth_info only when non-null,
        // through its own toString; the labels come from StringDecoder.decode.
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("s=hwiuod_") + sanitize(show_uid)
        result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
        result += StringDecoder.decode("avatar=") + sanitize(avatar)
        if (auth_info != null) result += StringDecoder.decode("aof=ti_unh") + auth_info
        result += StringDecoder.decode("moi_c=adnle") + sanitize(medal_icon)
        result += StringDecoder.decode("b=i_fnzoi") + biz_info
        return result.joinToString(
            prefix = StringDecoder.decode("U{srfneoI"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    // Every parameter defaults to the current value, so copy(uid = 5) changes only uid and keeps
    // unknownFields.
    fun copy(
        uid: Long = this.uid,
        show_uid: String = this.show_uid,
        nickname: String = this.nickname,
        avatar: String = this.avatar,
        auth_info: UserAuthInfo? = this.auth_info,
        medal_icon: String = this.medal_icon,
        biz_info: ByteString = this.biz_info,
        unknownFields: ByteString = this.unknownFields
    ): UserInfo2 = UserInfo2(uid, show_uid, nickname, avatar, auth_info, medal_icon, biz_info, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited codec that delegates tag 5 to UserAuthInfo.ADAPTER; its type URL and
        // source path are taken from StringDecoder.decode.
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfo2::class,
            StringDecoder.decode("tgcveepbUpieIo/sopnauge.nermsyolo.e.fr"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p/emoau.oeotvpfcoer/unrptob/moirn")
        ) {
            override fun encodedSize(value: UserInfo2): Int {
                var size = value.unknownFields.size
                // INT64 is a plain varint, so uid = 1 costs 1 tag byte + 1 value byte = 2, while
                // any negative uid such as -1 costs 1 + 10 = 11.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.show_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.show_uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar)
                // A non-null auth_info counts even when all its fields are empty: 1 tag byte plus
                // a zero length byte gives 2 bytes.
                if (value.auth_info != null) size += UserAuthInfo.ADAPTER.encodedSizeWithTag(5, value.auth_info)
                if (value.medal_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.medal_icon)
                // biz_info is compared with ByteString.EMPTY by content, so any zero-length value
                // is skipped.
                if (value.biz_info != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(7, value.biz_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserInfo2) {
                // Emits tags 1 to 7 in order, then unknown bytes; each condition mirrors
                // encodedSize so the precomputed lengths stay consistent.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.auth_info != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.auth_info)
                if (value.medal_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medal_icon)
                if (value.biz_info != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.biz_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                // The reverse writer builds its output back to front, so unknown bytes first and
                // tags 7 down to 1 produce the same final order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.biz_info != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.biz_info)
                if (value.medal_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medal_icon)
                if (value.auth_info != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.auth_info)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_uid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): UserInfo2 {
                // Defaults stand for every tag that is absent; a repeated tag keeps its last
                // value, so a second tag 5 replaces the earlier auth_info instead of merging with
                // it.
                var uid: Long = 0L
                var show_uid: String = ""
                var nickname: String = ""
                var avatar: String = ""
                var auth_info: UserAuthInfo? = null
                var medal_icon: String = ""
                var biz_info: ByteString = ByteString.EMPTY
                // Tags outside 1 to 7 go to readUnknownField and are returned as unknownFields, so
                // re-encoding writes them back after the known fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> show_uid = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar = ProtoAdapter.STRING.decode(reader)
                        // The nested bytes go to UserAuthInfo.ADAPTER.decode, which keeps its own
                        // unknown tags inside auth_info, not in this message's unknownFields.
                        5 -> auth_info = UserAuthInfo.ADAPTER.decode(reader)
                        6 -> medal_icon = ProtoAdapter.STRING.decode(reader)
                        7 -> biz_info = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserInfo2(
                    uid = uid,
                    show_uid = show_uid,
                    nickname = nickname,
                    avatar = avatar,
                    auth_info = auth_info,
                    medal_icon = medal_icon,
                    biz_info = biz_info,
                    unknownFields = unknownFields
                )
            }

            // The nested auth_info goes through its own adapter's redact, which clears its
            // unknownFields, and a null stays null; this message's unknownFields are dropped while
            // uid, the strings and biz_info stay unchanged.
            override fun redact(value: UserInfo2): UserInfo2 = value.copy(
                auth_info = value.auth_info?.let(UserAuthInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
