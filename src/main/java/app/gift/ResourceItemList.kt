/*
 * Holds an immutable proto3 message made of a repeated list of ResourceInfo2 entries under tag 1
 * and a 64-bit version under tag 2, with its Wire ProtoAdapter in the companion. The adapter
 * writes the list one entry at a time, leaves version out when it is 0, and adds the retained
 * unknownFields bytes. decode gathers the entries into a mutable list, which the constructor then
 * copies. Redaction goes through copy and redacts each list entry with ResourceInfo2.ADAPTER.
 */
package app.gift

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

class ResourceItemList(
  list: List<ResourceInfo2> = emptyList(),
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val version: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ResourceItemList, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.resource.ResourceItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Wire's immutableCopyOf stores a read-only list, so later changes to the list passed in do not
   * show up in this message.
   */
  val list: List<ResourceInfo2> = immutableCopyOf(StringDecoder.decode("lits"), list)

  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceItemList) return false
    if (unknownFields != other.unknownFields) return false
    if (list != other.list) return false
    return version == other.version
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text entirely, while version is always shown, even when it
    // is 0.
    if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
    result += StringDecoder.decode("vesnor=i") + version
    return result.joinToString(
      separator = ", ",
      prefix = StringDecoder.decode("FRRAchel{uectlopsser"),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Keeps version and replaces the list and the unknown bytes, which is what redact needs.
   */
  fun copy(list: List<ResourceInfo2>, unknownFields: ByteString): ResourceItemList =
      ResourceItemList(list, version, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ResourceItemList> = object : ProtoAdapter<ResourceItemList>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResourceItemList::class, 
      StringDecoder.decode("tgcr.legs.FepeacRypecclihs.ruaurot.opseeioAp/esoolmR"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      override fun encodedSize(value: ResourceItemList): Int {
        var size = value.unknownFields.size
        // An empty list adds 0. Otherwise each entry costs its own tag, length prefix and body,
        // because message entries are not packed.
        size += ResourceInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResourceItemList) {
        ResourceInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so version goes before the list here. The output still reads list,
      // version, unknown bytes, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ResourceItemList) {
        writer.writeBytes(value.unknownFields)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
        ResourceInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): ResourceItemList {
        val list = mutableListOf<ResourceInfo2>()
        var version: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded entry. Wire order is therefore kept, and
            // repeated entries are all kept.
            1 -> list.add(ResourceInfo2.ADAPTER.decode(reader))
            2 -> version = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceItemList(
          list = list,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Every entry is redacted by ResourceInfo2.ADAPTER and the unknown bytes are dropped, while
      // version is kept unchanged.
      override fun redact(value: ResourceItemList): ResourceItemList = value.copy(
        list = value.list.redactElements(ResourceInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
