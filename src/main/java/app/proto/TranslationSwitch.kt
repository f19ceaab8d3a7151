/*
 * Pairs a TranslationScene enum (tag 1) with a Boolean switch_ flag (tag 2) as a proto3 message,
 * plus retained unknown bytes. The companion ADAPTER writes each field only when it differs from
 * its default, TRANSLATION_SCENE_NONE or false. Decoding starts from those same defaults, so
 * omitted fields read back unchanged. The forward writer emits tag 1, then tag 2, then the unknown
 * bytes, and the reverse writer takes the same steps backwards to produce the same layout.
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

class TranslationSwitch(
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.appfeature.TranslationScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val switch_: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationSwitch, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationSwitch) return false
    // Unknown bytes take part in equality, so equal fields alone do not make two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (switch_ != other.switch_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      // Boolean hashes are fixed: true adds 1231 and false adds 1237 after the running result is
      // multiplied by 37.
      result = result * 37 + switch_.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("seec=n") + scene
    // Both fields are always printed, including their defaults.
    result += StringDecoder.decode("switch=") + switch_
    return result.joinToString(", ", StringDecoder.decode("OroorlcpstaiennaRtennTeau{qFti"), StringDecoder.decode("}"), transform = null)
  }

  fun copy(
      scene: TranslationScene = this.scene,
      switch_: Boolean = this.switch_,
      unknownFields: ByteString = this.unknownFields,
  ): TranslationSwitch = TranslationSwitch(scene, switch_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TranslationSwitch> = object : ProtoAdapter<TranslationSwitch>(
      FieldEncoding.LENGTH_DELIMITED,
      TranslationSwitch::class,
      StringDecoder.decode("tgcartacye/eesnppierFqipptnl.roeoulemOuoaiott.Tga.esnfaRoapnapi."),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      // A scene whose number is below 128 costs two bytes (a key byte and a value byte), and a
      // true switch_ costs two more. Such a message therefore sizes to 4 plus unknownFields.size,
      // while one holding both defaults sizes to unknownFields.size alone.
      override fun encodedSize(`value`: TranslationSwitch): Int {
        var size = value.unknownFields.size
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE)
        size += TranslationScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        // false is the proto3 default for a Boolean, so it is never written.
        if (value.switch_ != false)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.switch_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TranslationSwitch) {
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE)
        TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        if (value.switch_ != false)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.switch_)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run opposite to the forward encode (unknown bytes, tag 2, tag 1) because
      // ReverseProtoWriter prepends. The bytes produced end up identical.
      override fun encode(writer: ReverseProtoWriter, `value`: TranslationSwitch) {
        writer.writeBytes(value.unknownFields)
        if (value.switch_ != false)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.switch_)
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE)
        TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): TranslationSwitch {
        var scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE
        // The flag stays false when tag 2 is absent, matching the encoder, which omits false.
        var switch: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              scene = TranslationScene.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // A scene number with no matching constant becomes a varint unknown field under tag
              // 1, and scene keeps its earlier value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier value, so the last occurrence wins.
            2 -> switch = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TranslationSwitch(
          scene = scene,
          switch_ = switch,
          unknownFields = unknownFields
        )
      }

      // Both fields are kept; only the unknown bytes are cleared.
      override fun redact(`value`: TranslationSwitch): TranslationSwitch = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
