/*
 * Defines an immutable proto3 message of five independent strings, along with the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Each string has its own tag from 1 to 5
 * and is left off the wire when equal to "". encodedSize, both encode overloads and decode must
 * therefore list the same tags and conditions for the computed size to match the written bytes.
 * decode gathers each field plus any unrecognized tags and hands them to the constructor. Those
 * unknown bytes are kept through equality, hashing and re-encoding, and only redact drops them.
 */
package app.gift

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
import StringDecoder.StringDecoder

/**
 * All five fields are plain strings with no repeated or nested values, so an instance holds no
 * mutable state once built.
 */
class WinEffects(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wonSoundUrl",
    schemaIndex = 0,
  )
  val won_sound_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bigWonSoundUrl",
    schemaIndex = 1,
  )
  val big_won_sound_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsEntrySoundUrl",
    schemaIndex = 2,
  )
  val coins_entry_sound_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wonAnimationUrl",
    schemaIndex = 3,
  )
  val won_animation_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bigWonAnimationUrl",
    schemaIndex = 4,
  )
  val big_won_animation_url: String = StringDecoder.decode(""),
  unknownBytes: ByteString = ByteString.EMPTY,
) : Message<WinEffects, Nothing>(ADAPTER, unknownBytes) {
  /**
   * Builders are not supported, since any call throws AssertionError. Instances come only from the
   * constructor, decode or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WinEffects) return false
    // Unknown fields count toward equality. A message decoded with extra tags is therefore not
    // equal to one built from the same five strings alone.
    if (unknownFields != other.unknownFields) return false
    if (won_sound_url != other.won_sound_url) return false
    if (big_won_sound_url != other.big_won_sound_url) return false
    if (coins_entry_sound_url != other.coins_entry_sound_url) return false
    if (won_animation_url != other.won_animation_url) return false
    if (big_won_animation_url != other.big_won_animation_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // really equals 0 is recomputed on each call. The fold starts from the unknown fields' hash
    // and then, for each string in declaration order, multiplies by 37 and adds that string's
    // hash, with Int overflow wrapping silently.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + won_sound_url.hashCode()
      result = result * 37 + big_won_sound_url.hashCode()
      result = result * 37 + coins_entry_sound_url.hashCode()
      result = result * 37 + won_animation_url.hashCode()
      result = result * 37 + big_won_animation_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is listed even when it equals "", unlike in the wire encoding, and each value
    // passes through sanitize first.
    result += StringDecoder.decode("wd_l_uonrnous=") + sanitize(won_sound_url)
    result += StringDecoder.decode("bsl_=u_unnoo_gidwr") + sanitize(big_won_sound_url)
    result += StringDecoder.decode("ctdns=yl_innsruoeuo__r") + sanitize(coins_entry_sound_url)
    result += StringDecoder.decode("walm=i_uoint_nonar") + sanitize(won_animation_url)
    result += StringDecoder.decode("ban_a=ilmgo_wruinito_n") + sanitize(big_won_animation_url)
    // The pieces are joined in the field order above, with ", " between them, and wrapped in the
    // prefix and closing brace.
    return result.joinToString(
      prefix = StringDecoder.decode("SkurLSuun{ioysGeorueRcetfpdc"),
      separator = ", ",
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WinEffects> = object : ProtoAdapter<WinEffects>(
      FieldEncoding.LENGTH_DELIMITED, 
      WinEffects::class, 
      StringDecoder.decode("tgcr.cougs.SydyapeGe.ouuRo/ute.cSeiLrmrcefeeopliaouroksipnsp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      override fun encodedSize(value: WinEffects): Int {
        // Size starts from the unknown bytes, which are written back unchanged. Each non-empty
        // string adds a tag byte, a length varint and its UTF-8 bytes; a 3-character ASCII URL at
        // tag 4 adds 1 + 1 + 3 = 5 bytes. A field equal to "" adds nothing.
        var size = value.unknownFields.size
        if (value.won_sound_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.won_sound_url)
        if (value.big_won_sound_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.big_won_sound_url)
        if (value.coins_entry_sound_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.coins_entry_sound_url)
        if (value.won_animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.won_animation_url)
        if (value.big_won_animation_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.big_won_animation_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: WinEffects) {
        // Fields are written in ascending tag order, each under the same "" check as encodedSize,
        // and the preserved unknown bytes follow them.
        if (value.won_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.won_sound_url)
        if (value.big_won_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.big_won_sound_url)
        if (value.coins_entry_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coins_entry_sound_url)
        if (value.won_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.won_animation_url)
        if (value.big_won_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.big_won_animation_url)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: WinEffects) {
        // The reverse writer prepends, so this overload writes the unknown bytes first and then
        // the tags from 5 down to 1. The final bytes come out in the same order as the forward
        // overload's output.
        writer.writeBytes(value.unknownFields)
        if (value.big_won_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.big_won_animation_url)
        if (value.won_animation_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.won_animation_url)
        if (value.coins_entry_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.coins_entry_sound_url)
        if (value.big_won_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.big_won_sound_url)
        if (value.won_sound_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.won_sound_url)
      }

      override fun decode(reader: ProtoReader): WinEffects {
        // Each local starts from the same default as the matching constructor parameter, so a
        // field absent from the input decodes to that default.
        var won_sound_url: String = StringDecoder.decode("")
        var big_won_sound_url: String = StringDecoder.decode("")
        var coins_entry_sound_url: String = StringDecoder.decode("")
        var won_animation_url: String = StringDecoder.decode("")
        var big_won_animation_url: String = StringDecoder.decode("")
        // A duplicate tag overwrites its field, so if tag 2 appears twice the later value wins.
        // Tags outside 1 to 5 are consumed by readUnknownField, and their bytes become the
        // returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> won_sound_url = ProtoAdapter.STRING.decode(reader)
            2 -> big_won_sound_url = ProtoAdapter.STRING.decode(reader)
            3 -> coins_entry_sound_url = ProtoAdapter.STRING.decode(reader)
            4 -> won_animation_url = ProtoAdapter.STRING.decode(reader)
            5 -> big_won_animation_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WinEffects(
          won_sound_url = won_sound_url,
          big_won_sound_url = big_won_sound_url,
          coins_entry_sound_url = coins_entry_sound_url,
          won_animation_url = won_animation_url,
          big_won_animation_url = big_won_animation_url,
          unknownBytes = unknownFields
        )
      }

      // Redaction only clears the unknown fields and keeps all five strings as they are.
      override fun redact(value: WinEffects): WinEffects = WinEffects.copy(value, ByteString.EMPTY)
    }

    /** Returns a copy of [value] carrying the given unknown fields. */
    @JvmStatic
    fun copy(value: WinEffects, unknownFields: ByteString): WinEffects = WinEffects(
      value.won_sound_url,
      value.big_won_sound_url,
      value.coins_entry_sound_url,
      value.won_animation_url,
      value.big_won_animation_url,
      unknownFields
    )

    private const val serialVersionUID: Long = 0
  }
}
