/*
 * Holds a proto3 message of twelve scalar fields (one bool, three int32 and eight strings) plus
 * any unrecognised bytes, and supplies the adapter that reads and writes it. Decoding starts every
 * field at a default and overwrites it for each matching tag, so absent fields keep their defaults
 * and unknown tags are kept as raw bytes. Encoding skips any field that equals its default, writes
 * known tags in ascending order and then the unknown bytes, and encodedSize must count exactly the
 * bytes that encode writes. Instances are immutable, so changes go through copy, which redact also
 * uses.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each constructor property carries a WireField annotation giving its tag, scalar adapter and
 * OMIT_IDENTITY label; the tags here must match the literal tag numbers used in the adapter's
 * size, encode and decode code.
 */
class UserProfile(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "showModel",
      schemaIndex = 0,
  )
  val show_model: Boolean,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val title: String,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  val content: String,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "avatarUrl",
      schemaIndex = 3,
  )
  val avatar_url: String,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
  )
  val nickname: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
  )
  val age: Int,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
  )
  val country: String,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "intimacyLevel",
      schemaIndex = 7,
  )
  val intimacy_level: Int,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "intimacyIcon",
      schemaIndex = 8,
  )
  val intimacy_icon: String,
  @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 9,
  )
  val gender: String,
  @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "callRebateMinute",
      schemaIndex = 10,
  )
  val call_rebate_minute: Int,
  @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "anchorUid",
      schemaIndex = 11,
  )
  val anchor_uid: String,
  unknownFields: ByteString,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
  // Builds an instance from fixed starting values: false for the flag, 0 for each int, a decoded
  // constant for each string, and no unknown bytes.
  constructor() : this(false, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
      StringDecoder.decode(""), 0, StringDecoder.decode(""), 0, StringDecoder.decode(""), StringDecoder.decode(""), 0,
      StringDecoder.decode(""), ByteString.EMPTY)

  // Checks identity and type first, then the unknown bytes, then each field in declaration order,
  // stopping at the first difference; two profiles with equal fields but different unknown bytes
  // are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProfile) return false
    if (unknownFields != other.unknownFields) return false
    if (show_model != other.show_model) return false
    if (title != other.title) return false
    if (content != other.content) return false
    if (avatar_url != other.avatar_url) return false
    if (nickname != other.nickname) return false
    if (age != other.age) return false
    if (country != other.country) return false
    if (intimacy_level != other.intimacy_level) return false
    if (intimacy_icon != other.intimacy_icon) return false
    if (gender != other.gender) return false
    if (call_rebate_minute != other.call_rebate_minute) return false
    if (anchor_uid != other.anchor_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, and 0 means it has not been computed yet; a profile
    // whose hash happens to come out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with the factor 37; the flag contributes 1231 for true and 1237 for
      // false, matching Boolean.hashCode. For example, if result is 2 before the age step and age
      // is 30, the step gives 2 * 37 + 30 = 104.
      result = result * 37 + if (show_model) 1231 else 1237
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + age
      result = result * 37 + country.hashCode()
      result = result * 37 + intimacy_level
      result = result * 37 + intimacy_icon.hashCode()
      result = result * 37 + gender.hashCode()
      result = result * 37 + call_rebate_minute
      result = result * 37 + anchor_uid.hashCode()
      // Stores the result so later calls return it without recomputing, which is sound only
      // because every field is immutable.
      super.hashCode = result
    }
    return result
  }

  // Builders are not supported, so any call throws AssertionError.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Builds one label=value entry per field in declaration order, then joins them with commas
  // inside a prefix and a closing brace; string fields go through Wire's sanitize before they are
  // appended, while the flag and the ints are appended as they are.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("seomd=wol_h") + show_model
    result += StringDecoder.decode("ttei=l") + sanitize(title)
    result += StringDecoder.decode("cottnn=e") + sanitize(content)
    result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
    result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
    result += StringDecoder.decode("ag=e") + age
    result += StringDecoder.decode("conyru=t") + sanitize(country)
    result += StringDecoder.decode("i_tvci=lnaelmey") + intimacy_level
    result += StringDecoder.decode("i_inicayotncm=") + sanitize(intimacy_icon)
    result += StringDecoder.decode("gender=") + sanitize(gender)
    result += StringDecoder.decode("cateub=__anieletlmr") + call_rebate_minute
    result += StringDecoder.decode("ai_ru=hcdon") + sanitize(anchor_uid)
    return result.joinToString(prefix = StringDecoder.decode("Sendoulpda{toiCwdMMOseuolRsslbh"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  // Returns a new instance in which every argument left out keeps this instance's value, so
  // copy(age = 5) changes only age and keeps the unknown bytes.
  fun copy(
    show_model: Boolean = this.show_model,
    title: String = this.title,
    content: String = this.content,
    avatar_url: String = this.avatar_url,
    nickname: String = this.nickname,
    age: Int = this.age,
    country: String = this.country,
    intimacy_level: Int = this.intimacy_level,
    intimacy_icon: String = this.intimacy_icon,
    gender: String = this.gender,
    call_rebate_minute: Int = this.call_rebate_minute,
    anchor_uid: String = this.anchor_uid,
    unknownFields: ByteString = this.unknownFields,
  ): UserProfile = UserProfile(
    show_model = show_model,
    title = title,
    content = content,
    avatar_url = avatar_url,
    nickname = nickname,
    age = age,
    country = country,
    intimacy_level = intimacy_level,
    intimacy_icon = intimacy_icon,
    gender = gender,
    call_rebate_minute = call_rebate_minute,
    anchor_uid = anchor_uid,
    unknownFields = unknownFields  )

  companion object {
    private const val serialVersionUID = 0L
    
    // Reads and writes the protobuf wire form; its field handling must stay in line with the
    // WireField tags declared on the class.
    @JvmField
    val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserProfile::class, 
      StringDecoder.decode("tgchwuaRo.iiooei.snllaousaidMoiOeshleSloep.puyspCtp/Mdg.bmd"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tplaloiprco")
    ) {
      // Adds each non-default field's tagged size to the unknown-byte count. For example,
      // show_model = true costs 2 bytes (one key byte for tag 1 and one value byte), title "ab"
      // costs 4 (key, length, two bytes), and a negative int such as age = -1 costs 11, because
      // INT32 writes negatives as 10-byte varints.
      override fun encodedSize(`value`: UserProfile): Int {
        var size = `value`.unknownFields.size
        // Each condition here must match the one in both encode methods, or the reported size will
        // disagree with the bytes actually written.
        if (`value`.show_model != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, `value`.show_model)
        if (`value`.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.title)
        if (`value`.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.content)
        if (`value`.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, `value`.avatar_url)
        if (`value`.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, `value`.nickname)
        if (`value`.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, `value`.age)
        if (`value`.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, `value`.country)
        if (`value`.intimacy_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(8, `value`.intimacy_level)
        if (`value`.intimacy_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, `value`.intimacy_icon)
        if (`value`.gender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, `value`.gender)
        if (`value`.call_rebate_minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, `value`.call_rebate_minute)
        if (`value`.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, `value`.anchor_uid)
        return size
      }

      // The forward writer emits known fields in ascending tag order and then appends the unknown
      // bytes, so unrecognised fields always follow known ones in the output.
      override fun encode(writer: ProtoWriter, `value`: UserProfile) {
        if (`value`.show_model != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, `value`.show_model)
        if (`value`.title != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.title)
        if (`value`.content != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.content)
        if (`value`.avatar_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.avatar_url)
        if (`value`.nickname != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.nickname)
        if (`value`.age != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 6, `value`.age)
        if (`value`.country != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.country)
        if (`value`.intimacy_level != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 8, `value`.intimacy_level)
        if (`value`.intimacy_icon != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 9, `value`.intimacy_icon)
        if (`value`.gender != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.gender)
        if (`value`.call_rebate_minute != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 11, `value`.call_rebate_minute)
        if (`value`.anchor_uid != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.anchor_uid)
        // Placed last so the preserved unknown fields come after all known tags.
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so this method steps through the forward
      // order backwards, unknown bytes first and then tag 12 down to tag 1, to yield the same byte
      // sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserProfile) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.anchor_uid != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 12, `value`.anchor_uid)
        if (`value`.call_rebate_minute != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 11, `value`.call_rebate_minute)
        if (`value`.gender != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 10, `value`.gender)
        if (`value`.intimacy_icon != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 9, `value`.intimacy_icon)
        if (`value`.intimacy_level != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 8, `value`.intimacy_level)
        if (`value`.country != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.country)
        if (`value`.age != 0) com.squareup.wire.ProtoAdapter.INT32.encodeWithTag(writer, 6, `value`.age)
        if (`value`.nickname != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.nickname)
        if (`value`.avatar_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.avatar_url)
        if (`value`.content != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.content)
        if (`value`.title != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.title)
        if (`value`.show_model != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, `value`.show_model)
      }

      // Reads tags until the end of the message; if a tag appears more than once, the later value
      // overwrites the earlier one, because each branch simply assigns.
      override fun decode(reader: ProtoReader): UserProfile {
        // These locals hold the values used for any field that is absent from the input, since
        // proto3 omits fields equal to their default.
        var show_model: Boolean = false
        var title: String = StringDecoder.decode("")
        var content: String = StringDecoder.decode("")
        var avatar_url: String = StringDecoder.decode("")
        var nickname: String = StringDecoder.decode("")
        var age: Int = 0
        var country: String = StringDecoder.decode("")
        var intimacy_level: Int = 0
        var intimacy_icon: String = StringDecoder.decode("")
        var gender: String = StringDecoder.decode("")
        var call_rebate_minute: Int = 0
        var anchor_uid: String = StringDecoder.decode("")
        // forEachTag runs the block for each tag and returns the bytes gathered by
        // readUnknownField for tags 13 and up or any other undeclared number.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_model = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
            2 -> title = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            3 -> content = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            4 -> avatar_url = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            5 -> nickname = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            6 -> age = com.squareup.wire.ProtoAdapter.INT32.decode(reader)
            7 -> country = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            8 -> intimacy_level = com.squareup.wire.ProtoAdapter.INT32.decode(reader)
            9 -> intimacy_icon = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            10 -> gender = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            11 -> call_rebate_minute = com.squareup.wire.ProtoAdapter.INT32.decode(reader)
            12 -> anchor_uid = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the immutable result only after the whole input is consumed, handing over the
        // collected unknown bytes unchanged.
        return UserProfile(
          show_model = show_model,
          title = title,
          content = content,
          avatar_url = avatar_url,
          nickname = nickname,
          age = age,
          country = country,
          intimacy_level = intimacy_level,
          intimacy_icon = intimacy_icon,
          gender = gender,
          call_rebate_minute = call_rebate_minute,
          anchor_uid = anchor_uid,
          unknownFields = unknownFields,
        )
      }

      // No field is marked for redaction, so every field value is kept and only the unknown bytes
      // are cleared through copy.
      override fun redact(`value`: UserProfile): UserProfile = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
