/*
 * Wraps a list of GroupMember messages as a proto3 message under tag 1. The adapter writes each
 * member as its own length-delimited tag-1 entry, and the decoder appends each tag-1 entry it
 * reads, in the order found. Tags it does not know are kept in unknownFields, as in the other
 * messages.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The members parameter is only a constructor argument. The property declared below is the list
 * that every method actually reads.
 */
class GroupMemberList(
  members: List<GroupMember> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupMemberList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupMemberInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The property holds whatever immutableCopyOf returns for the argument, and equals, hashCode,
   * toString and the adapter all use that result rather than the caller's list.
   */
  public val members: List<GroupMember> = immutableCopyOf(StringDecoder.decode("members"), members)

  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupMemberList) return false
    if (unknownFields != other.unknownFields) return false
    if (members != other.members) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed, and it combines
   * the unknown bytes with the list's element-wise hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + members.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints only the prefix and postfix, with no members entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (members.isNotEmpty()) result += StringDecoder.decode("mebsrm=e") + members
    return result.joinToString(
        prefix = StringDecoder.decode("GMsuRp{bresrpGmeteo"),
        separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}")
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GroupMemberList> = object :
        ProtoAdapter<GroupMemberList>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupMemberList::class, 
      StringDecoder.decode("tgccuor.iiouRom_Gslapeeormo.ty/ephMpGe.apppbgtrs.seag"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      // asRepeated counts each element as a key byte, a length varint and the element's bytes. So
      // two 10-byte members add 24 bytes, and an empty list adds nothing.
      override fun encodedSize(value: GroupMemberList): Int {
        var size = value.unknownFields.size
        size += GroupMember.ADAPTER.asRepeated().encodedSizeWithTag(1, value.members)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GroupMemberList) {
        GroupMember.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first here because the reverse writer places them last in the
      // output.
      override fun encode(writer: ReverseProtoWriter, value: GroupMemberList) {
        writer.writeBytes(value.unknownFields)
        GroupMember.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
      }

      // Each tag-1 occurrence decodes one member and appends it to the list, so members spread
      // across the input are all kept, in wire order.
      override fun decode(reader: ProtoReader): GroupMemberList {
        val members = mutableListOf<GroupMember>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> members.add(GroupMember.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupMemberList(
          members = members,
          unknownFields = unknownFields
        )
      }

      // Each member is redacted through GroupMember's adapter, and the list's own unknown bytes
      // are dropped.
      override fun redact(value: GroupMemberList): GroupMemberList = GroupMemberList(
        members = value.members.redactElements(GroupMember.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
