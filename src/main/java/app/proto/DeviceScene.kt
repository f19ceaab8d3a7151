/*
 * Defines an immutable proto3 message holding a string device_id (tag 1) and a StreamResponse enum
 * scene (tag 2), along with any unrecognised bytes in unknownFields. The companion ADAPTER is the
 * single codec for it. encodedSize, both encode overloads and decode all apply one rule: a field
 * equal to "" or REPORT_BUSS_VERC_SCENE_NONE is never written, so an absent tag reads back as that
 * default. equals, hashCode and toString all cover the two fields together with the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import app.proto.ReportBussVercScene as StreamResponse
import okio.ByteString

/**
 * Instances come only from this constructor, because newBuilder offers no builder; copy can
 * replace only the unknown bytes.
 */
class DeviceScene(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deviceId",
    schemaIndex = 0,
  )
  val device_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.appfeature.ReportBussVercScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val scene: StreamResponse = StreamResponse.REPORT_BUSS_VERC_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceScene, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so any caller that asks this message for a builder fails at
   * runtime.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  fun copy(unknownFields: ByteString): DeviceScene = DeviceScene(device_id, scene, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceScene) return false
    // Unknown bytes count toward equality, so two messages with the same device_id and scene still
    // differ when one carries extra tags.
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache slot inherited from Message and is filled on first use. A computed
    // hash of 0 looks uncached, so in that case the hash is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + device_id.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ddi=vece_i") + sanitize(device_id)
    result += StringDecoder.decode("seec=n") + scene
    return result.joinToString(
      prefix = StringDecoder.decode("Rsqu{VoReBtscperre"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}"),
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceScene> = object : ProtoAdapter<DeviceScene>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceScene::class, 
      StringDecoder.decode("tgcartcgs.euqeatBypperlipe.aVaeeoR.fppe.isop/usoormR"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      // Must agree byte for byte with encode, because callers use it to size length prefixes. For
      // example, device_id "ab" with scene NONE and no unknown bytes gives 1 key byte + 1 length
      // byte + 2 data bytes = 4.
      override fun encodedSize(value: DeviceScene): Int {
        var size = value.unknownFields.size
        if (value.device_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        if (value.scene != StreamResponse.REPORT_BUSS_VERC_SCENE_NONE) size += StreamResponse.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeviceScene) {
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        if (value.scene != StreamResponse.REPORT_BUSS_VERC_SCENE_NONE) StreamResponse.ADAPTER.encodeWithTag(writer, 2, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tag 2, then tag 1. The result has the same byte order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: DeviceScene) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != StreamResponse.REPORT_BUSS_VERC_SCENE_NONE) StreamResponse.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.device_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
      }

      override fun decode(reader: ProtoReader): DeviceScene {
        var device_id: String = StringDecoder.decode("")
        var scene: StreamResponse = StreamResponse.REPORT_BUSS_VERC_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            // An enum number that StreamResponse does not know is not dropped. It is stored as a
            // VARINT unknown field under tag 2 while scene stays NONE, so re-encoding carries the
            // number through unchanged.
            2 -> try {
              scene = StreamResponse.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceScene(
          device_id = device_id,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; device_id and scene are copied as they are.
      override fun redact(value: DeviceScene): DeviceScene = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
