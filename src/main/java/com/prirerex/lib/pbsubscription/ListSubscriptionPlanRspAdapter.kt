/*
 * Converts ListSubscriptionPlanRsp to and from protobuf wire bytes: plans go under tag 1, ext
 * under tag 99, and any other tag is kept as unknown fields. encodedSize must agree with what the
 * encode methods write. The two encode overloads write the same fields in opposite order, one for
 * forward writers and one for reverse writers.
 */
package com.prirerex.lib.pbsubscription

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 订阅计划列表响应的适配器
 */
public class ListSubscriptionPlanRspAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ListSubscriptionPlanRsp>(encoding, type, StringDecoder.decode("tgcbouisoocLrag.rstypuioemtcpsiposbpbslplpn/Pi.SniastRn.ei"), syntax, null, StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")) {
  /**
   * Created on first use and shared by the size, encode and decode paths for the tag-99 map.
   */
  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(STRING, STRING)
  }

  override fun encodedSize(`value`: ListSubscriptionPlanRsp): Int {
    var size = value.unknownFields.size
    // The repeated adapter sizes every plan with its tag, and the total adds to the unknown-fields
    // length.
    size += SubscriptionPlan.ADAPTER.asRepeated().encodedSizeWithTag(1, value.plans)
    size += extAdapter.encodedSizeWithTag(99, value.ext)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ListSubscriptionPlanRsp) {
    SubscriptionPlan.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.plans)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * A reverse writer fills its buffer from the end, so the fields go in reverse order to produce
   * the same bytes as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ListSubscriptionPlanRsp) {
    writer.writeBytes(value.unknownFields)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    SubscriptionPlan.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.plans)
  }

  /**
   * Each tag-1 record adds one plan, and each tag-99 record is merged in with putAll, so a
   * repeated key keeps the last value read.
   */
  override fun decode(reader: ProtoReader): ListSubscriptionPlanRsp {
    val plans = mutableListOf<SubscriptionPlan>()
    val ext = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> plans.add(SubscriptionPlan.ADAPTER.decode(reader))
        99 -> ext.putAll(extAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return ListSubscriptionPlanRsp(
      plans = plans,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Redacts each plan with its own adapter and drops the unknown fields; ext is kept unchanged.
   */
  override fun redact(`value`: ListSubscriptionPlanRsp): ListSubscriptionPlanRsp = value.copy(
    plans = value.plans.redactElements(SubscriptionPlan.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
