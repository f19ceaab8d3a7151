/*
 * Defines an immutable proto3 message that carries control metadata for a response or
 * notification. It also holds the Wire ProtoAdapter that sizes, writes, reads and redacts the
 * message, and an Android Parcelable creator built on that adapter. Every field has a proto3
 * default, and the encoders leave out any field equal to its default, so a default instance
 * encodes to nothing but its unknown fields. room_id and call_id form a oneof that the init block
 * enforces on every construction, decode included. The forward and reverse encoders issue writes
 * in mirrored orders, so both produce the same byte layout.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Field tags are not contiguous: 9 and 12 to 19 are unused, so any of those tags read from the
 * wire lands in unknownFields. Fields labelled OMIT_IDENTITY are skipped on the wire when they
 * equal their default (empty string, 0L, false, the NONE enum constant, or null). room_id and
 * call_id have no label, and only null marks them absent. Nullable nested values such as result,
 * toast and the filter fields are absent when null. unknownFields keeps the bytes of unmodelled
 * tags so they survive a decode and encode round trip.
 */
class RspNotifyControl(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.scommon.RspNotifyType#ADAPTER",
    jsonName = "msgType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val service: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val method: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "notifyPkg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val notify_pkg: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val seqid: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val ts: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bcGroup",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val bc_group: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "tsMs",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val ts_ms: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val encrypt: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.prirerex.lib.scommon.CompressType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
  @field:WireField(
    tag = 20,
    adapter = "com.prirerex.lib.scommon.Result#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val result: Result? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.prirerex.lib.scommon.Toast#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11
  )
  val toast: Toast? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.prirerex.lib.scommon.NotifyScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12
  )
  val scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    oneofName = "scene_info",
    schemaIndex = 13
  )
  val room_id: Long? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "callId",
    oneofName = "scene_info",
    schemaIndex = 14
  )
  val call_id: String? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.prirerex.lib.scommon.NotifyFilter#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15
  )
  val deprecated1: NotifyFilter? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.prirerex.lib.scommon.FilterCond#ADAPTER",
    jsonName = "notifyFilterOut",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 16
  )
  val notify_filter_out: FilterCond? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.prirerex.lib.scommon.FilterCond#ADAPTER",
    jsonName = "notifyFilterIn",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 17
  )
  val notify_filter_in: FilterCond? = null,
  @field:WireField(
    tag = 70,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "updateRouteKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 18
  )
  val update_route_key: Boolean = false,
  @field:WireField(
    tag = 71,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "routeKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 19
  )
  val route_key: String = "",
  @field:WireField(
    tag = 72,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "routeService",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 20
  )
  val route_service: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RspNotifyControl, Nothing>(ADAPTER, unknownFields) {
  // Builders are not supported for this message: newBuilder always throws an AssertionError whose
  // text comes from StringDecoder.decode. Derive changed instances with copy and named arguments
  // instead.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // This runs on every construction path, including copy and the adapter's decode, so setting both
  // oneof members throws IllegalArgumentException. For example, copy(call_id = "x") on an instance
  // whose room_id is 5 fails, so switching members needs the other one passed as null in the same
  // call.
  init {
    // room_id and call_id belong to the same oneof
    require(countNonNull(room_id, call_id) <= 1) { StringDecoder.decode("Aoocmo  ii to,an _ ueaesdbtl-r fy n old_nmmolln") }
  }

  // Each parameter defaults to the current value, so only the named arguments change anything. The
  // result is built by the primary constructor and therefore goes through the oneof check.
  // unknownFields is carried over unless it is replaced, which is how redact clears it.
  fun copy(
    msg_type: RspNotifyType = this.msg_type,
    service: String = this.service,
    method: String = this.method,
    notify_pkg: String = this.notify_pkg,
    seqid: Long = this.seqid,
    ts: Long = this.ts,
    bc_group: String = this.bc_group,
    ts_ms: Long = this.ts_ms,
    encrypt: String = this.encrypt,
    compress: CompressType = this.compress,
    result: Result? = this.result,
    toast: Toast? = this.toast,
    scene: NotifyScene = this.scene,
    room_id: Long? = this.room_id,
    call_id: String? = this.call_id,
    deprecated1: NotifyFilter? = this.deprecated1,
    notify_filter_out: FilterCond? = this.notify_filter_out,
    notify_filter_in: FilterCond? = this.notify_filter_in,
    update_route_key: Boolean = this.update_route_key,
    route_key: String = this.route_key,
    route_service: String = this.route_service,
    unknownFields: ByteString = this.unknownFields
  ): RspNotifyControl = RspNotifyControl(msg_type, service, method, notify_pkg, seqid, ts,
      bc_group, ts_ms, encrypt, compress, result, toast, scene, room_id, call_id, deprecated1,
      notify_filter_out, notify_filter_in, update_route_key, route_key, route_service, unknownFields)

  // Identity short-circuits first. After that, every field must match, and nested messages and
  // enums are compared with their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RspNotifyControl) return false
    // Unknown fields are compared too, so two messages whose modelled fields are identical still
    // differ if only one of them carries unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (msg_type != other.msg_type) return false
    if (service != other.service) return false
    if (method != other.method) return false
    if (notify_pkg != other.notify_pkg) return false
    if (seqid != other.seqid) return false
    if (ts != other.ts) return false
    if (bc_group != other.bc_group) return false
    if (ts_ms != other.ts_ms) return false
    if (encrypt != other.encrypt) return false
    if (compress != other.compress) return false
    if (result != other.result) return false
    if (toast != other.toast) return false
    if (scene != other.scene) return false
    if (room_id != other.room_id) return false
    if (call_id != other.call_id) return false
    if (deprecated1 != other.deprecated1) return false
    if (notify_filter_out != other.notify_filter_out) return false
    if (notify_filter_in != other.notify_filter_in) return false
    if (update_route_key != other.update_route_key) return false
    if (route_key != other.route_key) return false
    if (route_service != other.route_service) return false
    return true
  }

  // The hash is cached in the inherited hashCode property, and 0 means "not yet computed". A
  // message whose hash really comes out as 0 is therefore recomputed on every call. Any field
  // added to equals must also be folded in here to keep the two consistent.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Folding starts from the unknown-fields hash, then each field in constructor order is
      // combined with the multiplier 37; Int overflow simply wraps.
      result = unknownFields.hashCode()
      result = result * 37 + msg_type.hashCode()
      result = result * 37 + service.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + notify_pkg.hashCode()
      result = result * 37 + seqid.hashCode()
      result = result * 37 + ts.hashCode()
      result = result * 37 + bc_group.hashCode()
      result = result * 37 + ts_ms.hashCode()
      result = result * 37 + encrypt.hashCode()
      result = result * 37 + compress.hashCode()
      // this.result is needed here because the local var named result shadows the property.
      // Nullable fields contribute 0 when absent, the same as an Int hash of 0.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (toast?.hashCode() ?: 0)
      result = result * 37 + scene.hashCode()
      result = result * 37 + (room_id?.hashCode() ?: 0)
      result = result * 37 + (call_id?.hashCode() ?: 0)
      result = result * 37 + (deprecated1?.hashCode() ?: 0)
      result = result * 37 + (notify_filter_out?.hashCode() ?: 0)
      result = result * 37 + (notify_filter_in?.hashCode() ?: 0)
      result = result * 37 + update_route_key.hashCode()
      result = result * 37 + route_key.hashCode()
      result = result * 37 + route_service.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a list of label=value entries in field order and joins them with ", ". The labels,
  // prefix and postfix all come from StringDecoder.decode. Non-null fields are listed even at
  // their defaults, string values pass through Wire's sanitize, and nullable fields appear only
  // when set. unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += (StringDecoder.decode("m=s_pyget") + msg_type)
    result += (StringDecoder.decode("sevecr=i") + service.sanitize())
    result += (StringDecoder.decode("method=") + method.sanitize())
    result += (StringDecoder.decode("nk_yp=itgfo") + notify_pkg.sanitize())
    result += (StringDecoder.decode("sqde=i") + seqid)
    result += (StringDecoder.decode("t=s") + ts)
    result += (StringDecoder.decode("b=cguo_pr") + bc_group.sanitize())
    result += (StringDecoder.decode("t_ss=m") + ts_ms)
    result += (StringDecoder.decode("enrtpc=y") + encrypt.sanitize())
    result += (StringDecoder.decode("c=opsemsr") + compress)
    // As in hashCode, this.result names the property because the local list is also called result.
    if (this.result != null) result += (StringDecoder.decode("result=") + this.result)
    if (toast != null) result += (StringDecoder.decode("tato=s") + toast)
    result += (StringDecoder.decode("seec=n") + scene)
    if (room_id != null) result += (StringDecoder.decode("romdio=_") + room_id)
    if (call_id != null) result += (StringDecoder.decode("caldil=_") + call_id.sanitize())
    if (deprecated1 != null) result += (StringDecoder.decode("decrpet=1aed") + deprecated1)
    if (notify_filter_out != null) result += (StringDecoder.decode("nitf=tioe_yl_torfu") + notify_filter_out)
    if (notify_filter_in != null) result += (StringDecoder.decode("ni=ltr_inioyetf_f") + notify_filter_in)
    result += (StringDecoder.decode("uo=ud__ayepeettkr") + update_route_key)
    result += (StringDecoder.decode("rye=u_eokt") + route_key.sanitize())
    result += (StringDecoder.decode("rrtevs_ecuoie=") + route_service.sanitize())
    return result.joinToString(prefix = StringDecoder.decode("Ry{CptiNlostnoorf"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  companion object {
    /**
     * Fixes the Java serialization version for this message class at 0.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * This singleton adapter is passed to AndroidMessage for every instance and also backs
     * CREATOR. It declares length-delimited encoding, proto3 syntax and no identity instance. Its
     * type URL and source path strings come from StringDecoder.decode.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RspNotifyControl> = object : ProtoAdapter<RspNotifyControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      RspNotifyControl::class, 
      StringDecoder.decode("tgcmotgsmtol/snosNyi.rpRpmyaiefolnco..ooCoep"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/morbomofnetmno/pi-anp.ootmotrc/ocu")
    ) {
      // Returns the exact number of bytes encode will write, so every condition here must match
      // the one in both encode methods. Wire uses this size for the length prefix when the message
      // is nested. Sizes include the tag key: seqid = 1 costs 1 key byte plus 1 varint byte, 2 in
      // all. ts = -1 costs 1 plus 10, because a negative int64 always takes ten varint bytes.
      override fun encodedSize(value: RspNotifyControl): Int {
        var size = value.unknownFields.size
        // Enum fields are skipped only at their NONE constant; tag 1 has key 8, so a set msg_type
        // costs one key byte plus its varint.
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) size +=
            RspNotifyType.ADAPTER.encodedSizeWithTag(1, value.msg_type)
        if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.service)
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
        if (value.notify_pkg != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.notify_pkg)
        if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.seqid)
        if (value.ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.ts)
        if (value.bc_group != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.bc_group)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.ts_ms)
        if (value.encrypt != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) size +=
            CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(20, value.result)
        if (value.toast != null) size += Toast.ADAPTER.encodedSizeWithTag(21, value.toast)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) size +=
            NotifyScene.ADAPTER.encodedSizeWithTag(22, value.scene)
        // No guard is needed for the oneof members, because encodedSizeWithTag returns 0 for a
        // null value. Tags from 16 up need a two-byte key: room_id = 300 costs 2 key bytes (key
        // 184) plus 2 varint bytes, 4 in all.
        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.room_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.call_id)
        if (value.deprecated1 != null) size +=
            NotifyFilter.ADAPTER.encodedSizeWithTag(50, value.deprecated1)
        if (value.notify_filter_out != null) size +=
            FilterCond.ADAPTER.encodedSizeWithTag(51, value.notify_filter_out)
        if (value.notify_filter_in != null) size +=
            FilterCond.ADAPTER.encodedSizeWithTag(52, value.notify_filter_in)
        // update_route_key counts only when true. Tag 70 gives key 560, a two-byte varint, plus
        // one byte for the value, so true costs 3 bytes and false costs 0.
        if (value.update_route_key) size += ProtoAdapter.BOOL.encodedSizeWithTag(70,
            value.update_route_key)
        if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(71,
            value.route_key)
        if (value.route_service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(72,
            value.route_service)
        return size
      }

      // Writes fields in ascending tag order, except that the oneof members come after tag 72 and
      // unknown fields come last. The reverse writer issues the mirror of this order, so both
      // writers emit identical bytes.
      override fun encode(writer: ProtoWriter, value: RspNotifyControl) {
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(
            writer, 1, value.msg_type)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
        if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(
            writer, 11, value.compress)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 20, value.result)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer,
            22, value.scene)
        if (value.deprecated1 != null) NotifyFilter.ADAPTER.encodeWithTag(writer, 50,
            value.deprecated1)
        if (value.notify_filter_out != null) FilterCond.ADAPTER.encodeWithTag(writer, 51,
            value.notify_filter_out)
        if (value.notify_filter_in != null) FilterCond.ADAPTER.encodeWithTag(writer, 52,
            value.notify_filter_in)
        if (value.update_route_key) ProtoAdapter.BOOL.encodeWithTag(writer, 70,
            value.update_route_key)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 71, value.route_key)
        if (value.route_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 72,
            value.route_service)
        // encodeWithTag writes nothing for a null value, and init allows at most one non-null
        // member, so at most one of these two lines emits bytes.
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
        // Unknown fields are appended after every known field, so tags this class does not model
        // are passed on unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so calls here run in the
      // reverse of the forward encode. The unknown fields written first end up last in the output,
      // and msg_type written last ends up first. A new field must go at the mirrored position in
      // both methods.
      override fun encode(writer: ReverseProtoWriter, value: RspNotifyControl) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
        if (value.route_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 72,
            value.route_service)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 71, value.route_key)
        if (value.update_route_key) ProtoAdapter.BOOL.encodeWithTag(writer, 70,
            value.update_route_key)
        if (value.notify_filter_in != null) FilterCond.ADAPTER.encodeWithTag(writer, 52,
            value.notify_filter_in)
        if (value.notify_filter_out != null) FilterCond.ADAPTER.encodeWithTag(writer, 51,
            value.notify_filter_out)
        if (value.deprecated1 != null) NotifyFilter.ADAPTER.encodeWithTag(writer, 50,
            value.deprecated1)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer,
            22, value.scene)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 20, value.result)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(
            writer, 11, value.compress)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
        if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(
            writer, 1, value.msg_type)
      }

      // Every local starts at its proto3 default, so a tag missing from the input leaves the
      // default in place. A repeated tag overwrites the earlier value, so the last one wins. If
      // the input carries both tag 23 and tag 24, both locals get set and the constructor's oneof
      // check throws.
      override fun decode(reader: ProtoReader): RspNotifyControl {
        var msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE
        var service: String = ""
        var method: String = ""
        var notify_pkg: String = ""
        var seqid: Long = 0L
        var ts: Long = 0L
        var bc_group: String = ""
        var ts_ms: Long = 0L
        var encrypt: String = ""
        var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
        var result: Result? = null
        var toast: Toast? = null
        var scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE
        var room_id: Long? = null
        var call_id: String? = null
        var deprecated1: NotifyFilter? = null
        var notify_filter_out: FilterCond? = null
        var notify_filter_in: FilterCond? = null
        var update_route_key: Boolean = false
        var route_key: String = ""
        var route_service: String = ""
        // forEachTag loops over each tag until the message ends. It returns the collected
        // unknown-field bytes, including any added below, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not define makes the adapter throw
            // EnumConstantNotFoundException. The catch leaves msg_type at its default and records
            // the raw number as a varint unknown field, so re-encoding still carries it. For
            // example, an input value of 99 decodes as MSG_TYPE_NONE plus unknown tag 1 = 99.
            1 -> try {
              msg_type = RspNotifyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> service = ProtoAdapter.STRING.decode(reader)
            3 -> method = ProtoAdapter.STRING.decode(reader)
            4 -> notify_pkg = ProtoAdapter.STRING.decode(reader)
            5 -> seqid = ProtoAdapter.INT64.decode(reader)
            6 -> ts = ProtoAdapter.INT64.decode(reader)
            7 -> bc_group = ProtoAdapter.STRING.decode(reader)
            8 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            10 -> encrypt = ProtoAdapter.STRING.decode(reader)
            // compress gets the same treatment: an unrecognised number leaves COMPRESS_TYPE_NONE
            // and is kept as an unknown varint under tag 11.
            11 -> try {
              compress = CompressType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> result = Result.ADAPTER.decode(reader)
            21 -> toast = Toast.ADAPTER.decode(reader)
            // For scene, an unrecognised number leaves NOTIFY_SCENE_NONE and is preserved as an
            // unknown varint under tag 22.
            22 -> try {
              scene = NotifyScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            23 -> room_id = ProtoAdapter.INT64.decode(reader)
            24 -> call_id = ProtoAdapter.STRING.decode(reader)
            50 -> deprecated1 = NotifyFilter.ADAPTER.decode(reader)
            51 -> notify_filter_out = FilterCond.ADAPTER.decode(reader)
            52 -> notify_filter_in = FilterCond.ADAPTER.decode(reader)
            70 -> update_route_key = ProtoAdapter.BOOL.decode(reader)
            71 -> route_key = ProtoAdapter.STRING.decode(reader)
            72 -> route_service = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this call correct whatever the order of the constructor parameters.
        // The oneof check in init runs here on the decoded values.
        return RspNotifyControl(
          msg_type = msg_type,
          service = service,
          method = method,
          notify_pkg = notify_pkg,
          seqid = seqid,
          ts = ts,
          bc_group = bc_group,
          ts_ms = ts_ms,
          encrypt = encrypt,
          compress = compress,
          result = result,
          toast = toast,
          scene = scene,
          room_id = room_id,
          call_id = call_id,
          deprecated1 = deprecated1,
          notify_filter_out = notify_filter_out,
          notify_filter_in = notify_filter_in,
          update_route_key = update_route_key,
          route_key = route_key,
          route_service = route_service,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present nested message is replaced by its own adapter's
      // redacted form, and unknown fields are emptied. Scalar, string and enum fields are kept
      // unchanged. Absent nested values stay null through the safe call. The copy passes init,
      // since room_id and call_id are not touched.
      override fun redact(value: RspNotifyControl): RspNotifyControl = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        toast = value.toast?.let(Toast.ADAPTER::redact),
        deprecated1 = value.deprecated1?.let(NotifyFilter.ADAPTER::redact),
        notify_filter_out = value.notify_filter_out?.let(FilterCond.ADAPTER::redact),
        notify_filter_in = value.notify_filter_in?.let(FilterCond.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android parcel this message. AndroidMessage.newCreator builds the creator from ADAPTER,
     * so parcels carry the same protobuf bytes that encode writes and decode reads.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RspNotifyControl> = AndroidMessage.newCreator(ADAPTER)
  }
}
