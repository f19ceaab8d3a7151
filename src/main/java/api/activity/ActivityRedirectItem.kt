/*
 * Models a Wire proto3 message with one string field, link (tag 1), plus any unrecognised fields
 * kept from decoding. The companion ADAPTER sizes, encodes, decodes and redacts it. Both encode
 * paths and encodedSize skip link when it is empty, the proto3 default, so an empty link and a
 * missing one look the same on the wire. decode starts link at "" and collects unknown tags into
 * unknownFields, which equals and hashCode also compare. There is no builder; copy makes changed
 * instances.
 */
package api.activity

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

/** One activity redirect of ActivityRedirectResponse: the link the app opens for it. */
class ActivityRedirectItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val link: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivityRedirectItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws; use copy to change a field.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectItem) return false
    return unknownFields == other.unknownFields && link == other.link
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a hash that really comes
    // out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37 + link.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = "ActivityRedirectItem{link=" + sanitize(link) + "}"

  fun copy(link: String = this.link, unknownFields: ByteString = this.unknownFields): ActivityRedirectItem =
      ActivityRedirectItem(link, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ActivityRedirectItem> = object : ProtoAdapter<ActivityRedirectItem>(
      FieldEncoding.LENGTH_DELIMITED,
      ActivityRedirectItem::class,
      "type.googleapis.com/api.activity.ActivityRedirectItem",
      PROTO_3,
      null,
      "api/activity.proto"
    ) {
      override fun encodedSize(`value`: ActivityRedirectItem): Int {
        var size = value.unknownFields.size
        if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.link)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityRedirectItem) {
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the back, so writing unknown fields first places them after
      // link in the output, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityRedirectItem) {
        writer.writeBytes(value.unknownFields)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectItem {
        var link = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites link, so the last value wins.
            1 -> link = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectItem(link = link, unknownFields = unknownFields)
      }

      // Redaction keeps link and only drops the unknown fields.
      override fun redact(`value`: ActivityRedirectItem): ActivityRedirectItem =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
