/*
 * Defines a proto3 message carrying one enum field, scene, under tag 1, with a Wire ProtoAdapter
 * in its companion for encoding and decoding. ACTIVITY_REDIRECT_SCENE_NONE is the default: it is
 * never written, and it is what decode yields when the tag is absent. If the wire holds an enum
 * number the local enum lacks, decode leaves scene at its default and stores that number as an
 * unknown varint field, so re-encoding writes it back.
 */
package api.activity

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class PageRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.activity.ActivityRedirectScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PageRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Has no builder: the call throws an AssertionError with a runtime-decoded message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PageRequest) return false
    // Unknown bytes, which may include an unrecognised scene number, take part in equality.
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the hash cached in the Message base; 0 triggers computation from unknownFields and
    // scene.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Appends the enum's own toString, without sanitize; the label is decoded at runtime.
    result += StringDecoder2.decode("seec=n") + scene
    return result.joinToString(prefix = StringDecoder2.decode("LvrittcitdAci{ReReqiteys"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }

  /**
   * Keeps scene and replaces only unknownFields.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): PageRequest =
      PageRequest(scene, unknownFields)

  companion object {
    // The adapter is length-delimited with proto3 syntax and a null identity; the type URL and the
    // last argument are decoded strings.
    @JvmField
    val ADAPTER: ProtoAdapter<PageRequest> = object : ProtoAdapter<PageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PageRequest::class, 
      StringDecoder2.decode("tgca.iiye/vAeqapyitoaLypsive.tdoctgtrit.iespR.oRclitcmei"), 
      PROTO_3, 
      null, 
      StringDecoder2.decode("avtiot/rytcipip.ao")
    ) {
      // Counts the scene field only when it differs from the NONE default, matching the skip in
      // both encode methods.
      override fun encodedSize(`value`: PageRequest): Int {
        var size = value.unknownFields.size
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE)
            size += ActivityRedirectScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }

      // Writes scene before the unknown bytes, in ascending tag order.
      override fun encode(writer: ProtoWriter, `value`: PageRequest) {
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE)
            ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes first, then tag 1, which gives the same final layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PageRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE)
            ActivityRedirectScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      // scene keeps NONE unless tag 1 is read successfully; a repeated tag 1 overwrites the
      // earlier value.
      override fun decode(reader: ProtoReader): PageRequest {
        var scene: ActivityRedirectScene = ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number the local enum lacks raises EnumConstantNotFoundException instead of
            // failing the whole decode.
            1 -> try {
              scene = ActivityRedirectScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keeps the raw number as a varint under tag 1 in unknownFields, so encode
              // reproduces it even though scene stays NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PageRequest(
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Clears unknownFields and keeps scene.
      override fun redact(`value`: PageRequest): PageRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
