/*
 * Holds one chat group's id, owner, name, icon, member count, mute flag, status and type as an
 * immutable proto3 message, with a companion ProtoAdapter that turns it into wire bytes and back.
 * Fields that equal their proto3 default are left out when encoding, and the decoder starts from
 * those same defaults. Tags it does not know, and enum numbers it cannot map, are kept in
 * unknownFields so that re-encoding writes them back. encodedSize and both encode methods must
 * test the same conditions, or the declared size will not match the bytes written.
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

/**
 * The tag numbers in the WireField annotations set the wire format, so a tag can never be changed
 * or reused without breaking bytes already written. Renaming a property only changes the Kotlin
 * side.
 */
public class GroupInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupId",
    schemaIndex = 0,
  )
  public val group_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ownerUid",
    schemaIndex = 1,
  )
  public val owner_uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val icon: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "memberCount",
    schemaIndex = 4,
  )
  public val member_count: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMute",
    schemaIndex = 5,
  )
  public val is_mute: Boolean = false,
  @field:WireField(
    tag = 7,
    adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val status: GroupStatus = GroupStatus.GROUP_STATUS_NORMAL,
  @field:WireField(
    tag = 8,
    adapter = "com.prirerex.lib.hiiu.api.chat_group.GroupType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val type: GroupType = GroupType.GROUP_TYPE_NORMAL,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupInfo, Nothing>(ADAPTER, unknownFields) {
  // This always throws AssertionError, so code that needs a changed instance must call copy
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // unknownFields takes part in the comparison, so two groups with identical known fields are
  // unequal if one carries extra bytes it kept from decoding.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    if (owner_uid != other.owner_uid) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (member_count != other.member_count) return false
    if (is_mute != other.is_mute) return false
    if (status != other.status) return false
    if (type != other.type) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means it has not been computed
  // yet, so a message whose real hash is 0 is recomputed on every call. Each step multiplies by 37
  // and then adds the next field's hash.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      result = result * 37 + owner_uid.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + member_count.hashCode()
      result = result * 37 + is_mute.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + type.hashCode()
      super.hashCode = result
    }
    return result
  }

  // All eight fields are printed even when they hold defaults, and unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("g=rui_odp") + group_id
    result += StringDecoder.decode("odi=n_rwue") + owner_uid
    result += StringDecoder.decode("nem=a") + name
    result += StringDecoder.decode("ino=c") + icon
    result += StringDecoder.decode("moeetn=bc_mur") + member_count
    result += StringDecoder.decode("ismet_=u") + is_mute
    result += StringDecoder.decode("status=") + status
    result += StringDecoder.decode("tep=y") + type
    return result.joinToString(
        prefix = StringDecoder.decode("Gof{oIprnu"),
        separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}")
    )
  }

  // Each argument defaults to the current value, so copy(is_mute = true) keeps every other field
  // and also carries over unknownFields.
  public fun copy(
    group_id: Long = this.group_id,
    owner_uid: Long = this.owner_uid,
    name: String = this.name,
    icon: String = this.icon,
    member_count: Int = this.member_count,
    is_mute: Boolean = this.is_mute,
    status: GroupStatus = this.status,
    type: GroupType = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): GroupInfo = GroupInfo(group_id, owner_uid, name, icon, member_count, is_mute, status, type,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // Message's constructor receives this adapter when a GroupInfo is built. LENGTH_DELIMITED is
    // how a message is framed when it is nested inside another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<GroupInfo> = object : ProtoAdapter<GroupInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupInfo::class, 
      StringDecoder.decode("tgccuIgs.pfl/gpoaoyitnp_pmra.eGooapo..huoier"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rh.cptoug/iaotorpp")
    ) {
      // The size starts from the raw length of unknownFields and adds the tagged size of each
      // non-default field. For example, group_id = 5 adds 2 bytes: one key byte for tag 1 and one
      // varint byte. A negative group_id adds 11 bytes, because negative int64 values always take
      // a 10-byte varint.
      override fun encodedSize(value: GroupInfo): Int {
        var size = value.unknownFields.size
        if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
        if (value.owner_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.owner_uid)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
        if (value.member_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.member_count)
        if (value.is_mute) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_mute)
        if (value.status != GroupStatus.GROUP_STATUS_NORMAL) size +=
            GroupStatus.ADAPTER.encodedSizeWithTag(7, value.status)
        if (value.type != GroupType.GROUP_TYPE_NORMAL) size +=
            GroupType.ADAPTER.encodedSizeWithTag(8, value.type)
        return size
      }

      // Known fields go out in ascending tag order and the kept unknown bytes come last, which
      // matches the reverse encoder's output.
      override fun encode(writer: ProtoWriter, value: GroupInfo) {
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
        if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.owner_uid)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.member_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.member_count)
        if (value.is_mute) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_mute)
        if (value.status != GroupStatus.GROUP_STATUS_NORMAL) GroupStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
        if (value.type != GroupType.GROUP_TYPE_NORMAL) GroupType.ADAPTER.encodeWithTag(writer, 8, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backward, so the steps run in the
      // opposite order: unknown bytes first, then tag 8 down to tag 1. The final bytes come out
      // the same as from the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GroupInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.type != GroupType.GROUP_TYPE_NORMAL) GroupType.ADAPTER.encodeWithTag(writer, 8, value.type)
        if (value.status != GroupStatus.GROUP_STATUS_NORMAL) GroupStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
        if (value.is_mute) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_mute)
        if (value.member_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.member_count)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
        if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.owner_uid)
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
      }

      // Every local starts at its default, so any tag that is absent from the input leaves that
      // field at its default. If a tag appears more than once, the last value read wins.
      override fun decode(reader: ProtoReader): GroupInfo {
        var groupId: Long = 0L
        var ownerUid: Long = 0L
        var name: String = StringDecoder.decode("")
        var icon: String = StringDecoder.decode("")
        var memberCount: Int = 0
        var isMute: Boolean = false
        var status: GroupStatus = GroupStatus.GROUP_STATUS_NORMAL
        var type: GroupType = GroupType.GROUP_TYPE_NORMAL
        // forEachTag calls this block once per field key and returns as a ByteString whatever
        // readUnknownField or addUnknownField recorded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> groupId = ProtoAdapter.INT64.decode(reader)
            2 -> ownerUid = ProtoAdapter.INT64.decode(reader)
            3 -> name = ProtoAdapter.STRING.decode(reader)
            4 -> icon = ProtoAdapter.STRING.decode(reader)
            5 -> memberCount = ProtoAdapter.INT32.decode(reader)
            6 -> isMute = ProtoAdapter.BOOL.decode(reader)
            // If the status number is not a GroupStatus constant, status stays GROUP_STATUS_NORMAL
            // and the raw number is saved as a varint unknown field, so encode writes it back
            // unchanged.
            7 -> try {
              status = GroupStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The type field works the same way as status: an unmapped number leaves
            // GROUP_TYPE_NORMAL in place and is kept as an unknown varint.
            8 -> try {
              type = GroupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupInfo(
          group_id = groupId,
          owner_uid = ownerUid,
          name = name,
          icon = icon,
          member_count = memberCount,
          is_mute = isMute,
          status = status,
          type = type,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so every known value survives. Only the kept unknown
      // bytes are dropped.
      override fun redact(value: GroupInfo): GroupInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
