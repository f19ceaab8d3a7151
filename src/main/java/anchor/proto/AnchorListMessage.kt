/*
 * Defines an immutable proto3 message with a single repeated field, tag 1, that holds
 * ExpiringTargetNotice entries, plus any unknown fields kept from decoding. The companion ADAPTER
 * does all the wire work. Decode gathers tag-1 entries in arrival order and keeps other tags as
 * unknown bytes, encode and encodedSize write or measure the list followed by those bytes, and
 * redact strips them. equals and hashCode compare both the list and the unknown bytes. newBuilder
 * always throws, so any change means building a new instance.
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

import listing.ListParts

import okio.ByteString

public class AnchorListMessage(
  list: List<ExpiringTargetNotice> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorListMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.anchor.AnchorRecallBell#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  public val list: List<ExpiringTargetNotice> = immutableCopyOf(StringDecoder.decode("lits"), list)

  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AnchorListMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a hash that
    // truly comes out as 0 is recomputed on each call. Example: an unknownFields hash of 1 and a
    // list hash of 2 give 1*37+2 = 39.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no part, so toString then shows only the prefix and closing brace around
    // nothing.
    if (list.isNotEmpty()) ListParts.addList(StringBuilder().append(StringDecoder.decode("lts=i")), list, result)
    return result.joinToString(
      StringDecoder.decode(", "),
      StringDecoder.decode("LoBiRlnltlAlr{Racephcses"),
      StringDecoder.decode("}")
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AnchorListMessage> = object : ProtoAdapter<AnchorListMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      AnchorListMessage::class, 
      StringDecoder.decode("tgcaireepp.olg.cnl.ooRsanhpsLllhaesRacme/lroycABo.ipti"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      public override fun encodedSize(`value`: AnchorListMessage): Int {
        var size = value.unknownFields.size
        // The size is the unknown bytes plus each tagged list entry; an empty list contributes 0,
        // matching encode, which writes nothing for it.
        size += ExpiringTargetNotice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AnchorListMessage) {
        ExpiringTargetNotice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: AnchorListMessage) {
        // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse
        // order of the forward encode. That gives the same bytes: list entries first, unknown
        // bytes last.
        writer.writeBytes(value.unknownFields)
        ExpiringTargetNotice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      public override fun decode(reader: ProtoReader): AnchorListMessage {
        val list = mutableListOf<ExpiringTargetNotice>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 occurrence appends one decoded entry, so repeated entries keep their
            // wire order. Other tags are kept in unknownFields rather than dropped, so re-encoding
            // preserves them.
            1 -> list.add(ExpiringTargetNotice.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AnchorListMessage(
          list = list,
          unknownFields = unknownFields
        )
      }

      // Each entry is redacted by its own adapter, and the unknown bytes are discarded.
      public override fun redact(`value`: AnchorListMessage): AnchorListMessage = AnchorListMessage(
        value.list.redactElements(ExpiringTargetNotice.ADAPTER),
        ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
