/*
 * Immutable protobuf message that carries an order identifier, at most one of an Apple or a Google
 * Play receipt, and a string-to-string extension map. Wire bytes that no field claims are kept in
 * unknownFields. Encoding, decoding, size calculation and redaction all go through the companion
 * ADAPTER, and CREATOR builds Parcelable support on that same adapter. Builders are not supported,
 * so new values come only from the constructor or from copy.
 */
package com.prirerex.lib.pbsubscription

import android.os.Parcelable
import com.prirerex.lib.pbspay.ApplePayReceipt
import com.prirerex.lib.pbspay.GooglePlayReceipt
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class PayDoneReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderId",
    schemaIndex = 0,
  )
  val order_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 20,
    adapter = "com.prirerex.lib.pbspay.ApplePayReceipt#ADAPTER",
    oneofName = "Receipt",
    jsonName = "appleReceipt",
    schemaIndex = 1,
  )
  val apple_receipt: ApplePayReceipt? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.prirerex.lib.pbspay.GooglePlayReceipt#ADAPTER",
    oneofName = "Receipt",
    jsonName = "googleReceipt",
    schemaIndex = 2,
  )
  val google_receipt: GooglePlayReceipt? = null,
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PayDoneReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  /**
   * The map passed to the constructor is wrapped by immutableCopyOf, so later changes to the
   * caller's map, such as the mutable map the adapter builds while decoding, do not reach this
   * message.
   */
  val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  init {
    // Both receipts belong to the Receipt oneof. If both are non-null, countNonNull returns 2 and
    // construction fails with IllegalArgumentException. If both are null, the count is 0 and
    // construction is allowed.
    require(countNonNull(apple_receipt, google_receipt) <= 1) {
      StringDecoder.decode("Aopeoe ns cgp t rotoop,cntelalagymeeulrlime_ en _-b tinfoep ")
    }
  }

  /**
   * The Nothing return type matches the Nothing builder type argument, and every call throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayDoneReq) return false
    // Retained unknown bytes are part of equality, so two messages with the same fields but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_id != other.order_id) return false
    if (apple_receipt != other.apple_receipt) return false
    if (google_receipt != other.google_receipt) return false
    if (ext != other.ext) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, and 0 means it has not been computed yet. A hash that
    // really is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + (apple_receipt?.hashCode() ?: 0)
      result = result * 37 + (google_receipt?.hashCode() ?: 0)
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // order_id is always listed and passes through sanitize. Receipts appear only when non-null,
    // and ext appears only when it is non-empty.
    result += """order_id=${sanitize(order_id)}"""
    if (apple_receipt != null) result += """apple_receipt=$apple_receipt"""
    if (google_receipt != null) result += """google_receipt=$google_receipt"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(
      prefix = StringDecoder.decode("PeenR{Dyqoa"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * order_id and ext are kept from this instance, and only the receipts and unknown bytes are
   * replaced. The adapter's redact relies on this. Passing two non-null receipts fails the init
   * check.
   */
  fun copy(
    apple_receipt: ApplePayReceipt?,
    google_receipt: GooglePlayReceipt?,
    unknownFields: ByteString,
  ): PayDoneReq = PayDoneReq(order_id, apple_receipt, google_receipt, ext, unknownFields)

  companion object {
    // A single adapter instance is given to every message's superclass constructor and is also
    // used by CREATOR.
    @JvmField
    val ADAPTER: ProtoAdapter<PayDoneReq> = PayDoneReqAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PayDoneReq::class,
      Syntax.PROTO_3
    )

    @JvmField
    val CREATOR: Parcelable.Creator<PayDoneReq> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
