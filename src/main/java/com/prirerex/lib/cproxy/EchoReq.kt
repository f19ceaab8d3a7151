/*
 * Protobuf message holding one bytes field, data_ (tag 1), with the companion ADAPTER handling
 * size, encoding, decoding and redaction, and CREATOR exposing it as a Parcelable. An empty data_
 * is treated as absent: it is skipped when sizing and encoding, and decode starts from it, so an
 * empty payload and a missing field read back the same. Unknown tags found while decoding are kept
 * in unknownFields and written back after the known field. newBuilder always throws.
 */
package com.prirerex.lib.cproxy

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * declaredName keeps the schema field name data, while the Kotlin property is data_.
 */
public class EchoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val `data_`: ByteString,
    unknownFields: ByteString
) : AndroidMessage<EchoReq, Nothing>(ADAPTER, unknownFields) {
  public constructor() : this(ByteString.EMPTY, ByteString.EMPTY)

  /**
   * Equal only when both the payload and the preserved unknown bytes match.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EchoReq) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed.
   */
  override public fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + data_.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override public fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("dt_a=a") + data_
    return result.joinToString(separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("Ecoqeh{R"), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EchoReq> = object : ProtoAdapter<EchoReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      EchoReq::class, 
      StringDecoder.decode("tgcxeoo.pprqaoe.heElcsypmogicRo/.y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
    ) {
      // Example: 4 bytes of data with no unknown fields gives 1 key byte + 1 length byte + 4 = 6.
      override fun encodedSize(`value`: EchoReq): Int {
        var size = value.unknownFields.size
        if (value.`data_` != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.`data_`)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EchoReq) {
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.`data_`)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields are written first because the reverse writer prepends, which leaves them
      // after tag 1 in the final bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: EchoReq) {
        writer.writeBytes(value.unknownFields)
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.`data_`)
      }

      // If tag 1 repeats, each read replaces the last, so the final occurrence wins.
      override fun decode(reader: ProtoReader): EchoReq {
        var `data_`: ByteString = ByteString.EMPTY
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> `data_` = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EchoReq(
          `data_` = `data_`,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only unknown fields are discarded; data_ is passed through unchanged.
      override fun redact(`value`: EchoReq): EchoReq = EchoReq.copy(
        value,
        ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<EchoReq> = AndroidMessage.newCreator(ADAPTER)

    // Copies req, keeping its data and replacing the unknown fields.
    @JvmStatic
    public fun copy(req: EchoReq, unknownFields: ByteString): EchoReq = EchoReq(req.`data_`, unknownFields)

    private const val serialVersionUID: Long = 0L
  }
}
