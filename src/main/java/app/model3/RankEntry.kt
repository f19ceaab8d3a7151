/*
 * Holds a proto3 message of two 64-bit numbers (uid, score) and two strings (nickname, avatar_url)
 * and turns it into wire bytes and back through the companion ADAPTER. Size, encode and decode
 * agree on tags 1 to 4, skip zero numbers and empty strings, and keep unrecognised tags in
 * unknownFields. The constructor lists score before nickname even though their tags are 3 and 2.
 * So positional calls such as copy must follow declaration order, while the adapter works in tag
 * order.
 */
package app.model3

import StringDecoder.StringDecoder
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

/**
 * Defaults of 0 and the empty string are the proto3 defaults, so an entry built from them encodes
 * to no field bytes at all.
 */
class RankEntry(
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
  val score: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val nickname: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val avatar_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankEntry, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because there is no builder (the second type parameter is Nothing). Create
   * entries with the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankEntry) return false
    // Unknown fields are compared too, so entries that differ only in tags this class does not
    // read are unequal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (score != other.score) return false
    if (avatar_url != other.avatar_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached on the Message, with zero meaning not yet computed, so a real hash of
    // zero is computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      // Fields are folded in tag order (uid, nickname, score, avatar_url), the same set equals
      // checks, multiplying by 37 at each step.
      result = result * 37 + nickname.hashCode()
      result = result * 37 + score.hashCode()
      result = result * 37 + avatar_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    // String fields pass through Wire's sanitize helper before they are appended, while numbers
    // are appended as they are.
    result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
    result += StringDecoder.decode("soec=r") + score
    result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
    return result.joinToString(prefix = StringDecoder.decode("PecnUk{oieIrMfs"), separator = ", ", postfix = "}")
  }

  // Copies all fields, replacing only the unknown fields.
  fun copy(unknownFields: ByteString): RankEntry =
    RankEntry(uid, score, nickname, avatar_url, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RankEntry> = object : ProtoAdapter<RankEntry>(
      FieldEncoding.LENGTH_DELIMITED,
      RankEntry::class,
      StringDecoder.decode("tgcpir.iiPIookUe.melpMgaeeco/nmfiokesp.cpy.as"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("amp.ptpkceo/irio")
    ) {
      override fun encodedSize(`value`: RankEntry): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        // Strings are tested against the empty string, their proto3 default. A nickname of "ab"
        // costs 1 key byte, 1 length byte and 2 UTF-8 bytes, 4 bytes in all.
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
        return size
      }

      // Writes tags 1 to 4 in ascending order, using the same skip tests as encodedSize, then the
      // stored unknown bytes. The two must match, since the size is used as the length prefix when
      // the entry is embedded.
      override fun encode(writer: ProtoWriter, `value`: RankEntry) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so unknown fields go first and tag 1 last
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RankEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): RankEntry {
        var uid: Long = 0L
        var nickname: String = ""
        var score: Long = 0L
        var avatar_url: String = ""
        // forEachTag reads until the message ends and returns the bytes kept by readUnknownField
        // for tags outside 1 to 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            // Tags may arrive in any order and repeats overwrite, so the last value for a tag
            // wins. Missing tags keep 0 or the empty string.
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> score = ProtoAdapter.INT64.decode(reader)
            4 -> avatar_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded value on the right parameter, even though the
        // parameter order differs from tag order.
        return RankEntry(
          uid = uid,
          nickname = nickname,
          score = score,
          avatar_url = avatar_url,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; uid, score, nickname and avatar_url come back as they
      // were.
      override fun redact(`value`: RankEntry): RankEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used when the message is serialized with Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
