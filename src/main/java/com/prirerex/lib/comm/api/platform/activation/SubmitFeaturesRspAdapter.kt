/*
 * Serialises SubmitFeaturesRsp to and from protobuf wire format for tags 10 to 16, and redacts it
 * by clearing unknown fields. encodedSize, the forward encode and the reverse encode must skip
 * exactly the same default-valued fields, so that length prefixes match the written bytes. decode
 * rebuilds the message from whatever tags arrive and keeps the unrecognised ones as raw bytes. The
 * lazily built attrs map adapter is shared by sizing, both encoders and decode.
 */
package com.prirerex.lib.comm.api.platform.activation

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import java.io.IOException

import okio.ByteString

import kotlin.reflect.KClass

public class SubmitFeaturesRspAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<SubmitFeaturesRsp>(
  encoding, 
  type, 
  StringDecoder.decode("tgc.tt.esooprtisom.aSu..pimppactp/fnRsobgmiymolatoFcaleamiaiver.eu"), 
  syntax, 
  null, 
  StringDecoder.decode("p/taouatopmpfrrietorfofa.ulp/ebor/t")
) {
  // Adapter for the attrs map field, created on first use.
  @JvmField
  public val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
    // Keys and values both use the STRING adapter, and each map entry is written as a nested
    // key/value message under the field's tag.
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  /**
   * Example: a message with only is_intranet true uses tag 16 with varint wire type, whose key is
   * 16*8 = 128 and needs two varint bytes, plus one byte for true, giving 3; is_first_pub on tag
   * 15 has key 120 and costs only 2.
   */
  public override fun encodedSize(`value`: SubmitFeaturesRsp): Int {
    var size = value.unknownFields.size
    if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.id)
    if (value.audit_toggle != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11,
        value.audit_toggle)
    // name is counted only when it is not the empty string, which is the same test both encode
    // methods use.
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.name)
    // The repeated and map fields are sized without a guard, and an empty list or map adds
    // nothing.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.labels)
    size += mapAdapter.value.encodedSizeWithTag(14, value.attrs)
    if (value.is_first_pub != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(15,
        value.is_first_pub)
    if (value.is_intranet != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(16,
        value.is_intranet)
    return size
  }

  @Throws(IOException::class)
  public override fun encode(writer: ProtoWriter, `value`: SubmitFeaturesRsp): Unit {
    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
    if (value.audit_toggle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.audit_toggle)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.name)
    // Each label becomes its own tag 13 entry, in list order.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.labels)
    mapAdapter.value.encodeWithTag(writer, 14, value.attrs)
    if (value.is_first_pub != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_first_pub)
    if (value.is_intranet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_intranet)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  public override fun encode(writer: ReverseProtoWriter, `value`: SubmitFeaturesRsp): Unit {
    // Reverse order with the unknown bytes first, so the finished buffer matches the forward
    // encode: known fields 10 to 16, then the unknown bytes.
    writer.writeBytes(value.unknownFields)
    if (value.is_intranet != false) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.is_intranet)
    if (value.is_first_pub != false) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_first_pub)
    mapAdapter.value.encodeWithTag(writer, 14, value.attrs)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.labels)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.name)
    if (value.audit_toggle != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.audit_toggle)
    if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
  }

  @Throws(IOException::class)
  public override fun decode(reader: ProtoReader): SubmitFeaturesRsp {
    var id: Long = 0L
    var auditToggle: Boolean = false
    var name: String = StringDecoder.decode("")
    val labels = mutableListOf<String>()
    val attrs = mutableMapOf<String, String>()
    var isFirstPub: Boolean = false
    var isIntranet: Boolean = false
    // A scalar tag seen twice keeps its last value. Each tag 13 appends one label, and each tag 14
    // merges one entry, so a repeated key keeps its later value.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        10 -> id = ProtoAdapter.INT64.decode(reader)
        11 -> auditToggle = ProtoAdapter.BOOL.decode(reader)
        12 -> name = ProtoAdapter.STRING.decode(reader)
        13 -> labels.add(ProtoAdapter.STRING.decode(reader))
        14 -> attrs.putAll(mapAdapter.value.decode(reader))
        15 -> isFirstPub = ProtoAdapter.BOOL.decode(reader)
        16 -> isIntranet = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // labels and attrs are the mutable collections built above, and the constructor passes them
    // through immutableCopyOf.
    return SubmitFeaturesRsp(
      id = id,
      audit_toggle = auditToggle,
      name = name,
      labels = labels,
      attrs = attrs,
      is_first_pub = isFirstPub,
      is_intranet = isIntranet,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknown fields are cleared; id, name, labels, attrs and the flags are copied unchanged,
   * because none of the field annotations marks a field as redacted.
   */
  public override fun redact(`value`: SubmitFeaturesRsp): SubmitFeaturesRsp = value.copy(unknownFields =
      ByteString.EMPTY)
}
