/*
 * Defines an immutable protocol-buffer message for a subscription offer on top of the Wire
 * library, with string, nested-message, map and repeated fields. The companion ADAPTER does all
 * the wire-format work. encodedSize and both encode overloads write only fields that differ from
 * their identity value. decode rebuilds an instance tag by tag and keeps unrecognised tags in
 * unknownFields, and redact strips nested messages and unknown bytes. Because AndroidMessage
 * receives ADAPTER, the same encoding also backs parceling through CREATOR.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder

import android.os.Parcelable

import com.prirerex.lib.pbspay.BizData
import com.prirerex.lib.pbspay.Payment
import com.prirerex.lib.pbspay.Period
import com.prirerex.lib.pbspay.Price
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Field tags are 1, 2, 5, 6, 10, 11, 12, 20 and 50; decode dispatches on these numbers, so
 * changing one breaks reading of bytes already written. name_i18n, desc_i18n and payments are
 * plain parameters here and become properties in the class body.
 */
class Subscription(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "subscriptionId",
    schemaIndex = 0,
  )
  val subscription_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val group: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.prirerex.lib.pbspay.Period#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val period: Period? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.pbspay.Price#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val price: Price? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val image: String = StringDecoder.decode(""),
  name_i18n: Map<String, String> = emptyMap(),
  desc_i18n: Map<String, String> = emptyMap(),
  payments: List<Payment> = emptyList(),
  @field:WireField(
    tag = 50,
    adapter = "com.prirerex.lib.pbspay.BizData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bizExtra",
    schemaIndex = 8,
  )
  val biz_extra: BizData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Subscription, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameI18n",
    schemaIndex = 5,
  )
  // This map of string keys and values has no OMIT_IDENTITY label because an empty map already
  // writes no bytes.
  val name_i18n: Map<String, String> = immutableCopyOf(StringDecoder.decode("nnae1im8_"), name_i18n)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "descI18n",
    schemaIndex = 6,
  )
  val desc_i18n: Map<String, String> = immutableCopyOf(StringDecoder.decode("dnec1is8_"), desc_i18n)

  @field:WireField(
    tag = 20,
    adapter = "com.prirerex.lib.pbspay.Payment#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  // Tag 20 is repeated, so each element goes out as its own tagged entry and decode appends them
  // in the order read.
  val payments: List<Payment> = immutableCopyOf(StringDecoder.decode("pamtnyse"), payments)

  // Builders are not supported for this message and this call always throws AssertionError, so use
  // copy to derive a changed instance.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Compares unknownFields first, then every field; two messages that differ only in unrecognised
  // bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Subscription) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (group != other.group) return false
    if (period != other.period) return false
    if (price != other.price) return false
    if (image != other.image) return false
    if (name_i18n != other.name_i18n) return false
    if (desc_i18n != other.desc_i18n) return false
    if (payments != other.payments) return false
    if (biz_extra != other.biz_extra) return false
    return true
  }

  // The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed, so a
  // message whose computed hash is 0 recomputes it on every call. Each field is folded in with
  // multiplier 37, and a null nested message counts as 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + group.hashCode()
      result = result * 37 + (period?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + image.hashCode()
      result = result * 37 + name_i18n.hashCode()
      result = result * 37 + desc_i18n.hashCode()
      result = result * 37 + payments.hashCode()
      result = result * 37 + (biz_extra?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The three string fields always appear and pass through sanitize; null nested messages and
  // empty collections are left out.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """subscription_id=${sanitize(subscription_id)}"""
    result += """group=${sanitize(group)}"""
    if (period != null) result += """period=$period"""
    if (price != null) result += """price=$price"""
    result += """image=${sanitize(image)}"""
    if (name_i18n.isNotEmpty()) result += """name_i18n=$name_i18n"""
    if (desc_i18n.isNotEmpty()) result += """desc_i18n=$desc_i18n"""
    if (payments.isNotEmpty()) result += """payments=$payments"""
    if (biz_extra != null) result += """biz_extra=$biz_extra"""
    return result.joinToString(prefix = StringDecoder.decode("Stcuno{spibir"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // Goes back through the primary constructor, so the map and list arguments pass through
  // immutableCopyOf again.
  fun copy(
    subscription_id: String = this.subscription_id,
    group: String = this.group,
    period: Period? = this.period,
    price: Price? = this.price,
    image: String = this.image,
    name_i18n: Map<String, String> = this.name_i18n,
    desc_i18n: Map<String, String> = this.desc_i18n,
    payments: List<Payment> = this.payments,
    biz_extra: BizData? = this.biz_extra,
    unknownFields: ByteString = this.unknownFields,
  ): Subscription = Subscription(subscription_id, group, period, price, image, name_i18n, desc_i18n,
      payments, biz_extra, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Subscription> = object : ProtoAdapter<Subscription>(
      FieldEncoding.LENGTH_DELIMITED, 
      Subscription::class, 
      StringDecoder.decode("tgcborpappsypsnto/iiesbgbuocp.Si.siu.oticemonrl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")
    ) {
      // Both map adapters are built lazily on first use and then shared by encodedSize, the two
      // encode overloads and decode.
      private val name_i18nAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      private val desc_i18nAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // This must mirror encode exactly, since a field skipped there but counted here would make
      // an enclosing length prefix disagree with the bytes. For example, subscription_id "abc"
      // alone gives 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
      override fun encodedSize(value: Subscription): Int {
        var size = value.unknownFields.size
        if (value.subscription_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.subscription_id)
        if (value.group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.group)
        if (value.period != null) size += Period.ADAPTER.encodedSizeWithTag(5, value.period)
        if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(6, value.price)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.image)
        size += name_i18nAdapter.encodedSizeWithTag(11, value.name_i18n)
        size += desc_i18nAdapter.encodedSizeWithTag(12, value.desc_i18n)
        size += Payment.ADAPTER.asRepeated().encodedSizeWithTag(20, value.payments)
        if (value.biz_extra != null) size += BizData.ADAPTER.encodedSizeWithTag(50,
            value.biz_extra)
        return size
      }

      // Writes fields in ascending tag order and appends unknownFields last, so unrecognised data
      // round-trips after the known fields.
      override fun encode(writer: ProtoWriter, value: Subscription) {
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 5, value.period)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.image)
        name_i18nAdapter.encodeWithTag(writer, 11, value.name_i18n)
        desc_i18nAdapter.encodeWithTag(writer, 12, value.desc_i18n)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.payments)
        if (value.biz_extra != null) BizData.ADAPTER.encodeWithTag(writer, 50, value.biz_extra)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so this writes unknownFields first and the fields
      // in descending tag order to produce the same byte layout as the forward overload.
      override fun encode(writer: ReverseProtoWriter, value: Subscription) {
        writer.writeBytes(value.unknownFields)
        if (value.biz_extra != null) BizData.ADAPTER.encodeWithTag(writer, 50, value.biz_extra)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.payments)
        desc_i18nAdapter.encodeWithTag(writer, 12, value.desc_i18n)
        name_i18nAdapter.encodeWithTag(writer, 11, value.name_i18n)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.image)
        if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 6, value.price)
        if (value.period != null) Period.ADAPTER.encodeWithTag(writer, 5, value.period)
        if (value.group != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group)
        if (value.subscription_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription_id)
      }

      // Every field starts at its default value. A singular tag seen more than once keeps the last
      // value read, map entries from repeated tags merge through putAll, and payments grow by one
      // element per tag.
      override fun decode(reader: ProtoReader): Subscription {
        var subscription_id: String = StringDecoder.decode("")
        var group: String = StringDecoder.decode("")
        var image: String = StringDecoder.decode("")
        val name_i18n = mutableMapOf<String, String>()
        val desc_i18n = mutableMapOf<String, String>()
        val payments = mutableListOf<Payment>()
        var period: Period? = null
        var price: Price? = null
        var biz_extra: BizData? = null
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
            2 -> group = ProtoAdapter.STRING.decode(reader)
            5 -> period = Period.ADAPTER.decode(reader)
            6 -> price = Price.ADAPTER.decode(reader)
            10 -> image = ProtoAdapter.STRING.decode(reader)
            11 -> name_i18n.putAll(name_i18nAdapter.decode(reader))
            12 -> desc_i18n.putAll(desc_i18nAdapter.decode(reader))
            20 -> payments.add(Payment.ADAPTER.decode(reader))
            50 -> biz_extra = BizData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Subscription(
          subscription_id = subscription_id,
          group = group,
          period = period,
          price = price,
          image = image,
          name_i18n = name_i18n,
          desc_i18n = desc_i18n,
          payments = payments,
          biz_extra = biz_extra,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknownFields is dropped; the
      // string fields and both maps are kept unchanged.
      override fun redact(value: Subscription): Subscription = value.copy(
        period = value.period?.let(Period.ADAPTER::redact),
        price = value.price?.let(Price.ADAPTER::redact),
        payments = value.payments.redactElements(Payment.ADAPTER),
        biz_extra = value.biz_extra?.let(BizData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parceling writes and reads the proto encoding through ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<Subscription> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
