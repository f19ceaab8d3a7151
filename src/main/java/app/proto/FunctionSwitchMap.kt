/*
 * Holds a proto3 message with a map from String keys to VideoChatMicRenewalStatus values under tag
 * 1, plus retained unknown bytes. FunctionSwitchMapAdapter does all sizing, writing and reading
 * through a lazily built map adapter, and the companion's ADAPTER is an instance of it passed into
 * the Message base class. Decoded entries are merged into a mutable map, and the constructor
 * stores an immutable copy. newBuilder throws, so instances come only from the constructor.
 */
package app.proto

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString

class FunctionSwitchMap(
    function_switch_map: Map<String, VideoChatMicRenewalStatus> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FunctionSwitchMap, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.prirerex.lib.api.appfeature.FunctionSwitchDetail#ADAPTER",
      jsonName = "functionSwitchMap",
      schemaIndex = 0,
  )
  /**
   * The caller's map is copied into an immutable map, so later changes to the caller's map are not
   * seen here.
   */
  public val function_switch_map: Map<String, VideoChatMicRenewalStatus> = immutableCopyOf(StringDecoder.decode("f_mo_npituhcacwsnti"), function_switch_map)

  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunctionSwitchMap) return false
    if (unknownFields != other.unknownFields) return false
    if (function_switch_map != other.function_switch_map) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The map's own hashCode does not depend on entry order, so two maps with equal entries in
      // different insertion order hash alike.
      result = result * 37 + function_switch_map.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The map is printed only when it is non-empty, and its entries are rendered by the map's own
    // toString.
    if (function_switch_map.isNotEmpty()) result += StringDecoder.decode("f_miht_n=tscnoipawuc") + function_switch_map
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("LtctS{opnstcFsRiniwuhi"), StringDecoder.decode("}"), transform = null)
  }

  class FunctionSwitchMapAdapter(
      encoding: FieldEncoding,
      type: KClass<*>,
      syntax: Syntax,
  ) : ProtoAdapter<FunctionSwitchMap>(
      encoding,
      type,
      StringDecoder.decode("tgcaruwye/esnpapuchoaeipsfns.tSoptgpiii..eLpo.oRcliFtmta"),
      syntax,
      null,
      StringDecoder.decode("anp.ctpeito/irlo")
  ) {
    /**
     * The map adapter is created on first use rather than at construction. This delays reading
     * VideoChatMicRenewalStatus.ADAPTER until a message is first sized, written or read.
     */
    private val functionSwitchMapAdapter: ProtoAdapter<Map<String, VideoChatMicRenewalStatus>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, VideoChatMicRenewalStatus.ADAPTER)
    }

    override fun encodedSize(`value`: FunctionSwitchMap): Int {
      var size = value.unknownFields.size
      // The map adapter writes each entry as its own tag-1 record holding the key and the value.
      // An empty map therefore adds 0 bytes beyond unknownFields.size.
      size += functionSwitchMapAdapter.encodedSizeWithTag(1, value.function_switch_map)
      return size
    }

    override fun encode(writer: ProtoWriter, `value`: FunctionSwitchMap) {
      functionSwitchMapAdapter.encodeWithTag(writer, 1, value.function_switch_map)
      // Unknown bytes go after the known field, and encodedSize counts both parts, so the total
      // matches what is written.
      writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, `value`: FunctionSwitchMap) {
      writer.writeBytes(value.unknownFields)
      // The reverse writer prepends, so the unknown bytes written first end up last, matching the
      // forward layout.
      functionSwitchMapAdapter.encodeWithTag(writer, 1, value.function_switch_map)
    }

    override fun decode(reader: ProtoReader): FunctionSwitchMap {
      val function_switch_map = mutableMapOf<String, VideoChatMicRenewalStatus>()
      val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          // Each tag-1 record carries one entry, and putAll merges it into the map. If the key "a"
          // arrives twice, the later value replaces the earlier one.
          1 -> function_switch_map.putAll(functionSwitchMapAdapter.decode(reader))
          else -> reader.readUnknownField(tag)
        }
      }
      return FunctionSwitchMap(
        function_switch_map = function_switch_map,
        unknownFields = unknownFields
      )
    }

    /**
     * Each value is redacted with its own adapter, keys are kept as they are, and unknown bytes
     * are dropped.
     */
    override fun redact(`value`: FunctionSwitchMap): FunctionSwitchMap = FunctionSwitchMap(
      function_switch_map = value.function_switch_map.redactElements(VideoChatMicRenewalStatus.ADAPTER),
      unknownFields = ByteString.EMPTY
    )
  }

  companion object {
    /**
     * The adapter is declared LENGTH_DELIMITED so this message can be nested as a field inside
     * other messages.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FunctionSwitchMap> = FunctionSwitchMapAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FunctionSwitchMap::class,
      Syntax.PROTO_3
    )

    private const val serialVersionUID: Long = 0L
  }
}
