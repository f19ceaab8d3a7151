/*
 * Holds a list of ActivityRedirectItem messages and converts it to and from protobuf bytes through
 * the companion ADAPTER. Decoding adds each tag-1 record to a list in arrival order and keeps
 * every other tag as raw unknownFields bytes, which both encode paths write back, so a decode
 * followed by an encode keeps them. The message cannot change after construction: items is held as
 * an immutable copy and newBuilder always throws, so a changed message needs a new constructor
 * call.
 */
package api.activity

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

class ActivityRedirectResponse(
  items: List<ActivityRedirectItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivityRedirectResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.activity.ActivityRedirectItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  public val items: List<ActivityRedirectItem> = immutableCopyOf(StringDecoder.decode("imest"), items)

  /**
   * Always throws, because this type has no builder (the Nothing type), so callers must construct
   * a new instance instead.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a message whose
    // hash really is 0 is recomputed on every call. The value is the unknownFields hash times 37
    // plus the items hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty items list adds nothing, so the output is then only the prefix and postfix.
    if (items.isNotEmpty()) result += StringDecoder.decode("iest=m") + items
    return result.joinToString(prefix = StringDecoder.decode("LvrittcitdAci{ReRepitsys"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityRedirectResponse> = object :
        ProtoAdapter<ActivityRedirectResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectResponse::class, 
      StringDecoder.decode("tgca.iiye/vAepapyitoaLypsivs.tdoctgtrit.iespR.oRclitcmei"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("avtiot/rytcipip.ao")
    ) {
      override fun encodedSize(`value`: ActivityRedirectResponse): Int {
        var size = 0
        // An empty list adds 0 bytes; otherwise each item adds its own tag, length prefix and
        // body, and the unknown bytes are counted as they are.
        size += ActivityRedirectItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
        size += value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityRedirectResponse) {
        ActivityRedirectItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode to give the same byte order: items first, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityRedirectResponse) {
        writer.writeBytes(value.unknownFields)
        ActivityRedirectItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectResponse {
        val items = mutableListOf<ActivityRedirectItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence adds one decoded item, so items interleaved with other tags
            // still end up in one list in input order.
            1 -> items.add(ActivityRedirectItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectResponse(
          items = items,
          unknownFields = unknownFields
        )
      }

      // Redacts each item with its own adapter and drops all unknown bytes.
      override fun redact(`value`: ActivityRedirectResponse): ActivityRedirectResponse = ActivityRedirectResponse(
        items = value.items.redactElements(ActivityRedirectItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
