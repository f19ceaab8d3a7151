/*
 * Bundles an optional nested UserProfile, a scene status (named through the alias
 * CallStateTransferChain) and an isTrader flag into an immutable proto3 message, with a Wire
 * ProtoAdapter in the companion doing all conversion to and from bytes. The nested profile is
 * handled by UserProfile.ADAPTER for size, encoding, decoding and redaction, so behaviour of that
 * type carries through here. Fields at their defaults (null user, USER_SCENE_STATUS_NONE, false)
 * are skipped on output and restored on input. Unrecognised tags and undefined enum numbers are
 * held in unknownFields, so they survive a decode and re-encode.
 */
package app.country2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import StringDecoder.StringDecoder as StringDecoder2
import okio.ByteString
import app.country2.UserSceneStatus as CallStateTransferChain

/**
 * 用户相关信息
 */
class UserSceneInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val user: UserProfile? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.UserSceneStatus#ADAPTER",
        jsonName = "sceneStatus",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val sceneStatus: CallStateTransferChain = CallStateTransferChain.USER_SCENE_STATUS_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isTrader",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val isTrader: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSceneInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws because no builder exists for this message, so copy is the way to derive
     * a modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Equality covers the unknown bytes and all three fields, and user is compared with its own
     * equals, so nested profiles must match in full.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSceneInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (user != other.user) return false
        if (sceneStatus != other.sceneStatus) return false
        if (isTrader != other.isTrader) return false
        return true
    }

    /**
     * The hash is cached in the superclass field after the first call, with zero meaning not yet
     * computed. A null user adds 0, and Boolean.hashCode contributes 1231 for true and 1237 for
     * false.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            result = result * 37 + sceneStatus.hashCode()
            result = result * 37 + isTrader.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // user appears only when present, while sceneStatus and isTrader are always printed, even
        // at their defaults, and unknown bytes are never shown.
        if (user != null) result += StringDecoder2.decode("ure=s") + user
        result += StringDecoder2.decode("saecsu=ntset_") + sceneStatus
        result += StringDecoder2.decode("ire=_arsdt") + isTrader
        return result.joinToString(prefix = StringDecoder2.decode("UDeasr{lsiteLit"), separator = ", ", postfix = StringDecoder2.decode("}"))
    }

    /**
     * Arguments left unnamed keep this instance's values, and the nested profile reference is
     * passed straight to the constructor, so both instances share the same UserProfile object.
     */
    fun copy(
        user: UserProfile? = this.user,
        sceneStatus: CallStateTransferChain = this.sceneStatus,
        isTrader: Boolean = this.isTrader,
        unknownFields: ByteString = this.unknownFields
    ): UserSceneInfo = UserSceneInfo(user, sceneStatus, isTrader, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserSceneInfo> = object : ProtoAdapter<UserSceneInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserSceneInfo::class, 
            StringDecoder2.decode("tgcmUDeppnt.scrla.Lpooaimimeomgoos.tiia.eels/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("amooipo/topc.nmrm")
        ) {
            override fun encodedSize(value: UserSceneInfo): Int {
                var size = value.unknownFields.size
                // Each field is counted only when encode will write it: the profile when non-null,
                // the status when not NONE, and the flag when true. For example, only isTrader =
                // true with no unknown bytes gives 2 bytes, one for the tag-3 key and one for the
                // value.
                if (value.user != null) size += UserProfile.ADAPTER.encodedSizeWithTag(1, value.user)
                if (value.sceneStatus != CallStateTransferChain.USER_SCENE_STATUS_NONE) size += CallStateTransferChain.ADAPTER.encodedSizeWithTag(2, value.sceneStatus)
                if (value.isTrader) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isTrader)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserSceneInfo) {
                // Known fields go out in tag order 1, 2, 3, followed by the retained unknown
                // bytes.
                if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user)
                if (value.sceneStatus != CallStateTransferChain.USER_SCENE_STATUS_NONE) CallStateTransferChain.ADAPTER.encodeWithTag(writer, 2, value.sceneStatus)
                if (value.isTrader) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isTrader)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserSceneInfo) {
                // The reverse writer prepends each write, so fields are handed over last-to-first
                // to produce the same layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.isTrader) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isTrader)
                if (value.sceneStatus != CallStateTransferChain.USER_SCENE_STATUS_NONE) CallStateTransferChain.ADAPTER.encodeWithTag(writer, 2, value.sceneStatus)
                if (value.user != null) UserProfile.ADAPTER.encodeWithTag(writer, 1, value.user)
            }

            override fun decode(reader: ProtoReader): UserSceneInfo {
                var user: UserProfile? = null
                var sceneStatus = CallStateTransferChain.USER_SCENE_STATUS_NONE
                var isTrader = false
                // Each local starts at its field default, and the token links beginMessage to the
                // endMessageAndGetUnknownFields call that closes this message.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // The nested profile is decoded by its own adapter, and if tag 1 appears
                        // twice, the later profile replaces the earlier one.
                        1 -> user = UserProfile.ADAPTER.decode(reader)
                        2 -> try {
                            sceneStatus = CallStateTransferChain.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An undefined scene status number is kept as a varint unknown field
                            // under tag 2, leaving sceneStatus at its earlier value, so the number
                            // is written back out on the next encode.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> isTrader = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return UserSceneInfo(user, sceneStatus, isTrader, unknownFields)
            }

            // Redaction runs the nested profile through UserProfile's own redact and drops the
            // unknown bytes, while sceneStatus and isTrader stay unchanged.
            override fun redact(value: UserSceneInfo): UserSceneInfo = value.copy(
                user = value.user?.let { UserProfile.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
