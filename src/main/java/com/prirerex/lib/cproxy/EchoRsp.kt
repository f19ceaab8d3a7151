/*
 * Protobuf message carrying a single bytes field, data_ (tag 1), whose companion ADAPTER sizes,
 * encodes, decodes and redacts it, with CREATOR exposing it as a Parcelable. When sizing and
 * encoding, an empty payload is left out. Decode starts from that same empty value, so a missing
 * field and an empty one are indistinguishable afterwards. Tags other than 1 pass through decoding
 * into unknownFields and are re-emitted after data_. There is no builder, so newBuilder always
 * throws.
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
 * The Kotlin property is data_, and declaredName records the schema name data.
 */
public class EchoRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val `data_`: ByteString,
    unknownFields: ByteString
) : AndroidMessage<EchoRsp, Nothing>(ADAPTER, unknownFields) {
  public constructor() : this(ByteString.EMPTY, ByteString.EMPTY)

  /**
   * Preserved unknown bytes count toward equality alongside the payload.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EchoRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (data_ != other.data_) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field; 0 marks it as unset.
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
    return result.joinToString(separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("Ecopsh{R"), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EchoRsp> = object : ProtoAdapter<EchoRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      EchoRsp::class, 
      StringDecoder.decode("tgcxsoo.pprpaoe.heElcsypmogicRo/.y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
    ) {
      // Example: a 2-byte payload and no unknown fields gives a key byte, a length byte and 2
      // payload bytes, so 4 in total.
      override fun encodedSize(`value`: EchoRsp): Int {
        var size = value.unknownFields.size
        if (value.`data_` != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1,
            value.`data_`)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EchoRsp) {
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.`data_`)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown fields first places them after
      // data_ in the output.
      override fun encode(writer: ReverseProtoWriter, `value`: EchoRsp) {
        writer.writeBytes(value.unknownFields)
        if (value.`data_` != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1,
            value.`data_`)
      }

      // A repeated tag 1 overwrites the earlier value, so the last one read is kept.
      override fun decode(reader: ProtoReader): EchoRsp {
        var `data_`: ByteString = ByteString.EMPTY
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> `data_` = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EchoRsp(
          `data_` = `data_`,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The result keeps data_ but has no unknown fields.
      override fun redact(`value`: EchoRsp): EchoRsp = EchoRsp.copy(
        value,
        ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<EchoRsp> = AndroidMessage.newCreator(ADAPTER)

    // Copies rsp, keeping its data and replacing the unknown fields.
    @JvmStatic
    public fun copy(rsp: EchoRsp, unknownFields: ByteString): EchoRsp = EchoRsp(rsp.`data_`, unknownFields)

    private const val serialVersionUID: Long = 0L
  }
}
