/*
 * Wraps a repeated list of SplashScreen messages as an immutable Wire proto3 message, and ADAPTER
 * converts it to and from the wire format. Decoding collects each field-1 occurrence in order and
 * stores unrecognised tags as unknown field bytes. Both encoders emit the list followed by those
 * bytes, and equality and hashing cover both parts.
 */
package app.splash

import StringDecoder.StringDecoder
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
import okio.ByteString

class SplashScreenList(
  splash_screen: List<SplashScreen> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SplashScreenList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.banner.SplashScreen#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "splashScreen",
    schemaIndex = 0,
  )
  /**
   * Keeps an unmodifiable copy of the passed list, so the caller can reuse or change its own list
   * afterwards without affecting this message.
   */
  public val splash_screen: List<SplashScreen> =
      immutableCopyOf(StringDecoder.decode("scspeenas_lrh"), splash_screen)

  /**
   * No builder is supported, and every call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SplashScreenList) return false
    if (unknownFields != other.unknownFields) return false
    if (splash_screen != other.splash_screen) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited hashCode field marks the hash as not computed, so the combined value
    // is worked out once and then reused. A genuine zero hash is simply recomputed each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + splash_screen.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When the list is empty the entry is skipped, and the string is only the prefix and the
    // closing brace.
    if (splash_screen.isNotEmpty()) result += StringDecoder.decode("scanr_hselpes=") + splash_screen
    return result.joinToString(
      prefix = StringDecoder.decode("GhsaRs{rpenepScStel"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SplashScreenList> = object :
        ProtoAdapter<SplashScreenList>(
      FieldEncoding.LENGTH_DELIMITED, 
      SplashScreenList::class, 
      StringDecoder.decode("tgcbeSplmnlnooesyp.psincgpa.iraGerp.ehasReo/St.ea"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aep.btpnnro/irao")
    ) {
      override fun encodedSize(`value`: SplashScreenList): Int {
        var size = value.unknownFields.size
        // Each splash screen adds a key byte, a length prefix and its encoded body. For example,
        // three bodies of 20 bytes give 3 × (1 + 1 + 20) = 66 bytes before the unknown fields are
        // added.
        size += SplashScreen.ADAPTER.asRepeated().encodedSizeWithTag(1, value.splash_screen)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SplashScreenList) {
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splash_screen)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SplashScreenList) {
        // Writes happen back to front here, so the unknown bytes go first in order to end up after
        // the list, matching the forward encoder's output.
        writer.writeBytes(value.unknownFields)
        SplashScreen.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.splash_screen)
      }

      override fun decode(reader: ProtoReader): SplashScreenList {
        val splashScreen = mutableListOf<SplashScreen>()
        // Every tag-1 field read adds one element, so repeated and duplicate entries are all kept
        // in wire order. Any other tag is skipped into the returned unknown field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> splashScreen.add(SplashScreen.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SplashScreenList(
          splash_screen = splashScreen,
          unknownFields = unknownFields
        )
      }

      // Redaction applies SplashScreen's adapter to each element and clears the unknown fields.
      override fun redact(`value`: SplashScreenList): SplashScreenList = SplashScreenList(
        splash_screen = value.splash_screen.redactElements(SplashScreen.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
