/*
 * Pairs an optional Page with a PrivateRoomTheme value in a proto3 message and defines the Wire
 * adapter for it. PRIVATE_ROOM_THEME_NONE acts as the identity value: it is the default, it is
 * skipped when sizing and encoding, and decode yields it when tag 2 is absent or holds no known
 * constant. Unrecognized data is kept as unknown fields and written back out on encode. copy
 * produces altered instances, and redact relies on it.
 */
package app.proto2

import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString
import StringDecoder.StringDecoder

public class RoomThemeInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: Page? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.prirerex.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
    jsonName = "themeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val theme_type: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomThemeInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no builder, so newBuilder always throws; altered values come from the
   * constructor or from copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomThemeInfo) return false
    // Preserved unknown bytes take part in equality along with page and theme_type.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (theme_type != other.theme_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as not yet computed, and the result is cached in the base class. A real
    // hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + theme_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += StringDecoder.decode("peg=a") + page
    // theme_type is printed even when it holds the default, while the page is left out when it is
    // null.
    result += StringDecoder.decode("tpt_y=meeeh") + theme_type
    return result.joinToString(prefix = StringDecoder.decode("Gme{eiRiqdeTtLmeRteoltcsn"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Each argument defaults to the current value, so a caller such as redact can replace only the
   * fields it names.
   */
  public fun copy(
    page: Page? = this.page,
    theme_type: PrivateRoomTheme = this.theme_type,
    unknownFields: ByteString = this.unknownFields,
  ): RoomThemeInfo = RoomThemeInfo(page, theme_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomThemeInfo> = object : ProtoAdapter<RoomThemeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomThemeInfo::class, 
      StringDecoder.decode("tgchRds.iitTRom.etlaeleoeeo.my/mpitpoecaipqLGune.siig"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(`value`: RoomThemeInfo): Int {
        var size = value.unknownFields.size
        size += if (value.page != null) Page.ADAPTER.encodedSizeWithTag(1, value.page) else 0
        // Only a non-default theme costs bytes. Tag 2 is a varint, so it takes 1 key byte plus the
        // varint of the constant's value; a constant with value 3 would take 2 bytes.
        size += if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
            PrivateRoomTheme.ADAPTER.encodedSizeWithTag(2, value.theme_type) else 0
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: RoomThemeInfo) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
            PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.theme_type)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: RoomThemeInfo) {
        // ReverseProtoWriter writes from the end backward, so unknown fields come first here and
        // page last, which yields tag order on the wire.
        writer.writeBytes(value.unknownFields)
        if (value.theme_type != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE)
            PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 2, value.theme_type)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): RoomThemeInfo {
        var page: Page? = null
        var theme_type: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 repeats, the last page read wins.
            1 -> page = Page.ADAPTER.decode(reader)
            // A number that matches no constant raises EnumConstantNotFoundException. The raw
            // number is then stored as an unknown varint under tag 2, and theme_type keeps its
            // previous value, which is the default unless an earlier tag 2 was valid. Encoding the
            // message again writes that number back out through the unknown fields.
            2 -> try {
              theme_type = PrivateRoomTheme.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomThemeInfo(
          page = page,
          theme_type = theme_type,
          unknownFields = unknownFields
        )
      }

      // The page is redacted through its adapter, theme_type is kept as it is, and unknown fields
      // are cleared.
      override fun redact(`value`: RoomThemeInfo): RoomThemeInfo = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the class.
    private const val serialVersionUID: Long = 0L
  }
}
