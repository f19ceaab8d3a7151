/*
 * Holds a call hint as an immutable proto3 message with a room call id, a remaining-seconds count
 * and a hint text. The companion ADAPTER converts it to and from wire bytes. Encoding skips fields
 * still at their zero or empty value, then appends unknown fields kept from an earlier decode, so
 * a decode followed by an encode keeps data this schema does not name. The constructor takes
 * remain_second before room_call_id, so positional calls such as the one in copy must keep that
 * order.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 通话提示消息
 */
class CallHint(
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "remainSecond",
      schemaIndex = 1
   )
   val remain_second: Long = 0L,
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "roomCallId",
      schemaIndex = 0
   )
   val room_call_id: String = StringDecoder.decode(""),
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "hintMsg",
      schemaIndex = 2
   )
   val hint_msg: String = StringDecoder.decode(""),
   unknownFields: ByteString = ByteString.EMPTY
) : Message<CallHint, Nothing>(ADAPTER, unknownFields) {
   /**
    * The message has no builder and calling newBuilder always throws, so change values through
    * copy.
    */
   override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CallHint) return false
      // Preserved unknown bytes count toward equality, so two hints with the same three values but
      // different extra bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (room_call_id != other.room_call_id) return false
      if (remain_second != other.remain_second) return false
      if (hint_msg != other.hint_msg) return false
      return true
   }

   override fun hashCode(): Int {
      // The hash is cached in the field inherited from Message, and zero means not yet computed. A
      // hash that really comes out as zero is therefore recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         // Fields are folded in with multiplier 37. With hash h so far and a field hash of 5, the
         // next value is h * 37 + 5.
         result = result * 37 + room_call_id.hashCode()
         result = result * 37 + remain_second.hashCode()
         result = result * 37 + hint_msg.hashCode()
         super.hashCode = result
      }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      result += """${StringDecoder.decode("rl_odi=mlao_c")}${sanitize(room_call_id)}"""
      result += """${StringDecoder.decode("readc_nsnmeoi=")}$remain_second"""
      result += """${StringDecoder.decode("h=itsmng_")}${sanitize(hint_msg)}"""
      return result.joinToString(
         prefix = StringDecoder.decode("PoegrmaieCmRr{noMCightininatuvgo"),
         separator = ", ",
         postfix = StringDecoder.decode("}")
      )
   }

   fun copy(
      room_call_id: String = this.room_call_id,
      remain_second: Long = this.remain_second,
      hint_msg: String = this.hint_msg,
      unknownFields: ByteString = this.unknownFields
   ): CallHint = CallHint(remain_second, room_call_id, hint_msg, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CallHint> = object : ProtoAdapter<CallHint>(
         FieldEncoding.LENGTH_DELIMITED,
         CallHint::class,
         StringDecoder.decode("tgchvMamgs.aniyapiug.o.mno/tCg.rheioimonieeRoeltaorPuiCipgip"),
         Syntax.PROTO_3,
         null,
         StringDecoder.decode("afp.ntpityo/iroo")
      ) {
         // The size must match what encode writes. Setting remain_second = 300 adds one tag byte
         // and a two-byte varint, 3 bytes in all. Setting room_call_id to "abc" adds a tag byte, a
         // length byte and three bytes, 5 in all.
         override fun encodedSize(`value`: CallHint): Int {
            var size = value.unknownFields.size
            if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
            if (value.remain_second != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.remain_second)
            if (value.hint_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.hint_msg)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: CallHint) {
            // Fields are written in tag order and only when non-default, as OMIT_IDENTITY
            // requires. Unknown bytes go last.
            if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
            if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
            if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: CallHint) {
            // The reverse writer fills its buffer from the end. Writing unknown fields first and
            // then tags 3, 2 and 1 gives the same byte order as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.hint_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.hint_msg)
            if (value.remain_second != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.remain_second)
            if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
         }

         override fun decode(reader: ProtoReader): CallHint {
            var room_call_id: String = StringDecoder.decode("")
            var remain_second: Long = 0L
            var hint_msg: String = StringDecoder.decode("")
            // forEachTag visits every field and returns the bytes that readUnknownField keeps for
            // tags other than 1 to 3. A repeated tag keeps its last value, and an absent tag keeps
            // its default.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                  2 -> remain_second = ProtoAdapter.INT64.decode(reader)
                  3 -> hint_msg = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return CallHint(
               room_call_id = room_call_id,
               remain_second = remain_second,
               hint_msg = hint_msg,
               unknownFields = unknownFields
            )
         }

         // No field is marked as redacted, so redaction only drops the unknown bytes and keeps all
         // three values.
         override fun redact(`value`: CallHint): CallHint = value.copy(
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }
}
