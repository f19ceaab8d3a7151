/*
 * Carries three proto3 scalar fields, lpfr_act_type and lpfr_act_active as int32 and
 * lpfr_act_effective_sec as int64, plus unknownFields, and converts them to and from protobuf
 * bytes through the companion ADAPTER. Every encode path skips a field that holds 0, and decode
 * leaves any absent field at 0. So an all-default status encodes to nothing beyond its unknown
 * bytes, and a field set to 0 cannot be told apart from one never set. Unknown tags are kept and
 * written back after the known fields. newBuilder always throws, so changes go through the
 * constructor or copy.
 */
package api.activity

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

/**
 * The constructor lists lpfr_act_effective_sec first and unknownFields second, which differs from
 * the tag order. Positional calls, as in copy, must follow this order or values land in the wrong
 * parameters.
 */
class ActivityRedirectStatus(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "lpfrActEffectiveSec",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val lpfr_act_effective_sec: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "lpfrActType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val lpfr_act_type: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "lpfrActActive",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val lpfr_act_active: Int = 0
) : Message<ActivityRedirectStatus, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivityRedirectStatus) return false
    if (unknownFields != other.unknownFields) return false
    if (lpfr_act_type != other.lpfr_act_type) return false
    if (lpfr_act_active != other.lpfr_act_active) return false
    if (lpfr_act_effective_sec != other.lpfr_act_effective_sec) return false
    return true
  }

  /**
   * Combines the parts as ((unknownFields hash * 37 + type hash) * 37 + active hash) * 37 +
   * effective-sec hash. The result is cached in the base class field, where 0 means not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + lpfr_act_type.hashCode()
      result = result * 37 + lpfr_act_active.hashCode()
      result = result * 37 + lpfr_act_effective_sec.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three fields are printed even when they are 0, unlike the list in the response type, which
   * is left out when empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("l_retcatpfpy_=") + lpfr_act_type
    result += StringDecoder.decode("l_pc_ettcavrfia=") + lpfr_act_active
    result += StringDecoder.decode("l_vffet_csfpiea_et=ccre") + lpfr_act_effective_sec
    return result.joinToString(prefix = StringDecoder.decode("RoigriheraeFsPewRefCrLhct{pssr"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps all three scalar values and replaces only the unknown bytes; redact depends on this.
   */
  public fun copy(
    unknownFields: ByteString
  ): ActivityRedirectStatus = ActivityRedirectStatus(lpfr_act_effective_sec, unknownFields,
      lpfr_act_type, lpfr_act_active)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivityRedirectStatus> = object :
        ProtoAdapter<ActivityRedirectStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivityRedirectStatus::class, 
      StringDecoder.decode("tgca.LFreppthieooieeRlaRraoifry.ycp/shieCsoptt.scsra.iPgeivgwm"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("avtiot/rytcipip.ao")
    ) {
      override fun encodedSize(`value`: ActivityRedirectStatus): Int {
        var size = 0
        // Worked example: lpfr_act_type = 5 costs 2 bytes, one key byte (field 1, varint type) and
        // one varint byte. A negative int32 is sign-extended to a 10-byte varint, so it costs 11
        // bytes with the key. A zero field adds nothing.
        if (value.lpfr_act_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.lpfr_act_type)
        if (value.lpfr_act_active != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.lpfr_act_active)
        if (value.lpfr_act_effective_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.lpfr_act_effective_sec)
        size += value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ActivityRedirectStatus) {
        if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
        if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
        if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.lpfr_act_effective_sec)
        writer.writeBytes(value.unknownFields)
      }

      // Uses the same fields and the same zero-skip rule as the forward encode, but in reverse
      // order because this writer prepends. The output still reads tag 1, 2, 3, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ActivityRedirectStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.lpfr_act_effective_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.lpfr_act_effective_sec)
        if (value.lpfr_act_active != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lpfr_act_active)
        if (value.lpfr_act_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lpfr_act_type)
      }

      override fun decode(reader: ProtoReader): ActivityRedirectStatus {
        var lpfr_act_type: Int = 0
        var lpfr_act_active: Int = 0
        var lpfr_act_effective_sec: Long = 0L
        // A tag seen more than once overwrites the earlier value, so the last one in the input
        // wins; fields that never appear keep their starting value of 0.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> lpfr_act_type = ProtoAdapter.INT32.decode(reader)
            2 -> lpfr_act_active = ProtoAdapter.INT32.decode(reader)
            3 -> lpfr_act_effective_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivityRedirectStatus(
          lpfr_act_effective_sec = lpfr_act_effective_sec,
          unknownFields = unknownFields,
          lpfr_act_type = lpfr_act_type,
          lpfr_act_active = lpfr_act_active
        )
      }

      // All three scalars are kept as they are; only the unknown bytes are dropped.
      override fun redact(`value`: ActivityRedirectStatus): ActivityRedirectStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
