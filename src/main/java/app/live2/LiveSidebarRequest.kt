/*
 * Models a protobuf request carrying a live_id string and a LiveSidebarUseType enum, along with
 * the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Proto3 rules apply: live_id
 * is left off the wire when it equals "", and use_type is left off when it is
 * LIVE_SIDEBAR_USE_TYPE_NONE. On decode, an enum number with no matching constant is not an error;
 * it is moved into unknownFields so re-encoding keeps it. Instances are immutable and cache their
 * hash in the base class.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException

public class LiveSidebarRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 0,
  )
  public val live_id: String = StringDecoder.StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.live.LiveSidebarUseType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "useType",
    schemaIndex = 1,
  )
  public val use_type: LiveSidebarUseType = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveSidebarRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this message, so calling this always throws; use the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LiveSidebarRequest) {
      return false
    }
    // Unknown bytes count toward equality. This includes enum numbers that decode diverted there.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (live_id != other.live_id) {
      return false
    }
    if (use_type != other.use_type) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A 0 in the base slot means the hash is not yet computed, and the result is stored after the
    // first call. With unknown hash h, id hash a and enum hash b, the result is (h*37 + a)*37 + b.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + use_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults, unlike the sizing and encoding code,
    // which skips defaults.
    result += StringDecoder.StringDecoder.decode("liediv=_") + live_id
    result += StringDecoder.StringDecoder.decode("u=s_pyeet") + use_type
    return result.joinToString(prefix =
        StringDecoder.StringDecoder.decode("GieirtaLsS{RbeUqevede"), separator = StringDecoder.StringDecoder.decode(", "), postfix =
        StringDecoder.StringDecoder.decode("}"))
  }

  /**
   * Keeps live_id and use_type and swaps only the unknown bytes; redact relies on this.
   */
  public fun copy(unknownFields: ByteString): LiveSidebarRequest =
      LiveSidebarRequest(live_id, use_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveSidebarRequest> = object :
        ProtoAdapter<LiveSidebarRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveSidebarRequest::class, 
      StringDecoder.StringDecoder.decode("tgclLbqlmeSeoo.dyp.eeivagpi.irateGpeeeasRso/vi.Ui"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(value: LiveSidebarRequest): Int {
        var size = value.unknownFields.size
        // Each skip condition here must mirror the ones in both encode methods. For example, an
        // instance with live_id "" and use_type NONE sizes to just its unknown bytes and encodes
        // to just those bytes.
        if (value.live_id != "") size += STRING.encodedSizeWithTag(1, value.live_id)
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            size += LiveSidebarUseType.ADAPTER.encodedSizeWithTag(2, value.use_type)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LiveSidebarRequest) {
        if (value.live_id != "") STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so tag 2 is written before tag 1 to produce the
      // same bytes as the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: LiveSidebarRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.use_type != LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE)
            LiveSidebarUseType.ADAPTER.encodeWithTag(writer, 2, value.use_type)
        if (value.live_id != "") STRING.encodeWithTag(writer, 1, value.live_id)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LiveSidebarRequest {
        // These starting values are what a field decodes to when its tag never appears.
        var live_id = StringDecoder.StringDecoder.decode("")
        var use_type = LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_NONE
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> live_id = STRING.decode(reader)
            // An enum number outside LiveSidebarUseType makes the adapter throw, and use_type
            // keeps whatever value it held before.
            2 -> try {
              use_type = LiveSidebarUseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unmatched number is stored as a VARINT unknown field under tag 2. It is
              // written back on encode rather than lost.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return LiveSidebarRequest(
          live_id = live_id,
          use_type = use_type,
          unknownFields = unknownFields
        )
      }

      // Neither field is treated as sensitive, so redaction keeps live_id and use_type and only
      // clears the unknown bytes.
      override fun redact(`value`: LiveSidebarRequest): LiveSidebarRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
