/*
 * Defines an immutable proto3 message with identifier and reason strings, result and scene enums,
 * three 64-bit numbers, two repeated sub-message lists and any bytes it did not recognize. All
 * serialization goes through the companion ADAPTER. encodedSize and both encode methods skip
 * scalar fields left at their default and must agree byte for byte. decode rebuilds an instance
 * tag by tag and keeps unknown tags and unknown enum numbers in unknownFields. Changes go through
 * copy, which calls the constructor again, so both lists are copied again. equals and hashCode
 * cover every field plus unknownFields.
 */
package audit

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

import common.AuditResult

import okio.ByteString

import proto.link.LinkMessage

import StringDecoder.StringDecoder

/**
 * Scalar fields are constructor properties, while the two list parameters are plain parameters
 * that the class body turns into defensively copied properties. Tag 5 is declared in the body, so
 * tags run 1 to 10 with no gap.
 */
class AuditRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val live_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.mcommon.AuditResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "auditResult",
    schemaIndex = 1,
  )
  public val audit_result: AuditResult = AuditResult.AUDIT_RESULT_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val reason: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subReason",
    schemaIndex = 3,
  )
  public val sub_reason: String = StringDecoder.decode(""),
  files: List<LinkMessage> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.admin.AuditScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val scene: AuditScene = AuditScene.AUDIT_SCENE_NONE,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "auditId",
    schemaIndex = 6,
  )
  public val audit_id: Long = 0L,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showAuditPopAt",
    schemaIndex = 7,
  )
  public val show_audit_pop_at: Long = 0L,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "responseSec",
    schemaIndex = 8,
  )
  public val response_sec: Long = 0L,
  reasons: List<AuditReason> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuditRecord, Nothing>(ADAPTER, unknownFields) {
  // Repeated field, tag 5. It is kept as an immutable copy of the passed list, so later changes to
  // the caller's list do not show through this message.
  @field:WireField(
    tag = 5,
    adapter = "com.prirerex.lib.sconfig.model.File#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  public val files: List<LinkMessage> = immutableCopyOf(StringDecoder.decode("felsi"), files)

  @field:WireField(
    tag = 10,
    adapter = "com.prirerex.lib.api.admin.AuditReason#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 9,
  )
  // Repeated field, tag 10, copied the same way as files. The adapter decodes each occurrence of
  // the tag into one more element, in wire order.
  public val reasons: List<AuditReason> = immutableCopyOf(StringDecoder.decode("reasons"), reasons)

  // Builders are not supported, so any call throws. To get a changed instance, use copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Compares unknownFields first, so two records with equal known fields but different retained
  // unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuditRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (audit_result != other.audit_result) return false
    if (reason != other.reason) return false
    if (sub_reason != other.sub_reason) return false
    if (files != other.files) return false
    if (scene != other.scene) return false
    if (audit_id != other.audit_id) return false
    if (show_audit_pop_at != other.show_audit_pop_at) return false
    if (response_sec != other.response_sec) return false
    if (reasons != other.reasons) return false
    return true
  }

  // The result is cached in the inherited hashCode slot, where 0 means not yet computed. If the
  // mixed value itself happens to be 0, it is recomputed on every call, which is still correct.
  public override fun hashCode(): Int {
    var result = super.hashCode
    // Each step multiplies by 37 before adding the next field's hash, so field order matters. For
    // example, with unknownFields hashing to 1 and live_id to 2, the running value is 1*37+2 = 39
    // before audit_result is added.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + audit_result.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + sub_reason.hashCode()
      result = result * 37 + files.hashCode()
      result = result * 37 + scene.hashCode()
      result = result * 37 + audit_id.hashCode()
      result = result * 37 + show_audit_pop_at.hashCode()
      result = result * 37 + response_sec.hashCode()
      result = result * 37 + reasons.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields pass through sanitize before being joined. The two lists appear only when
  // non-empty, and unknownFields never appear.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    result += StringDecoder.decode("astutl=ierdu_") + audit_result
    result += StringDecoder.decode("reason=") + sanitize(reason)
    result += StringDecoder.decode("soaes=_bnru") + sanitize(sub_reason)
    // Empty lists are left out entirely rather than printed as empty brackets.
    if (files.isNotEmpty()) result += StringDecoder.decode("flsi=e") + files
    result += StringDecoder.decode("seec=n") + scene
    result += StringDecoder.decode("a=uii_ddt") + audit_id
    result += StringDecoder.decode("sitd=_w_puatpoho_a") + show_audit_pop_at
    result += StringDecoder.decode("r_oece=pesssn") + response_sec
    if (reasons.isNotEmpty()) result += StringDecoder.decode("ressna=o") + reasons
    return result.joinToString(prefix = StringDecoder.decode("Aetuqe{ividRL"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // Every argument defaults to the current value, so callers name only what changes. The
  // constructor runs again, so lists are re-copied and the new instance starts with an empty hash
  // cache.
  public fun copy(
    live_id: String = this.live_id,
    audit_result: AuditResult = this.audit_result,
    reason: String = this.reason,
    sub_reason: String = this.sub_reason,
    files: List<LinkMessage> = this.files,
    scene: AuditScene = this.scene,
    audit_id: Long = this.audit_id,
    show_audit_pop_at: Long = this.show_audit_pop_at,
    response_sec: Long = this.response_sec,
    reasons: List<AuditReason> = this.reasons,
    unknownFields: ByteString = this.unknownFields,
  ): AuditRecord = AuditRecord(live_id, audit_result, reason, sub_reason, files, scene, audit_id, show_audit_pop_at,
      response_sec, reasons, unknownFields)

  public companion object {
    // Shared codec for this message. It is length-delimited when nested, targets proto3 syntax and
    // has no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditRecord> = object : ProtoAdapter<AuditRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      AuditRecord::class, 
      StringDecoder.decode("tgcadeoomLei.t..nRadep.pavmi/yiegiuqlipoAs"),
      Syntax.PROTO_3,
      null, 
      StringDecoder.decode("anirm/otpdp.aoi")
    ) {
      // Must return exactly the byte count that encode writes. A field contributes its tag key
      // plus its payload. For example, audit_id = 300 adds 1 key byte (7 << 3 = 56) plus 2 varint
      // bytes, giving 3. A negative INT64 always costs 10 payload bytes.
      public override fun encodedSize(`value`: AuditRecord): Int {
        var size = value.unknownFields.size 
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.audit_result != AuditResult.AUDIT_RESULT_NONE) size +=
            AuditResult.ADAPTER.encodedSizeWithTag(2, value.audit_result)
        if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason)
        if (value.sub_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_reason)
        // Repeated fields carry no default check, because an empty list contributes 0 bytes. Each
        // element is sized as a separate tag-5 entry with its own length prefix.
        size += LinkMessage.ADAPTER.asRepeated().encodedSizeWithTag(5, value.files)
        if (value.scene != AuditScene.AUDIT_SCENE_NONE) size += AuditScene.ADAPTER.encodedSizeWithTag(6, value.scene)
        if (value.audit_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.audit_id)
        if (value.show_audit_pop_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.show_audit_pop_at)
        if (value.response_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.response_sec)
        size += AuditReason.ADAPTER.asRepeated().encodedSizeWithTag(10, value.reasons)
        return size
      }

      // Writes known fields in ascending tag order, skipping strings equal to the empty literal
      // and enums or numbers at their NONE or 0 default. A decoder therefore sees a missing field
      // and falls back to the same default.
      public override fun encode(writer: ProtoWriter, `value`: AuditRecord) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.audit_result != AuditResult.AUDIT_RESULT_NONE) AuditResult.ADAPTER.encodeWithTag(writer, 2,
            value.audit_result)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
        if (value.sub_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_reason)
        // Each list element becomes its own tag-5 record, and nothing is written for an empty
        // list.
        LinkMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.files)
        if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
        if (value.audit_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.audit_id)
        if (value.show_audit_pop_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.show_audit_pop_at)
        if (value.response_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.response_sec)
        AuditReason.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reasons)
        // Retained unknown bytes are appended after all known fields, so data from fields this
        // class does not know survives a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write, so the steps run in the opposite order. Unknown
      // bytes go first and tag 1 goes last, producing the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AuditRecord) {
        writer.writeBytes(value.unknownFields)
        AuditReason.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.reasons)
        if (value.response_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.response_sec)
        if (value.show_audit_pop_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.show_audit_pop_at)
        if (value.audit_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.audit_id)
        if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 6, value.scene)
        LinkMessage.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.files)
        if (value.sub_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_reason)
        if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason)
        if (value.audit_result != AuditResult.AUDIT_RESULT_NONE) AuditResult.ADAPTER.encodeWithTag(writer, 2,
            value.audit_result)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      // Each local starts at the same default the constructor uses, so an absent tag yields the
      // default value. A scalar tag seen twice keeps the last value read.
      public override fun decode(reader: ProtoReader): AuditRecord {
        var liveId: String = StringDecoder.decode("")
        var auditResult: AuditResult = AuditResult.AUDIT_RESULT_NONE
        var reason: String = StringDecoder.decode("")
        var subReason: String = StringDecoder.decode("")
        val files = mutableListOf<LinkMessage>()
        var scene: AuditScene = AuditScene.AUDIT_SCENE_NONE
        var auditId: Long = 0L
        var showAuditPopAt: Long = 0L
        var responseSec: Long = 0L
        val reasons = mutableListOf<AuditReason>()
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> liveId = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is not dropped. It is stored as a VARINT
            // unknown field under tag 2, while auditResult stays at its default. Scene on tag 6 is
            // handled the same way.
            2 -> try {
              auditResult = AuditResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> reason = ProtoAdapter.STRING.decode(reader)
            4 -> subReason = ProtoAdapter.STRING.decode(reader)
            5 -> files.add(LinkMessage.ADAPTER.decode(reader))
            6 -> try {
              scene = AuditScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> auditId = ProtoAdapter.INT64.decode(reader)
            8 -> showAuditPopAt = ProtoAdapter.INT64.decode(reader)
            9 -> responseSec = ProtoAdapter.INT64.decode(reader)
            10 -> reasons.add(AuditReason.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AuditRecord(
          live_id = liveId,
          audit_result = auditResult,
          reason = reason,
          sub_reason = subReason,
          files = files,
          scene = scene,
          audit_id = auditId,
          show_audit_pop_at = showAuditPopAt,
          response_sec = responseSec,
          reasons = reasons,
          unknownFields = unknownFields,
        )
      }

      // Lists are redacted element by element through their own adapters, and unknown bytes are
      // cleared. No scalar field here is marked redacted, so all scalar fields are copied through
      // unchanged.
      public override fun redact(`value`: AuditRecord): AuditRecord = value.copy(
        files = value.files.redactElements(LinkMessage.ADAPTER),
        reasons = value.reasons.redactElements(AuditReason.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
