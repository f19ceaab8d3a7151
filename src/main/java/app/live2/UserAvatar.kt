/*
 * Pairs a numeric uid, a cost and an avatar URL into a proto3 message that the companion ADAPTER
 * sizes, writes and reads. Zero numbers and an empty URL are not written, so they cost nothing on
 * the wire and read back as start values. Tags outside 1 to 3 are kept as unknownFields and
 * appended after the known fields on output.
 */
package app.live2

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
 * Constructor parameters are ordered uid, cost, avatarUrl, while the wire tags are 1, 3, 2.
 * Positional calls such as the one in copy must follow the parameter order, not the tag order.
 */
class UserAvatar(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val cost: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "avatarUrl",
  )
  val avatarUrl: String = StringDecoder.StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserAvatar, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Rebuilds with the same uid, cost and URL, replacing only the unknown-field bytes; redact uses
   * it to clear them.
   */
  fun copy(unknownFields: ByteString): UserAvatar =
      UserAvatar(uid, cost, avatarUrl, unknownFields)

  /**
   * Unknown-field bytes are compared first, then the three known fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserAvatar) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (avatarUrl != other.avatarUrl) return false
    if (cost != other.cost) return false
    return true
  }

  /**
   * Cached in the inherited field after the first call. A result of 0 is treated as uncomputed and
   * recalculated each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + avatarUrl.hashCode()
      result = result * 37 + cost.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Entries appear as uid, URL and cost, each followed by its value and joined with ", ".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.StringDecoder.decode("ui=d") + uid
    result += StringDecoder.StringDecoder.decode("ar_ru=talav") + avatarUrl
    result += StringDecoder.StringDecoder.decode("cts=o") + cost
    return result.joinToString(prefix = StringDecoder.StringDecoder.decode("SJ{opUiereuWnirsn"), separator = ", ",
        postfix = StringDecoder.StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserAvatar> = object : ProtoAdapter<UserAvatar>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserAvatar::class, 
      StringDecoder.StringDecoder.decode("tgclen.iipUooeJe..ilpiganevr/smeioWSsp.rpyuao"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Must match the encoders' skip rules. For example, uid 5 with an empty URL and zero cost
      // adds only tag 1's bytes to the unknown-field size.
      override fun encodedSize(value: UserAvatar): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.avatarUrl != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatarUrl)
        if (value.cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cost)
        return size
      }

      // Emits fields in tag order 1, 2, 3 regardless of constructor order, then the preserved
      // unknown bytes.
      override fun encode(writer: ProtoWriter, value: UserAvatar) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatarUrl)
        if (value.cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cost)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse of the forward encoder's order because this writer builds output from
      // the end, giving an identical byte layout.
      override fun encode(writer: ReverseProtoWriter, value: UserAvatar) {
        writer.writeBytes(value.unknownFields)
        if (value.cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cost)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatarUrl)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Each tag overwrites its variable, so the last occurrence of a repeated tag wins. Unread
      // tags fall through to readUnknownField and are returned by forEachTag.
      override fun decode(reader: ProtoReader): UserAvatar {
        var uid: Long = 0
        var avatarUrl: String = StringDecoder.StringDecoder.decode("")
        var cost: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            3 -> cost = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserAvatar(
          uid = uid,
          avatarUrl = avatarUrl,
          cost = cost,
          unknownFields = unknownFields
        )
      }

      // Only the unknown-field bytes are removed; uid, cost and the URL stay in the redacted copy.
      override fun redact(value: UserAvatar): UserAvatar = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
