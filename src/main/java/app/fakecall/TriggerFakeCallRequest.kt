/*
 * Defines the proto3 request message and its Wire ProtoAdapter. The message has three fields
 * (trigger type, scene and target uid) plus preserved unknown-field bytes. The adapter writes each
 * field only when it differs from its NONE constant or, for target_uid, from "". Decoding starts
 * every field at its default and overwrites it for each matching tag, and it keeps unrecognised
 * enum numbers and unknown tags in unknownFields so they survive re-encoding. newBuilder throws,
 * so copy is how a changed instance is derived, and equals and hashCode cover all three fields and
 * the unknown bytes.
 */
package app.fakecall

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
import StringDecoder.StringDecoder as StringDecoder2

/**
 * All fields are vals, so an instance never changes after construction. The tag numbers in the
 * annotations must match the ones ADAPTER uses below.
 */
class TriggerFakeCallRequest(
  @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.fakecall.TriggerFakeCallType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, jsonName = "triggerFakeCallType", schemaIndex = 0)
  val trigger_fake_call_type: TriggerFakeCallType =
      TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE,
  @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.fakecall.TriggerFakeCallScene#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val scene: TriggerFakeCallScene = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label =
      WireField.Label.OMIT_IDENTITY, jsonName = "targetUid", schemaIndex = 2)
  val target_uid: String = StringDecoder2.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TriggerFakeCallRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: calling this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TriggerFakeCallRequest) return false
    // Unknown bytes count toward equality, so two requests with the same known fields but
    // different preserved bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (trigger_fake_call_type != other.trigger_fake_call_type) return false
    if (scene != other.scene) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed, so it is
    // worked out on the first call and read back afterwards.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The four values combine as ((u*37 + t)*37 + s)*37 + g, with Int overflow wrapping around.
      // For example, u=0, t=1, s=2 and g=3 give (37+2)*37+3 = 1446.
      result = result * 37 + trigger_fake_call_type.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.decode("tfliep_trykrl_egaa=ecg_") + trigger_fake_call_type
    result += StringDecoder2.decode("seec=n") + scene
    result += StringDecoder2.decode("ti_tu=grdea") + sanitize(target_uid)
    return result.joinToString(prefix = StringDecoder2.decode("TaerRF{Cgrllqgekiae"),
        separator = """, """, postfix = StringDecoder2.decode("}"))
  }

  /**
   * Each argument defaults to the current value. redact relies on this by passing only
   * unknownFields = ByteString.EMPTY.
   */
  fun copy(
    trigger_fake_call_type: TriggerFakeCallType = this.trigger_fake_call_type,
    scene: TriggerFakeCallScene = this.scene,
    target_uid: String = this.target_uid,
    unknownFields: ByteString = this.unknownFields,
  ): TriggerFakeCallRequest = TriggerFakeCallRequest(trigger_fake_call_type, scene, target_uid,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TriggerFakeCallRequest> = object :
        ProtoAdapter<TriggerFakeCallRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TriggerFakeCallRequest::class, 
      StringDecoder2.decode("tgcf.FRo.areppiTC.ocrysakopgeaelel/amlkgglia.iqelea"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("acteol/rlkaapip.fo")
    ) {
      // This must mirror encode exactly, with the same skip conditions and all unknown bytes
      // counted. For example, a request with only scene set measures unknownFields.size plus the
      // tag-2 field size.
      override fun encodedSize(value: TriggerFakeCallRequest): Int {
        var size = value.unknownFields.size
        if (value.trigger_fake_call_type != TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE) size +=
            TriggerFakeCallType.ADAPTER.encodedSizeWithTag(1, value.trigger_fake_call_type)
        if (value.scene != TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE) size +=
            TriggerFakeCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
        if (value.target_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.target_uid)
        return size
      }

      // The forward writer emits tags 1, 2 and 3 in order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: TriggerFakeCallRequest) {
        if (value.trigger_fake_call_type != TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE)
            TriggerFakeCallType.ADAPTER.encodeWithTag(writer, 1, value.trigger_fake_call_type)
        if (value.scene != TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE)
            TriggerFakeCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: TriggerFakeCallRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target_uid)
        if (value.scene != TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE)
            TriggerFakeCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
        if (value.trigger_fake_call_type != TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE)
            TriggerFakeCallType.ADAPTER.encodeWithTag(writer, 1, value.trigger_fake_call_type)
      }

      override fun decode(reader: ProtoReader): TriggerFakeCallRequest {
        var trigger_fake_call_type: TriggerFakeCallType =
            TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_NONE
        var scene: TriggerFakeCallScene = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE
        var target_uid: String = StringDecoder2.decode("")
        // forEachTag reads tags until the message ends and returns the bytes of every unknown
        // field it collects. When a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              trigger_fake_call_type = TriggerFakeCallType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant leaves the field at its previous value.
              // The raw number is stored as a varint unknown field under the same tag, so
              // re-encoding keeps it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              scene = TriggerFakeCallScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> target_uid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TriggerFakeCallRequest(
          trigger_fake_call_type = trigger_fake_call_type,
          scene = scene,
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all three known fields are kept as they are.
      override fun redact(`value`: TriggerFakeCallRequest): TriggerFakeCallRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
