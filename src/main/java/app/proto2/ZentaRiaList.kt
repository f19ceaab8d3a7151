/*
 * Carries a repeated list of ZentaRia messages under tag 2 as a proto3 message and moves it to and
 * from the protobuf wire format through the companion ADAPTER. The constructor copies the caller's
 * list through immutableCopyOf, so later changes to the argument don't reach the message. Each
 * element is sized, written, read and redacted by ZentaRia.ADAPTER, one tag-2 record per element.
 * Tags other than 2 are kept in unknownFields and written after the list.
 */
package app.proto2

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
import app.live2.ZentaRia
import StringDecoder.StringDecoder
import okio.ByteString

class ZentaRiaList(
  list: List<ZentaRia> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZentaRiaList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.live.ZentaRia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The label passed first only feeds the error that immutableCopyOf raises if the list holds a
   * null element. Element order is kept.
   */
  val list: List<ZentaRia> = immutableCopyOf(StringDecoder.decode("lits"), list)

  /**
   * Always throws, because no builder exists; use the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * List equality is order-sensitive, so lists holding the same elements in a different order make
   * unequal messages.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZentaRiaList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, so a computed 0 is recomputed on each call. The list's
   * hash depends on every element's hash and on their order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The entry is left out when the list is empty, so an empty message prints only its prefix and
    // braces.
    if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
    return result.joinToString(prefix = StringDecoder.decode("NfRoAryniofft{eitehiGsct"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<ZentaRiaList> = object : ProtoAdapter<ZentaRiaList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZentaRiaList::class, 
      StringDecoder.decode("tgchicrgs.fiheaotypiiflifs.NRa.eoG.upieyintp/toooAme"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      // An empty list adds 0 bytes. Otherwise each element adds its own key and encoded size, with
      // no packing, since asRepeated writes every element as a separate tag-2 record.
      override fun encodedSize(value: ZentaRiaList): Int {
        var size = value.unknownFields.size
        size += ZentaRia.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ZentaRiaList) {
        ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because this writer fills back to front; the output still has the
      // list records first.
      override fun encode(writer: ReverseProtoWriter, value: ZentaRiaList) {
        writer.writeBytes(value.unknownFields)
        ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
      }

      // Each tag-2 record appends one element in arrival order. Records may be interleaved with
      // other tags without losing any element, and input with no tag 2 yields an empty list.
      override fun decode(reader: ProtoReader): ZentaRiaList {
        val list = mutableListOf<ZentaRia>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            2 -> list.add(ZentaRia.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ZentaRiaList(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Every element is redacted by ZentaRia's adapter and unknown fields are dropped. An empty
      // list stays empty.
      override fun redact(value: ZentaRiaList): ZentaRiaList = ZentaRiaList(
        list = value.list.redactElements(ZentaRia.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
