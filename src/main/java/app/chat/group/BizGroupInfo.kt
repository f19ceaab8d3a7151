/*
 * Holds a proto3 message that pairs an optional GroupInfo with an optional GroupMember, and
 * serializes it through the companion ADAPTER, which is also passed to the Message base class.
 * Sizing, encoding and decoding hand each present field to the nested type's own adapter. Bytes
 * under tags this class does not recognise are kept in unknownFields and written back out
 * unchanged. Instances are immutable, and changes go through copy because newBuilder cannot be
 * used.
 */
package app.chat.group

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

class BizGroupInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupInfo",
    schemaIndex = 0,
  )
  val group_info: GroupInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupMemberInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo",
    schemaIndex = 1,
  )
  val user_info: GroupMember? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BizGroupInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so no builder exists and every call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BizGroupInfo) return false
    // Unknown bytes count toward equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (group_info != other.group_info) return false
    if (user_info != other.user_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in a field that starts at 0, so a computed hash that happens
    // to be 0 is recomputed on each call. For example, if unknownFields hashes to 5 and both
    // fields are null, the result is 5*37*37 = 6845.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (group_info?.hashCode() ?: 0)
      result = result * 37 + (user_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field set prints only the prefix and
    // postfix.
    if (group_info != null) result += StringDecoder.decode("gfi_n=uoopr") + group_info
    if (user_info != null) result += StringDecoder.decode("uof=ei_snr") + user_info
    return result.joinToString(prefix = StringDecoder.decode("BIriof{Gpuzno"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(
    group_info: GroupInfo? = this.group_info,
    user_info: GroupMember? = this.user_info,
    unknownFields: ByteString = this.unknownFields,
  ): BizGroupInfo = BizGroupInfo(group_info, user_info, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BizGroupInfo> = object : ProtoAdapter<BizGroupInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BizGroupInfo::class, 
      StringDecoder.decode("tgccuopaagGypipIo/onehzgpioap.Bi.su..fr_remootl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      override fun encodedSize(`value`: BizGroupInfo): Int {
        var size = value.unknownFields.size
        // A null field adds nothing, and a present one adds its tag, length prefix and nested size
        // as reported by the nested adapter.
        if (value.group_info != null) size += GroupInfo.ADAPTER.encodedSizeWithTag(1, value.group_info)
        if (value.user_info != null) size += GroupMember.ADAPTER.encodedSizeWithTag(2, value.user_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BizGroupInfo) {
        if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group_info)
        if (value.user_info != null) GroupMember.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields is written first and
      // tags run in descending order to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BizGroupInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.user_info != null) GroupMember.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group_info)
      }

      override fun decode(reader: ProtoReader): BizGroupInfo {
        var group_info: GroupInfo? = null
        var user_info: GroupMember? = null
        // forEachTag returns the raw bytes of every tag not matched here, and a tag seen twice
        // keeps only the last decoded value.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> group_info = GroupInfo.ADAPTER.decode(reader)
          2 -> user_info = GroupMember.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return BizGroupInfo(
          group_info = group_info,
          user_info = user_info,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages through their adapters and drops
      // unknownFields, while null fields stay null.
      override fun redact(`value`: BizGroupInfo): BizGroupInfo = value.copy(
        group_info = value.group_info?.let(GroupInfo.ADAPTER::redact),
        user_info = value.user_info?.let(GroupMember.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
