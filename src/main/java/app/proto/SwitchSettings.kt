/*
 * Defines an immutable proto3 message of three boolean flags, im_switch (tag 1), call_switch (tag
 * 2) and live_switch (tag 3), with unknown bytes kept alongside. The companion ADAPTER writes a
 * flag only when it is true, so a message with every flag off and no unknown bytes encodes to zero
 * bytes. decode starts each flag at false, so missing tags read as off. @get:JvmName gives Java
 * callers camel-case getter names for the snake-case properties.
 */
package app.proto

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class SwitchSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imSwitch",
    schemaIndex = 0,
  )
  @get:JvmName("getImSwitch")
  val im_switch: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "callSwitch",
    schemaIndex = 1,
  )
  @get:JvmName("getCallSwitch")
  val call_switch: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveSwitch",
    schemaIndex = 2,
  )
  @get:JvmName("getLiveSwitch")
  val live_switch: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SwitchSettings, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Used by redact; keeps all three flags and replaces only the unknown bytes.
   */
  fun copy(unknownFields: ByteString): SwitchSettings = SwitchSettings(im_switch, call_switch, live_switch, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SwitchSettings) return false
    // Unknown bytes take part in equality, so flags alone do not decide whether two messages
    // match.
    if (unknownFields != other.unknownFields) return false
    if (im_switch != other.im_switch) return false
    if (call_switch != other.call_switch) return false
    if (live_switch != other.live_switch) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message slot and folds the unknown bytes and the three flags in
    // field order with a factor of 37. It is recomputed whenever the result is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + im_switch.hashCode()
      result = result * 37 + call_switch.hashCode()
      result = result * 37 + live_switch.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ihc=_iwmts") + im_switch
    result += StringDecoder.decode("ctsll_i=hwac") + call_switch
    result += StringDecoder.decode("ltsev_i=hwic") + live_switch
    return result.joinToString(
      prefix = StringDecoder.decode("Tihnw{noSactsfnratilIo"),
      separator = ", ",
      postfix = StringDecoder.decode("}"),
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SwitchSettings> = object : ProtoAdapter<SwitchSettings>(
      FieldEncoding.LENGTH_DELIMITED, 
      SwitchSettings::class, 
      StringDecoder.decode("tgcarliye/eaSoaputIoaeopsfaf.twopigptir..eTpn.onhlisnmca"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      // Each true flag costs one key byte plus one value byte. All three true with no unknown
      // bytes gives 3 × 2 = 6, and im_switch alone gives 2; this total must match what encode
      // writes.
      override fun encodedSize(value: SwitchSettings): Int {
        var size = value.unknownFields.size
        if (value.im_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.im_switch)
        if (value.call_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.call_switch)
        if (value.live_switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.live_switch)
        return size
      }

      // Flags go out in ascending tag order 1, 2, 3 and the unknown bytes follow, so the output
      // follows field numbers.
      override fun encode(writer: ProtoWriter, value: SwitchSettings) {
        if (value.im_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.im_switch)
        if (value.call_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.call_switch)
        if (value.live_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.live_switch)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed here because ReverseProtoWriter fills from the end; the final bytes
      // match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: SwitchSettings) {
        writer.writeBytes(value.unknownFields)
        if (value.live_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.live_switch)
        if (value.call_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.call_switch)
        if (value.im_switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.im_switch)
      }

      override fun decode(reader: ProtoReader): SwitchSettings {
        var im_switch: Boolean = false
        var call_switch: Boolean = false
        var live_switch: Boolean = false
        // Tags outside 1 to 3 go to readUnknownField and survive re-encoding. A repeated flag tag
        // overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> im_switch = ProtoAdapter.BOOL.decode(reader)
            2 -> call_switch = ProtoAdapter.BOOL.decode(reader)
            3 -> live_switch = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SwitchSettings(
          im_switch = im_switch,
          call_switch = call_switch,
          live_switch = live_switch,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps every flag and drops only the unknown bytes, so a redacted message encodes
      // to at most 6 bytes.
      override fun redact(value: SwitchSettings): SwitchSettings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
