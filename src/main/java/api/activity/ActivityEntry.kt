/*
 * Defines an immutable proto3 message with three string fields (tags 1 to 3), read and written by
 * the Wire ProtoAdapter held in its companion. A field equal to the empty string is never written,
 * and decode fills in the empty string when a tag is absent. Bytes under tags the adapter does not
 * recognise are kept in unknownFields and written back on encode, so a round trip does not lose
 * them. equals and hashCode cover every field plus unknownFields, and the hash is cached in the
 * Message base class.
 */
package api.activity

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The constructor is the only way to set the three fields, and copy can replace only
 * unknownFields.
 */
class ActivityEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resourceUrl",
    schemaIndex = 1,
  )
  val resource_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val deeplink: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityEntry, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder: newBuilder is typed Nothing and throws an AssertionError whose message is
   * decoded at call time.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityEntry) return false
    // Retained unknown bytes are part of equality, so two entries with the same three strings but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (resource_url != other.resource_url) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode holds the cached hash, and 0 means it has not been computed yet; a computed
    // hash of 0 is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping two values generally
      // changes the hash.
      result = result * 37 + name.hashCode()
      result = result * 37 + resource_url.hashCode()
      result = result * 37 + deeplink.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Field labels are decoded at runtime, and sanitize escapes each string value before it is
    // joined.
    result += StringDecoder2.decode("nem=a") + sanitize(name)
    result += StringDecoder2.decode("r_uelr=oecsur") + sanitize(resource_url)
    result += StringDecoder2.decode("d=epniekl") + sanitize(deeplink)
    // Joins the three "label=value" parts with ", " between a decoded prefix and postfix.
    return result.joinToString(prefix = StringDecoder2.decode("ARIvetrity{tidcmtieec"), separator = ", ", postfix = StringDecoder2.decode("}"))
  }

  /**
   * Carries over all three strings and swaps only unknownFields; redact relies on this.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): ActivityEntry =
      ActivityEntry(name, resource_url, deeplink, unknownFields)

  companion object {
    // The adapter encodes length-delimited with proto3 rules and has no identity value (null); the
    // type URL and the last argument are decoded strings.
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityEntry> = object :
        ProtoAdapter<ActivityEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityEntry::class, 
      StringDecoder2.decode("tgca.yt.iiyRtomviIlaAieotro.vy/ipcdptecaepmeiite.sctg"), 
      PROTO_3, 
      null, 
      StringDecoder2.decode("avtiot/rytcipip.ao")
    ) {
      // Must match exactly what encode writes. The total is the unknown bytes plus, for each
      // non-empty field, key, length prefix and UTF-8 bytes; for example name "ab" adds 1 + 1 + 2
      // = 4 bytes.
      override fun encodedSize(`value`: ActivityEntry): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.resource_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.resource_url)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deeplink)
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the retained unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: ActivityEntry) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.resource_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resource_url)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so calls run in reverse (unknown
      // bytes, then tags 3, 2, 1) to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityEntry) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.resource_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.resource_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // Starts from the empty-string defaults. If a tag appears more than once, the later value
      // overwrites the earlier one, and forEachTag returns the collected unknown fields as a
      // ByteString.
      override fun decode(reader: ProtoReader): ActivityEntry {
        var name: String = ""
        var resource_url: String = ""
        var deeplink: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> resource_url = ProtoAdapter.STRING.decode(reader)
            3 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityEntry(
          name = name,
          resource_url = resource_url,
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknownFields; the three strings are copied unchanged.
      override fun redact(`value`: ActivityEntry): ActivityEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
