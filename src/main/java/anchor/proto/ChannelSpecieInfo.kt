/*
 * Models a proto3 message holding channel_id (tag 1), call_scene (tag 2), the int64 specie_price
 * (tag 3) and an optional nested ConnectingPageSettings, used here under the alias
 * DisplayStyleCtrl, on tag 100. The companion ADAPTER skips any field at its identity value (a ""
 * string, 0L, or null) the same way in encodedSize and in both encode paths, so those three
 * methods must change together. The nested field is sized, written, read and redacted by
 * DisplayStyleCtrl.ADAPTER. Tags that decode does not recognise are kept in unknownFields and
 * written back after the known fields.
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
import anchor.proto.ConnectingPageSettings as DisplayStyleCtrl

class ChannelSpecieInfo(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "channelId",
    schemaIndex = 0,
  )
  val channel_id: String = StringDecoder.decode(""),
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callScene",
    schemaIndex = 1,
  )
  val call_scene: String = StringDecoder.decode(""),
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "speciePrice",
    schemaIndex = 2,
  )
  val specie_price: Long = 0L,
  @WireField(
    tag = 100,
    adapter = "com.prirerex.lib.api.anchor.DisplayStyleCtrl#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "styleCtrl",
    schemaIndex = 3,
  )
  val style_ctrl: DisplayStyleCtrl? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChannelSpecieInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * unknownFields take part in the comparison, so two messages with equal declared fields are
   * still unequal if only one of them carries unread tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChannelSpecieInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (channel_id != other.channel_id) return false
    if (call_scene != other.call_scene) return false
    if (specie_price != other.specie_price) return false
    if (style_ctrl != other.style_ctrl) return false
    return true
  }

  /**
   * Each field is folded in declaration order as result * 37 + field hash, and the result is
   * cached in the inherited field; 0 means not computed yet.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + call_scene.hashCode()
      result = result * 37 + specie_price.hashCode()
      // A null style_ctrl adds 0, so its absence still moves the hash through the multiply step.
      result = result * 37 + (style_ctrl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("cile_=nadnh") + sanitize(channel_id)
    result += StringDecoder.decode("cncse=lle_a") + sanitize(call_scene)
    result += StringDecoder.decode("sripec=cp_eie") + specie_price
    // style_ctrl is printed only when present, while the three scalar fields always appear, even
    // at their defaults.
    if (style_ctrl != null) result += StringDecoder.decode("src_t=lylet") + style_ctrl
    return result.joinToString(prefix = StringDecoder.decode("GntRlC{pelofasI"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(
    channel_id: String = this.channel_id,
    call_scene: String = this.call_scene,
    specie_price: Long = this.specie_price,
    style_ctrl: DisplayStyleCtrl? = this.style_ctrl,
    unknownFields: ByteString = this.unknownFields,
  ): ChannelSpecieInfo = ChannelSpecieInfo(channel_id, call_scene, specie_price, style_ctrl, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ChannelSpecieInfo> = object : ProtoAdapter<ChannelSpecieInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChannelSpecieInfo::class, 
      StringDecoder.decode("tgcaef.iiGooohle.onlpagalecp/RmsnoCrsp.tpy.aI"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      override fun encodedSize(`value`: ChannelSpecieInfo): Int {
        var size = value.unknownFields.size
        if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channel_id)
        if (value.call_scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.call_scene)
        // A price of 0 adds nothing. A price of 300 costs 1 key byte plus a 2-byte varint, so 3.
        // Negative int64 values always take a 10-byte varint.
        if (value.specie_price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.specie_price)
        // The key for tag 100 is 100 shl 3 or 2 = 802, which needs 2 varint bytes. The adapter
        // adds a length prefix and the nested message size on top of that.
        if (value.style_ctrl != null) size += DisplayStyleCtrl.ADAPTER.encodedSizeWithTag(100, value.style_ctrl)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChannelSpecieInfo) {
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
        if (value.call_scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.call_scene)
        if (value.specie_price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specie_price)
        if (value.style_ctrl != null) DisplayStyleCtrl.ADAPTER.encodeWithTag(writer, 100, value.style_ctrl)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order after the unknown bytes because the writer prepends. The
      // output therefore reads tags 1, 2, 3, 100 and then the unknown fields, matching the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ChannelSpecieInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.style_ctrl != null) DisplayStyleCtrl.ADAPTER.encodeWithTag(writer, 100, value.style_ctrl)
        if (value.specie_price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.specie_price)
        if (value.call_scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.call_scene)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
      }

      override fun decode(reader: ProtoReader): ChannelSpecieInfo {
        var channel_id: String = StringDecoder.decode("")
        var call_scene: String = StringDecoder.decode("")
        var specie_price: Long = 0L
        var style_ctrl: DisplayStyleCtrl? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel_id = ProtoAdapter.STRING.decode(reader)
            2 -> call_scene = ProtoAdapter.STRING.decode(reader)
            3 -> specie_price = ProtoAdapter.INT64.decode(reader)
            // A second tag 100 replaces the first nested value outright instead of merging into
            // it.
            100 -> style_ctrl = DisplayStyleCtrl.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChannelSpecieInfo(
          channel_id = channel_id,
          call_scene = call_scene,
          specie_price = specie_price,
          style_ctrl = style_ctrl,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through its own adapter and clears this level's
      // unknown fields; the scalar fields are kept.
      override fun redact(`value`: ChannelSpecieInfo): ChannelSpecieInfo = value.copy(
        style_ctrl = value.style_ctrl?.let(DisplayStyleCtrl.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
