/*
 * Holds a proto3 message with a flag, a repeated list of PassthroughScene entries, an integer and
 * a string, and converts it to and from bytes through the companion ADAPTER. The constructor keeps
 * an immutable copy of the scene list. equals, hashCode and toString read the four fields together
 * with unknownFields, and hashCode caches its result in the Message base. The adapter writes
 * scalar fields only when they differ from their defaults, in tag order with the forward writer
 * and in reverse order with the reverse writer. Decoding accepts tags in any order and keeps
 * unrecognized ones as unknown fields.
 */
package app.gamechat

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder as StringDecoder2

/**
 * Each constructor parameter is one wire field, and unknownFields holds the raw bytes of tags this
 * type does not recognize so that re-encoding writes them back unchanged.
 */
class SceneListMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "allScenes",
    schemaIndex = 0,
  )
  val all_scenes: Boolean = false,
  scenes: List<PassthroughScene> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val type: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "data",
    schemaIndex = 3,
  )
  val data_: String = StringDecoder2.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SceneListMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.notify2web.PassthroughScene#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The list is copied into an immutable list, so later changes to the list the caller passed in
   * cannot reach this message or its cached hash code.
   */
  val scenes: List<PassthroughScene> = immutableCopyOf(StringDecoder2.decode("seecsn"), scenes)

  /**
   * Builders are not supported and this always throws, so a changed message can only be made
   * through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SceneListMessage) return false
    // Unknown bytes count toward equality, so two messages with the same four fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (all_scenes != other.all_scenes) return false
    if (scenes != other.scenes) return false
    if (type != other.type) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache in which zero means not yet computed, so a message whose real hash
    // is zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, covering the
      // same fields as equals, so equal messages get equal hashes.
      result = result * 37 + all_scenes.hashCode()
      result = result * 37 + scenes.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.decode("aeecn=_lssl") + all_scenes
    // The scene list appears only when it is non-empty, while the other three fields always
    // appear, and data_ is passed through sanitize first.
    if (scenes.isNotEmpty()) result += StringDecoder2.decode("scenes=") + scenes
    result += StringDecoder2.decode("tep=y") + type
    result += StringDecoder2.decode("dt_a=a") + sanitize(data_)
    return result.joinToString(prefix = StringDecoder2.decode("Nshfotriga{WhtubPyeso"), separator = ", ",
        postfix = StringDecoder2.decode("}"))
  }

  /**
   * Keeps all four known fields and replaces only the unknown bytes, which is how redact drops
   * them.
   */
  fun copy(unknownFields: ByteString): SceneListMessage =
      SceneListMessage(all_scenes, scenes, type, data_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SceneListMessage> = object : ProtoAdapter<SceneListMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      SceneListMessage::class,
      StringDecoder2.decode("tgcneyopaayirei..sbpoouo/bhoifeoNWmPgfhtgi.t.ltsysw2eap"),
      Syntax.PROTO_3,
      null,
      StringDecoder2.decode("afro.npioey/itwto2pb")
    ) {
      // The result must match exactly what encode writes. It starts from the unknown bytes and
      // adds each field with its tag only under the same condition. For example, all_scenes true
      // adds 2 bytes (1 tag byte plus 1 varint byte), and type 300 adds 3 bytes.
      override fun encodedSize(value: SceneListMessage): Int {
        var size = value.unknownFields.size
        if (value.all_scenes != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.all_scenes)
        // The repeated field has no default check, because an empty list adds zero bytes here and
        // writes nothing in encode.
        size += PassthroughScene.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scenes)
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
        if (value.data_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.data_)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SceneListMessage) {
        // The forward writer emits fields in ascending tag order and appends unknown bytes last.
        if (value.all_scenes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.all_scenes)
        PassthroughScene.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scenes)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        if (value.data_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SceneListMessage) {
        // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
        // to produce the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.data_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data_)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        PassthroughScene.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scenes)
        if (value.all_scenes != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.all_scenes)
      }

      override fun decode(reader: ProtoReader): SceneListMessage {
        // Locals start at the defaults, so any tag missing from the input leaves its field at that
        // default.
        var allScenes: Boolean = false
        val scenes = mutableListOf<PassthroughScene>()
        var type: Int = 0
        var data: String = StringDecoder2.decode("")
        // forEachTag reads each tag in turn and returns the bytes gathered by readUnknownField and
        // addUnknownField. If a scalar tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> allScenes = ProtoAdapter.BOOL.decode(reader)
            2 -> try {
              // Each tag-2 occurrence appends one decoded element to scenes. If the element
              // reports an unknown enum constant, that raw value is kept as a varint unknown field
              // under tag 2 instead of failing the whole decode.
              PassthroughScene.ADAPTER.tryDecode(reader, scenes)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> type = ProtoAdapter.INT32.decode(reader)
            4 -> data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SceneListMessage(
          all_scenes = allScenes,
          scenes = scenes,
          type = type,
          data_ = data,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped, and the scene elements are kept exactly as they are.
      override fun redact(value: SceneListMessage): SceneListMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
