/*
 * GuideInfo is an immutable proto3 message that holds a guide type, a guide scene and a string id,
 * along with unknown wire bytes. Its companion ADAPTER does all the wire work. encodedSize and the
 * two encode methods skip each field that holds its default value. decode rebuilds an instance
 * from tags and keeps unrecognized data in unknownFields. equals, hashCode and copy all take
 * unknownFields into account, so bytes the code cannot read survive a decode, copy and encode
 * cycle.
 */
package app.guide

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

public class GuideInfo(
  guideType: GuideType = GuideType.GUIDE_TYPE_NONE,
  guideScene: GuideScene = GuideScene.GUIDE_SCENE_NONE,
  guideId: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means GUIDE_TYPE_NONE is never written to the wire, and a missing tag 1 decodes
   * back to GUIDE_TYPE_NONE.
   */
  @WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.guide.GuideType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guideType",
    schemaIndex = 0,
  )
  public val guideType: GuideType = guideType

  @WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.guide.GuideScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guideScene",
    schemaIndex = 1,
  )
  public val guideScene: GuideScene = guideScene

  /**
   * An empty guideId is left off the wire, so an empty id and an absent field decode to the same
   * value.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "guideId",
    schemaIndex = 2,
  )
  public val guideId: String = guideId

  /**
   * No builder is offered; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideInfo) return false
    // Two messages with equal known fields but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (guideType != other.guideType) return false
    if (guideScene != other.guideScene) return false
    if (guideId != other.guideId) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not yet computed". If the mix
    // happens to produce 0, it is recomputed on every call, but the result stays the same.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + guideType.hashCode()
      result = result * 37 + guideScene.hashCode()
      result = result * 37 + guideId.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("gpt_y=dieeu") + guideType
    result += StringDecoder.decode("ge_diec=esun") + guideScene
    result += StringDecoder.decode("g=udi_ide") + guideId
    return result.joinToString(prefix = StringDecoder.decode("CuodiqeGmiefnRr{"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Omitted arguments keep this instance's values, including its unknownFields.
   */
  public fun copy(
    guideType: GuideType = this.guideType,
    guideScene: GuideScene = this.guideScene,
    guideId: String = this.guideId,
    unknownFields: ByteString = this.unknownFields,
  ): GuideInfo = GuideInfo(guideType, guideScene, guideId, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GuideInfo> = object : ProtoAdapter<GuideInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuideInfo::class, 
      StringDecoder.decode("tgcgnd.iioeoodGe.eilprgameiq/Rmeuoi.sp.fpyCau"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aeiri/otpup.god")
    ) {
      // This must count exactly what encode writes. For example, guideId "ab" alone adds one tag
      // byte (field 3, wire type 2), one length byte and two data bytes, which is 4 bytes on top
      // of unknownFields.size.
      public override fun encodedSize(`value`: GuideInfo): Int {
        var size = value.unknownFields.size
        if (value.guideType != GuideType.GUIDE_TYPE_NONE) size +=
            GuideType.ADAPTER.encodedSizeWithTag(1, value.guideType)
        if (value.guideScene != GuideScene.GUIDE_SCENE_NONE) size +=
            GuideScene.ADAPTER.encodedSizeWithTag(2, value.guideScene)
        if (value.guideId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.guideId)
        return size
      }

      // Fields are written in tag order, and any unknown bytes are appended after them.
      public override fun encode(writer: ProtoWriter, `value`: GuideInfo) {
        if (value.guideType != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1,
            value.guideType)
        if (value.guideScene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer,
            2, value.guideScene)
        if (value.guideId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guideId)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards to produce
      // the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GuideInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.guideId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guideId)
        if (value.guideScene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer,
            2, value.guideScene)
        if (value.guideType != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1,
            value.guideType)
      }

      public override fun decode(reader: ProtoReader): GuideInfo {
        var guideType: GuideType = GuideType.GUIDE_TYPE_NONE
        var guideScene: GuideScene = GuideScene.GUIDE_SCENE_NONE
        // Each local starts at its default, so any tag that is absent from the input leaves the
        // default in place.
        var guideId: String = StringDecoder.decode("")
        // forEachTag returns the bytes of every tag routed to addUnknownField or readUnknownField,
        // and these become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 holds a number with no GuideType constant, that number is kept as a varint
            // unknown field instead of failing. guideType then stays at its default and the number
            // is written out again on re-encode.
            1 -> try {
              guideType = GuideType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              guideScene = GuideScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // When tag 3 appears more than once, the last value read wins.
            3 -> guideId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideInfo(
          guideType = guideType,
          guideScene = guideScene,
          guideId = guideId,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all three known fields are kept unchanged.
      public override fun redact(`value`: GuideInfo): GuideInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
