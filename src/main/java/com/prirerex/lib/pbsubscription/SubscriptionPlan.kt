/*
 * Holds one subscription plan record as an immutable proto3 message built on Wire, and converts it
 * to and from protobuf bytes, text and Android parcels. The companion ADAPTER does the byte work.
 * encodedSize and both encode overloads write a field only when it differs from its proto3
 * default. decode reads the tags back into locals and builds a new instance. CREATOR hands ADAPTER
 * to AndroidMessage. equals, hashCode, copy, toString and every adapter method each list all ten
 * fields by hand, so a new constructor property must be added to each of them.
 */
package com.prirerex.lib.pbsubscription

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.prirerex.lib.pbspay.Internal
import okio.ByteString
import StringDecoder.StringDecoder
import com.prirerex.lib.pbsubscription.SubscriptionPlanStatus

/**
 * The WireField tag numbers, not the declaration order, decide the wire layout; the tags skip
 * numbers (5, 10 to 12, 15, 16, 20), and schemaIndex records the declaration order. OMIT_IDENTITY
 * means a field holding its default value is not written. unknownFields keeps the bytes of tags
 * this class does not read, so they survive a decode followed by an encode.
 */
public class SubscriptionPlan(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val group: String = StringDecoder.decode(""),
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriptionId",
    schemaIndex = 1,
  )
  public val subscription_id: String = StringDecoder.decode(""),
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "autoRenew",
    schemaIndex = 2,
  )
  public val auto_renew: Boolean = false,
  @WireField(
    tag = 5,
    adapter = "com.prirerex.lib.pbsubscription.SubscriptionPlanStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val status: SubscriptionPlanStatus = SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "firstSubscribedAt",
    schemaIndex = 4,
  )
  public val first_subscribed_at: Long = 0L,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resubscribedAt",
    schemaIndex = 5,
  )
  public val resubscribed_at: Long = 0L,
  @WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unsubscribedAt",
    schemaIndex = 6,
  )
  public val unsubscribed_at: Long = 0L,
  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentPeriodStart",
    schemaIndex = 7,
  )
  public val current_period_start: Long = 0L,
  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "nextPeriodStart",
    schemaIndex = 8,
  )
  public val next_period_start: Long = 0L,
  @WireField(
    tag = 20,
    adapter = "com.prirerex.lib.pbsubscription.SubscriptionOrder#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val order: SubscriptionOrder? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscriptionPlan, Nothing>(ADAPTER, unknownFields) {
  // Always throws: this message has no builder, so changed instances have to come from copy.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")); 

  // Compares unknownFields and all ten fields, so two plans with the same known fields but
  // different unknown bytes are unequal. order is compared through SubscriptionOrder's own equals,
  // and a null order only equals another null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionPlan) return false
    if (unknownFields != other.unknownFields) return false
    if (group != other.group) return false
    if (subscription_id != other.subscription_id) return false
    if (auto_renew != other.auto_renew) return false
    if (status != other.status) return false
    if (first_subscribed_at != other.first_subscribed_at) return false
    if (resubscribed_at != other.resubscribed_at) return false
    if (unsubscribed_at != other.unsubscribed_at) return false
    if (current_period_start != other.current_period_start) return false
    if (next_period_start != other.next_period_start) return false
    if (order != other.order) return false
    return true
  }

  // The hash is cached in the base class field, where 0 means not yet computed, which is valid
  // because every property is a val. A plan whose hash really comes out as 0 is recomputed on each
  // call, with the same result. Each step is result * 37 plus the next field's hash, with Int
  // wraparound. For example, if unknownFields hashes to 1 and group hashes to 2, the value is 39
  // after two steps.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + auto_renew.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + first_subscribed_at.hashCode()
      result = result * 37 + resubscribed_at.hashCode()
      result = result * 37 + unsubscribed_at.hashCode()
      result = result * 37 + current_period_start.hashCode()
      result = result * 37 + next_period_start.hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // group and subscription_id go through Internal.sanitize, while the flag, status and numbers
  // print as they are. order is added only when it is non-null, so a plan without one prints nine
  // entries. unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """group=${Internal.sanitize(group)}"""
    result += """subscription_id=${Internal.sanitize(subscription_id)}"""
    result += """auto_renew=$auto_renew"""
    result += """status=$status"""
    result += """first_subscribed_at=$first_subscribed_at"""
    result += """resubscribed_at=$resubscribed_at"""
    result += """unsubscribed_at=$unsubscribed_at"""
    result += """current_period_start=$current_period_start"""
    result += """next_period_start=$next_period_start"""
    if (order != null) result += """order=$order"""
    return result.joinToString(prefix = StringDecoder.decode("St{ibPisnaurnoclp"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // Any argument that is left out keeps this plan's value, including unknownFields. Use this in
  // place of newBuilder.
  public fun copy(
    group: String = this.group,
    subscription_id: String = this.subscription_id,
    auto_renew: Boolean = this.auto_renew,
    status: SubscriptionPlanStatus = this.status,
    first_subscribed_at: Long = this.first_subscribed_at,
    resubscribed_at: Long = this.resubscribed_at,
    unsubscribed_at: Long = this.unsubscribed_at,
    current_period_start: Long = this.current_period_start,
    next_period_start: Long = this.next_period_start,
    order: SubscriptionOrder? = this.order,
    unknownFields: ByteString = this.unknownFields,
  ): SubscriptionPlan = SubscriptionPlan(group, subscription_id, auto_renew, status,
      first_subscribed_at, resubscribed_at, unsubscribed_at, current_period_start,
      next_period_start, order, unknownFields)

  public companion object {
    // LENGTH_DELIMITED because a plan nested inside another message is written as a byte block
    // with a length prefix. null is passed where Wire takes an identity instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<SubscriptionPlan> = object :
        ProtoAdapter<SubscriptionPlan>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionPlan::class, 
      StringDecoder.decode("tgcborlo.s.tppsni.oicysppobbepslrP/omncgutiauSnaiei"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      // Must match both encode methods byte for byte, because Wire uses this to size buffers and
      // length prefixes, so each field uses the same non-default test. Example: a plan with only
      // auto_renew = true and no unknown bytes gives 2, one key byte for tag 3 and one value byte.
      // Tag 16 needs a two-byte key because 16 shifted left by 3 is 128, past the one-byte varint
      // range. Any negative INT64 takes 10 bytes.
      override fun encodedSize(value: SubscriptionPlan): Int {
        var size = value.unknownFields.size
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group)
        if (value.subscription_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.subscription_id)
        if (value.auto_renew != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.auto_renew)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE) size +=
            SubscriptionPlanStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        if (value.first_subscribed_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
            value.first_subscribed_at)
        if (value.resubscribed_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11,
            value.resubscribed_at)
        if (value.unsubscribed_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12,
            value.unsubscribed_at)
        if (value.current_period_start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15,
            value.current_period_start)
        if (value.next_period_start != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16,
            value.next_period_start)
        // order counts whenever it is non-null. An order that encodes to zero bytes still costs 3
        // bytes: a two-byte key for tag 20 and a one-byte zero length.
        if (value.order != null) size += SubscriptionOrder.ADAPTER.encodedSizeWithTag(20,
            value.order)
        return size
      }

      // Writes the fields in ascending tag order and appends unknownFields last. Its guards mirror
      // encodedSize; changing one guard without the other makes the size disagree with the bytes
      // written.
      override fun encode(writer: ProtoWriter, value: SubscriptionPlan) {
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscription_id)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.auto_renew)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE)
            SubscriptionPlanStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        if (value.first_subscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.first_subscribed_at)
        if (value.resubscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11,
            value.resubscribed_at)
        if (value.unsubscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
            value.unsubscribed_at)
        if (value.current_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15,
            value.current_period_start)
        if (value.next_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16,
            value.next_period_start)
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 20, value.order)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so this writes the same sequence
      // backwards: unknownFields first, then tags 20 down to 1. The final bytes match the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: SubscriptionPlan) {
        writer.writeBytes(value.unknownFields)
        if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 20, value.order)
        if (value.next_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16,
            value.next_period_start)
        if (value.current_period_start != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15,
            value.current_period_start)
        if (value.unsubscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
            value.unsubscribed_at)
        if (value.resubscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11,
            value.resubscribed_at)
        if (value.first_subscribed_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
            value.first_subscribed_at)
        if (value.status != SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE)
            SubscriptionPlanStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
        if (value.auto_renew != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_renew)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.subscription_id)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
      }

      // Each local starts at the same default the constructor uses, so a tag that is missing from
      // the input keeps that value. forEachTag loops to the end of the message and returns the
      // bytes collected through readUnknownField and addUnknownField. A tag that appears twice is
      // simply reassigned, so the last one read wins.
      override fun decode(reader: ProtoReader): SubscriptionPlan {
        var group: String = StringDecoder.decode("")
        var subscription_id: String = StringDecoder.decode("")
        var auto_renew: Boolean = false
        var status: SubscriptionPlanStatus = SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE
        var first_subscribed_at: Long = 0L
        var resubscribed_at: Long = 0L
        var unsubscribed_at: Long = 0L
        var current_period_start: Long = 0L
        var next_period_start: Long = 0L
        var order: SubscriptionOrder? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group = ProtoAdapter.STRING.decode(reader)
            2 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            3 -> auto_renew = ProtoAdapter.BOOL.decode(reader)
            // If SubscriptionPlanStatus has no constant for the number read, status stays
            // SUBSCRIPTION_PLAN_STATUS_NONE. The raw number is stored as an unknown VARINT under
            // tag 5, so encoding this plan again still writes it.
            5 -> try {
              status = SubscriptionPlanStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> first_subscribed_at = ProtoAdapter.INT64.decode(reader)
            11 -> resubscribed_at = ProtoAdapter.INT64.decode(reader)
            12 -> unsubscribed_at = ProtoAdapter.INT64.decode(reader)
            15 -> current_period_start = ProtoAdapter.INT64.decode(reader)
            16 -> next_period_start = ProtoAdapter.INT64.decode(reader)
            20 -> order = SubscriptionOrder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionPlan(
          group = group,
          subscription_id = subscription_id,
          auto_renew = auto_renew,
          status = status,
          first_subscribed_at = first_subscribed_at,
          resubscribed_at = resubscribed_at,
          unsubscribed_at = unsubscribed_at,
          current_period_start = current_period_start,
          next_period_start = next_period_start,
          order = order,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field unchanged, passes order through its own adapter's redact, and
      // drops all unknown bytes. A null order stays null.
      override fun redact(value: SubscriptionPlan): SubscriptionPlan = value.copy(
        order = value.order?.let(SubscriptionOrder.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelable support built from ADAPTER, so writing and reading a parcel goes through this
    // adapter's encode and decode.
    @JvmField
    public val CREATOR: Parcelable.Creator<SubscriptionPlan> = AndroidMessage.newCreator(ADAPTER)

    // Fixes the Java serialization version id at 0, so it does not depend on the shape of the
    // class.
    private const val serialVersionUID: Long = 0L
  }
}
