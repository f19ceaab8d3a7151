/*
 * Holds per-minute call pricing figures, a free-seconds count, two style flags, a last-call
 * timestamp and an optional profile of the other party, and converts them to and from proto3 wire
 * bytes. The companion ADAPTER does all serialization: encodedSize and the two encode overloads
 * must skip exactly the same default-valued fields so that sizes match the bytes written. Decoding
 * builds a new immutable instance, so decode and then encode keeps unknown tags. Instances are
 * changed only through copy, because newBuilder always throws. Equality, hashing and redaction all
 * take unknownFields into account.
 */
package app.proto2

import app.country2.UserProfile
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
 * Each constructor default (0L, false, null) is the proto3 identity value, which the adapter never
 * writes to the wire. A message decoded from empty bytes therefore equals CallPriceInfo() with no
 * arguments.
 */
class CallPriceInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deductPerMinute",
        schemaIndex = 0,
    )
    val deduct_per_minute: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "profitPerMinute",
        schemaIndex = 1,
    )
    val profit_per_minute: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayDeductPerMinute",
        schemaIndex = 2,
    )
    val display_deduct_per_minute: Long = 0L,
    @field:WireField(
        tag = 20,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "oppositeUserInfo",
        schemaIndex = 3,
    )
    val opposite_user_info: UserProfile? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "styleProtrude",
        schemaIndex = 4,
    )
    val style_protrude: Boolean = false,
    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callFreeSecs",
        schemaIndex = 5,
    )
    val call_free_secs: Long = 0L,
    @field:WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "comboCall",
        schemaIndex = 6,
    )
    val combo_call: Boolean = false,
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastCallTime",
        schemaIndex = 7,
    )
    val last_call_time: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallPriceInfo, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so calling this always throws AssertionError. To get a changed
    // instance, call copy or the constructor.
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Compares unknownFields first and then every declared field. Two messages that hold the same
    // known values but carry different unknown bytes are therefore not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallPriceInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (deduct_per_minute != other.deduct_per_minute) return false
        if (profit_per_minute != other.profit_per_minute) return false
        if (display_deduct_per_minute != other.display_deduct_per_minute) return false
        if (opposite_user_info != other.opposite_user_info) return false
        if (style_protrude != other.style_protrude) return false
        if (call_free_secs != other.call_free_secs) return false
        if (combo_call != other.combo_call) return false
        if (last_call_time != other.last_call_time) return false
        return true
    }

    // Caches the result in the inherited hashCode field, using 0 to mean not yet computed. The
    // cache is safe because all fields are val.
    public override fun hashCode(): Int {
        var result = hashCode
        // If the combined value happens to be 0, the cache never holds it, and the value is
        // recomputed on every call with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deduct_per_minute.hashCode()
            result = result * 37 + profit_per_minute.hashCode()
            result = result * 37 + display_deduct_per_minute.hashCode()
            // A null profile adds 0. Each step multiplies the running value by 37 before adding,
            // so field order affects the result.
            result = result * 37 + (opposite_user_info?.hashCode() ?: 0)
            result = result * 37 + style_protrude.hashCode()
            result = result * 37 + call_free_secs.hashCode()
            result = result * 37 + combo_call.hashCode()
            result = result * 37 + last_call_time.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one label=value entry per field in tag order and joins them with ", " between a
    // decoded prefix and a closing suffix.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("deep=_uum_trndeict") + deduct_per_minute
        result += StringDecoder.decode("peep=_fum_trnoriit") + profit_per_minute
        result += StringDecoder.decode("ddee_riunymaid=pclpe_tuts_") + display_deduct_per_minute
        // The profile entry is left out when it is null, but zero or false scalars are always
        // listed.
        if (opposite_user_info != null) result += StringDecoder.decode("o_ftne=espi_oosupri") + opposite_user_info
        result += StringDecoder.decode("soyupl=et_rtedr") + style_protrude
        result += StringDecoder.decode("celerl=safs__ce") + call_free_secs
        result += StringDecoder.decode("clc_a=bmloo") + combo_call
        result += StringDecoder.decode("llsiat=eact__ml") + last_call_time
        return result.joinToString(prefix = StringDecoder.decode("CnillBI{ozaf"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Only the profile and unknownFields can be replaced here. Every scalar field is passed
    // through unchanged, so this copy exists mainly for redact.
    public fun copy(oppositeUserInfo: UserProfile? = this.opposite_user_info, unknownFields: ByteString = this.unknownFields): CallPriceInfo = CallPriceInfo(deduct_per_minute, profit_per_minute, display_deduct_per_minute, oppositeUserInfo, style_protrude, call_free_secs, combo_call, last_call_time, unknownFields)

    public companion object {
        // @JvmField exposes ADAPTER as a plain static field for Java callers. The Message
        // superclass also receives it through the constructor.
        @JvmField
        public val ADAPTER: ProtoAdapter<CallPriceInfo> = object : ProtoAdapter<CallPriceInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CallPriceInfo::class,
            StringDecoder.decode("tgchlye/.nomCop.zliIiu.ppaeiaiao.iBoglsf"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tplaloiprco")
        ) {
            // Sums the tag-plus-value byte count of each non-default field and adds the raw
            // unknown bytes. For example, call_free_secs = 60 with tag 31 gives a 2-byte key ((31
            // << 3) = 248 needs two varint bytes) plus 1 value byte, for 3 bytes. A negative int64
            // always takes a 10-byte value.
            public override fun encodedSize(value: CallPriceInfo): Int {
                var size = value.unknownFields.size
                // The test here must mirror the one in both encode methods. If one side writes a
                // field the other skips, the length prefix will not match the bytes written.
                if (value.deduct_per_minute != 0L){
                    size += ProtoAdapter.INT64.encodedSizeWithTag(tag=1, value=value.deduct_per_minute) }
                if (value.profit_per_minute != 0L){
                    size += ProtoAdapter.INT64.encodedSizeWithTag(tag=2, value=value.profit_per_minute) }
                if (value.display_deduct_per_minute != 0L){
                    size += ProtoAdapter.INT64.encodedSizeWithTag(tag=3, value=value.display_deduct_per_minute) }
                if (value.opposite_user_info != null){
                    size += UserProfile.ADAPTER.encodedSizeWithTag(tag=20, value=value.opposite_user_info) }
                if (value.style_protrude != false){
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(tag=30, value=value.style_protrude) }
                if (value.call_free_secs != 0L){
                    size += ProtoAdapter.INT64.encodedSizeWithTag(tag=31, value=value.call_free_secs) }
                if (value.combo_call != false){
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(tag=32, value=value.combo_call) }
                if (value.last_call_time != 0L){
                    size += ProtoAdapter.INT64.encodedSizeWithTag(tag=33, value=value.last_call_time) }
                return size
            }

            // Writes the fields forward in ascending tag order, leaving out defaults.
            public override fun encode(writer: ProtoWriter, `value`: CallPriceInfo) {
                if (value.deduct_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=1, value=value.deduct_per_minute) }
                if (value.profit_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=2, value=value.profit_per_minute) }
                if (value.display_deduct_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=3, value=value.display_deduct_per_minute) }
                if (value.opposite_user_info != null){
                    UserProfile.ADAPTER.encodeWithTag(writer=writer, tag=20, value=value.opposite_user_info) }
                if (value.style_protrude != false){
                    ProtoAdapter.BOOL.encodeWithTag(writer=writer, tag=30, value=value.style_protrude) }
                if (value.call_free_secs != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=31, value=value.call_free_secs) }
                if (value.combo_call != false){
                    ProtoAdapter.BOOL.encodeWithTag(writer=writer, tag=32, value=value.combo_call) }
                if (value.last_call_time != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=33, value=value.last_call_time) }
                // Unknown fields kept from decoding are appended after the known ones, so a round
                // trip preserves tags this class does not declare.
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end. Writing unknown fields first and
            // then the tags from 33 down to 1 produces the same byte order as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: CallPriceInfo) {
                // This must come first here because it ends up last in the output.
                writer.writeBytes(value.unknownFields)
                if (value.last_call_time != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=33, value=value.last_call_time) }
                if (value.combo_call != false){
                    ProtoAdapter.BOOL.encodeWithTag(writer=writer, tag=32, value=value.combo_call) }
                if (value.call_free_secs != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=31, value=value.call_free_secs) }
                if (value.style_protrude != false){
                    ProtoAdapter.BOOL.encodeWithTag(writer=writer, tag=30, value=value.style_protrude) }
                if (value.opposite_user_info != null){
                    UserProfile.ADAPTER.encodeWithTag(writer=writer, tag=20, value=value.opposite_user_info) }
                if (value.display_deduct_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=3, value=value.display_deduct_per_minute) }
                if (value.profit_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=2, value=value.profit_per_minute) }
                if (value.deduct_per_minute != 0L){
                    ProtoAdapter.INT64.encodeWithTag(writer=writer, tag=1, value=value.deduct_per_minute) }
            }

            // Starts each local at its default so that any tag missing from the input leaves the
            // proto3 identity value.
            public override fun decode(reader: ProtoReader): CallPriceInfo {
                var deduct_per_minute: Long = 0L
                var profit_per_minute: Long = 0L
                var display_deduct_per_minute: Long = 0L
                var opposite_user_info: UserProfile? = null
                var style_protrude: Boolean = false
                var call_free_secs: Long = 0L
                var combo_call: Boolean = false
                var last_call_time: Long = 0L
                // forEachTag calls the lambda once per field in the input and returns the bytes of
                // every tag sent to readUnknownField. If a tag appears twice, the later value
                // overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deduct_per_minute = ProtoAdapter.INT64.decode(reader)
                        2 -> profit_per_minute = ProtoAdapter.INT64.decode(reader)
                        3 -> display_deduct_per_minute = ProtoAdapter.INT64.decode(reader)
                        // The nested profile is decoded by its own adapter. A second tag 20
                        // replaces the first profile instead of merging with it.
                        20 -> opposite_user_info = UserProfile.ADAPTER.decode(reader)
                        30 -> style_protrude = ProtoAdapter.BOOL.decode(reader)
                        31 -> call_free_secs = ProtoAdapter.INT64.decode(reader)
                        32 -> combo_call = ProtoAdapter.BOOL.decode(reader)
                        33 -> last_call_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The positional argument order must match the constructor's parameter order,
                // since same-typed Long arguments would swap without any compiler error.
                return CallPriceInfo(deduct_per_minute, profit_per_minute, display_deduct_per_minute,
                        opposite_user_info, style_protrude, call_free_secs, combo_call, last_call_time, unknownFields)
            }

            // Redaction keeps every scalar value, passes the profile through its own adapter's
            // redact, and drops all unknown bytes.
            public override fun redact(`value`: CallPriceInfo): CallPriceInfo = value.copy(oppositeUserInfo =
                    value.opposite_user_info?.let(UserProfile.ADAPTER::redact), unknownFields =
                    ByteString.EMPTY)
        }

        // A fixed serialization version, so the Java-serialized form does not depend on a computed
        // default.
        private const val serialVersionUID: Long = 0L
    }
}
