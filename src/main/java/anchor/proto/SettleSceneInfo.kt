/*
 * Models a proto3 message pairing a SpecieSettleScene enum (tag 1) with a string id (tag 2).
 * SPECIE_SETTLE_SCENE_NONE plays the role of the enum's identity value: it is the default, it is
 * never sized or written, and it is what decode starts from. When decode meets an enum number this
 * build's SpecieSettleScene cannot map, it keeps the raw number in unknownFields rather than
 * failing. That lets a later encode reproduce the original bytes.
 */
package anchor.proto

import StringDecoder.StringDecoder

import app.country2.SpecieSettleScene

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

class SettleSceneInfo(
  @WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.mcommon.SpecieSettleScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "settleScene",
    schemaIndex = 0,
  )
  val settle_scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SettleSceneInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * unknownFields are compared too, so an unrecognised scene number kept there makes two otherwise
   * equal messages differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettleSceneInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (settle_scene != other.settle_scene) return false
    if (id != other.id) return false
    return true
  }

  /**
   * The enum contributes its JVM identity hash, so this cached value can differ between processes
   * and must not be persisted.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + settle_scene.hashCode()
      result = result * 37 + id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The scene prints through the enum's own toString, while the id goes through sanitize.
    result += StringDecoder.decode("scleen=ts_tee") + settle_scene
    result += StringDecoder.decode("i=d") + sanitize(id)
    return result.joinToString(prefix = StringDecoder.decode("GentteiocReeItepSe{qlSf"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    settle_scene: SpecieSettleScene = this.settle_scene,
    id: String = this.id,
    unknownFields: ByteString = this.unknownFields,
  ): SettleSceneInfo = SettleSceneInfo(settle_scene, id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SettleSceneInfo> = object : ProtoAdapter<SettleSceneInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SettleSceneInfo::class, 
      StringDecoder.decode("tgcaeSf.iiGeRomoiolatleo.eo.cy/epntppeSatpqIrhee.sncg"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      override fun encodedSize(`value`: SettleSceneInfo): Int {
        var size = value.unknownFields.size
        // The enum is written as a varint of its value, so with tag 1 a small value costs 1 key
        // byte plus 1 value byte.
        if (value.settle_scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) size += SpecieSettleScene.ADAPTER.encodedSizeWithTag(1, value.settle_scene)
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SettleSceneInfo) {
        if (value.settle_scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.settle_scene)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown fields come first, then the id, then the scene, because the writer prepends;
      // the output reads tag 1, tag 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: SettleSceneInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        if (value.settle_scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.settle_scene)
      }

      override fun decode(reader: ProtoReader): SettleSceneInfo {
        var settle_scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
        var id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a number with no matching constant, the exception carries that raw value, and it
            // is re-added under tag 1 as a VARINT unknown field. settle_scene then keeps whatever
            // it held before: NONE unless an earlier tag 1 decoded. Example: raw 7 with no
            // constant leaves settle_scene at NONE, and unknownFields gains tag 1 with varint 7.
            1 -> try {
              settle_scene = SpecieSettleScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SettleSceneInfo(
          settle_scene = settle_scene,
          id = id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared, which also discards any unrecognised scene number
      // stored there.
      override fun redact(`value`: SettleSceneInfo): SettleSceneInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
