/*
 * Serializes and parses CreateSpayOrderReq in proto3 form. A field equal to its default (0,
 * SPAY_CLIENT_TYPE_NONE or an empty string) is skipped on write and left at the default on read.
 * The ext map always goes through the map adapter under tag 20, and unknown bytes are carried
 * along. encodedSize and both encode methods test the same conditions, which keeps the computed
 * size equal to the bytes written, so a condition changed in one of them must change in all three.
 */
package com.prirerex.lib.pbspay

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lib.pbspay.SpayClientType
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * @param encoding Protobuf 字段值编码，影响编码时 Tag 和字段值的编码
 * @param type 消息类型
 * @param syntax proto 版本
 */
class CreateSpayOrderReqAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<CreateSpayOrderReq>(
  encoding, type,
  StringDecoder2.decode("tgcaee.istrooCOe.rdlbagpye.q/RmeyopesppSpyaar"),
  syntax,
  null,
  StringDecoder2.decode("p//tfpripuyb.poy/otaaorpoa")
) {

  /**
   * ext 字段的 map 适配器，首次使用时创建
   */
  @JvmField
  val extAdapter = LazyValue {
    // Wire's map adapter writes each entry as its own tag-20 record holding the key and the value.
    newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }
  
  /**
   * 计算消息的字节大小定义的字段的长度
   */
  override fun encodedSize(value: CreateSpayOrderReq): Int {
    // For example, itemId 5 and num 2, with everything else at its default and no unknown bytes,
    // gives 4: one key byte plus one varint byte for each field. An empty ext adds 0 because the
    // map adapter has no entries to write.
    var size = value.unknownFields.size
    if (value.itemId != 0L) {
      size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.itemId)
    }
    if (value.num != 0) {
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.num)
    }
    // The enum's default constant is treated like 0 and is not written.
    if (value.clientType != SpayClientType.SPAY_CLIENT_TYPE_NONE) {
      size += SpayClientType.ADAPTER.encodedSizeWithTag(3, value.clientType)
    }
    if (value.location != "") {
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.location)
    }
    if (value.payCode != "") {
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.payCode)
    }
    if (value.successUrl != "") {
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.successUrl)
    }
    // No emptiness check is needed here, because the map adapter sizes only the entries that are
    // present.
    size += extAdapter.value.encodedSizeWithTag(20, value.ext)
    return size
  }
  
  /**
   * 按照消息的正向顺序序列化内部字段（包括tag)
   */
  override fun encode(writer: ProtoWriter, value: CreateSpayOrderReq) {
    if (value.itemId != 0L) {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.itemId)
    }
    if (value.num != 0) {
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num)
    }
    if (value.clientType != SpayClientType.SPAY_CLIENT_TYPE_NONE) {
      SpayClientType.ADAPTER.encodeWithTag(writer, 3, value.clientType)
    }
    if (value.location != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location)
    }
    if (value.payCode != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payCode)
    }
    if (value.successUrl != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.successUrl)
    }
    extAdapter.value.encodeWithTag(writer, 20, value.ext)
    // Unknown bytes go last, after all known fields.
    writer.writeBytes(value.unknownFields)
  }
  
  /**
   * 按照消息的反向顺序序列化内部字段（包括tag)
   */
  override fun encode(writer: ReverseProtoWriter, value: CreateSpayOrderReq) {
    // ReverseProtoWriter fills its buffer from the end, so this exact reversal of the forward
    // order yields identical bytes.
    writer.writeBytes(value.unknownFields)
    extAdapter.value.encodeWithTag(writer, 20, value.ext)
    if (value.successUrl != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.successUrl)
    }
    if (value.payCode != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.payCode)
    }
    if (value.location != "") {
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location)
    }
    if (value.clientType != SpayClientType.SPAY_CLIENT_TYPE_NONE) {
      SpayClientType.ADAPTER.encodeWithTag(writer, 3, value.clientType)
    }
    if (value.num != 0) {
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num)
    }
    if (value.itemId != 0L) {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.itemId)
    }
  }
  
  /**
   * 反序列化消息
   */
  override fun decode(reader: ProtoReader): CreateSpayOrderReq {
    var itemId: Long = 0L
    var num: Int = 0
    var clientType: SpayClientType = SpayClientType.SPAY_CLIENT_TYPE_NONE
    var location: String = StringDecoder2.decode("")
    var payCode: String = StringDecoder2.decode("")
    var successUrl: String = StringDecoder2.decode("")
    // ext starts empty and collects entries from every tag-20 record; for a repeated key, the
    // later entry wins.
    var ext = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> itemId = ProtoAdapter.INT64.decode(reader)
        2 -> num = ProtoAdapter.INT32.decode(reader)
        // If the wire holds an enum number that SpayClientType does not define, that number is
        // kept as a varint unknown field under tag 3. clientType keeps its earlier value, and the
        // number survives re-encoding.
        3 -> try {
          clientType = SpayClientType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        4 -> location = ProtoAdapter.STRING.decode(reader)
        5 -> payCode = ProtoAdapter.STRING.decode(reader)
        6 -> successUrl = ProtoAdapter.STRING.decode(reader)
        20 -> ext.putAll(extAdapter.value.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // The mutable ext map is handed to the constructor, which runs it through immutableCopyOf.
    return CreateSpayOrderReq(
      itemId = itemId,
      num = num,
      clientType = clientType,
      location = location,
      payCode = payCode,
      successUrl = successUrl,
      ext = ext,
      unknownFields = unknownFields,
    )
  }
  
  /**
   * 脱敏：仅清除未知字段
   */
  override fun redact(value: CreateSpayOrderReq): CreateSpayOrderReq = value.copy(
    unknownFields = ByteString.EMPTY
  )
  
}
