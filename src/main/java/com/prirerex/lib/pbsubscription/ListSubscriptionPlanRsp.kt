/*
 * Holds a decoded response made of a list of SubscriptionPlan entries and a string-to-string ext
 * map, plus any unrecognised wire bytes. Instances are built by
 * ListSubscriptionPlanRspAdapter.decode or directly, are encoded through ADAPTER in the companion,
 * and travel between Android components as Parcelables through CREATOR, which delegates to that
 * same adapter. The object is immutable, so any change goes through copy, which builds a new
 * instance.
 */
package com.prirerex.lib.pbsubscription

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 订阅计划列表响应
 */
public class ListSubscriptionPlanRsp(
  plans: List<SubscriptionPlan> = emptyList(),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSubscriptionPlanRsp, Nothing>(
    ADAPTER,
    unknownFields
) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbsubscription.SubscriptionPlan#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as an immutable copy, so later edits to the caller's list do not show here; each plan
   * is written as its own tag-1 record.
   */
  public val plans: List<SubscriptionPlan> = immutableCopyOf(StringDecoder.decode("pnasl"), plans)

  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  /**
   * Tag-99 map, kept as an immutable copy in the same way as plans.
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
   * Unknown fields count toward equality, so two messages with the same plans and ext but
   * different unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSubscriptionPlanRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (plans != other.plans) return false
    if (ext != other.ext) return false
    return true
  }

  /**
   * Caches the hash in super.hashCode, where 0 means not yet computed. With unknown-fields hash u,
   * plans hash p and ext hash e, the result is (u*37 + p)*37 + e. A result that is itself 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + plans.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty fields are left out, so a message with nothing set prints only the prefix and the
    // postfix.
    if (plans.isNotEmpty()) result += """plans=$plans"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = StringDecoder.decode("LcPiinuntoSar{Ritlpsbsps"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    plans: List<SubscriptionPlan> = this.plans,
    ext: Map<String, String> = this.ext,
    unknownFields: ByteString = this.unknownFields,
  ): ListSubscriptionPlanRsp = ListSubscriptionPlanRsp(plans, ext, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListSubscriptionPlanRsp> = ListSubscriptionPlanRspAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ListSubscriptionPlanRsp::class,
      Syntax.PROTO_3
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<ListSubscriptionPlanRsp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
