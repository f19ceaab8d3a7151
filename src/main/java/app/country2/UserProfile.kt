/*
 * Defines an immutable proto3 message holding a user's profile and the Wire ProtoAdapter that
 * turns it into protobuf bytes and back. Instances come only from the constructor, copy or decode,
 * because newBuilder always throws. Encoding leaves out every singular field that equals its
 * default and writes decoration_list as one tag-15 entry per element. Bytes from tags this code
 * does not recognise are kept in unknownFields and written back after the known fields. Decoding
 * collects tags into local variables and builds one UserProfile at the end, and equals, hashCode
 * and toString all read the same fourteen singular fields plus the list.
 */
package app.country2

import app.country2.Gender2.GENDER_NONE
import app.country2.UserStatus2.USER_STATUS_NONE
import app.item.ItemInfo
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each singular field has a default of zero, empty string, the NONE enum constant or null. These
 * defaults are exactly the values the adapter treats as absent, so a message built with defaults
 * encodes to nothing but its unknownFields.
 */
class UserProfile(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val nickname: String = "",
  @WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.mcommon.Gender#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val gender: Gender2 = GENDER_NONE,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val avatar_url: String = "",
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val birthday: String = "",
  @WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "wealthLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val wealth_level: Long = 0L,
  @WireField(
    tag = 7,
    adapter = "com.prirerex.lib.api.mcommon.UserExtend#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val extend: UserProfile2? = null,
  @WireField(
    tag = 8,
    adapter = "com.prirerex.lib.api.mcommon.CountryInfo#ADAPTER",
    jsonName = "countryInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val country_info: Country2? = null,
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val utype: String = "",
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "specieLevel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val specie_level: Long = 0L,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isOnline",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val is_online: Boolean = false,
  @WireField(
    tag = 12,
    adapter = "com.prirerex.lib.api.mcommon.UserStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val status: UserStatus2 = USER_STATUS_NONE,
  @WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "wealthLevelIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val wealth_level_icon: String = "",
  @WireField(
    tag = 14,
    adapter = "com.prirerex.lib.api.mcommon.UserOnlineStatusInfo#ADAPTER",
    jsonName = "userOnlineStatusInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  public val user_online_status_info: UserPresence? = null,
  decoration_list: List<ItemInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
  // The list is declared in the class body rather than the constructor so that the constructor
  // argument can be stored through immutableCopyOf. The message then holds a read-only list, not
  // the mutable list that decode passes in.
  @WireField(
    tag = 15,
    adapter = "com.prirerex.lib.hiiu.api.decoration.Decoration#ADAPTER",
    jsonName = "decorationList",
    label = WireField.Label.REPEATED,
    schemaIndex = 14,
  )
  public val decoration_list: List<ItemInfo> =
      immutableCopyOf(StringDecoder.decode("docltotsea_nrii"), decoration_list)

  // Always throws AssertionError, so callers that need a changed value must use copy instead.
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  // Compares unknownFields first and then every field, so two profiles with identical known fields
  // but different unrecognised bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserProfile) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (gender != other.gender) return false
    if (avatar_url != other.avatar_url) return false
    if (birthday != other.birthday) return false
    if (wealth_level != other.wealth_level) return false
    if (extend != other.extend) return false
    if (country_info != other.country_info) return false
    if (utype != other.utype) return false
    if (specie_level != other.specie_level) return false
    if (is_online != other.is_online) return false
    if (status != other.status) return false
    if (wealth_level_icon != other.wealth_level_icon) return false
    if (user_online_status_info != other.user_online_status_info) return false
    if (decoration_list != other.decoration_list) return false
    return true
  }

  // The hash is cached in the inherited hashCode field, which is safe only because every field is
  // immutable.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means not computed yet. A profile whose real hash works out to 0 is therefore
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next hash, wrapping on Int overflow. For example,
      // if unknownFields hashes to 1 and uid hashes to 2, the result is 1*37+2 = 39 before
      // nickname is added.
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + gender.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + birthday.hashCode()
      result = result * 37 + wealth_level.hashCode()
      // Null nested messages contribute 0, so an absent extend and one that hashes to 0 give the
      // same result.
      result = result * 37 + (extend?.hashCode() ?: 0)
      result = result * 37 + (country_info?.hashCode() ?: 0)
      result = result * 37 + utype.hashCode()
      result = result * 37 + specie_level.hashCode()
      result = result * 37 + is_online.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + wealth_level_icon.hashCode()
      result = result * 37 + (user_online_status_info?.hashCode() ?: 0)
      result = result * 37 + decoration_list.hashCode()
      hashCode = result
    }
    return result
  }

  // Scalar and enum fields are always listed, even when they are at their defaults. Null nested
  // messages and an empty decoration list are left out.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    // String fields go through sanitize before they are joined.
    result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
    result += StringDecoder.decode("gender=") + gender
    result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
    result += StringDecoder.decode("b=itadryh") + sanitize(birthday)
    result += StringDecoder.decode("wetele=ll_avh") + wealth_level
    if (extend != null) result += StringDecoder.decode("extend=") + extend
    if (country_info != null) result += StringDecoder.decode("citoof=n_yunr") + country_info
    result += StringDecoder.decode("uyet=p") + sanitize(utype)
    result += StringDecoder.decode("seiple=cl_eve") + specie_level
    result += StringDecoder.decode("ien=_lnsio") + is_online
    result += StringDecoder.decode("status=") + status
    result += StringDecoder.decode("wenl=elcl_hviae_to") + sanitize(wealth_level_icon)
    if (user_online_status_info != null) result +=
        StringDecoder.decode("uiuseiotra__n=ntssolnf_e") + user_online_status_info
    if (decoration_list.isNotEmpty()) result += StringDecoder.decode("doe_rtlitnsocia=") + decoration_list
    return result.joinToString(
      prefix = StringDecoder.decode("U{srfneoI"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  // Every argument defaults to the current value, so copy(uid = 7) changes only uid. The new
  // instance goes through the constructor again, which means decoration_list is stored through
  // immutableCopyOf once more.
  public fun copy(
    uid: Long = this.uid,
    nickname: String = this.nickname,
    gender: Gender2 = this.gender,
    avatar_url: String = this.avatar_url,
    birthday: String = this.birthday,
    wealth_level: Long = this.wealth_level,
    extend: UserProfile2? = this.extend,
    country_info: Country2? = this.country_info,
    utype: String = this.utype,
    specie_level: Long = this.specie_level,
    is_online: Boolean = this.is_online,
    status: UserStatus2 = this.status,
    wealth_level_icon: String = this.wealth_level_icon,
    user_online_status_info: UserPresence? = this.user_online_status_info,
    decoration_list: List<ItemInfo> = this.decoration_list,
    unknownFields: ByteString = this.unknownFields,
  ): UserProfile = UserProfile(uid, nickname, gender, avatar_url, birthday, wealth_level, extend,
      country_info, utype, specie_level, is_online, status, wealth_level_icon, user_online_status_info,
      decoration_list, unknownFields)

  public companion object {
    // Length-delimited proto3 adapter with no identity value. Each nested type is handled by its
    // own ADAPTER.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserProfile::class, 
      StringDecoder.decode("tgcmUye/mnomoop.rliIim.ppaeoaeno.csog.sf"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("amooipo/topc.nmrm")
    ) {
      // Must add up exactly the fields that both encode methods write, under the same conditions,
      // or length prefixes written by enclosing messages would be wrong.
      override fun encodedSize(`value`: UserProfile): Int {
        var size = value.unknownFields.size
        // Example: uid = 5 costs one key byte plus one varint byte, which is 2. A nickname "ab"
        // costs one key byte, one length byte and two data bytes, which is 4. Those two fields
        // alone give 6 plus unknownFields.size.
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.gender != GENDER_NONE) size += Gender2.ADAPTER.encodedSizeWithTag(3, value.gender)
        if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
        if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.birthday)
        if (value.wealth_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.wealth_level)
        if (value.extend != null) size += UserProfile2.ADAPTER.encodedSizeWithTag(7, value.extend)
        if (value.country_info != null) size += Country2.ADAPTER.encodedSizeWithTag(8, value.country_info)
        if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.utype)
        if (value.specie_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.specie_level)
        if (value.is_online != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_online)
        if (value.status != USER_STATUS_NONE) size += UserStatus2.ADAPTER.encodedSizeWithTag(12, value.status)
        if (value.wealth_level_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.wealth_level_icon)
        if (value.user_online_status_info != null) size +=
            UserPresence.ADAPTER.encodedSizeWithTag(14, value.user_online_status_info)
        // The repeated adapter sums one tagged entry per element, so an empty list adds 0.
        size += ItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(15, value.decoration_list)
        return size
      }

      // Writes fields in ascending tag order, skipping any that hold their default, then appends
      // the unrecognised bytes.
      override fun encode(writer: ProtoWriter, `value`: UserProfile) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.gender != GENDER_NONE) Gender2.ADAPTER.encodeWithTag(writer, 3, value.gender)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
        if (value.wealth_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wealth_level)
        if (value.extend != null) UserProfile2.ADAPTER.encodeWithTag(writer, 7, value.extend)
        if (value.country_info != null) Country2.ADAPTER.encodeWithTag(writer, 8, value.country_info)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
        if (value.specie_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.specie_level)
        if (value.is_online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_online)
        if (value.status != USER_STATUS_NONE) UserStatus2.ADAPTER.encodeWithTag(writer, 12, value.status)
        if (value.wealth_level_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.wealth_level_icon)
        if (value.user_online_status_info != null) UserPresence.ADAPTER.encodeWithTag(writer, 14, value.user_online_status_info)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.decoration_list)
        // Unknown fields go last, after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards. Calling the fields in descending
      // order, with unknownFields first, produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: UserProfile) {
        writer.writeBytes(value.unknownFields)
        ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.decoration_list)
        if (value.user_online_status_info != null) UserPresence.ADAPTER.encodeWithTag(writer, 14, value.user_online_status_info)
        if (value.wealth_level_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.wealth_level_icon)
        if (value.status != USER_STATUS_NONE) UserStatus2.ADAPTER.encodeWithTag(writer, 12, value.status)
        if (value.is_online != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_online)
        if (value.specie_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.specie_level)
        if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
        if (value.country_info != null) Country2.ADAPTER.encodeWithTag(writer, 8, value.country_info)
        if (value.extend != null) UserProfile2.ADAPTER.encodeWithTag(writer, 7, value.extend)
        if (value.wealth_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wealth_level)
        if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
        if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
        if (value.gender != GENDER_NONE) Gender2.ADAPTER.encodeWithTag(writer, 3, value.gender)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Locals start at the same defaults as the constructor, so any tag missing from the input
      // leaves its field at the default.
      override fun decode(reader: ProtoReader): UserProfile {
        var uid: Long = 0L
        var nickname: String = ""
        var gender: Gender2 = GENDER_NONE
        var avatarUrl: String = ""
        var birthday: String = ""
        var wealthLevel: Long = 0L
        var extend: UserProfile2? = null
        var countryInfo: Country2? = null
        var utype: String = ""
        var specieLevel: Long = 0L
        var isOnline: Boolean = false
        var status: UserStatus2 = USER_STATUS_NONE
        var wealthLevelIcon: String = ""
        var userOnlineStatusInfo: UserPresence? = null
        // Every tag-15 entry appends one decoded element, keeping the order in which the elements
        // arrive.
        val decorationList = mutableListOf<ItemInfo>()
        // forEachTag reads tag by tag until the message ends and returns the bytes collected for
        // unknown tags. If a singular tag appears more than once, the later value replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            // If the wire value matches no Gender2 constant, gender stays GENDER_NONE and the raw
            // number is kept as a VARINT unknown field. This way re-encoding does not lose it.
            3 -> try {
              gender = Gender2.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            5 -> birthday = ProtoAdapter.STRING.decode(reader)
            6 -> wealthLevel = ProtoAdapter.INT64.decode(reader)
            7 -> extend = UserProfile2.ADAPTER.decode(reader)
            8 -> countryInfo = Country2.ADAPTER.decode(reader)
            9 -> utype = ProtoAdapter.STRING.decode(reader)
            10 -> specieLevel = ProtoAdapter.INT64.decode(reader)
            11 -> isOnline = ProtoAdapter.BOOL.decode(reader)
            // Same handling as tag 3: an unrecognised status number is kept in unknownFields while
            // status stays USER_STATUS_NONE.
            12 -> try {
              status = UserStatus2.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> wealthLevelIcon = ProtoAdapter.STRING.decode(reader)
            14 -> userOnlineStatusInfo = UserPresence.ADAPTER.decode(reader)
            // Unlike the singular tags, a repeated decoration entry never overwrites an earlier
            // one.
            15 -> decorationList.add(ItemInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Local names in camelCase map onto the snake_case constructor parameters one to one.
        return UserProfile(
          uid = uid,
          nickname = nickname,
          gender = gender,
          avatar_url = avatarUrl,
          birthday = birthday,
          wealth_level = wealthLevel,
          extend = extend,
          country_info = countryInfo,
          utype = utype,
          specie_level = specieLevel,
          is_online = isOnline,
          status = status,
          wealth_level_icon = wealthLevelIcon,
          user_online_status_info = userOnlineStatusInfo,
          decoration_list = decorationList,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which nested messages and list elements are passed through their own
      // adapters' redact and unknownFields is cleared. Scalar and enum fields are copied
      // unchanged.
      override fun redact(`value`: UserProfile): UserProfile = value.copy(
        extend = value.extend?.let(UserProfile2.ADAPTER::redact),
        country_info = value.country_info?.let(Country2.ADAPTER::redact),
        user_online_status_info = value.user_online_status_info?.let(UserPresence.ADAPTER::redact),
        decoration_list = value.decoration_list.redactElements(ItemInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
