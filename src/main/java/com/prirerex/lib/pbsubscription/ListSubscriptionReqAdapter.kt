/*
 * Serialises ListSubscriptionReq to protobuf wire bytes and back. group uses tag 1 and is skipped
 * when it equals the empty string; payment_types uses tag 10, filter_params tag 20 and ext tag 99.
 * Anything else is kept as unknown fields. The size path, the forward encode and the reverse
 * encode must all apply the same skip rule and tags, or the computed size would not match the
 * bytes written.
 */
package com.prirerex.lib.pbsubscription

import com.prirerex.lib.pbspay.PaymentType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import StringDecoder.StringDecoder

public class ListSubscriptionReqAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ListSubscriptionReq>(encoding, type, StringDecoder.decode("tgcbouiepbtSog.cip.oibeastqsiilrrenRpcms/npoysLtousp.i"), syntax, null, StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")) {
  /**
   * Separate lazily created adapters handle tags 20 and 99, each mapping strings to strings.
   */
  private val filterParamsAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(STRING, STRING)
  }

  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(STRING, STRING)
  }

  override fun encodedSize(`value`: ListSubscriptionReq): Int {
    var size = value.unknownFields.size
    // Skipping an empty group matches the OMIT_IDENTITY label, so a default request adds nothing
    // for tag 1.
    if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group)
    size += PaymentType.ADAPTER.asRepeated().encodedSizeWithTag(10, value.payment_types)
    size += filterParamsAdapter.encodedSizeWithTag(20, value.filter_params)
    size += extAdapter.encodedSizeWithTag(99, value.ext)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ListSubscriptionReq) {
    if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
    PaymentType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.payment_types)
    filterParamsAdapter.encodeWithTag(writer, 20, value.filter_params)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written last to first because the reverse writer builds its output from the end.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ListSubscriptionReq) {
    writer.writeBytes(value.unknownFields)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    filterParamsAdapter.encodeWithTag(writer, 20, value.filter_params)
    PaymentType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.payment_types)
    if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
  }

  override fun decode(reader: ProtoReader): ListSubscriptionReq {
    var group: String = StringDecoder.decode("")
    val paymentTypes = mutableListOf<PaymentType>()
    val filterParams = mutableMapOf<String, String>()
    val ext = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears more than once, the last value read wins.
        1 -> group = ProtoAdapter.STRING.decode(reader)
        // A known enum number is appended to paymentTypes. An unknown one raises
        // EnumConstantNotFoundException, and its number is stored as an unknown varint field under
        // tag 10. It is then missing from payment_types but is written back when the request is
        // re-encoded.
        10 -> try {
          PaymentType.ADAPTER.tryDecode(reader, paymentTypes)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // Unknown enum values are kept as unknown varint fields
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        // Map entries arrive as separate records and are merged, so a repeated key keeps the last
        // value read.
        20 -> filterParams.putAll(filterParamsAdapter.decode(reader))
        99 -> ext.putAll(extAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ListSubscriptionReq(
      group = group,
      payment_types = paymentTypes,
      filter_params = filterParams,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown fields are cleared; group and all collections are kept.
   */
  override fun redact(`value`: ListSubscriptionReq): ListSubscriptionReq = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
