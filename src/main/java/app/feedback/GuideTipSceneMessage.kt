/*
 * Wraps one GuideTipScene enum value as a proto3 Wire message whose companion ADAPTER sizes,
 * encodes and decodes it. The field is left off the wire while it equals GUIDE_TIP_SCENE_NONE.
 * Decode falls back to that value when the tag is absent or holds a number the enum does not know,
 * and keeps such a number in unknownFields. Instances are immutable, and changes go through copy.
 */
package app.feedback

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

class GuideTipSceneMessage(
    @field:WireField(tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.activation_giftbag.GuideTipScene#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val scene: GuideTipScene = GuideTipScene.GUIDE_TIP_SCENE_NONE,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<GuideTipSceneMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; derive changed messages with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideTipSceneMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    return true
  }

  /**
   * Cached in the inherited field with 0 meaning unset, so a computed 0 is recomputed on every
   * call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("seec=n") + scene
    return result.joinToString(prefix = StringDecoder.decode("Cwpkeedcio{RiuTqhSeGh"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(scene: GuideTipScene = this.scene, unknownFields: ByteString = this.unknownFields):
      GuideTipSceneMessage = GuideTipSceneMessage(scene, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuideTipSceneMessage> = object : ProtoAdapter<GuideTipSceneMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuideTipSceneMessage::class, 
      StringDecoder.decode("tgcaoaSepaaatkT.scgedgovgGy.tCil.bieicqp.eiho_Ripnoh/puwemfiiot"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
    ) {
      // A scene other than NONE whose number fits in one varint byte adds 2 bytes (tag plus value)
      // to unknownFields.size. NONE adds nothing, matching encode.
      override fun encodedSize(value: GuideTipSceneMessage): Int {
        var size = value.unknownFields.size
        if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) size += GuideTipScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuideTipSceneMessage) {
        if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) GuideTipScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first here but land last in the output, mirroring the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GuideTipSceneMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GuideTipScene.GUIDE_TIP_SCENE_NONE) GuideTipScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): GuideTipSceneMessage {
        var scene: GuideTipScene = GuideTipScene.GUIDE_TIP_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized number such as 99 throws EnumConstantNotFoundException. The catch
            // stores it as a VARINT unknown field under tag 1, so scene stays NONE but re-encoding
            // still emits tag 1 with 99.
            1 -> try {
              scene = GuideTipScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideTipSceneMessage(
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields also drops any unrecognized scene number kept there.
      override fun redact(value: GuideTipSceneMessage): GuideTipSceneMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
