/*
 * Wire ProtoAdapter for PayDoneRsp in proto3. Only tag 99 is decoded as a field, and every other
 * tag is kept as unknown bytes. The forward encode, reverse encode and encodedSize cover the same
 * two parts, the ext map and the unknown bytes.
 */
package com.prirerex.lib.pbsubscription

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import StringDecoder.StringDecoder
import kotlin.reflect.KClass

public class PayDoneRspAdapter(fieldEncoding: FieldEncoding, key: KClass<*>, syntax: Syntax) : ProtoAdapter<PayDoneRsp>(fieldEncoding, key, StringDecoder.decode("tgcbon.isieoorye.iolbPgpaecp/Rmsso.pspunpytaD"), syntax, null, StringDecoder.decode("p//pouytopspfbriitursora.iapcnboo/t")) {
  
  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  public override fun decode(reader: ProtoReader): PayDoneRsp {
    val ext: MutableMap<String, String> = mutableMapOf()
    // Entries from every tag-99 occurrence are merged, and a repeated key keeps its later value.
    // forEachTag returns the skipped fields as the unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        99 -> ext.putAll(extAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return PayDoneRsp(
      ext = ext,
      unknownFields = unknownFields
    )
  }


  /**
   * The map is written before the retained unknown bytes.
   */
  public override fun encode(writer: ProtoWriter, `value`: PayDoneRsp) {
    extAdapter.encodeWithTag(writer, 99, value.ext)
    writer.writeBytes(value.unknownFields)
  }


  /**
   * The reverse writer builds from the end, so writing the unknown bytes first places them after
   * the map in the output.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: PayDoneRsp) {
    writer.writeBytes(value.unknownFields)
    extAdapter.encodeWithTag(writer, 99, value.ext)
  }


  /**
   * This must count the same map and unknown bytes that both encode paths write, or enclosing
   * length prefixes would be wrong.
   */
  public override fun encodedSize(`value`: PayDoneRsp): Int {
    var size = value.unknownFields.size
    size += extAdapter.encodedSizeWithTag(99, value.ext)
    return size
  }


  /**
   * Only the unknown bytes are removed. The ext keys and values are kept as they are.
   */
  public override fun redact(`value`: PayDoneRsp): PayDoneRsp = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
