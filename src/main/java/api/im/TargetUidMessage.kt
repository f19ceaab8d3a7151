/*
 * Wraps one proto3 int64 target uid plus unknown-field bytes and converts it to and from the wire
 * through ADAPTER. A uid of 0 is the default and is never written, so decode, which starts
 * target_uid at 0, reads an absent tag 1 back as 0. Fields with other tags are kept as unknown
 * bytes and written again after the uid, so they survive a decode and encode round trip.
 */
package api.im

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

class TargetUidMessage(
  /**
   * 目标uid
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUidMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode once computed; 0 marks the cache as empty.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode folds the high and low 32 bits together; the multiply and add are Int
      // arithmetic and wrap on overflow.
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    return result.joinToString(separator = ", ", prefix = StringDecoder.decode("GpRpeoro{iyTtCrqewet"), postfix = StringDecoder.decode("}"))
  }

  /**
   * redact uses this to replace the unknown bytes while keeping the uid.
   */
  fun copy(unknownFields: ByteString): TargetUidMessage = TargetUidMessage(target_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TargetUidMessage> = object : ProtoAdapter<TargetUidMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidMessage::class, 
      StringDecoder.decode("tgcipteppTi.smpqa.ypotRieemooGg.oC.rwiaoeelr/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("arm/iipot.po")
    ) {
      override fun encodedSize(value: TargetUidMessage): Int {
        var size = value.unknownFields.size
        // INT64 uses a plain varint, so, for example, uid 150 costs 3 bytes (one key byte for tag
        // 1 and two varint bytes), and any negative uid costs 11.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TargetUidMessage) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writing fills from the end, so the unknown bytes are written first here to land
      // after the uid in the output, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TargetUidMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): TargetUidMessage {
        var target_uid: Long = 0L
        var token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message; when tag 1 repeats, the last value read
          // wins.
          if (tag == -1) break
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TargetUidMessage(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: TargetUidMessage): TargetUidMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
