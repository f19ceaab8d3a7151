/*
 * Holds four display settings read from a proto3 message: one text value and three flags, plus the
 * raw bytes of any tags the type does not know. The companion ADAPTER is the only path to and from
 * the wire format. Its decode method builds an instance from a ProtoReader. Its two encode methods
 * write the instance back, and encodedSize gives the forward output length; all three skip a field
 * that holds its default, so defaults cost no bytes. Instances are immutable and change only
 * through copy, because newBuilder always throws. Unknown bytes pass from decode into the
 * constructor and are written out again on encode, so a round trip keeps them.
 */
package anchor.proto

import StringDecoder.StringDecoder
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
import java.util.ArrayList

/**
 * Each property maps to one tag from 1 to 4. With OMIT_IDENTITY, a field equal to false or to the
 * empty text is never written, so a decoded message cannot tell an absent field from one set to
 * its default.
 */
public class ConnectingPageSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "connectingPageBottomText",
    schemaIndex = 0,
  )
  public val connecting_page_bottom_text: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showConnectedFirstMinTip",
    schemaIndex = 1,
  )
  public val show_connected_first_min_tip: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showFreeCard",
    schemaIndex = 2,
  )
  public val show_free_card: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "premiumStyleProtrude",
    schemaIndex = 3,
  )
  public val premium_style_protrude: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConnectingPageSettings, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because the builder type is Nothing; new values come from the constructor or
   * from copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectingPageSettings) return false
    // Unknown bytes take part in equality, so two messages with equal known fields but different
    // preserved bytes are unequal. The checks stop at the first difference.
    if (unknownFields != other.unknownFields) return false
    if (connecting_page_bottom_text != other.connecting_page_bottom_text) return false
    if (show_connected_first_min_tip != other.show_connected_first_min_tip) return false
    if (show_free_card != other.show_free_card) return false
    return premium_style_protrude == other.premium_style_protrude
  }

  public override fun hashCode(): Int {
    // Cached in the message's hashCode field; 0 means not computed yet
    var result = super.hashCode
    // Zero also marks the hash as not computed, so a hash that really comes out as 0 is computed
    // again on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field. Boolean hashes follow Java, giving
      // 1231 for true and 1237 for false, so a false flag still changes the result.
      result = result * 37 + connecting_page_bottom_text.hashCode()
      result = result * 37 + show_connected_first_min_tip.hashCode()
      result = result * 37 + show_free_card.hashCode()
      result = result * 37 + premium_style_protrude.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = ArrayList<String>()
    // Only the text goes through sanitize; the flags print as true or false. Entries are joined
    // with a comma and a space between the decoded prefix and suffix.
    result += StringDecoder.decode("cnbecetto=p_gm_t_eootxnganti") + sanitize(connecting_page_bottom_text)
    result += StringDecoder.decode("sni__diw_tntorhsonee=pctm_cif") + show_connected_first_min_tip
    result += StringDecoder.decode("seoarw=dhfc__re") + show_free_card
    result += StringDecoder.decode("psoeld_rmuyrreuitp=e_mt") + premium_style_protrude
    return result.joinToString(prefix = StringDecoder.decode("Dt{ysCyplriaelltS"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Each parameter defaults to the current value, so copy(show_free_card = true) changes one flag
   * and keeps the text, the other flags and the unknown bytes.
   */
  public fun copy(
    connecting_page_bottom_text: String = this.connecting_page_bottom_text,
    show_connected_first_min_tip: Boolean = this.show_connected_first_min_tip,
    show_free_card: Boolean = this.show_free_card,
    premium_style_protrude: Boolean = this.premium_style_protrude,
    unknownFields: ByteString = this.unknownFields,
  ): ConnectingPageSettings = ConnectingPageSettings(connecting_page_bottom_text,
      show_connected_first_min_tip, show_free_card, premium_style_protrude, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field for Java callers; the same adapter is handed to
    // the Message superclass by the constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<ConnectingPageSettings> =
        object : ProtoAdapter<ConnectingPageSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      ConnectingPageSettings::class,
      StringDecoder.decode("tgcaiypaarSypisCo/Dtenygpaoce.lipsl..r.otemolhl"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      // This must match the forward encode byte for byte. For example, with only show_free_card
      // true the result is 2: one key byte for tag 3 and one value byte. A text of "abc" alone
      // adds 1 key byte, 1 length byte and 3 data bytes, for 5. Unknown bytes add their full size.
      public override fun encodedSize(`value`: ConnectingPageSettings): Int {
        var size = value.unknownFields.size
        if (value.connecting_page_bottom_text != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.connecting_page_bottom_text)
        if (value.show_connected_first_min_tip) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_connected_first_min_tip)
        if (value.show_free_card) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.show_free_card)
        if (value.premium_style_protrude) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.premium_style_protrude)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ConnectingPageSettings): Unit {
        // Fields are written in tag order from 1 to 4, each only when it is not at its default,
        // and the unknown bytes come last.
        if (value.connecting_page_bottom_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.connecting_page_bottom_text)
        if (value.show_connected_first_min_tip) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.show_connected_first_min_tip)
        if (value.show_free_card) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_free_card)
        if (value.premium_style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.premium_style_protrude)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ConnectingPageSettings):
          Unit {
        // ReverseProtoWriter builds its output from back to front. Writing the unknown bytes first
        // and then tags 4 down to 1 therefore gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.premium_style_protrude) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.premium_style_protrude)
        if (value.show_free_card) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_free_card)
        if (value.show_connected_first_min_tip) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.show_connected_first_min_tip)
        if (value.connecting_page_bottom_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.connecting_page_bottom_text)
      }

      public override fun decode(reader: ProtoReader): ConnectingPageSettings {
        // The locals start at the defaults, so a tag missing from the input leaves its field at
        // the default. A tag seen twice keeps the last value read.
        var connecting_page_bottom_text: String = StringDecoder.decode("")
        var show_connected_first_min_tip: Boolean = false
        var show_free_card: Boolean = false
        var premium_style_protrude: Boolean = false
        // forEachTag loops until the message ends. It returns the bytes that readUnknownField
        // collected for tags other than 1 to 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> connecting_page_bottom_text = ProtoAdapter.STRING.decode(reader)
            2 -> show_connected_first_min_tip = ProtoAdapter.BOOL.decode(reader)
            3 -> show_free_card = ProtoAdapter.BOOL.decode(reader)
            4 -> premium_style_protrude = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConnectingPageSettings(
          connecting_page_bottom_text = connecting_page_bottom_text,
          show_connected_first_min_tip = show_connected_first_min_tip,
          show_free_card = show_free_card,
          premium_style_protrude = premium_style_protrude,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the text and the flags stay as they are, since none of
      // them is marked for redaction.
      public override fun redact(`value`: ConnectingPageSettings): ConnectingPageSettings =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
