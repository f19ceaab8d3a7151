/*
 * Carries a user's profile as a proto3 message: a 64-bit uid, two strings and an optional nested
 * ShopItem, plus unknown fields kept from decoding. The companion ADAPTER handles sizing, forward
 * and reverse encoding, decoding and redaction, and each scalar is written only when it differs
 * from the value the encoder compares against. toString sanitizes both strings before printing
 * them, and redaction recurses into the nested item.
 */
package app.game.model

import app.country2.ShopItem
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
 * avatar_frame is nullable, and null means the field is absent: it is neither sized, written nor
 * printed.
 */
class UserProfile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val nickname: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val avatar_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.mcommon.DecorationItem#ADAPTER",
    jsonName = "avatarFrame",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val avatar_frame: ShopItem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
  /**
   * Only the frame and unknown fields can be replaced, which is what redact relies on; uid and
   * both strings are kept.
   */
  public fun copy(
    avatarFrame: ShopItem? = avatar_frame,
    unknownFields: ByteString = this.unknownFields,
  ): UserProfile = UserProfile(uid, nickname, avatar_url, avatarFrame, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProfile) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (avatar_url != other.avatar_url) return false
    if (avatar_frame != other.avatar_frame) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning "not computed", so the hash is
   * recomputed on every call if it really is 0. A null frame contributes 0 to the last
   * multiply-by-37 step.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + (avatar_frame?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * uid is always printed, the strings pass through sanitize, and the frame appears only when it
   * is present.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
    result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
    if (avatar_frame != null) result += StringDecoder.decode("aravem=tf_aar") + avatar_frame
    return result.joinToString(
      prefix = StringDecoder.decode("PIUlof{yreans"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public override fun newBuilder(): Nothing = throw AssertionError(
    StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserProfile::class, 
      StringDecoder.decode("tgcgyolmerg.mIoaaeol.pepPe.as/pna.Uysifio"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // The conditions here mirror encode. For example, uid = 300 adds 3 bytes (a 1-byte key and a
      // 2-byte varint), and uid = 0 adds nothing.
      public override fun encodedSize(value: UserProfile): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
        if (value.avatar_frame != null) size += ShopItem.ADAPTER.encodedSizeWithTag(4, value.avatar_frame)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UserProfile) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        if (value.avatar_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.avatar_frame)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse tag order, and the unknown bytes are written first, because the
      // reverse writer fills its output from the back, leaving them last.
      public override fun encode(writer: ReverseProtoWriter, value: UserProfile) {
        writer.writeBytes(value.unknownFields)
        if (value.avatar_frame != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.avatar_frame)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Fields start at the same defaults the encoder skips. Because each tag simply assigns its
      // variable, a later occurrence of a tag replaces an earlier one, including a nested frame,
      // which is replaced rather than merged.
      public override fun decode(reader: ProtoReader): UserProfile {
        var uid: Long = 0L
        var nickname: String = StringDecoder.decode("")
        var avatar_url: String = StringDecoder.decode("")
        var avatar_frame: ShopItem? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> avatar_url = ProtoAdapter.STRING.decode(reader)
            4 -> avatar_frame = ShopItem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserProfile(
          uid = uid,
          nickname = nickname,
          avatar_url = avatar_url,
          avatar_frame = avatar_frame,
          unknownFields = unknownFields
        )
      }

      // A present frame is redacted through ShopItem.ADAPTER and a null frame stays null, the
      // unknown fields are dropped, and uid and both strings are kept unchanged.
      public override fun redact(value: UserProfile): UserProfile = value.copy(
        avatarFrame = value.avatar_frame?.let(ShopItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
