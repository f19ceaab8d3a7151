/*
 * Represents a protobuf status record for a room call: a string id (field 1), two optional nested
 * messages, a ReportWindow at field 2 and an ActiveStatusMessage at field 3, and an int volume
 * (field 4), plus unknown fields. The companion ADAPTER sizes, serializes, parses and redacts it,
 * delegating the nested fields to ReportWindow.ADAPTER and ActiveStatusMessage.ADAPTER.
 * encodedSize and both encode overrides must use identical skip conditions for every field,
 * because Wire takes the length prefix a parent writes before this message from encodedSize.
 * Instances are immutable; changed copies come from the constructor or copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class RoomCallStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 0
  )
  val roomCallId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.hiiu.LocalTimeInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "localTime",
    schemaIndex = 1
  )
  val localTime: ReportWindow? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.ProcessStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "processStatus",
    schemaIndex = 2
  )
  val processStatus: ActiveStatusMessage? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentVolume",
    schemaIndex = 3
  )
  val currentVolume: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomCallStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so newBuilder can only throw; changed instances come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomCallStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (roomCallId != other.roomCallId) return false
    if (localTime != other.localTime) return false
    if (processStatus != other.processStatus) return false
    if (currentVolume != other.currentVolume) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode slot, with 0 meaning not yet computed; a null
   * nested message contributes 0, and each step multiplies by 37 before adding the next field.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + roomCallId.hashCode()
      result = result * 37 + (localTime?.hashCode() ?: 0)
      result = result * 37 + (processStatus?.hashCode() ?: 0)
      result = result * 37 + currentVolume.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The id and volume are always listed, but the nested messages only when non-null and through
   * their own toString; only the id passes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(roomCallId)
    if (localTime != null) result += StringDecoder.decode("lmt_i=acelo") + localTime
    if (processStatus != null) result += StringDecoder.decode("psotsc=srsateu_") + processStatus
    result += StringDecoder.decode("cvrutr=eunloem_") + currentVolume
    return result.joinToString(prefix = StringDecoder.decode("Htteqe{raeaRb"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * roomCallId and currentVolume are carried over unchanged; only the nested messages and unknown
   * bytes can be swapped, which is what redact needs.
   */
  fun copy(
    localTime: ReportWindow?,
    processStatus: ActiveStatusMessage?,
    unknownFields: ByteString
  ): RoomCallStatus = RoomCallStatus(roomCallId, localTime, processStatus, currentVolume,
      unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<RoomCallStatus> = object : ProtoAdapter<RoomCallStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomCallStatus::class, 
      StringDecoder.decode("tgchrqlmuag.itoaaeoe.pepHe.ab/pRi.tysieio"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      // Each field is counted only when it differs from its default, matching the skip tests in
      // both encode overrides.
      override fun encodedSize(value: RoomCallStatus): Int {
        var size = value.unknownFields.size
        // A 3-character ASCII id costs 1 key byte + 1 length byte + 3 data bytes = 5.
        if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.roomCallId)
        // For a nested message, encodedSizeWithTag counts its key, its length prefix and the
        // nested body as sized by that message's own adapter.
        if (value.localTime != null) size += ReportWindow.ADAPTER.encodedSizeWithTag(2,
            value.localTime)
        if (value.processStatus != null) size += ActiveStatusMessage.ADAPTER.encodedSizeWithTag(3,
            value.processStatus)
        // A volume of 5 costs 1 key byte + 1 varint byte = 2, while a negative volume takes 10
        // value bytes because INT32 writes it sign-extended as a 64-bit varint.
        if (value.currentVolume != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.currentVolume)
        return size
      }

      // Fields go out in ascending tag order, followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: RoomCallStatus) {
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
        if (value.localTime != null) ReportWindow.ADAPTER.encodeWithTag(writer, 2, value.localTime)
        if (value.processStatus != null) ActiveStatusMessage.ADAPTER.encodeWithTag(writer, 3,
            value.processStatus)
        if (value.currentVolume != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.currentVolume)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer back to front, so the fields are written in reverse
      // order, unknown bytes first and field 1 last, to give the same layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: RoomCallStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.currentVolume != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.currentVolume)
        if (value.processStatus != null) ActiveStatusMessage.ADAPTER.encodeWithTag(writer, 3,
            value.processStatus)
        if (value.localTime != null) ReportWindow.ADAPTER.encodeWithTag(writer, 2, value.localTime)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roomCallId)
      }

      // Locals start at the defaults, so fields missing from the input keep them; for a repeated
      // tag, the later value replaces the earlier one, including for nested messages at tags 2 and
      // 3.
      override fun decode(reader: ProtoReader): RoomCallStatus {
        var roomCallId: String = StringDecoder.decode("")
        var localTime: ReportWindow? = null
        var processStatus: ActiveStatusMessage? = null
        var currentVolume: Int = 0
        // Tags outside 1 to 4 are kept through readUnknownField and come back from
        // endMessageAndGetUnknownFields, so a round trip preserves them.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            2 -> localTime = ReportWindow.ADAPTER.decode(reader)
            3 -> processStatus = ActiveStatusMessage.ADAPTER.decode(reader)
            4 -> currentVolume = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RoomCallStatus(
          roomCallId = roomCallId,
          localTime = localTime,
          processStatus = processStatus,
          currentVolume = currentVolume,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages are redacted through their own adapters, a null one stays null, and
      // unknown bytes are cleared, while the id and volume pass through unchanged.
      override fun redact(value: RoomCallStatus): RoomCallStatus = value.copy(
        localTime = value.localTime?.let(ReportWindow.ADAPTER::redact),
        processStatus = value.processStatus?.let(ActiveStatusMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
