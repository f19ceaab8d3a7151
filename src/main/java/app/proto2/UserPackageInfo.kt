/*
 * Pairs an optional UserInfo with an optional PackageItem as an immutable Wire proto3 message.
 * Each nested value's sizing, encoding, decoding and redaction is delegated to that type's own
 * ADAPTER. A null field is left off the wire, and a tag absent from the input decodes to null, so
 * null is the only unset state. Unknown tags survive decoding as raw bytes and are written back
 * after the known fields. Redaction recurses into both nested values.
 */
package app.proto2

import StringDecoder.StringDecoder as StringCodec
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.country2.UserProfile as UserInfo
import app.country2.DecorationFrames as PackageItem

/**
 * Both fields are nullable message references, and only null is skipped when encoding. A present
 * nested message whose own fields are all defaults is still written, as a tag with a zero length.
 */
class UserPackageInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val userInfo: UserInfo? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.PackageItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "packageItem",
        schemaIndex = 1
    )
    val packageItem: PackageItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserPackageInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so every call throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserPackageInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (packageItem != other.packageItem) return false
        return true
    }

    /**
     * A missing field contributes 0, so the hash stays defined whichever fields are null. The
     * result is cached in the base class's hashCode, and 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (packageItem?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear. A message with neither field prints the prefix followed
     * directly by the closing brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        userInfo?.let { result += StringCodec.decode("uof=ei_snr") + it }
        packageItem?.let { result += StringCodec.decode("piaame=k_ectg") + it }
        return result.joinToString(prefix = StringCodec.decode("PontraIR{sovieUofmre"), separator = StringCodec.decode(", "), postfix = StringCodec.decode("}"))
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserPackageInfo> = object : ProtoAdapter<UserPackageInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserPackageInfo::class, 
            StringCodec.decode("tgchvUye/.oflars..umgmaniPIste.rpeipipooRoaiioeo"), 
            Syntax.PROTO_3, 
            null, 
            StringCodec.decode("aa./roet_imvporpioorpt")
        ) {
            override fun encodedSize(value: UserPackageInfo): Int {
                var size = value.unknownFields.size
                // Each nested size includes the tag key, the length prefix and the nested
                // message's own encodedSize. This keeps it in step with what encode writes.
                if (value.userInfo != null) size += UserInfo.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                if (value.packageItem != null) size += PackageItem.ADAPTER.encodedSizeWithTag(2, value.packageItem)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserPackageInfo) {
                if (value.userInfo != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                if (value.packageItem != null) PackageItem.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields go first and then tags 2 and 1, because the reverse writer prepends.
            // The finished bytes match the forward encode's order.
            override fun encode(writer: ReverseProtoWriter, value: UserPackageInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.packageItem != null) PackageItem.ADAPTER.encodeWithTag(writer, 2, value.packageItem)
                if (value.userInfo != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            override fun decode(reader: ProtoReader): UserPackageInfo {
                var userInfo: UserInfo? = null
                var packageItem: PackageItem? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag replaces the earlier nested value rather than merging the
                        // two.
                        1 -> userInfo = UserInfo.ADAPTER.decode(reader)
                        2 -> packageItem = PackageItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserPackageInfo(userInfo, packageItem, unknownFields)
            }

            // Unlike a plain copy, this recurses: each present nested value goes through its own
            // adapter's redact, and nulls stay null. Unknown fields at this level are dropped.
            override fun redact(value: UserPackageInfo): UserPackageInfo = UserPackageInfo(
                userInfo = value.userInfo?.let(UserInfo.ADAPTER::redact),
                packageItem = value.packageItem?.let(PackageItem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
