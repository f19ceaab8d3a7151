/*
 * Proto3 message pairing two optional user profiles, at tags 1 and 2, with a repeated list of
 * relation detail entries at tag 3. A Wire ProtoAdapter moves it to and from bytes. Decoding
 * gathers entries into a mutable list, which the constructor copies into an immutable
 * relation_config_list, so the message never shares a list someone else can change. Both encode
 * paths give the same bytes: the forward writer emits tags 1, 2 and 3 and then the unknown bytes,
 * while the reverse writer runs those steps backwards. Redaction recurses into every nested
 * message and discards unknown fields.
 */
package app.relation

import app.country2.UserProfile as UserInfo2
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
import okio.ByteString

class UserRelationInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo",
    schemaIndex = 0
  )
  val user_info: UserInfo2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUserInfo",
    schemaIndex = 1
  )
  val target_user_info: UserInfo2? = null,
  relation_config_list: List<UserRelationDetail> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelationInfo2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.hiiu.api.relation.RelationConfigInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "relationConfigList",
    schemaIndex = 2
  )
  /**
   * The constructor argument is copied into an immutable list under the given field name. Later
   * changes to the passed list, including the decoder's mutable list, therefore do not reach this
   * message.
   */
  val relation_config_list: List<UserRelationDetail> =
    immutableCopyOf(StringDecoder.decode("r_ligt_ntfcalonsioei"), relation_config_list)

  /**
   * A builder can never be obtained; this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserRelationInfo2) return false
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (user_info != other.user_info) return false
    if (target_user_info != other.target_user_info) return false
    if (relation_config_list != other.relation_config_list) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that comes out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      result = result * 37 + (target_user_info?.hashCode() ?: 0)
      // List hashCode depends on element order and on each element's hash, so the same entries in
      // another order hash differently. An empty list still adds 1, per the List contract.
      result = result * 37 + relation_config_list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_info != null) result += StringDecoder.decode("uof=ei_snr") + user_info
    if (target_user_info != null) result += StringDecoder.decode("ts=eri_gofat_renu") + target_user_info
    // The list is shown only when it has entries, matching how fields 1 and 2 are shown only when
    // non-null.
    if (relation_config_list.isNotEmpty()) result += StringDecoder.decode("r_ltilfa_n=inogtoisce") + relation_config_list
    return result.joinToString(
      prefix = StringDecoder.decode("GntRdB{penofisI"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UserRelationInfo2> = object : ProtoAdapter<UserRelationInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserRelationInfo2::class, 
      StringDecoder.decode("tgcr.IpaainypiGoo/nReeigpBolf.tiesn..sotdemopal"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: UserRelationInfo2): Int {
        var size = value.unknownFields.size
        if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.user_info)
        if (value.target_user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(2, value.target_user_info)
        // The repeated adapter sizes each element on its own, as a tag-3 key plus a length prefix
        // plus the body, with no packing for message elements. An empty list adds 0, so no guard
        // is needed here.
        size += UserRelationDetail.ADAPTER.asRepeated().encodedSizeWithTag(3, value.relation_config_list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserRelationInfo2) {
        if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
        if (value.target_user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.target_user_info)
        UserRelationDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.relation_config_list)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UserRelationInfo2) {
        writer.writeBytes(value.unknownFields)
        // These steps mirror the forward encode backwards: the unknown bytes, then the list, then
        // tag 2, then tag 1. The finished buffer therefore reads 1, 2, 3 and then the unknown
        // bytes.
        UserRelationDetail.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.relation_config_list)
        if (value.target_user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.target_user_info)
        if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
      }

      override fun decode(reader: ProtoReader): UserRelationInfo2 {
        var user_info: UserInfo2? = null
        var target_user_info: UserInfo2? = null
        val relation_config_list = mutableListOf<UserRelationDetail>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_info = UserInfo2.ADAPTER.decode(reader)
            2 -> target_user_info = UserInfo2.ADAPTER.decode(reader)
            // Each occurrence of tag 3 appends one entry, so list order follows wire order and
            // duplicates are kept, whereas tags 1 and 2 keep only their last occurrence.
            3 -> relation_config_list.add(UserRelationDetail.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserRelationInfo2(
          user_info = user_info,
          target_user_info = target_user_info,
          relation_config_list = relation_config_list,
          unknownFields = unknownFields
        )
      }

      // Each profile is redacted by its own adapter when present, redactElements returns a new
      // list with every entry redacted, and unknownFields is emptied.
      override fun redact(value: UserRelationInfo2): UserRelationInfo2 = UserRelationInfo2(
        user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
        target_user_info = value.target_user_info?.let(UserInfo2.ADAPTER::redact),
        relation_config_list = value.relation_config_list.redactElements(UserRelationDetail.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
