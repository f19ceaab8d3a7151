/*
 * Pairs an optional Page under tag 1 with a repeated list of strings under tag 2, and converts
 * them to and from protobuf bytes through the companion ADAPTER. Page.ADAPTER handles the page and
 * ProtoAdapter.STRING handles each string. Unrecognized tags are kept in unknownFields and written
 * after both fields. decode gathers the strings into a mutable list in arrival order, and the
 * constructor turns that list into the topicsList the rest of the class reads.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PageTopics(

  @field:WireField(
      tag = 1,
      adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val page: Page? = null,
  topicsList: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY 
) : Message<PageTopics, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      jsonName = "topicsList",
      schemaIndex = 1
  )
  /**
   * The constructor argument goes through immutableCopyOf, so the mutable list built in decode is
   * not the object held here, and later changes to it cannot alter the message.
   */
  val topicsList: List<String> = immutableCopyOf(StringDecoder.decode("ti_sltipsco"), topicsList)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageTopics) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    // List equality goes element by element in order, so the same topics in a different order are
    // not equal.
    if (topicsList != other.topicsList) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + topicsList.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += StringDecoder.decode("peg=a") + page
    // An empty list is left out of the text just as a null page is; the list is passed through
    // sanitize before being appended.
    if (topicsList.isNotEmpty()) result += StringDecoder.decode("tisipcl=t_os") + sanitize(topicsList)
    return result.joinToString(prefix = StringDecoder.decode("GicAT{rpytilusReipoxsa"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(page: Page? = this.page, topicsList: List<String> = this.topicsList, unknownFields: ByteString = this.unknownFields): PageTopics 
  = PageTopics(page, topicsList, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PageTopics> = object : ProtoAdapter<PageTopics>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageTopics::class, 
      StringDecoder.decode("tgchAysooiii.silslatpopxpiGcpey/raieamR.ige.uoT.pu"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(value: PageTopics): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // asRepeated writes each string as its own tag-2 field, so an empty list adds 0 bytes. A
        // list ["a", "bc"] adds 3 + 4 = 7 bytes, because each entry costs a tag byte, a length
        // byte and then its characters.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.topicsList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PageTopics) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.topicsList)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PageTopics) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes, then the strings, then the page: the reverse writer prepends, so the
        // final bytes put the page first, as in the forward encode.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.topicsList)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): PageTopics {
        var page: Page? = null
        val topicsList = mutableListOf<String>()
        val token = reader.beginMessage()
        while (true) { when (val tagP = reader.nextTag()) {
          -1 -> break
          1 -> page = Page.ADAPTER.decode(reader)
          // Each tag-2 occurrence appends one string, so entries accumulate in input order, while
          // a repeated tag 1 still replaces the page.
          2 -> topicsList.add(ProtoAdapter.STRING.decode(reader))
          else -> reader.readUnknownField(tagP)
        }}
        return PageTopics(
          page = page,
          topicsList = topicsList,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The first copy redacts the nested page and the second clears the unknown bytes; topicsList
      // is kept unchanged.
      override fun redact(value: PageTopics): PageTopics {
        var ret = value.copy(page = value.page?.let(Page.ADAPTER::redact))
        ret = ret.copy(unknownFields = ByteString.EMPTY)
        return ret
      }
    }
    private const val serialVersionUID: Long = 0L
  }
}
