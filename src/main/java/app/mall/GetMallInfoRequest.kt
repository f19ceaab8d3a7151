/*
 * Holds a single proto3 enum field, scene, as an immutable Wire message, and its ADAPTER converts
 * it to and from protobuf bytes. Sizing and both encoders leave scene out while it equals
 * GET_MALL_INFO_SCENE_NONE, so a default instance encodes to nothing but its unknown fields.
 * Decoding starts from that default and overwrites it for each tag 1 read. Every other tag is
 * collected into unknownFields, which equals, hashCode and encoding all carry along.
 */
package app.mall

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

class GetMallInfoRequest(
    /**
     * \ngetmallInfo request\n
     */
      @field:WireField(
		tag = 1,
                adapter = "com.prirerex.lib.hiiu.api.mall.GetMallInfoScene#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
            )
    val scene: GetMallInfoScene = GetMallInfoScene.GET_MALL_INFO_SCENE_NONE,
    
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetMallInfoRequest, Nothing>(ADAPTER, unknownFields) {
  
  
  /**
   * There is no builder for this message: this always throws AssertionError, so changed instances
   * must come from the constructor or copy.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }
  
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMallInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    return true
  }
  
  /**
   * Caches the value in Message's hashCode field, where 0 means not yet computed, so a hash that
   * really is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      hashCode = result
    }
    return result
  }
  
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("seec=n") + scene
    return result.joinToString(prefix = StringDecoder.decode("GntRlM{qelofaeI"), separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"))
  }
  
  public fun copy(unknownFields: ByteString): GetMallInfoRequest = GetMallInfoRequest(scene, unknownFields)
  
  
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMallInfoRequest> = object :
      ProtoAdapter<GetMallInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetMallInfoRequest::class, 
      StringDecoder.decode("tgcmMRo.alyaptqp.Ig/a.ane.elplllmieoooeGsfi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tplaloiprmo")
    ) {
      // For example, a scene constant whose number is below 128 adds two bytes: one tag byte and
      // one varint byte.
      public override fun encodedSize(`value`: GetMallInfoRequest): Int {
        var size = value.unknownFields.size
        if (value.scene != GetMallInfoScene.GET_MALL_INFO_SCENE_NONE) size +=
            GetMallInfoScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        return size
      }
      
      public override fun encode(writer: ProtoWriter, `value`: GetMallInfoRequest): Unit {
        if (value.scene != GetMallInfoScene.GET_MALL_INFO_SCENE_NONE) GetMallInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        writer.writeBytes(value.unknownFields)
      }
      
      // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to the forward
      // encode and both yield the same bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetMallInfoRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.scene != GetMallInfoScene.GET_MALL_INFO_SCENE_NONE) GetMallInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }
      
      public override fun decode(reader: ProtoReader): GetMallInfoRequest {
        var scene: GetMallInfoScene = GetMallInfoScene.GET_MALL_INFO_SCENE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> try {
              scene = GetMallInfoScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMallInfoRequest(
          scene = scene,
          unknownFields = unknownFields
        )
      }
      
      // Only unknown fields are dropped; scene is kept.
      public override fun redact(`value`: GetMallInfoRequest): GetMallInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    private const val serialVersionUID: Long = 0L
  }
}
