/*
 * Defines an immutable proto3 message that carries an optional nested MelraRaInfo, a string msg
 * and an int64 update_at, along with the Wire ProtoAdapter that sizes, writes, reads and redacts
 * it. Each field is written only when it differs from its default: null info, the literal empty
 * string for msg, or 0. encodedSize repeats those exact tests so that the length an outer encoder
 * writes matches the bytes. decode starts from defaults, reads tags in any order and saves tags it
 * does not know into unknownFields, which both encoders write back after the known fields.
 */
package app.proto2

import app.model3.MelraRaInfo2 as MelraRaInfo
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MomentUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.moment.MelraRaInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val info: MelraRaInfo?,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val msg: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "updateAt",
    schemaIndex = 2,
  )
  val update_at: Long,
  unknownFields: ByteString
) : Message<MomentUpdate, Nothing>(ADAPTER, unknownFields) {
  /**
   * The no-argument form builds a default-valued instance with no info, zero update_at and no
   * unknown fields.
   */
  constructor() : this(null, StringDecoder.decode(""), 0L, ByteString.EMPTY)

  /**
   * The builder API is unavailable, and this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Copies this message, replacing only the info and the unknown fields.
  fun copy(info: MelraRaInfo?, unknownFields: ByteString): MomentUpdate =
    MomentUpdate(info, msg, update_at, unknownFields)

  /**
   * Unknown fields are compared first, then each declared field; msg is compared by string
   * content.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MomentUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (info != other.info) return false
    if (msg != other.msg) return false
    if (update_at != other.update_at) return false
    return true
  }

  /**
   * Fields are folded in declaration order with multiplier 37 and the result is cached in the base
   * class. A message whose info is null, msg is "" and update_at is 0 adds 0 at each step, so its
   * hash is the unknownFields hash times 37 cubed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (info?.hashCode() ?: 0)
      result = result * 37 + msg.hashCode()
      result = result * 37 + update_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * info is listed only when present, while msg and update_at are always printed, even at their
   * defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (info != null) result += StringDecoder.decode("iof=n") + info
    result += StringDecoder.decode("ms=g") + msg
    result += StringDecoder.decode("uta=detp_a") + update_at
    return result.joinToString(prefix = StringDecoder.decode("Ncu{kCiteegStsifnaoPtayhM"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MomentUpdate> = object : ProtoAdapter<MomentUpdate>(
      FieldEncoding.LENGTH_DELIMITED, 
      MomentUpdate::class, 
      StringDecoder.decode("tgchieh.iitSnom.kalafteoouo.cy/ipiapPeyatpesNuMg.sCig"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: MomentUpdate): Int {
        var size = value.unknownFields.size
        if (value.info != null) size += MelraRaInfo.ADAPTER.encodedSizeWithTag(1, value.info)
        // Omission compares msg with the literal empty string. A msg such as "hi" adds one key
        // byte, one length byte and two UTF-8 bytes, for 4 bytes in all.
        if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
        if (value.update_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.update_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MomentUpdate) {
        if (value.info != null) MelraRaInfo.ADAPTER.encodeWithTag(writer, 1, value.info)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.update_at)
        writer.writeBytes(value.unknownFields)
      }

      // Writing back to front, emitting tag 3 first leaves the output in ascending tag order
      // followed by unknown fields, the same as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: MomentUpdate) {
        writer.writeBytes(value.unknownFields)
        if (value.update_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.update_at)
        if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg)
        if (value.info != null) MelraRaInfo.ADAPTER.encodeWithTag(writer, 1, value.info)
      }

      override fun decode(reader: ProtoReader): MomentUpdate {
        var info: MelraRaInfo? = null
        var msg: String = StringDecoder.decode("")
        var update_at: Long = 0L
        // The token scopes this nested read and must be handed to endMessageAndGetUnknownFields
        // after the loop, which returns the bytes collected by readUnknownField.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> info = MelraRaInfo.ADAPTER.decode(reader)
            2 -> msg = ProtoAdapter.STRING.decode(reader)
            // When a tag appears more than once, the later value overwrites the earlier one.
            3 -> update_at = ProtoAdapter.INT64.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return MomentUpdate(
          info = info,
          msg = msg,
          update_at = update_at,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only info and unknownFields change: info is redacted by its own adapter and unknown bytes
      // are dropped, while msg and update_at pass through as they are.
      override fun redact(value: MomentUpdate): MomentUpdate = value.copy(
        info = value.info?.let(MelraRaInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Java-serializable, and this fixes the serialized class version.
     */
    private const val serialVersionUID: Long = 0L
  }
}
