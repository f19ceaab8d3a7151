/*
 * Defines an immutable proto3 response message with an id, three boolean flags, a name, a repeated
 * labels list and a string-to-string attrs map. Encoding, decoding and redaction live in
 * SubmitFeaturesRspAdapter; the companion ADAPTER creates it and CREATOR reuses it for Parcelable
 * support. Because newBuilder always throws, new values come from the constructor or copy. equals,
 * hashCode and toString cover the same seven fields plus unknownFields, so a new field must be
 * added to all three, to copy and to the adapter.
 */
package com.prirerex.lib.comm.api.platform.activation

import StringDecoder.StringDecoder

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * id and the boolean flags default to 0 and false, which the adapter omits when encoding, so after
 * decoding an explicit zero or false cannot be told apart from an absent field.
 */
public class SubmitFeaturesRsp(
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "auditToggle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val audit_toggle: Boolean = false,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val name: String = StringDecoder.decode(""),
  labels: List<String> = emptyList(),
  attrs: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isFirstPub",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val is_first_pub: Boolean = false,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isIntranet",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val is_intranet: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubmitFeaturesRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * Declared in the class body rather than as a constructor property, so the incoming list passes
   * through immutableCopyOf before it is stored.
   */
  public val labels: List<String> = immutableCopyOf(StringDecoder.decode("lblase"), labels)

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
  )
  /**
   * Map field with string keys and values; like labels, it passes through immutableCopyOf before
   * storage, and the adapter writes each entry under tag 14.
   */
  public val attrs: Map<String, String> = immutableCopyOf(StringDecoder.decode("artst"), attrs)

  /**
   * No builder exists and this always throws, which leaves the constructor and copy as the only
   * ways to make a new value.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitFeaturesRsp) return false
    // Unknown bytes take part in equality, so two responses with the same known fields but
    // different unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (audit_toggle != other.audit_toggle) return false
    if (name != other.name) return false
    if (labels != other.labels) return false
    if (attrs != other.attrs) return false
    if (is_first_pub != other.is_first_pub) return false
    if (is_intranet != other.is_intranet) return false
    return true
  }

  public override fun hashCode(): Int {
    // Same caching as the request class: 0 means not yet computed, so a true hash of 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + audit_toggle.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + labels.hashCode()
      result = result * 37 + attrs.hashCode()
      result = result * 37 + is_first_pub.hashCode()
      result = result * 37 + is_intranet.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // id, name and the booleans are printed even at their defaults, while labels and attrs appear
    // only when non-empty; name and labels go through sanitize, but attrs is printed as-is.
    result += StringDecoder.decode("i=d") + id
    result += StringDecoder.decode("agtuel=iotdg_") + audit_toggle
    result +=
        StringDecoder.decode("nem=a") + sanitize(name)
    if (labels.isNotEmpty()) result += StringDecoder.decode("labels=") + sanitize(labels)
    if (attrs.isNotEmpty()) result += StringDecoder.decode("atst=r") + attrs
    result += StringDecoder.decode("i_isbu=fts_pr") + is_first_pub
    result += StringDecoder.decode("inti_na=trse") + is_intranet
    return result.joinToString(prefix = StringDecoder.decode("Sape{umRrFttsbueis"), separator =
        ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Each argument defaults to the current value, and the adapter's redact uses this to replace
   * only unknownFields.
   */
  public fun copy(
    id: Long = this.id,
    audit_toggle: Boolean = this.audit_toggle,
    name: String = this.name,
    labels: List<String> = this.labels,
    attrs: Map<String, String> = this.attrs,
    is_first_pub: Boolean = this.is_first_pub,
    is_intranet: Boolean = this.is_intranet,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitFeaturesRsp = SubmitFeaturesRsp(id, audit_toggle, name, labels, attrs, is_first_pub,
      is_intranet, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitFeaturesRsp> = SubmitFeaturesRspAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitFeaturesRsp::class, 
      Syntax.PROTO_3
    )

    @JvmField
    public val CREATOR: Parcelable.Creator<SubmitFeaturesRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
