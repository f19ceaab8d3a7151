/*
 * Holds one intimacy progress record as an immutable proto3 Wire message with ten declared fields
 * plus preserved unknown fields, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Encoding works with either a forward ProtoWriter or a ReverseProtoWriter, and both skip
 * each field that holds its identity value: zero, null, INTIMACY_BONUS_NONE or the literal empty
 * string. encodedSize applies the same skips so the sizes it reports match the bytes written.
 * Decoding starts from those identity values and overwrites each field whose tag appears. It keeps
 * unrecognised tags and unknown enum numbers as unknown fields so they survive re-encoding, and
 * redaction goes through copy.
 */
package app.relation

import app.country2.DecorationFrames
import app.country2.UserSceneInfo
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
import java.io.IOException
import StringDecoder.StringDecoder

/**
 * Each constructor parameter maps to the tag in its WireField annotation. A numeric field of 0, a
 * null nested message or a bonus_type of INTIMACY_BONUS_NONE is left out of the encoded bytes
 * entirely.
 */
class IntimacyProgress(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.UserListDetail#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val user: UserSceneInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyScore",
    schemaIndex = 1
  )
  val currency_score: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextScore",
    schemaIndex = 2
  )
  val next_score: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyBonus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bonusType",
    schemaIndex = 3
  )
  val bonus_type: FollowHolder = FollowHolder.INTIMACY_BONUS_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bonusValue",
    schemaIndex = 4
  )
  val bonus_value: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "intimacyLevel",
    schemaIndex = 5
  )
  val intimacy_level: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "levelIcon",
    schemaIndex = 6
  )
  val level_icon: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.prirerex.lib.api.mcommon.PackageItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageItem",
    schemaIndex = 7
  )
  val package_item: DecorationFrames? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "levelWhiteIcon",
    schemaIndex = 8
  )
  val level_white_icon: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imDetailIcon",
    schemaIndex = 9
  )
  val im_detail_icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyProgress, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so this message has no builder; the Nothing return type tells callers the call
  // never completes normally, and new values must come from the constructor or copy.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Compares the unknown fields first and then every declared field by value; the nested messages
  // and the enum rely on their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyProgress) return false
    if (unknownFields != other.unknownFields) return false
    if (user != other.user) return false
    if (currency_score != other.currency_score) return false
    if (next_score != other.next_score) return false
    if (bonus_type != other.bonus_type) return false
    if (bonus_value != other.bonus_value) return false
    if (intimacy_level != other.intimacy_level) return false
    if (level_icon != other.level_icon) return false
    if (package_item != other.package_item) return false
    if (level_white_icon != other.level_white_icon) return false
    if (im_detail_icon != other.im_detail_icon) return false
    return true
  }

  // Computes the hash once and stores it in the hashCode field inherited from Message, where 0
  // means not yet computed, so a message whose hash really is 0 recomputes it on every call. Each
  // step multiplies by 37 and adds the next field's hash, with null messages counting as 0 and Int
  // overflow wrapping; reordering these lines changes the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user?.hashCode() ?: 0)
      result = result * 37 + currency_score.hashCode()
      result = result * 37 + next_score.hashCode()
      result = result * 37 + bonus_type.hashCode()
      result = result * 37 + bonus_value.hashCode()
      result = result * 37 + intimacy_level.hashCode()
      result = result * 37 + level_icon.hashCode()
      result = result * 37 + (package_item?.hashCode() ?: 0)
      result = result * 37 + level_white_icon.hashCode()
      result = result * 37 + im_detail_icon.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a comma-separated list wrapped in a type label and braces. The two nullable messages
  // appear only when set, while scalars and strings are always listed, even at their defaults.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user != null) result += StringDecoder.decode("ure=s") + user
    result += StringDecoder.decode("c_rocr=euncsery") + currency_score
    result += StringDecoder.decode("nrcso=txe_e") + next_score
    result += StringDecoder.decode("bpt_y=uneso") + bonus_type
    result += StringDecoder.decode("bl_unsa=evou") + bonus_value
    result += StringDecoder.decode("i_tvci=lnaelmey") + intimacy_level
    // Wire's sanitize escapes delimiter characters inside the string so they are not read as part
    // of the list's own syntax.
    result += StringDecoder.decode("loi_c=evnle") + sanitize(level_icon)
    if (package_item != null) result += StringDecoder.decode("piaame=k_ectg") + package_item
    result += StringDecoder.decode("li=tviwenoe__elch") + sanitize(level_white_icon)
    result += StringDecoder.decode("il_cad=nmti_eoi") + sanitize(im_detail_icon)
    return result.joinToString(", ", StringDecoder.decode("IDtaci{lnatemiy"), StringDecoder.decode("}"))
  }

  // Only user, package_item and unknownFields can be replaced; every scalar and string field is
  // carried over unchanged, which is all that redact needs.
  fun copy(
    user: UserSceneInfo? = this.user,
    package_item: DecorationFrames? = this.package_item,
    unknownFields: ByteString = this.unknownFields
  ): IntimacyProgress = IntimacyProgress(user, currency_score, next_score, bonus_type, bonus_value, intimacy_level, level_icon, package_item, level_white_icon, im_detail_icon, unknownFields)

  companion object {
    // Fixed version number for Java serialization of the message.
    private const val serialVersionUID: Long = 0L

    // Single shared adapter for the LENGTH_DELIMITED proto3 encoding; the Message constructor
    // receives it, so encoding and decoding an instance both go through this object.
    @JvmField
    val ADAPTER: ProtoAdapter<IntimacyProgress> = object : ProtoAdapter<IntimacyProgress>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyProgress::class, 
      StringDecoder.decode("tgcr.ypaaiaypiIto/naeemgpiole.tinsD..iotcemolal"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      // Must skip exactly the fields that encode skips, because this size is used to write length
      // prefixes when the message is nested, and a mismatch would corrupt the surrounding bytes.
      // Example: currency_score = 5 adds 2 bytes, one key byte for tag 2 and one varint byte,
      // while any negative INT64 value takes ten varint bytes plus the key.
      override fun encodedSize(value: IntimacyProgress): Int {
        var size = value.unknownFields.size
        if (value.user != null) size += UserSceneInfo.ADAPTER.encodedSizeWithTag(1, value.user)
        if (value.currency_score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.currency_score)
        if (value.next_score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_score)
        if (value.bonus_type != FollowHolder.INTIMACY_BONUS_NONE) size += FollowHolder.ADAPTER.encodedSizeWithTag(4, value.bonus_type)
        if (value.bonus_value != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.bonus_value)
        if (value.intimacy_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.intimacy_level)
        // The comparison is against the literal empty string, so a string field is counted only
        // when it has content. Example: tag 7 holding "ab" costs 4 bytes, made up of the key, one
        // length byte and two UTF-8 bytes.
        if (value.level_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.level_icon)
        if (value.package_item != null) size += DecorationFrames.ADAPTER.encodedSizeWithTag(8, value.package_item)
        if (value.level_white_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.level_white_icon)
        if (value.im_detail_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.im_detail_icon)
        return size
      }

      // Writes the set fields in ascending tag order and appends the preserved unknown fields
      // last, so re-encoding a decoded message keeps data this class does not recognise.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: IntimacyProgress) {
        if (value.user != null) UserSceneInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
        if (value.currency_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currency_score)
        if (value.next_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_score)
        if (value.bonus_type != FollowHolder.INTIMACY_BONUS_NONE) FollowHolder.ADAPTER.encodeWithTag(writer, 4, value.bonus_type)
        if (value.bonus_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bonus_value)
        if (value.intimacy_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intimacy_level)
        if (value.level_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.level_icon)
        if (value.package_item != null) DecorationFrames.ADAPTER.encodeWithTag(writer, 8, value.package_item)
        if (value.level_white_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.level_white_icon)
        if (value.im_detail_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.im_detail_icon)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so this writes the unknown
      // fields first and then tags 10 down to 1. The finished bytes come out in the same order as
      // the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: IntimacyProgress) {
        writer.writeBytes(value.unknownFields)
        if (value.im_detail_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.im_detail_icon)
        if (value.level_white_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.level_white_icon)
        if (value.package_item != null) DecorationFrames.ADAPTER.encodeWithTag(writer, 8, value.package_item)
        if (value.level_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.level_icon)
        if (value.intimacy_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.intimacy_level)
        if (value.bonus_value != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bonus_value)
        if (value.bonus_type != FollowHolder.INTIMACY_BONUS_NONE) FollowHolder.ADAPTER.encodeWithTag(writer, 4, value.bonus_type)
        if (value.next_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_score)
        if (value.currency_score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.currency_score)
        if (value.user != null) UserSceneInfo.ADAPTER.encodeWithTag(writer, 1, value.user)
      }

      // Each local starts at its field's default so absent tags keep identity values, and each tag
      // seen assigns its local. A tag repeated in the input replaces the earlier value, including
      // message tags 1 and 8.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): IntimacyProgress {
        var user: UserSceneInfo? = null
        var currency_score = 0L
        var next_score = 0L
        var bonus_type: FollowHolder = FollowHolder.INTIMACY_BONUS_NONE
        var bonus_value = 0L
        var intimacy_level = 0L
        var level_icon = StringDecoder.decode("")
        var package_item: DecorationFrames? = null
        var level_white_icon = StringDecoder.decode("")
        var im_detail_icon = StringDecoder.decode("")
        // forEachTag reads tag after tag until the message ends. It returns the bytes gathered by
        // readUnknownField and addUnknownField, which become the new instance's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user = UserSceneInfo.ADAPTER.decode(reader)
            2 -> currency_score = ProtoAdapter.INT64.decode(reader)
            3 -> next_score = ProtoAdapter.INT64.decode(reader)
            // A number with no FollowHolder constant throws EnumConstantNotFoundException. The raw
            // number is then kept as a VARINT unknown field under tag 4, and bonus_type keeps its
            // previous value, which is INTIMACY_BONUS_NONE if tag 4 was not seen before.
            // Re-encoding therefore writes the number back.
            4 -> try { bonus_type = FollowHolder.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            5 -> bonus_value = ProtoAdapter.INT64.decode(reader)
            6 -> intimacy_level = ProtoAdapter.INT64.decode(reader)
            7 -> level_icon = ProtoAdapter.STRING.decode(reader)
            8 -> package_item = DecorationFrames.ADAPTER.decode(reader)
            9 -> level_white_icon = ProtoAdapter.STRING.decode(reader)
            10 -> im_detail_icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Arguments are positional and must follow the constructor's parameter order.
        return IntimacyProgress(user, currency_score, next_score, bonus_type, bonus_value, intimacy_level, level_icon, package_item, level_white_icon, im_detail_icon, unknownFields)
      }

      // Nested messages are redacted by their own adapters, a null stays null, and the unknown
      // fields are dropped. Scalar and string fields pass through unchanged because no field is
      // annotated as redacted.
      override fun redact(value: IntimacyProgress): IntimacyProgress = value.copy(
        user = value.user?.let { UserSceneInfo.ADAPTER.redact(it) },
        package_item = value.package_item?.let { DecorationFrames.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
