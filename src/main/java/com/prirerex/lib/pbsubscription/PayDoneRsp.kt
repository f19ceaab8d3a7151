/*
 * Protobuf message whose only field is a string-to-string extension map at tag 99, plus any
 * unknown wire bytes it retains. The companion ADAPTER handles encoding, decoding and sizing, and
 * CREATOR provides Parcelable support on that adapter. newBuilder always throws, so instances come
 * from the constructor or from copy.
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

class PayDoneRsp(
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<PayDoneRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 99,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  /**
   * immutableCopyOf detaches this map from the caller's map, including the mutable map the adapter
   * fills while decoding.
   */
  val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayDoneRsp) return false
    // Unknown bytes count toward equality along with ext.
    if (unknownFields != other.unknownFields) return false
    if (ext != other.ext) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass field, with 0 meaning not yet computed, so a true hash
    // of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When ext is empty the list stays empty, and the result is just the prefix followed by the
    // postfix.
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(
      prefix = StringDecoder.decode("PsenR{Dypoa"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Keeps ext and replaces only the unknown bytes. The adapter's redact uses this.
   */
  fun copy(unknownFields: ByteString): PayDoneRsp = PayDoneRsp(ext, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PayDoneRsp> = PayDoneRspAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      PayDoneRsp::class,
      Syntax.PROTO_3
    )

    @JvmField
    val CREATOR: Parcelable.Creator<PayDoneRsp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
