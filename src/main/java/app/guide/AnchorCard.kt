/*
 * Holds a proto3 message of nine scalar fields, eight strings and one int32, that describe an
 * anchor card: a deeplink, profile details, a guide message and button text, along with any
 * unrecognized bytes. The companion ADAPTER converts instances to and from protobuf wire bytes.
 * encodedSize and both encode methods skip fields equal to the empty string or zero, decode
 * rebuilds an instance tag by tag, and redact drops the unknown bytes. equals, hashCode, toString
 * and copy all cover the same nine fields plus unknownFields, so a new field must be added to each
 * of them and to every adapter method in tag order.
 */
package app.guide

import StringDecoder.StringDecoder as StringDecoder2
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
 * Every field is labelled OMIT_IDENTITY with its own tag, so proto3 rules apply and a field at its
 * identity value is left off the wire. unknownFields keeps the bytes of tags this class does not
 * recognize, so they survive a decode followed by a re-encode.
 */
class AnchorCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val deeplink: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val anchor_uid: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorNickname",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val anchor_nickname: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorAvatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val anchor_avatar_url: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "anchorGender",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val anchor_gender: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "anchorAge",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val anchor_age: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "couFlagUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val cou_flag_url: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "guideMsg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val guide_msg: String = StringDecoder2.decode(""),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "buttonText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val button_text: String = StringDecoder2.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AnchorCard, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so no builder exists and new instances come only from the constructor, copy or
  // ADAPTER.decode.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Checks unknownFields before the known fields, so two cards with identical fields but different
  // unrecognized bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorCard) return false
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    if (anchor_uid != other.anchor_uid) return false
    if (anchor_nickname != other.anchor_nickname) return false
    if (anchor_avatar_url != other.anchor_avatar_url) return false
    if (anchor_gender != other.anchor_gender) return false
    if (anchor_age != other.anchor_age) return false
    if (cou_flag_url != other.cou_flag_url) return false
    if (guide_msg != other.guide_msg) return false
    if (button_text != other.button_text) return false
    return true
  }

  // Caches the hash in the inherited hashCode slot and uses 0 to mean not yet computed, so a card
  // whose hash comes out as 0 is recomputed on every call. Each step multiplies by 37 and adds the
  // next field's hash, so with an unknownFields hash h and a deeplink hash d the second step gives
  // h*37 + d.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + anchor_uid.hashCode()
      result = result * 37 + anchor_nickname.hashCode()
      result = result * 37 + anchor_avatar_url.hashCode()
      result = result * 37 + anchor_gender.hashCode()
      result = result * 37 + anchor_age.hashCode()
      result = result * 37 + cou_flag_url.hashCode()
      result = result * 37 + guide_msg.hashCode()
      result = result * 37 + button_text.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds name=value pairs joined by ", " between a prefix and a closing brace. String values
  // pass through sanitize, while anchor_age is printed as the raw Int.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder2.decode("d=epniekl")}${sanitize(deeplink)}"""
    result += """${StringDecoder2.decode("ai_ru=hcdon")}${sanitize(anchor_uid)}"""
    result += """${StringDecoder2.decode("ainkoenn_cmhcar=")}${sanitize(anchor_nickname)}"""
    result += """${StringDecoder2.decode("avla=thua_ra_cnror")}${sanitize(anchor_avatar_url)}"""
    result += """${StringDecoder2.decode("aehrn_rgecndo=")}${sanitize(anchor_gender)}"""
    result += """${StringDecoder2.decode("ag_ra=hceon")}$anchor_age"""
    result += """${StringDecoder2.decode("c_folr=_gauul")}${sanitize(cou_flag_url)}"""
    result += """${StringDecoder2.decode("ggs=i_eumd")}${sanitize(guide_msg)}"""
    result += """${StringDecoder2.decode("benttot=t_ux")}${sanitize(button_text)}"""
    return result.joinToString(prefix = StringDecoder2.decode("Emfono{irnIeoeuGtdR"), separator = ", ",
        postfix = StringDecoder2.decode("}"))
  }

  // Each parameter defaults to the current value, so copy(anchor_age = 30) changes only the age
  // and keeps every other field and the unknown bytes.
  fun copy(
    deeplink: String = this.deeplink,
    anchor_uid: String = this.anchor_uid,
    anchor_nickname: String = this.anchor_nickname,
    anchor_avatar_url: String = this.anchor_avatar_url,
    anchor_gender: String = this.anchor_gender,
    anchor_age: Int = this.anchor_age,
    cou_flag_url: String = this.cou_flag_url,
    guide_msg: String = this.guide_msg,
    button_text: String = this.button_text,
    unknownFields: ByteString = this.unknownFields
  ): AnchorCard = AnchorCard(deeplink, anchor_uid, anchor_nickname, anchor_avatar_url, anchor_gender,
      anchor_age, cou_flag_url, guide_msg, button_text, unknownFields)

  companion object {
    // Declared with LENGTH_DELIMITED encoding, so the card is written as a length-prefixed nested
    // value. It also uses proto3 syntax and a null identity.
    @JvmField
    val ADAPTER: ProtoAdapter<AnchorCard> = object : ProtoAdapter<AnchorCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorCard::class, 
      StringDecoder2.decode("tgcgtuye/eoflaEi..dGgmeni.Isre.epdipnpomooaiuoRo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("aeiri/otpup.god")
    ) {
      // Must return exactly the byte count that encode writes, because writers size buffers and
      // length prefixes from it. It adds the unknown bytes to the tagged size of each non-default
      // field. For anchor_age = 5, tag 6 as a varint key takes 1 byte and the value takes 1 byte,
      // adding 2. A negative age is sign-extended to a 10-byte varint, adding 11.
      override fun encodedSize(`value`: AnchorCard): Int {
        var size = value.unknownFields.size
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchor_uid)
        if (value.anchor_nickname != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.anchor_nickname)
        if (value.anchor_avatar_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.anchor_avatar_url)
        if (value.anchor_gender != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.anchor_gender)
        if (value.anchor_age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.anchor_age)
        if (value.cou_flag_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.cou_flag_url)
        if (value.guide_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.guide_msg)
        if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
            value.button_text)
        return size
      }

      // Writes present fields in ascending tag order and appends the unknown bytes last, using the
      // same skip tests as encodedSize so the size and the output agree.
      override fun encode(writer: ProtoWriter, `value`: AnchorCard) {
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
        if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.anchor_nickname)
        if (value.anchor_avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.anchor_avatar_url)
        if (value.anchor_gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.anchor_gender)
        if (value.anchor_age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.anchor_age)
        if (value.cou_flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cou_flag_url)
        if (value.guide_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.guide_msg)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing fields in descending tag order,
      // with the unknown bytes first, therefore gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AnchorCard) {
        writer.writeBytes(value.unknownFields)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.button_text)
        if (value.guide_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.guide_msg)
        if (value.cou_flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cou_flag_url)
        if (value.anchor_age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.anchor_age)
        if (value.anchor_gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.anchor_gender)
        if (value.anchor_avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.anchor_avatar_url)
        if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.anchor_nickname)
        if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      // Starts each local at its default, so a tag absent from the input leaves that field at its
      // default value.
      override fun decode(reader: ProtoReader): AnchorCard {
        var deeplink: String = StringDecoder2.decode("")
        var anchor_uid: String = StringDecoder2.decode("")
        var anchor_nickname: String = StringDecoder2.decode("")
        var anchor_avatar_url: String = StringDecoder2.decode("")
        var anchor_gender: String = StringDecoder2.decode("")
        var anchor_age: Int = 0
        var cou_flag_url: String = StringDecoder2.decode("")
        var guide_msg: String = StringDecoder2.decode("")
        var button_text: String = StringDecoder2.decode("")
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. When a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deeplink = ProtoAdapter.STRING.decode(reader)
            2 -> anchor_uid = ProtoAdapter.STRING.decode(reader)
            3 -> anchor_nickname = ProtoAdapter.STRING.decode(reader)
            4 -> anchor_avatar_url = ProtoAdapter.STRING.decode(reader)
            5 -> anchor_gender = ProtoAdapter.STRING.decode(reader)
            6 -> anchor_age = ProtoAdapter.INT32.decode(reader)
            7 -> cou_flag_url = ProtoAdapter.STRING.decode(reader)
            8 -> guide_msg = ProtoAdapter.STRING.decode(reader)
            9 -> button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes the collected unknown bytes into the new card, so re-encoding it writes them
        // back.
        return AnchorCard(
          deeplink = deeplink,
          anchor_uid = anchor_uid,
          anchor_nickname = anchor_nickname,
          anchor_avatar_url = anchor_avatar_url,
          anchor_gender = anchor_gender,
          anchor_age = anchor_age,
          cou_flag_url = cou_flag_url,
          guide_msg = guide_msg,
          button_text = button_text,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field as it is and drops only the unknown bytes.
      override fun redact(`value`: AnchorCard): AnchorCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
