/*
 * Defines an immutable proto3 response message that carries one UserFollowRelation enum value
 * under tag 1, plus the ADAPTER that converts it to and from bytes. USER_FOLLOW_RELATION_NONE is
 * treated as the unset value: it is never encoded, and decode produces it when the tag is absent.
 * A relation number this build cannot map is kept as a raw varint in unknownFields. Encoding the
 * decoded message therefore writes the same number back, even though follow_relation reads as
 * NONE.
 */
package app.relation

import app.country2.UserFollowRelation
import app.country2.UserFollowRelation.USER_FOLLOW_RELATION_NONE
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class UserFollowRelationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.UserFollowRelation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "followRelation",
    schemaIndex = 0,
  )
  public val follow_relation: UserFollowRelation = USER_FOLLOW_RELATION_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserFollowRelationResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, since the builder type is Nothing; instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserFollowRelationResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Because unknown bytes are compared, a message holding an unmapped relation number is not
    // equal to a plain NONE message.
    if (follow_relation != other.follow_relation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + follow_relation.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The relation is printed even when it is NONE.
    result += StringDecoder.decode("feoaontr_lolliw=") + follow_relation
    return result.joinToString(prefix = StringDecoder.decode("Goa{liURposwttFsRnerleeol"), separator = StringDecoder.decode(", "), postfix =
        StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): UserFollowRelationResponse =
      UserFollowRelationResponse(follow_relation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserFollowRelationResponse> = object :
        ProtoAdapter<UserFollowRelationResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserFollowRelationResponse::class, 
      StringDecoder.decode("tgcr.FlplmaUwRo/irt..tooeitao.essGiieypoplalannegeooeRlps"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: UserFollowRelationResponse): Int {
        var size = value.unknownFields.size
        // Size and encode share the same NONE check, so the computed size matches the bytes
        // written.
        if (value.follow_relation != USER_FOLLOW_RELATION_NONE) size +=
            UserFollowRelation.ADAPTER.encodedSizeWithTag(1, value.follow_relation)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserFollowRelationResponse) {
        if (value.follow_relation != USER_FOLLOW_RELATION_NONE)
            UserFollowRelation.ADAPTER.encodeWithTag(writer, 1, value.follow_relation)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UserFollowRelationResponse) {
        // Unknown bytes come first here because the reverse writer builds its output from the end.
        writer.writeBytes(value.unknownFields)
        if (value.follow_relation != USER_FOLLOW_RELATION_NONE)
            UserFollowRelation.ADAPTER.encodeWithTag(writer, 1, value.follow_relation)
      }

      override fun decode(reader: ProtoReader): UserFollowRelationResponse {
        var follow_relation: UserFollowRelation = USER_FOLLOW_RELATION_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Only an unknown enum constant is caught here; any other decode error propagates out
            // of decode.
            1 -> try {
              follow_relation = UserFollowRelation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserFollowRelationResponse(
          follow_relation = follow_relation,
          unknownFields = unknownFields
        )
      }

      // Keeps the relation value and clears only unknownFields, which also discards any preserved
      // unmapped relation number.
      override fun redact(value: UserFollowRelationResponse): UserFollowRelationResponse =
          value.copy(
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
