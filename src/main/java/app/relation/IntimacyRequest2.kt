/*
 * Defines an immutable proto3 request message with an int64 target_uid under tag 1 and an
 * IntimacyScene enum under tag 2, together with its ADAPTER. Both fields follow proto3 default
 * omission: 0 and INTIMACY_SCENE_NONE are never written, and decode yields them when a tag is
 * missing, so default values round-trip unchanged. Unrecognized tags, and enum numbers this build
 * cannot map, are preserved in unknownFields and written back after the known fields. copy and
 * redact both rebuild the message with the same two fields and a different unknownFields value.
 */
package app.relation

import app.relation.IntimacyScene.INTIMACY_SCENE_NONE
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

public class IntimacyRequest2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  public val target_uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val scene: IntimacyScene = INTIMACY_SCENE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IntimacyRequest2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because the builder type is Nothing; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyRequest2) return false
    // Unknown bytes are compared too, so two requests with the same uid and scene but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    if (scene != other.scene) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      // Example: with an unknownFields hash h, uid 5 and a scene hashing to s, the result is (h*37
      // + 5)*37 + s. Enum hashCode is identity-based, so this value can differ between JVM runs.
      result = result * 37 + scene.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when they hold their default values.
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    result += StringDecoder.decode("seec=n") + scene
    return result.joinToString(prefix = StringDecoder.decode("GalntteIim{RDyaqitece"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): IntimacyRequest2 =
      IntimacyRequest2(target_uid, scene, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IntimacyRequest2> = object : ProtoAdapter<IntimacyRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyRequest2::class, 
      StringDecoder.decode("tgcr.mi.iinaRomttllaGDeooeo.ny/Ipeypteeacpqtiaie.salg"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: IntimacyRequest2): Int {
        var size = value.unknownFields.size
        // Example: uid 150 costs one key byte plus a two-byte varint, adding 3. A negative uid
        // always takes a ten-byte varint.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        if (value.scene != INTIMACY_SCENE_NONE) size +=
            IntimacyScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntimacyRequest2) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        if (value.scene != INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed (unknown bytes, then tag 2, then tag 1) because the reverse writer
      // prepends, and this yields the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: IntimacyRequest2) {
        writer.writeBytes(value.unknownFields)
        if (value.scene != INTIMACY_SCENE_NONE) IntimacyScene.ADAPTER.encodeWithTag(writer, 2,
            value.scene)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): IntimacyRequest2 {
        var target_uid: Long = 0L
        var scene: IntimacyScene = INTIMACY_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching constant is not dropped. It is stored as a varint
            // unknown field under tag 2 while scene keeps its default, and encode later re-emits
            // it from unknownFields.
            2 -> try {
              scene = IntimacyScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyRequest2(
          target_uid = target_uid,
          scene = scene,
          unknownFields = unknownFields
        )
      }

      // Keeps uid and scene as they are and clears only the preserved unknown bytes.
      override fun redact(value: IntimacyRequest2): IntimacyRequest2 = value.copy(
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
