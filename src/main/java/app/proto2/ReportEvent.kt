/*
 * Models one report event as an immutable Wire proto3 message. It holds an event name, a list of
 * platform entries, string-to-string parameters, string-to-typed-value parameters and any
 * preserved unknown fields. Collection arguments are wrapped by immutableCopyOf when the object is
 * built. Because copy goes back through the constructor, every instance holds read-only
 * collections. Serialization is handled by ReportEventAdapter, exposed as the companion ADAPTER,
 * and there is no builder.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ReportEvent(
  event_name: String = StringDecoder.decode(""),
  platforms: List<ReportPlatform> = listOf(),
  params: Map<String, String> = mapOf(),
  type_params: Map<String, CommonReportValue> = mapOf(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * 事件类型
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventName",
    schemaIndex = 1,
  )
  /**
   * OMIT_IDENTITY pairs with ReportEventAdapter, which skips tag 2 entirely when event_name equals
   * "".
   */
  val event_name: String = event_name

  /**
   * 平台标识
   */
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.ReportPlatform#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored as a read-only copy made by immutableCopyOf, so later changes to the caller's list do
   * not reach this message.
   */
  val platforms: List<ReportPlatform> = immutableCopyOf(StringDecoder.decode("psltroamf"), platforms)

  /**
   * 扩展字段
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  /**
   * The adapter writes each entry as its own tag-3 map entry; the map is stored as a read-only
   * copy, like platforms.
   */
  val params: Map<String, String> = immutableCopyOf(StringDecoder.decode("prmasa"), params)

  /**
   * 扩展字段，不同类型的值
   */
  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.prirerex.lib.api.hiiu.CommonReportValue#ADAPTER",
    jsonName = "typeParams",
    schemaIndex = 3,
  )
  /**
   * Each value is a whole CommonReportValue message with its own oneof. Redaction in
   * ReportEventAdapter changes only these values.
   */
  val type_params: Map<String, CommonReportValue> = immutableCopyOf(StringDecoder.decode("taaprsepm_y"), type_params)

  /**
   * Always throws; build changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (platforms != other.platforms) return false
    if (event_name != other.event_name) return false
    if (params != other.params) return false
    if (type_params != other.type_params) return false
    return true
  }

  /**
   * Uses the same caching scheme as CommonReportValue, where 0 means not yet computed. List and
   * map hashes depend on content, so equal events hash alike.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + platforms.hashCode()
      result = result * 37 + event_name.hashCode()
      result = result * 37 + params.hashCode()
      result = result * 37 + type_params.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * event_name is always listed after passing through Wire's sanitize, while the three collections
   * appear only when non-empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (platforms.isNotEmpty()) result += StringDecoder.decode("psm=aoflrt") + platforms
    result += StringDecoder.decode("emn_a=neetv") + sanitize(event_name)
    if (params.isNotEmpty()) result += StringDecoder.decode("params=") + params
    if (type_params.isNotEmpty()) result += StringDecoder.decode("tapep_r=saym") + type_params
    return result.joinToString(prefix = StringDecoder.decode("CporogteRosmmMn{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Goes back through the constructor, so the supplied collections are copied again into read-only
   * form.
   */
  fun copy(
    event_name: String = this.event_name,
    platforms: List<ReportPlatform> = this.platforms,
    params: Map<String, String> = this.params,
    type_params: Map<String, CommonReportValue> = this.type_params,
    unknownFields: ByteString = this.unknownFields,
  ): ReportEvent = ReportEvent(event_name, platforms, params, type_params, unknownFields)

  companion object {
    // This is the ReportEventAdapter instance that Message receives in the class header. JvmField
    // exposes it as a static field for Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<ReportEvent> = ReportEventAdapter(FieldEncoding.LENGTH_DELIMITED, ReportEvent::class,
        Syntax.PROTO_3)
  }
}
