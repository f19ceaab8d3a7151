/*
 * Defines a proto3 message type for the Wire library, carrying nine typed request fields plus any
 * unrecognised wire data in unknownFields. The companion ADAPTER does all binary work: size
 * calculation, forward and reverse encoding, and decoding. CREATOR reuses ADAPTER, so parcelling
 * goes through the same proto encoding. Fields holding their identity value ("", 0L, false or the
 * NONE enum constant) are left off the wire, and decode falls back to the constructor defaults for
 * fields that are absent. The hash is computed lazily and cached in the base class's hashCode
 * field.
 */
package com.prirerex.lib.scommon

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Tags are not contiguous (1 to 5, 10, 11, 20, 21), while schemaIndex runs 0 to 8 in declaration
 * order. OMIT_IDENTITY means a field equal to its identity value is not written. route_key uses
 * the JSON name routeKey.
 */
class ReqControl(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val service: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val method: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val seqid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "routeKey",
    schemaIndex = 3,
  )
  val route_key: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val timeout: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val encrypt: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 11,
    adapter = "com.prirerex.lib.scommon.CompressType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val background: Boolean = false,
  @field:WireField(
    tag = 21,
    adapter = "com.prirerex.lib.scommon.RPCReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val reason: RPCReason = RPCReason.RPC_REASON_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReqControl, Nothing>(ADAPTER, unknownFields) {
  // Builders are not supported for this message.
  public override fun newBuilder(): Nothing = throw
      // Instances can't be built step by step; use copy or the constructor. Calling this always
      // throws AssertionError.
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // unknownFields takes part in equality, so two messages with the same nine fields but different
  // unrecognised wire data are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReqControl) return false
    if (unknownFields != other.unknownFields) return false
    if (service != other.service) return false
    if (method != other.method) return false
    if (seqid != other.seqid) return false
    if (route_key != other.route_key) return false
    if (timeout != other.timeout) return false
    if (encrypt != other.encrypt) return false
    if (compress != other.compress) return false
    if (background != other.background) return false
    if (reason != other.reason) return false
    return true
  }

  // A cached value of 0 means "not yet computed". If the combined result itself is 0, it is
  // recomputed on every call, which is still correct.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 and adds the next field's hash. For example, a
      // running value of 2 followed by a field hash of 5 gives 79.
      result = result * 37 + service.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + seqid.hashCode()
      result = result * 37 + route_key.hashCode()
      result = result * 37 + timeout.hashCode()
      result = result * 37 + encrypt.hashCode()
      result = result * 37 + compress.hashCode()
      result = result * 37 + background.hashCode()
      result = result * 37 + reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields pass through sanitize and the rest are appended as-is. The nine parts are joined
  // with separators inside a prefix and suffix.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("sevecr=i") + sanitize(service)
    result += StringDecoder.decode("method=") + sanitize(method)
    result += StringDecoder.decode("sqde=i") + seqid
    result += StringDecoder.decode("rye=u_eokt") + sanitize(route_key)
    result += StringDecoder.decode("tietum=o") + timeout
    result += StringDecoder.decode("enrtpc=y") + sanitize(encrypt)
    result += StringDecoder.decode("c=opsemsr") + compress
    result += StringDecoder.decode("bnoru=kcdga") + background
    result += StringDecoder.decode("reason=") + reason
    return result.joinToString(prefix = StringDecoder.decode("Rotnr{Cqloe"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // This is the only way to derive a changed instance. By default it keeps unknownFields, so
  // unrecognised data survives the change.
  public fun copy(
    service: String = this.service,
    method: String = this.method,
    seqid: Long = this.seqid,
    route_key: String = this.route_key,
    timeout: Long = this.timeout,
    encrypt: String = this.encrypt,
    compress: CompressType = this.compress,
    background: Boolean = this.background,
    reason: RPCReason = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): ReqControl = ReqControl(service, method, seqid, route_key, timeout, encrypt, compress,
      background, reason, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field, the form that the WireField adapter strings and
    // Java callers refer to.
    @JvmField
    public val ADAPTER: ProtoAdapter<ReqControl> = object : ProtoAdapter<ReqControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReqControl::class, 
      StringDecoder.decode("tgcmoepcqpimto/Cosra.go.nenmsylloeR.oo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/morbomofnetmno/pi-anp.ootmotrc/ocu")
    ) {
      // The result must match exactly the bytes encode writes, because the writer relies on it for
      // length prefixes. Tags 1 to 15 take a one-byte key. Tags 20 and 21 need two, since (20 shl
      // 3) is 160, which is at least 128. So background = true costs 2 + 1 = 3 bytes, and seqid =
      // 300 costs 1 + 2 = 3 bytes.
      public override fun encodedSize(`value`: ReqControl): Int {
        var size = value.unknownFields.size
        if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service)
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
        // INT64 is a plain varint, so a negative value such as -1 takes 10 bytes plus the key, 11
        // bytes in total.
        if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seqid)
        if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.route_key)
        if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.timeout)
        if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) size +=
            CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
        if (value.background) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE) size += RPCReason.ADAPTER.encodedSizeWithTag(21,
            value.reason)
        return size
      }

      // Known fields go out in ascending tag order, and any preserved unknown bytes follow them.
      public override fun encode(writer: ProtoWriter, `value`: ReqControl) {
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE)
            CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.background) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE)
            RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Emitting unknown bytes first and tags in
      // descending order therefore yields the same byte sequence as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReqControl) {
        writer.writeBytes(value.unknownFields)
        if (value.reason != RPCReason.RPC_REASON_NONE)
            RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        if (value.background) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE)
            CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
      }

      // Locals start at the constructor defaults, so an absent tag leaves its default in place. If
      // a tag repeats, each later occurrence overwrites the earlier one, and the last one wins.
      public override fun decode(reader: ProtoReader): ReqControl {
        var service: String = StringDecoder.decode("")
        var method: String = StringDecoder.decode("")
        var seqid: Long = 0L
        var route_key: String = StringDecoder.decode("")
        var timeout: Long = 0L
        var encrypt: String = StringDecoder.decode("")
        var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
        var background: Boolean = false
        var reason: RPCReason = RPCReason.RPC_REASON_NONE
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> service = ProtoAdapter.STRING.decode(reader)
            2 -> method = ProtoAdapter.STRING.decode(reader)
            3 -> seqid = ProtoAdapter.INT64.decode(reader)
            4 -> route_key = ProtoAdapter.STRING.decode(reader)
            5 -> timeout = ProtoAdapter.INT64.decode(reader)
            10 -> encrypt = ProtoAdapter.STRING.decode(reader)
            // An enum number that CompressType doesn't know does not fail the decode. compress
            // stays COMPRESS_TYPE_NONE, and the raw number is kept as a varint unknown field so it
            // is written back on re-encode.
            11 -> try {
              compress = CompressType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> background = ProtoAdapter.BOOL.decode(reader)
            // Handled the same way as tag 11. An unrecognised RPCReason number leaves reason at
            // RPC_REASON_NONE and is preserved as an unknown varint.
            21 -> try {
              reason = RPCReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReqControl(
          service = service,
          method = method,
          seqid = seqid,
          route_key = route_key,
          timeout = timeout,
          encrypt = encrypt,
          compress = compress,
          background = background,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. Every declared field, including encrypt and route_key, is
      // kept unchanged.
      public override fun redact(`value`: ReqControl): ReqControl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This creator reads and writes parcels through ADAPTER, so a parcelled instance round-trips
    // with the same rules for unknown fields and identity values as binary decoding.
    @JvmField
    public val CREATOR: Parcelable.Creator<ReqControl> = AndroidMessage.newCreator(ADAPTER)

    // This is the Java serialization version identifier for this class.
    private const val serialVersionUID: Long = 0L
  }
}
