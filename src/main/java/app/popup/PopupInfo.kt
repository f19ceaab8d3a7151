/*
 * Models a popup payload as an immutable proto3 message built on the Wire library. It carries
 * rewards, a deeplink, an icon URL, text fields, a web URL, an HTML body and an app-icon setting,
 * and keeps bytes it does not recognise in unknownFields. The companion ADAPTER is the only path
 * to and from bytes. encodedSize, both encode overloads and decode must agree on tags 1 to 9, on
 * skipping strings equal to "" and on skipping the enum at CHANGE_APP_ICON_CROWD_NONE. copy,
 * decode and redact all build new instances through the primary constructor, so the two list
 * properties always pass through immutableCopyOf.
 */
package app.popup

import app.country2.ResourceReward
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Scalar fields carry their WireField tag directly on the constructor property. The two repeated
 * fields arrive as plain parameters and are stored in body properties, so the tag and schemaIndex
 * order across constructor and body must stay consistent with the adapter below.
 */
class PopupInfo(
  reward_list: List<ResourceReward> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val deeplink: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val icon_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val title: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val content: String = StringDecoder.decode(""),
  content_list: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val web_url: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "htmlContent",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val html_content: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 9,
    adapter = "com.prirerex.lib.api.popup.ChangeAppIconCrowd#ADAPTER",
    jsonName = "changeAppIconCrowd",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val change_app_icon_crowd: ChangeAppIconCrowd = ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.RewardPkgItem#ADAPTER",
    jsonName = "rewardList",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  // Tag 1, repeated. The constructor argument is not stored as-is: it is handed to
  // immutableCopyOf, whose first argument only labels the field for that helper, and the property
  // holds whatever the helper returns.
  public val reward_list: List<ResourceReward> =
      immutableCopyOf(StringDecoder.decode("ri_dltawsre"), reward_list)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "contentList",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  // Tag 6, repeated strings, handled the same way as reward_list, so a caller cannot reach this
  // message's list through the argument it passed.
  public val content_list: List<String> =
      immutableCopyOf(StringDecoder.decode("clntne_tstoi"), content_list)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, so no builder exists for this type. The HIDDEN deprecation keeps the method out
  // of Kotlin callers' view, and copy is the way to derive a changed instance.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // unknownFields take part in equality, so two messages with identical known fields but different
  // retained unknown bytes compare unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (reward_list != other.reward_list) return false
    if (deeplink != other.deeplink) return false
    if (icon_url != other.icon_url) return false
    if (title != other.title) return false
    if (content != other.content) return false
    if (content_list != other.content_list) return false
    if (web_url != other.web_url) return false
    if (html_content != other.html_content) return false
    if (change_app_icon_crowd != other.change_app_icon_crowd) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode slot, and 0 there means "not yet computed".
    // A field combination that really hashes to 0 is therefore recomputed on every call, though
    // the result is still correct.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field. For example, if unknownFields
      // hashes to 1 and reward_list to 2, result becomes 1 * 37 + 2 = 39. Int overflow simply
      // wraps.
      result = result * 37 + reward_list.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + icon_url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + content_list.hashCode()
      result = result * 37 + web_url.hashCode()
      result = result * 37 + html_content.hashCode()
      result = result * 37 + change_app_icon_crowd.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Repeated fields are listed only when non-empty, while every string field and the enum are
    // always printed. sanitize is applied to the strings and to content_list, but not to
    // reward_list, whose elements print through their own toString.
    if (reward_list.isNotEmpty()) result += StringDecoder.decode("ridawrl=t_es") + reward_list
    result += StringDecoder.decode("d=epniekl") + sanitize(deeplink)
    result += StringDecoder.decode("i=cnruol_") + sanitize(icon_url)
    result += StringDecoder.decode("ttei=l") + sanitize(title)
    result += StringDecoder.decode("cottnn=e") + sanitize(content)
    if (content_list.isNotEmpty()) result += StringDecoder.decode("cleots=t_tnin") + sanitize(content_list)
    result += StringDecoder.decode("we_lrb=u") + sanitize(web_url)
    result += StringDecoder.decode("ht_ttn=lnomec") + sanitize(html_content)
    result += StringDecoder.decode("cpcnc=_dia_agwoh_noerp") + change_app_icon_crowd
    return result.joinToString(prefix = StringDecoder.decode("Pat{pDpoau"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // Each argument defaults to the current value, so callers change only what they name. The result
  // goes through the primary constructor, so both lists pass through immutableCopyOf again.
  public fun copy(
    reward_list: List<ResourceReward> = this.reward_list,
    deeplink: String = this.deeplink,
    icon_url: String = this.icon_url,
    title: String = this.title,
    content: String = this.content,
    content_list: List<String> = this.content_list,
    web_url: String = this.web_url,
    html_content: String = this.html_content,
    change_app_icon_crowd: ChangeAppIconCrowd = this.change_app_icon_crowd,
    unknownFields: ByteString = this.unknownFields,
  ): PopupInfo = PopupInfo(reward_list, deeplink, icon_url, title, content, content_list, web_url,
      html_content, change_app_icon_crowd, unknownFields)

  public companion object {
    // LENGTH_DELIMITED is the wire type used when this message is nested inside another. PROTO_3
    // matches the OMIT_IDENTITY labels above, under which default values are not written.
    @JvmField
    public val ADAPTER: ProtoAdapter<PopupInfo> = object : ProtoAdapter<PopupInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PopupInfo::class, 
      StringDecoder.decode("tgcpppaa.aepo..uyspg/Diuppmepilooota.oP"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("apirp/otpop.pou")
    ) {
      // Must agree exactly with encode: the same skip tests decide which fields are counted, and
      // the unknownFields bytes are added unchanged because encode appends them verbatim.
      public override fun encodedSize(`value`: PopupInfo): Int {
        var size = value.unknownFields.size
        // asRepeated sizes one tagged entry per element, so an empty list adds 0 bytes.
        size += ResourceReward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reward_list)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.deeplink)
        if (value.icon_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_url)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.content)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.content_list)
        if (value.web_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.web_url)
        if (value.html_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.html_content)
        if (value.change_app_icon_crowd != ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE)
            size += ChangeAppIconCrowd.ADAPTER.encodedSizeWithTag(9, value.change_app_icon_crowd)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last. A message whose
      // strings are all "", whose lists are empty, whose enum is NONE and which has no unknown
      // bytes encodes to zero bytes.
      public override fun encode(writer: ProtoWriter, `value`: PopupInfo): Unit {
        ResourceReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reward_list)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.content_list)
        if (value.web_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.web_url)
        if (value.html_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.html_content)
        if (value.change_app_icon_crowd != ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE)
            ChangeAppIconCrowd.ADAPTER.encodeWithTag(writer, 9, value.change_app_icon_crowd)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Fields are therefore written
      // from tag 9 down to 1, with unknownFields first, so the final bytes come out in the same
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PopupInfo): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.change_app_icon_crowd != ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE)
            ChangeAppIconCrowd.ADAPTER.encodeWithTag(writer, 9, value.change_app_icon_crowd)
        if (value.html_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.html_content)
        if (value.web_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.web_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.content_list)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        if (value.icon_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_url)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        ResourceReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reward_list)
      }

      public override fun decode(reader: ProtoReader): PopupInfo {
        // Lists start as null and are created only on the first matching tag. A message with no
        // tag 1 or tag 6 entries allocates nothing and ends up with orEmpty() at construction.
        var reward_list: MutableList<ResourceReward>? = null
        var deeplink: String = StringDecoder.decode("")
        var icon_url: String = StringDecoder.decode("")
        var title: String = StringDecoder.decode("")
        var content: String = StringDecoder.decode("")
        var content_list: MutableList<String>? = null
        var web_url: String = StringDecoder.decode("")
        var html_content: String = StringDecoder.decode("")
        var change_app_icon_crowd = ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE
        // forEachTag runs the block once per field found on the wire and returns the bytes
        // recorded by readUnknownField or addUnknownField. A scalar tag that appears twice keeps
        // the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence decodes exactly one element and appends it, so elements
            // accumulate in wire order.
            1 -> reward_list = (reward_list ?: mutableListOf()).also {
                  list -> list += ResourceReward.ADAPTER.decode(reader) }
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
            3 -> icon_url = ProtoAdapter.STRING.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> content = ProtoAdapter.STRING.decode(reader)
            6 -> content_list = (content_list ?: mutableListOf()).also {
                  list -> list += ProtoAdapter.STRING.decode(reader) }
            7 -> web_url = ProtoAdapter.STRING.decode(reader)
            8 -> html_content = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching ChangeAppIconCrowd constant is not lost. It is
            // recorded as an unknown varint field under tag 9, and the property keeps its prior
            // value (NONE unless an earlier tag 9 set it), so re-encoding still emits the original
            // number.
            9 -> try {
              change_app_icon_crowd = ChangeAppIconCrowd.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PopupInfo(
          reward_list = reward_list.orEmpty(),
          deeplink = deeplink,
          icon_url = icon_url,
          title = title,
          content = content,
          content_list = content_list.orEmpty(),
          web_url = web_url,
          html_content = html_content,
          change_app_icon_crowd = change_app_icon_crowd,
          unknownFields = unknownFields
        )
      }

      // Only reward_list elements are redacted, through ResourceReward's adapter, and
      // unknownFields are dropped. Every string, content_list and the enum are kept unchanged,
      // since none of their annotations marks them as redacted.
      public override fun redact(`value`: PopupInfo): PopupInfo = value.copy(
        reward_list = value.reward_list.redactElements(ResourceReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version used when the message goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
