package app.country2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A profile's extension message (UserProfile.extend, the common protocol's UserExtend). No reader
 * of the app looks inside it, so it declares no fields: what it carries is kept as unknown fields
 * and written back unchanged.
 */
class UserProfile2(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProfile2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered for this type, so this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile2) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    fun copy(unknownFields: ByteString = this.unknownFields): UserProfile2 = UserProfile2(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile2> = object : ProtoAdapter<UserProfile2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserProfile2::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: UserProfile2): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UserProfile2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserProfile2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserProfile2 {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return UserProfile2(unknownFields)
            }

            override fun redact(value: UserProfile2): UserProfile2 = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
