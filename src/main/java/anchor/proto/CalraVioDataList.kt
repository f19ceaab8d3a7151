/*
 * Wraps a repeated CalraVioData field under tag 1, along with retained unknown bytes, and converts
 * it to and from protobuf through its companion ADAPTER. That adapter hands each element to
 * CalraVioData.ADAPTER via asRepeated, so element layout and the skipping of default fields come
 * from the element's own adapter. decode gathers every tag-1 element into a mutable list, which
 * the constructor passes through immutableCopyOf before storing; redact redacts each element and
 * then clears unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Wrapper holding a repeated CalraVioData under tag 1.
 */
public class CalraVioDataList(
  list: List<CalraVioData>,
  unknownFields: ByteString
) : Message<CalraVioDataList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.anchor.CalraVioData#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The field stores the result of Wire's immutableCopyOf for the passed list rather than the
   * passed reference itself.
   */
  public val list: List<CalraVioData> = immutableCopyOf(StringDecoder.decode("lits"), list)

  public constructor() : this(emptyList(), ByteString.EMPTY)

  /**
   * With Nothing as the builder type, no builder exists and this call always throws
   * AssertionError; use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalraVioDataList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order with CalraVioData.equals, so element order and each
    // element's unknown bytes both matter.
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    // Same cached-hash scheme as CalraVioData: 0 means uncomputed, then the unknown bytes' hash *
    // 37 + the list's hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty wrapper prints with nothing between the braces.
    if (list.isNotEmpty()) result += """${StringDecoder.decode("lts=i")}${list}"""
    return result.joinToString(prefix = StringDecoder.decode("LARicLee{eutsvipsdin"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(list: List<CalraVioData> = this.list, unknownFields: ByteString =
      this.unknownFields): CalraVioDataList = CalraVioDataList(list, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalraVioDataList> = object :
        ProtoAdapter<CalraVioDataList>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalraVioDataList::class, 
      StringDecoder.decode("tgcaiusoocLn.snielaLeoptpircp.y/AaveemRoige.hid.ps"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      public override fun encodedSize(value: CalraVioDataList): Int {
        var size = value.unknownFields.size
        // asRepeated writes each element as its own tag-1 length-delimited record, so two elements
        // of 10 bytes each cost 2 × (1 key byte + 1 length byte + 10) = 24 bytes, and an empty
        // list adds nothing.
        size += CalraVioData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CalraVioDataList) {
        CalraVioData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CalraVioDataList): Unit {
        // Unknown bytes go first because the reverse writer fills from the end, leaving them after
        // the elements in the final output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        CalraVioData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): CalraVioDataList {
        val list = mutableListOf<CalraVioData>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded element, so elements keep their wire order
            // even when unknown tags are interleaved between them.
            1 -> list.add(CalraVioData.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CalraVioDataList(
          list = list,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: CalraVioDataList): CalraVioDataList = value.copy(
        list = value.list.redactElements(CalraVioData.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
