/*
 * Carries an evaluation request for a call: a channel id, a scene, two flags, a repeated list of
 * CallEvaluationMaterial items and an optional EvaluationCallInfo, encoded as proto3 with Wire.
 * The companion ADAPTER delegates fields 5 and 6 to the nested message adapters for sizing,
 * writing, reading and redacting. Scalars are skipped when they hold their default, and the list
 * is written as one record per element. Unrecognized data is kept in unknownFields so it can be
 * written out again.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder as TextDecoder

/**
 * materials is a plain constructor parameter rather than a property, so its value can be copied
 * into the read-only materials property in the class body, which is where its WireField annotation
 * sits.
 */
class CallEvaluationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "channelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val channel_id: String = TextDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.hiiu.CallScene#ADAPTER",
    jsonName = "callScene",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val call_scene: CallScene = CallScene.CALL_SCENE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isNeedEvaluation",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val is_need_evaluation: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isCanNextMatch",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val is_can_next_match: Boolean = false,
  materials: List<CallEvaluationMaterial> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.hiiu.EvaluationCallInfo#ADAPTER",
    jsonName = "callInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val call_info: EvaluationCallInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallEvaluationRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.prirerex.lib.api.hiiu.CallEvaluationMaterial#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  /**
   * The stored list is a read-only copy, so later changes to the caller's list do not reach the
   * message.
   */
  val materials: List<CallEvaluationMaterial> = immutableCopyOf(TextDecoder.decode("msaeaitlr"),
      materials)

  /**
   * Any call raises AssertionError; create changed requests with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(
      TextDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
      )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallEvaluationRequest) return false
    // Lists compare element by element, so the same materials in a different order make two
    // requests unequal, as do differing unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (channel_id != other.channel_id) return false
    if (call_scene != other.call_scene) return false
    if (is_need_evaluation != other.is_need_evaluation) return false
    if (is_can_next_match != other.is_can_next_match) return false
    if (materials != other.materials) return false
    if (call_info != other.call_info) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; each
   * field is folded in as result * 37 + fieldHash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + channel_id.hashCode()
      result = result * 37 + call_scene.hashCode()
      result = result * 37 + is_need_evaluation.hashCode()
      result = result * 37 + is_can_next_match.hashCode()
      result = result * 37 + materials.hashCode()
      // A missing call_info adds 0 after the multiply, so its absence still shifts the hash
      // through the factor of 37.
      result = result * 37 + (call_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The four scalar fields are always listed, materials only when non-empty and call_info only
   * when present; only channel_id goes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += TextDecoder.decode("cile_=nadnh") + sanitize(channel_id)
    result += TextDecoder.decode("cncse=lle_a") + call_scene
    result += TextDecoder.decode("ieodi_=lestannav_ue") + is_need_evaluation
    result += TextDecoder.decode("iehn=tct__nxa_smac") + is_can_next_match
    if (materials.isNotEmpty()) result += TextDecoder.decode("msl=tiraae") + materials
    if (call_info != null) result += TextDecoder.decode("cof=li_anl") + call_info
    return result.joinToString(prefix = TextDecoder.decode("CutfaaoailManlrlnaoieIvElt{"),
        separator = TextDecoder.decode(", "), postfix = TextDecoder.decode("}"))
  }

  /**
   * A replacement materials list passes through the constructor, so it is copied into a fresh
   * read-only list.
   */
  fun copy(
    channel_id: String = this.channel_id,
    call_scene: CallScene = this.call_scene,
    is_need_evaluation: Boolean = this.is_need_evaluation,
    is_can_next_match: Boolean = this.is_can_next_match,
    materials: List<CallEvaluationMaterial> = this.materials,
    call_info: EvaluationCallInfo? = this.call_info,
    unknownFields: ByteString = this.unknownFields,
  ): CallEvaluationRequest = CallEvaluationRequest(channel_id, call_scene, is_need_evaluation,
      is_can_next_match, materials, call_info, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: com.squareup.wire.ProtoAdapter<CallEvaluationRequest> =
        object : com.squareup.wire.ProtoAdapter<CallEvaluationRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallEvaluationRequest::class, 
      TextDecoder.decode("tgchliipaaCarei.vaopilao/Eeoitfoanmog.Iilu.u.ltMyslaenp"), 
      Syntax.PROTO_3, 
      null, 
      TextDecoder.decode("a./tplaloiprco")
    ) {
      override fun encodedSize(`value`: CallEvaluationRequest): Int {
        var size = value.unknownFields.size
        if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.channel_id)
        if (value.call_scene != CallScene.CALL_SCENE_NONE) size +=
            CallScene.ADAPTER.encodedSizeWithTag(2, value.call_scene)
        if (value.is_need_evaluation != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_need_evaluation)
        if (value.is_can_next_match != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_can_next_match)
        // The repeated adapter sums key, length and body for every element, so an empty list adds
        // 0 and needs no guard. Two materials of 6 encoded bytes each add 2 × (1 + 1 + 6) = 16.
        size += CallEvaluationMaterial.ADAPTER.asRepeated().encodedSizeWithTag(5, value.materials)
        // Presence of the nested message depends only on null: a non-null call_info is counted
        // even when all of its own fields are defaults.
        if (value.call_info != null) size += EvaluationCallInfo.ADAPTER.encodedSizeWithTag(6,
            value.call_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CallEvaluationRequest) {
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
        if (value.call_scene != CallScene.CALL_SCENE_NONE) CallScene.ADAPTER.encodeWithTag(writer, 2,
            value.call_scene)
        if (value.is_need_evaluation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_need_evaluation)
        if (value.is_can_next_match != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_can_next_match)
        // Each material becomes its own length-delimited record under tag 5.
        CallEvaluationMaterial.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.materials)
        if (value.call_info != null) EvaluationCallInfo.ADAPTER.encodeWithTag(writer, 6,
            value.call_info)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: unknownFields first, then tags 6 down to 1, so the finished buffer
      // reads in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CallEvaluationRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.call_info != null) EvaluationCallInfo.ADAPTER.encodeWithTag(writer, 6,
            value.call_info)
        CallEvaluationMaterial.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.materials)
        if (value.is_can_next_match != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_can_next_match)
        if (value.is_need_evaluation != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_need_evaluation)
        if (value.call_scene != CallScene.CALL_SCENE_NONE) CallScene.ADAPTER.encodeWithTag(writer, 2,
            value.call_scene)
        if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channel_id)
      }

      // Scalars and call_info take the last occurrence of their tag; a second tag-6 record
      // replaces the first rather than merging with it.
      override fun decode(reader: ProtoReader): CallEvaluationRequest {
        var channel_id: String = TextDecoder.decode("")
        var call_scene: CallScene = CallScene.CALL_SCENE_NONE
        var is_need_evaluation: Boolean = false
        var is_can_next_match: Boolean = false
        // Every tag-5 record is appended, duplicates included, in the order read; the constructor
        // then makes the read-only copy.
        val materials = mutableListOf<CallEvaluationMaterial>()
        var call_info: EvaluationCallInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> channel_id = ProtoAdapter.STRING.decode(reader)
            // An unknown CallScene number is kept as an unknown varint under tag 2, and call_scene
            // keeps its previous value, which is the default unless an earlier tag-2 record set
            // it.
            2 -> try {
              call_scene = CallScene.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> is_need_evaluation = ProtoAdapter.BOOL.decode(reader)
            4 -> is_can_next_match = ProtoAdapter.BOOL.decode(reader)
            5 -> materials.add(CallEvaluationMaterial.ADAPTER.decode(reader))
            6 -> call_info = EvaluationCallInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallEvaluationRequest(
          channel_id = channel_id,
          call_scene = call_scene,
          is_need_evaluation = is_need_evaluation,
          is_can_next_match = is_can_next_match,
          materials = materials,
          call_info = call_info,
          unknownFields = unknownFields
        )
      }

      // Redaction clears this message's unknown bytes and runs each material and the call info
      // through their own adapter's redact, which for materials clears their unknown bytes; the
      // scalar fields stay as they are.
      override fun redact(`value`: CallEvaluationRequest): CallEvaluationRequest =
          value.copy(
        materials = value.materials.redactElements(CallEvaluationMaterial.ADAPTER),
        call_info = value.call_info?.let(EvaluationCallInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
