/*
 * Wraps a single optional Page message under tag 1 and converts the wrapper to and from protobuf
 * bytes through the companion ADAPTER. Sizing, encoding, decoding and redaction of the nested page
 * are all delegated to Page.ADAPTER. A null page is the absent state: it is skipped on the wire,
 * left out of toString, and decodes back as null. Unrecognized tags are kept in unknownFields and
 * written after the page.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class PageHolder(

  @field:WireField(
      tag = 1,
      adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY 
) : Message<PageHolder, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unsupported here as well; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageHolder) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null page contributes 0, so a holder without a page hashes as unknownFields.hashCode()
      // times 37.
      result = result * 37 + (page?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += StringDecoder.decode("peg=a") + page
    return result.joinToString(prefix = StringDecoder.decode("GicAT{rqytilueReipoxsa"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(page: Page? = this.page, unknownFields: ByteString = this.unknownFields): PageHolder =
      PageHolder(page, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PageHolder> = object : ProtoAdapter<PageHolder>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageHolder::class, 
      StringDecoder.decode("tgchAyeooiii.silslatpopxqiGcpey/raieamR.ige.uoT.pu"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(value: PageHolder): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, the length prefix and the nested message body,
        // matching what encodeWithTag writes below.
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PageHolder) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PageHolder) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes are written first because the reverse writer prepends, so the page still
        // ends up ahead of them.
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): PageHolder {
        var page: Page? = null
        val token = reader.beginMessage()
        while (true) { when (val tagP = reader.nextTag()) {
          -1 -> break
          // A second tag 1 replaces the earlier page rather than merging into it.
          1 -> page = Page.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tagP)
        }}
        return PageHolder(
          page = page,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into the page through Page.ADAPTER.redact and drops the unknown bytes;
      // a null page stays null.
      override fun redact(value: PageHolder): PageHolder = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
