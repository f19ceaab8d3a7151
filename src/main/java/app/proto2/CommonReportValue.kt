/*
 * Holds one typed report value, at most one of a boolean, 64-bit integer, 32-bit integer, float or
 * double, as an immutable Wire proto3 message whose members share the oneof named value. The init
 * block enforces that rule. Direct construction, copy and ADAPTER.decode all go through the
 * constructor, so no instance can break it. ADAPTER sizes, writes and reads the members under tags
 * 1 to 5, and keeps unrecognized tags in unknownFields so they survive a round trip. There is no
 * builder; use copy to change a value.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class CommonReportValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "boolValue",
    oneofName = "value",
    schemaIndex = 0,
  )
  public val bool_value: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "int64Value",
    oneofName = "value",
    schemaIndex = 1,
  )
  public val int64_value: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "int32Value",
    oneofName = "value",
    schemaIndex = 2,
  )
  public val int32_value: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    jsonName = "floatValue",
    oneofName = "value",
    schemaIndex = 3,
  )
  public val float_value: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    jsonName = "doubleValue",
    oneofName = "value",
    schemaIndex = 4,
  )
  public val double_value: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonReportValue, Nothing>(ADAPTER, unknownFields) {
  init {
    // Two or more set members make require throw IllegalArgumentException. For example, bool_value
    // = true with int32_value = 3 counts 2 and fails, while all members null counts 0 and passes.
    require(countNonNull(bool_value, int64_value, int32_value, float_value, double_value) <= 1) {
      StringDecoder.decode("Aooe_ila,_anmoa6 u_ou t lv3feae   eelvnsl4_veo u,lbbni2umo,vd-bua otlla lllf uan,eut_y tntoven")
    }
  }

  /**
   * Always throws, because the type has no builder (the Nothing type argument); use copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Unknown bytes take part in the comparison, so two values with the same member but different
   * unknownFields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonReportValue) return false
    if (unknownFields != other.unknownFields) return false
    if (bool_value != other.bool_value) return false
    if (int64_value != other.int64_value) return false
    if (int32_value != other.int32_value) return false
    if (float_value != other.float_value) return false
    if (double_value != other.double_value) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * real result of 0 is recomputed on each call. Null members add 0, so with all members null the
   * result is unknownFields.hashCode() times 37 to the fifth, wrapping on overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bool_value.hashCode()
      result = result * 37 + int64_value.hashCode()
      result = result * 37 + int32_value.hashCode()
      result = result * 37 + float_value.hashCode()
      result = result * 37 + double_value.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null members are listed, so at most one entry appears. An empty value prints just the
   * prefix and postfix.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (bool_value != null) result += StringDecoder.decode("buavl=loe_o") + bool_value
    if (int64_value != null) result += StringDecoder.decode("il_6t4a=evnu") + int64_value
    if (int32_value != null) result += StringDecoder.decode("il_3t2a=evnu") + int32_value
    if (float_value != null) result += StringDecoder.decode("fl_aota=evlu") + float_value
    if (double_value != null) result += StringDecoder.decode("daloeu=bv_ule") + double_value
    return result.joinToString(prefix = StringDecoder.decode("Cpee{rmltRnoamoVou"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Runs the oneof check again. For example, copy(int32_value = 5) on a value holding bool_value =
   * true fails unless bool_value = null is passed in the same call.
   */
  public fun copy(
    bool_value: Boolean? = this.bool_value,
    int64_value: Long? = this.int64_value,
    int32_value: Int? = this.int32_value,
    float_value: Float? = this.float_value,
    double_value: Double? = this.double_value,
    unknownFields: ByteString = this.unknownFields,
  ): CommonReportValue = CommonReportValue(bool_value, int64_value, int32_value, float_value, double_value,
      unknownFields)

  public companion object {
    // This is the same adapter handed to Message in the class header. Its constructor sets
    // length-delimited encoding, proto3 syntax and no identity value.
    @JvmField
    public val ADAPTER: ProtoAdapter<CommonReportValue> = object : ProtoAdapter<CommonReportValue>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonReportValue::class, 
      StringDecoder.decode("tgchmteppor.siRea.epoCli.umnougioo.apiamVelo/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      // Must equal the number of bytes that encode writes, because an enclosing message's length
      // prefix is computed from it. Null members add 0.
      override fun encodedSize(value: CommonReportValue): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.bool_value)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.int64_value)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.int32_value)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.float_value)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.double_value)
        return size
      }

      // Writes members in tag order, then appends the unknown bytes exactly as they were read. A
      // member set to false or 0 is still written, because only null is skipped.
      override fun encode(writer: ProtoWriter, value: CommonReportValue) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bool_value)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.int64_value)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.int32_value)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.float_value)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.double_value)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the exact reverse
      // order to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CommonReportValue) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.double_value)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.float_value)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.int32_value)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.int64_value)
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bool_value)
      }

      // Each tag overwrites its variable, so a repeated tag keeps its last value. Two different
      // member tags leave two variables set, and the constructor then throws.
      override fun decode(reader: ProtoReader): CommonReportValue {
        var bool_value: Boolean? = null
        var int64_value: Long? = null
        var int32_value: Int? = null
        var float_value: Float? = null
        var double_value: Double? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bool_value = ProtoAdapter.BOOL.decode(reader)
            2 -> int64_value = ProtoAdapter.INT64.decode(reader)
            3 -> int32_value = ProtoAdapter.INT32.decode(reader)
            4 -> float_value = ProtoAdapter.FLOAT.decode(reader)
            5 -> double_value = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CommonReportValue(
          bool_value = bool_value,
          int64_value = int64_value,
          int32_value = int32_value,
          float_value = float_value,
          double_value = double_value,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; no member is marked redacted, so the value itself is kept.
      override fun redact(value: CommonReportValue): CommonReportValue = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
