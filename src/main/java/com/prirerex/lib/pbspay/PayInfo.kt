/*
 * Holds one payment option as an immutable proto3 message: a pay type, a name with per-language
 * names, an image, and a pay code with its own name and image, plus any unknown fields read off
 * the wire. Encoding and decoding go through the PayInfoAdapter held in ADAPTER, which is handed
 * to the superclass at construction and also backs the Parcelable CREATOR. equals, hashCode and
 * toString cover all seven fields together with unknownFields. copy derives changed instances,
 * since no builder is offered.
 */
package com.prirerex.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import StringDecoder.StringDecoder
import okio.ByteString

/**
 * Tags 1 to 7 follow declaration order except name_lang (tag 3), which is declared as a body
 * property so its map can be copied.
 */
class PayInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val pay_type: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String,
  name_lang: Map<String, String>,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val image: String,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val pay_code: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCodeName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val pay_code_name: String,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payCodeImg",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val pay_code_img: String,
  unknownFields: ByteString
) : AndroidMessage<PayInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameLang",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  /**
   * Stores an unmodifiable copy of the map passed in, so a caller holding that map, such as the
   * adapter's decode with its mutable map, cannot change this message afterwards.
   */
  val name_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("ngaealmn_"), name_lang)

  /**
   * The no-argument constructor fills every string field with the same decoded default, an empty
   * map and no unknown fields.
   */
  constructor(): this(StringDecoder.decode(""), StringDecoder.decode(""), emptyMap(),
      StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
      StringDecoder.decode(""), ByteString.EMPTY)
  
  /**
   * Builders are not supported: any call throws AssertionError, so use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PayInfo) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unread bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (pay_type != other.pay_type) return false
    if (name != other.name) return false
    if (name_lang != other.name_lang) return false
    if (image != other.image) return false
    if (pay_code != other.pay_code) return false
    if (pay_code_name != other.pay_code_name) return false
    if (pay_code_img != other.pay_code_img) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is a cache field from the Wire base class, where 0 means not yet computed; a
    // hash that really is 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding; e.g. with an unknownFields hash of 0 and a
      // pay_type hash of 5, result becomes 0*37+5 = 5, then 5*37 plus the name hash.
      result = result * 37 + pay_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + name_lang.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + pay_code.hashCode()
      result = result * 37 + pay_code_name.hashCode()
      result = result * 37 + pay_code_img.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """pay_type=${sanitize(pay_type)}"""
    result += """name=${sanitize(name)}"""
    // An empty name_lang is left out of the text, while every string field is always listed after
    // passing through sanitize.
    if (name_lang.isNotEmpty()) result += """name_lang=$name_lang"""
    result += """image=${sanitize(image)}"""
    result += """pay_code=${sanitize(pay_code)}"""
    result += """pay_code_name=${sanitize(pay_code_name)}"""
    result += """pay_code_img=${sanitize(pay_code_img)}"""
    return result.joinToString(prefix = StringDecoder.decode("PaIofy{n"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Any argument left out keeps this instance's value; the constructor copies name_lang again, so
   * the new instance never shares a mutable map.
   */
  fun copy(
    pay_type: String = this.pay_type,
    name: String = this.name,
    name_lang: Map<String, String> = this.name_lang,
    image: String = this.image,
    pay_code: String = this.pay_code,
    pay_code_name: String = this.pay_code_name,
    pay_code_img: String = this.pay_code_img,
    unknownFields: ByteString = this.unknownFields
  ): PayInfo = PayInfo(pay_type, name, name_lang, image, pay_code, pay_code_name, pay_code_img,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PayInfo> = PayInfoAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      PayInfo::class, 
      Syntax.PROTO_3
    )

    // Declared after ADAPTER because companion properties initialize in order and CREATOR reads
    // ADAPTER.
    @JvmField
    val CREATOR: Parcelable.Creator<PayInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
