/*
 * Wraps a repeated message field, tag 1, of UserActionEvent values together with unknown wire
 * bytes, and supplies the Wire ProtoAdapter that sizes, writes, reads and redacts it. The
 * constructor copies the given list into an immutable one, and decode gathers elements in a
 * mutable list and then passes it through that same constructor. There is no copy method, so
 * redact builds a new instance directly.
 */
package app.live.model

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class UserActionConfigList(
  configs: List<UserActionEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionConfigList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.muser.UserActionConfig#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Wire's immutableCopyOf takes a copy, so later changes to the caller's list do not reach this
   * message.
   */
  public val configs: List<UserActionEvent> = immutableCopyOf(StringDecoder.decode("configs"), configs)

  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserActionConfigList) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares elements in order, so the same configs in a different order are not
    // equal.
    if (configs != other.configs) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + configs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no entry, so an empty message prints only the prefix and the closing
    // brace.
    if (configs.isNotEmpty()) result += """${StringDecoder.decode("cofsgn=i")}$configs"""
    return result.joinToString(prefix = StringDecoder.decode("GcftosAgrRiennesto{pCUi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserActionConfigList> = object : ProtoAdapter<UserActionConfigList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserActionConfigList::class, 
      StringDecoder.decode("tgcmtiggs.UnpeaGoypuriliAs..narfoe.epsesiocp/eCootmR"), 
      PROTO_3, 
      null, 
      StringDecoder.decode("a./tpesroipruo")
    ) {
      public override fun encodedSize(`value`: UserActionConfigList): Int {
        var size = value.unknownFields.size
        // Each element is written as its own tag-1 record. Two elements of 5 bytes each take a key
        // byte, a length byte and the body, 1+1+5 = 7 bytes apiece and 14 in total, while an empty
        // list adds 0.
        size += UserActionEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.configs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserActionConfigList) {
        UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserActionConfigList) {
        // Steps are reversed relative to the forward encode so that the reverse writer yields the
        // same byte order.
        writer.writeBytes(value.unknownFields)
        UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.configs)
      }

      public override fun decode(reader: ProtoReader): UserActionConfigList {
        var configs: MutableList<UserActionEvent> = mutableListOf()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so the list keeps the order found on
            // the wire.
            1 -> configs.add(UserActionEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserActionConfigList(
          configs = configs,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own adapter, and the unknown bytes are dropped.
      public override fun redact(`value`: UserActionConfigList): UserActionConfigList = UserActionConfigList(
        configs = value.configs.redactElements(UserActionEvent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The base message is serializable, and this fixes the stream version.
     */
    private const val serialVersionUID: Long = 0L
  }
}
