/*
 * Wire ProtoAdapter that turns PayDoneReq into proto3 bytes and back. decode reads tag by tag into
 * local variables and then builds one message. The forward encode and reverse encode write the
 * same fields, and encodedSize must count exactly what they write. redact clears the unknown bytes
 * and redacts whichever receipt is present.
 */
package com.prirerex.lib.pbsubscription

import com.prirerex.lib.pbspay.ApplePayReceipt
import com.prirerex.lib.pbspay.GooglePlayReceipt
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder
import kotlin.reflect.KClass

public class PayDoneReqAdapter(fieldEncoding: FieldEncoding, key: KClass<*>, syntax: Syntax) : ProtoAdapter<PayDoneReq>(fieldEncoding, key, StringDecoder.decode("tgcbon.isieoorye.iolbPgpaecq/Rmeso.pspunpytaD"), syntax, null, StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")) {
  
  /**
   * The map adapter is created on first use and then shared by decode, both encode paths and
   * encodedSize for tag 99.
   */
  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  public override fun decode(reader: ProtoReader): PayDoneReq {
    // Each local variable holds the latest value read for its field. A field that does not appear
    // in the input keeps its initial value here.
    var order_id: String = StringDecoder.decode("")
    var apple_receipt: ApplePayReceipt? = null
    var google_receipt: GooglePlayReceipt? = null
    val ext: MutableMap<String, String> = mutableMapOf()
    // forEachTag runs the lambda once for each field read and returns the bytes collected by
    // readUnknownField, which become unknownFields. If tag 1, 20 or 21 appears more than once, the
    // last value wins. Tag 99 entries accumulate through putAll, and a repeated key takes its
    // later value. If the input holds both 20 and 21, the constructor throws.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> order_id = ProtoAdapter.STRING.decode(reader)
        20 -> apple_receipt = ApplePayReceipt.ADAPTER.decode(reader)
        21 -> google_receipt = GooglePlayReceipt.ADAPTER.decode(reader)
        99 -> ext.putAll(extAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return PayDoneReq(
      order_id = order_id,
      apple_receipt = apple_receipt,
      google_receipt = google_receipt,
      ext = ext,
      unknownFields = unknownFields
    )
  }


  public override fun encode(writer: ProtoWriter, `value`: PayDoneReq) {
    // An empty order_id is not written. Fields go out in the order 1, 99, 20, 21, with retained
    // unknown bytes last.
    if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    ApplePayReceipt.ADAPTER.encodeWithTag(writer, 20, value.apple_receipt)
    GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 21, value.google_receipt)
    writer.writeBytes(value.unknownFields)
  }


  /**
   * The reverse writer fills its buffer from the end, so fields are written in the opposite order.
   * The resulting bytes then match the forward encode's order.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: PayDoneReq) {
    writer.writeBytes(value.unknownFields)
    GooglePlayReceipt.ADAPTER.encodeWithTag(writer, 21, value.google_receipt)
    ApplePayReceipt.ADAPTER.encodeWithTag(writer, 20, value.apple_receipt)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    if (value.order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
  }


  public override fun encodedSize(`value`: PayDoneReq): Int {
    var size = value.unknownFields.size
    // This uses the same empty check as encode. If the two disagree, the length prefix of an
    // enclosing message would not match the bytes actually written.
    if (value.order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id)
    size += ApplePayReceipt.ADAPTER.encodedSizeWithTag(20, value.apple_receipt)
    size += GooglePlayReceipt.ADAPTER.encodedSizeWithTag(21, value.google_receipt)
    size += extAdapter.encodedSizeWithTag(99, value.ext)
    return size
  }


  /**
   * The receipts are redacted recursively through their own adapters and unknown bytes are
   * dropped. order_id and ext are kept unchanged through copy.
   */
  public override fun redact(`value`: PayDoneReq): PayDoneReq = value.copy(
    apple_receipt = value.apple_receipt?.let(ApplePayReceipt.ADAPTER::redact),
    google_receipt = value.google_receipt?.let(GooglePlayReceipt.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
