/*
 * Defines an immutable Wire protobuf message that pairs a SpecieSettleScene enum value with a
 * string id, plus any unrecognized fields. Its companion ADAPTER is the codec: size, both encoders
 * and decode treat SPECIE_SETTLE_SCENE_NONE and the empty string as absent and skip them. On
 * decode, an enum number with no matching constant leaves scene at NONE and is stored as an
 * unknown varint field. Encoding the result therefore writes that number back. newBuilder always
 * throws, so use the constructor, decode or copy.
 */
package app.proto2

import app.country2.SpecieSettleScene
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
import okio.ByteString

class SpecieSettleSceneMessage(
  @WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.SpecieSettleScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieSettleSceneMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unsupported, and this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SpecieSettleSceneMessage) return false
    // Unknown fields, including any unrecognized scene number kept by decode, take part in
    // equality.
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, and 0 means uncomputed. It is computed as (u*37
    // + scene.hashCode())*37 + id.hashCode(). An enum's hashCode is identity-based, so this value
    // can differ between processes.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("seec=n") + scene
    // sanitize escapes characters such as commas and braces, so the id cannot break the output
    // layout.
    result += StringDecoder.decode("i=d") + sanitize(id)
    return result.joinToString(prefix = StringDecoder.decode("NlScieeopSfesScleitleaCct{styu"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Only the unknown fields can be replaced, and scene and id are carried over.
   */
  fun copy(unknownFields: ByteString): SpecieSettleSceneMessage =
      SpecieSettleSceneMessage(scene, id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SpecieSettleSceneMessage> = object :
        ProtoAdapter<SpecieSettleSceneMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      SpecieSettleSceneMessage::class, 
      StringDecoder.decode("tgchiptsooiCecg.ultyp.alemoissteoieppclNuae/S..SfiailecyeS"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: SpecieSettleSceneMessage): Int {
        var size = value.unknownFields.size
        // NONE is the default and is not written. Any other constant costs a tag byte plus the
        // varint of its number, as computed by SpecieSettleScene.ADAPTER.
        if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) size +=
            SpecieSettleScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SpecieSettleSceneMessage) {
        if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE)
            SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        // Unknown bytes go after the known tags, which are written in ascending order.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the order is flipped: unknown bytes first, then
      // id, then scene. The result matches the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: SpecieSettleSceneMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE)
            SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): SpecieSettleSceneMessage {
        var scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
        var id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching constant throws EnumConstantNotFoundException. The raw
            // value is then kept as an unknown VARINT field under tag 1 and scene stays NONE, so
            // re-encoding emits it after the known fields.
            1 -> try {
              scene = SpecieSettleScene.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 repeats, the last string read is the one kept.
            2 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SpecieSettleSceneMessage(
          scene = scene,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves scene and id untouched and drops the unknown fields, which also discards
      // any unrecognized scene number saved by decode.
      override fun redact(`value`: SpecieSettleSceneMessage): SpecieSettleSceneMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
