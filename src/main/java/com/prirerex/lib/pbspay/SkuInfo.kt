/*
 * Holds one SKU record as an immutable proto3 message and converts it to and from protobuf bytes
 * through the Wire library. The constructor takes every field, and all five map and list arguments
 * are stored as read-only copies. The companion ADAPTER does all byte work: encodedSize predicts
 * the length, the two encode methods write the fields forward or backward, and decode rebuilds an
 * instance while keeping unrecognised tags and enum numbers in unknownFields. equals and hashCode
 * cover every field plus those unknown bytes, redact clears them, and CREATOR lets Android parcels
 * carry the message by encoding it through ADAPTER.
 */
package com.prirerex.lib.pbspay

import android.os.Parcelable
import com.prirerex.lib.pbspay.SkuLimitType
import com.prirerex.lib.pbspay.SpayCurrencyType
import com.prirerex.lib.pbspay.SpaySkuType
import com.prirerex.lib.pbspay.SpayUnit
import StringDecoder.StringDecoder
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * 规格信息
 */
class SkuInfo(
  /**
   * 规格类型
   */
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.pbspay.SpaySkuType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "skuType",
    schemaIndex = 0
  )
  val sku_type: SpaySkuType = SpaySkuType.SPAY_SKU_TYPE_NONE,
  /**
   * 规格名称
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String = StringDecoder.decode(""),
  name_lang: Map<String, String> = emptyMap(),
  /**
   * 商品描述
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val desc: String = StringDecoder.decode(""),
  desc_lang: Map<String, String> = emptyMap(),
  /**
   * 商品图片
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val image: String = StringDecoder.decode(""),
  /**
   * 标签图片
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tagImage",
    schemaIndex = 6
  )
  val tag_image: String = StringDecoder.decode(""),
  /**
   * 产品标签
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val tag: String = StringDecoder.decode(""),
  tag_lang: Map<String, String> = emptyMap(),
  /**
   * 价格
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  val price: Long = 0L,
  /**
   * 计费单位
   */
  @field:WireField(
    tag = 11,
    adapter = "com.prirerex.lib.pbspay.SpayUnit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE,
  /**
   * 计费单位
   */
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unitStr",
    schemaIndex = 11
  )
  val unit_str: String = StringDecoder.decode(""),
  /**
   * 数量
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12
  )
  val amount: Long = 0L,
  /**
   * 币种
   */
  @field:WireField(
    tag = 14,
    adapter = "com.prirerex.lib.pbspay.SpayCurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 13
  )
  val currency_type: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14
  )
  val num: Long = 0L,
  /**
   * 赠送数量
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "additionalNum",
    schemaIndex = 15
  )
  val additional_num: Long = 0L,
  /**
   * 优惠力度
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "discountRate",
    schemaIndex = 16
  )
  val discount_rate: Int = 0,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "goodsId",
    schemaIndex = 17
  )
  val goods_id: Long = 0L,
  /**
   * 限购类型
   */
  @field:WireField(
    tag = 19,
    adapter = "com.prirerex.lib.pbspay.SkuLimitType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "limitType",
    schemaIndex = 18
  )
  val limit_type: SkuLimitType = SkuLimitType.SKU_LIMIT_TYPE_NONE,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetPrice",
    schemaIndex = 19
  )
  val target_price: Long = 0L,
  @field:WireField(
    tag = 34,
    adapter = "com.prirerex.lib.pbspay.SpayUnit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUnit",
    schemaIndex = 20
  )
  val target_unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE,
  ext: Map<String, String> = emptyMap(),
  items: List<SkuItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SkuInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * 规格名称本地化
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameLang",
    schemaIndex = 2
  )
  // Map field with no OMIT_IDENTITY label: an empty map simply writes no entries. The argument
  // goes through immutableCopyOf, so the property is a read-only copy and later changes to the
  // caller's map do not show here.
  val name_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("ngaealmn_"), name_lang)

  /**
   * 商品描述本地化
   */
  @field:WireField(
    tag = 5,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "descLang",
    schemaIndex = 4
  )
  // Handled like name_lang: it is a read-only copy, and each key/value pair travels as its own
  // length-delimited tag-5 entry on the wire.
  val desc_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("dgecalsn_"), desc_lang)

  /**
   * 产品标签本地化
   */
  @field:WireField(
    tag = 9,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tagLang",
    schemaIndex = 8
  )
  // This is a read-only copy like the other localisation maps. An empty map adds zero bytes in
  // encodedSize and writes nothing in encode.
  val tag_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("ta_naggl"), tag_lang)

  /**
   * 扩展字段
   */
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 21
  )
  // Tag 50 needs a two-byte key on the wire. A key is the tag shifted left by 3 plus the wire
  // type, so 50 with length-delimited type 2 gives 402, above the single-byte limit of 127.
  val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  /**
   * 打包商品
   */
  @field:WireField(
    tag = 51,
    adapter = "com.prirerex.lib.pbspay.SkuItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 22
  )
  // Repeated field whose list keeps wire order, one element per tag-51 record read in decode. It
  // is stored as a read-only copy of the argument.
  val items: List<SkuItem> = immutableCopyOf(StringDecoder.decode("imest"), items)

  // This message has no builder, as the Nothing type parameter shows. Calling newBuilder throws
  // AssertionError, so create instances with the constructor, copy or ADAPTER.decode.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Compares field by field and includes unknownFields, so two messages with the same known fields
  // but different preserved unknown bytes are not equal. A new constructor field must be added
  // here, in hashCode, toString, copy and every ADAPTER method to keep them consistent.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkuInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (sku_type != other.sku_type) return false
    if (name != other.name) return false
    if (name_lang != other.name_lang) return false
    if (desc != other.desc) return false
    if (desc_lang != other.desc_lang) return false
    if (image != other.image) return false
    if (tag_image != other.tag_image) return false
    if (tag != other.tag) return false
    if (tag_lang != other.tag_lang) return false
    if (price != other.price) return false
    if (unit != other.unit) return false
    if (unit_str != other.unit_str) return false
    if (amount != other.amount) return false
    if (currency_type != other.currency_type) return false
    if (num != other.num) return false
    if (additional_num != other.additional_num) return false
    if (discount_rate != other.discount_rate) return false
    if (goods_id != other.goods_id) return false
    if (limit_type != other.limit_type) return false
    if (target_price != other.target_price) return false
    if (target_unit != other.target_unit) return false
    if (ext != other.ext) return false
    if (items != other.items) return false
    return true
  }

  // Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
  // message whose hash works out to 0 recomputes it on each call. Each step multiplies by 37 and
  // adds the next field: starting from 5 and adding a field hash of 2 gives 5*37+2 = 187. Overflow
  // wraps as Int arithmetic does.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sku_type.hashCode()
      result = result * 37 + name.hashCode()
      // Map and list hashes come from their contents, so two messages with equal map contents get
      // equal hashes.
      result = result * 37 + name_lang.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + desc_lang.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + tag_image.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + tag_lang.hashCode()
      result = result * 37 + price.hashCode()
      result = result * 37 + unit.hashCode()
      result = result * 37 + unit_str.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency_type.hashCode()
      result = result * 37 + num.hashCode()
      result = result * 37 + additional_num.hashCode()
      // An Int needs no hashCode() call because its hash is the value itself.
      result = result * 37 + discount_rate
      result = result * 37 + goods_id.hashCode()
      result = result * 37 + limit_type.hashCode()
      result = result * 37 + target_price.hashCode()
      result = result * 37 + target_unit.hashCode()
      result = result * 37 + ext.hashCode()
      result = result * 37 + items.hashCode()
      // The value is stored for later calls. Every property is a val, so the inputs to this sum
      // are never reassigned.
      hashCode = result
    }
    return result
  }

  // Builds a list of field=value parts. String fields pass through sanitize, and scalars and enums
  // always appear. The three localisation maps, ext and items appear only when non-empty, so an
  // empty ext leaves no ext= part.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sku_type=$sku_type"""
    result += """name=${sanitize(name)}"""
    if (name_lang.isNotEmpty()) result += """name_lang=$name_lang"""
    result += """desc=${sanitize(desc)}"""
    if (desc_lang.isNotEmpty()) result += """desc_lang=$desc_lang"""
    result += """image=${sanitize(image)}"""
    result += """tag_image=${sanitize(tag_image)}"""
    result += """tag=${sanitize(tag)}"""
    if (tag_lang.isNotEmpty()) result += """tag_lang=$tag_lang"""
    result += """price=$price"""
    result += """unit=$unit"""
    result += """unit_str=${sanitize(unit_str)}"""
    result += """amount=$amount"""
    result += """currency_type=$currency_type"""
    result += """num=$num"""
    result += """additional_num=$additional_num"""
    result += """discount_rate=$discount_rate"""
    result += """goods_id=$goods_id"""
    result += """limit_type=$limit_type"""
    result += """target_price=$target_price"""
    result += """target_unit=$target_unit"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    if (items.isNotEmpty()) result += """items=$items"""
    // The parts are joined with a decoded separator and wrapped in a decoded prefix and suffix.
    return result.joinToString(prefix = StringDecoder.decode("SkIofu{n"), postfix = StringDecoder.decode("}"), separator = StringDecoder.decode(", "))
  }

  // Only items and unknownFields can be replaced here. Every other field is passed through from
  // this instance, which is all that redact needs.
  fun copy(
    items: List<SkuItem>,
    unknownFields: ByteString
  ): SkuInfo = SkuInfo(sku_type, name, name_lang, desc, desc_lang, image, tag_image, tag, tag_lang,
      price, unit, unit_str, amount, currency_type, num, additional_num, discount_rate, goods_id,
      limit_type, target_price, target_unit, ext, items, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a plain static field. Of the constructor arguments, the two
    // decoded strings fill the type URL and source-file slots, and the null identity means there
    // is no default instance.
    @JvmField
    val ADAPTER: ProtoAdapter<SkuInfo> = object : ProtoAdapter<SkuInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SkuInfo::class, 
      StringDecoder.decode("tgcafoo.ppsoape.ueSlksybmogipnI/.y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")
    ) {
      // Built lazily on first use. Each of the four map fields gets its own instance of the same
      // STRING-to-STRING map adapter.
      val nameLangAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      val descLangAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      val tagLangAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must count exactly what encode writes, because Wire relies on it for length prefixes, so
      // each field is counted only under the same condition encode uses. For example, price = 100
      // at tag 10 adds 2 bytes: one key byte and one varint byte.
      override fun encodedSize(`value`: SkuInfo): Int {
        // Unknown bytes are counted raw because encode appends them verbatim.
        var size = value.unknownFields.size
        if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) size += SpaySkuType.ADAPTER.encodedSizeWithTag(1, value.sku_type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        // Map adapters are called without a condition; an empty map contributes 0.
        size += nameLangAdapter.encodedSizeWithTag(3, value.name_lang)
        if (value.desc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.desc)
        size += descLangAdapter.encodedSizeWithTag(5, value.desc_lang)
        if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.image)
        if (value.tag_image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.tag_image)
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.tag)
        size += tagLangAdapter.encodedSizeWithTag(9, value.tag_lang)
        if (value.price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.price)
        if (value.unit != SpayUnit.SPAY_UNIT_NONE) size += SpayUnit.ADAPTER.encodedSizeWithTag(11, value.unit)
        if (value.unit_str != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.unit_str)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.amount)
        if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) size += SpayCurrencyType.ADAPTER.encodedSizeWithTag(14, value.currency_type)
        if (value.num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.num)
        if (value.additional_num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.additional_num)
        // INT32 negatives are sign-extended to 64 bits on the wire, so discount_rate = -1 takes 10
        // value bytes, not 4.
        if (value.discount_rate != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(17, value.discount_rate)
        if (value.goods_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.goods_id)
        if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) size += SkuLimitType.ADAPTER.encodedSizeWithTag(19, value.limit_type)
        // Tag 33 with the varint type gives key 264, which needs two bytes, so target_price = 1
        // costs 3 bytes in total.
        if (value.target_price != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(33, value.target_price)
        if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) size += SpayUnit.ADAPTER.encodedSizeWithTag(34, value.target_unit)
        size += extAdapter.encodedSizeWithTag(50, value.ext)
        // asRepeated sizes each SkuItem as its own tag-51 record with a length prefix, and an
        // empty list adds 0.
        size += SkuItem.ADAPTER.asRepeated().encodedSizeWithTag(51, value.items)
        return size
      }

      // Writes fields in ascending tag order. Scalars and enums equal to their defaults (0, "", or
      // the NONE constant) are skipped, which mirrors the OMIT_IDENTITY labels, so a reader sees
      // an omitted field as that default.
      override fun encode(writer: ProtoWriter, `value`: SkuInfo) {
        if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) SpaySkuType.ADAPTER.encodeWithTag(writer, 1, value.sku_type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        descLangAdapter.encodeWithTag(writer, 5, value.desc_lang)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.image)
        if (value.tag_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.tag_image)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tag)
        tagLangAdapter.encodeWithTag(writer, 9, value.tag_lang)
        if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.price)
        if (value.unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 11, value.unit)
        if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.unit_str)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.amount)
        if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 14, value.currency_type)
        if (value.num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.num)
        if (value.additional_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.additional_num)
        if (value.discount_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.discount_rate)
        if (value.goods_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.goods_id)
        if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) SkuLimitType.ADAPTER.encodeWithTag(writer, 19, value.limit_type)
        if (value.target_price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.target_price)
        if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 34, value.target_unit)
        extAdapter.encodeWithTag(writer, 50, value.ext)
        // Each element is written as one tag-51 record, in list order.
        SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.items)
        // Unknown fields go last, so re-encoding a decoded message puts them back after the known
        // ones instead of dropping them.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields are emitted in descending tag
      // order with unknownFields first. The finished bytes come out in the same order as the
      // forward encode, and nested lengths are known without a separate sizing pass.
      override fun encode(writer: ReverseProtoWriter, `value`: SkuInfo) {
        writer.writeBytes(value.unknownFields)
        // Written early in this method, so these records appear near the end of the output, before
        // only the unknown bytes.
        SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.items)
        extAdapter.encodeWithTag(writer, 50, value.ext)
        if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 34, value.target_unit)
        if (value.target_price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 33, value.target_price)
        if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) SkuLimitType.ADAPTER.encodeWithTag(writer, 19, value.limit_type)
        if (value.goods_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.goods_id)
        if (value.discount_rate != 0) ProtoAdapter.INT32.encodeWithTag(writer, 17, value.discount_rate)
        if (value.additional_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.additional_num)
        if (value.num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.num)
        if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 14, value.currency_type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.amount)
        if (value.unit_str != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.unit_str)
        if (value.unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 11, value.unit)
        if (value.price != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.price)
        tagLangAdapter.encodeWithTag(writer, 9, value.tag_lang)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tag)
        if (value.tag_image != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.tag_image)
        if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.image)
        descLangAdapter.encodeWithTag(writer, 5, value.desc_lang)
        if (value.desc != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.desc)
        nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        // Written last here, so tag 1 lands first in the output, as in the forward encode.
        if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) SpaySkuType.ADAPTER.encodeWithTag(writer, 1, value.sku_type)
      }

      // Starts every field at its default, then reads tags until nextTag returns -1 at the end of
      // the message. A scalar seen twice keeps its last value. Map entries accumulate, and a later
      // duplicate key overwrites an earlier one. Each tag-51 record appends one SkuItem.
      override fun decode(reader: ProtoReader): SkuInfo {
        var skuType: SpaySkuType = SpaySkuType.SPAY_SKU_TYPE_NONE
        var name: String = StringDecoder.decode("")
        val nameLang: MutableMap<String, String> = mutableMapOf()
        var desc: String = StringDecoder.decode("")
        val descLang: MutableMap<String, String> = mutableMapOf()
        var image: String = StringDecoder.decode("")
        var tagImage: String = StringDecoder.decode("")
        var tag: String = StringDecoder.decode("")
        val tagLang: MutableMap<String, String> = mutableMapOf()
        var price: Long = 0L
        var unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE
        var unitStr: String = StringDecoder.decode("")
        var amount: Long = 0L
        var currencyType: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE
        var num: Long = 0L
        var additionalNum: Long = 0L
        var discountRate: Int = 0
        var goodsId: Long = 0L
        var limitType: SkuLimitType = SkuLimitType.SKU_LIMIT_TYPE_NONE
        var targetPrice: Long = 0L
        var targetUnit: SpayUnit = SpayUnit.SPAY_UNIT_NONE
        val ext: MutableMap<String, String> = mutableMapOf()
        val items = mutableListOf<SkuItem>()
        // This token must be passed to endMessageAndGetUnknownFields below, which closes the
        // message and collects its unknown bytes.
        val token = reader.beginMessage()
        while (true) {
          when (val nextTag = reader.nextTag()) {
            -1 -> break
            // An enum number outside the known constants is not lost. It is stored in
            // unknownFields as a varint under tag 1, and skuType keeps its NONE default.
            1 -> try {
              skuType = SpaySkuType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // e.value is the raw number read; toLong keeps it whole for re-encoding.
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> name = ProtoAdapter.STRING.decode(reader)
            // Each map entry arrives as its own tag-3 record holding one key/value pair, so putAll
            // merges one pair at a time.
            3 -> nameLang.putAll(nameLangAdapter.decode(reader))
            4 -> desc = ProtoAdapter.STRING.decode(reader)
            5 -> descLang.putAll(descLangAdapter.decode(reader))
            6 -> image = ProtoAdapter.STRING.decode(reader)
            7 -> tagImage = ProtoAdapter.STRING.decode(reader)
            8 -> tag = ProtoAdapter.STRING.decode(reader)
            9 -> tagLang.putAll(tagLangAdapter.decode(reader))
            10 -> price = ProtoAdapter.INT64.decode(reader)
            11 -> try {
              unit = SpayUnit.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> unitStr = ProtoAdapter.STRING.decode(reader)
            13 -> amount = ProtoAdapter.INT64.decode(reader)
            14 -> try {
              currencyType = SpayCurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> num = ProtoAdapter.INT64.decode(reader)
            16 -> additionalNum = ProtoAdapter.INT64.decode(reader)
            17 -> discountRate = ProtoAdapter.INT32.decode(reader)
            18 -> goodsId = ProtoAdapter.INT64.decode(reader)
            19 -> try {
              limitType = SkuLimitType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags 20 to 32, 35 to 49 and above 51 have no case here. Data under those tags falls
            // to readUnknownField and survives in unknownFields.
            33 -> targetPrice = ProtoAdapter.INT64.decode(reader)
            34 -> try {
              targetUnit = SpayUnit.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
            }
            // ext merges the same way as the localisation maps, one tag-50 entry at a time.
            50 -> ext.putAll(extAdapter.decode(reader))
            // Elements are appended in wire order, so the list order matches the sequence of
            // tag-51 records.
            51 -> items.add(SkuItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(nextTag)
          }
        }
        // Mutable maps and a mutable list are passed in here, and the constructor turns them into
        // read-only copies.
        return SkuInfo(
          sku_type = skuType,
          name = name,
          name_lang = nameLang,
          desc = desc,
          desc_lang = descLang,
          image = image,
          tag_image = tagImage,
          tag = tag,
          tag_lang = tagLang,
          price = price,
          unit = unit,
          unit_str = unitStr,
          amount = amount,
          currency_type = currencyType,
          num = num,
          additional_num = additionalNum,
          discount_rate = discountRate,
          goods_id = goodsId,
          limit_type = limitType,
          target_price = targetPrice,
          target_unit = targetUnit,
          ext = ext,
          items = items,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Keeps every scalar, string and map as is, since no WireField annotation here marks a field
      // redacted. Only the nested SkuItem elements are redacted through their own adapter, and
      // preserved unknown bytes are dropped.
      override fun redact(`value`: SkuInfo): SkuInfo = value.copy(
        items = value.items.redactElements(SkuItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Serial version for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L

    // Creator required by Android Parcelable. AndroidMessage.newCreator builds it from ADAPTER, so
    // reading a parcel follows the same decoding rules as protobuf bytes.
    @JvmField
    val CREATOR: Parcelable.Creator<SkuInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
