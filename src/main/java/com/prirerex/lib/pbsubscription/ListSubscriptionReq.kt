/*
 * Describes a request for subscription plans: a group string, a list of PaymentType values, a
 * filter_params map and an ext map, plus unrecognised wire bytes. ListSubscriptionReqAdapter,
 * exposed as ADAPTER, turns it to and from protobuf bytes. CREATOR uses that adapter to pass the
 * request as a Parcelable. Instances are immutable, and copy returns a new one with selected
 * fields replaced.
 */
package com.prirerex.lib.pbsubscription

import android.os.Parcelable
import com.prirerex.lib.pbspay.PaymentType
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * group is tag 1 and marked OMIT_IDENTITY, so under proto3 an empty value is not written. The
 * collection parameters are copied into the fields below rather than stored as passed.
 */
public class ListSubscriptionReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val group: String = StringDecoder.decode(""),
  payment_types: List<PaymentType> = emptyList(),
  filter_params: Map<String, String> = emptyMap(),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSubscriptionReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 10,
    adapter = "com.prirerex.lib.pbspay.PaymentType#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "paymentTypes",
    schemaIndex = 1,
  )
  /**
   * Tag 10, repeated. Stored as an immutable copy of the caller's list.
   */
  public val payment_types: List<PaymentType> = immutableCopyOf(StringDecoder.decode("pteaepsm_tyyn"), payment_types)

  @field:WireField(
    tag = 20,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "filterParams",
    schemaIndex = 2,
  )
  /**
   * Tag-20 map, copied the same way; jsonName gives its camelCase JSON key.
   */
  public val filter_params: Map<String, String> = immutableCopyOf(StringDecoder.decode("faeimastp_lrr"), filter_params)

  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  /**
   * Tag-99 map, copied the same way.
   */
  public val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, because this message has no builder; build instances with the constructor or
   * with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Unknown fields take part in equality along with the four declared fields.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSubscriptionReq) return false
    if (unknownFields != other.unknownFields) return false
    if (group != other.group) return false
    if (payment_types != other.payment_types) return false
    if (filter_params != other.filter_params) return false
    if (ext != other.ext) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not computed. Starting from the
   * unknown-fields hash, each field folds in as result*37 + its hash. A hash that comes out as 0
   * is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + payment_types.hashCode()
      result = result * 37 + filter_params.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // group is always printed, even when empty, and is passed through sanitize; the other fields
    // appear only when they are non-empty.
    result += """group=${sanitize(group)}"""
    if (payment_types.isNotEmpty()) result += """payment_types=$payment_types"""
    if (filter_params.isNotEmpty()) result += """filter_params=$filter_params"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder.decode("LcRuoSns{trtsbpqeiii"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * The defaults keep the current values, so copy(group = x) changes only group.
   */
  public fun copy(
    group: String = this.group,
    payment_types: List<PaymentType> = this.payment_types,
    filter_params: Map<String, String> = this.filter_params,
    ext: Map<String, String> = this.ext,
    unknownFields: ByteString = this.unknownFields,
  ): ListSubscriptionReq = ListSubscriptionReq(group, payment_types, filter_params, ext,
      unknownFields)

  /**
   * ADAPTER must be initialised before CREATOR, which is built from it.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSubscriptionReq> = ListSubscriptionReqAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ListSubscriptionReq::class,
      Syntax.PROTO_3
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<ListSubscriptionReq> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
