/*
 * Holds an enum value (tag 1) and a string id (tag 2) in an immutable proto3 Wire message, with an
 * ADAPTER that sizes, writes and reads it. A field is skipped on the wire when playType is
 * FUN_GAME_PLAY_TYPE_NONE or roomCallId equals "". Decode starts playType at
 * FUN_GAME_PLAY_TYPE_NONE, so an absent tag 1 reads back as that constant. Enum numbers with no
 * matching constant are not lost: they go into the unknown bytes and are written back after the
 * known fields on the next encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

internal data class FunGameRoomInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.FunGamePlayType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playType",
    schemaIndex = 0,
  )
  val playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 1,
  )

  val roomCallId: String = StringDecoder.decode(""),
  private val unknown: ByteString = ByteString.EMPTY,
) : Message<FunGameRoomInfo, Nothing>(ADAPTER, unknown) {
  /**
   * newBuilder always throws. Use the constructor or the data-class copy to make changed values.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FunGameRoomInfo> = object : ProtoAdapter<FunGameRoomInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FunGameRoomInfo::class, 
      StringDecoder.decode("tgchem.iiceooune..alpFgaueiq/RmeiotAsp.ppycaG"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aa./roet_imvporpioorpt")
    ) {
      override fun encodedSize(`value`: FunGameRoomInfo): Int {
        var size = value.unknownFields.size
        // Example: playType FUN_GAME_PLAY_TYPE_NONE and roomCallId "r1" give 0 for tag 1 plus 1
        // key byte + 1 length byte + 2 data bytes = 4, plus the unknown bytes.
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
        if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FunGameRoomInfo) {
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so unknown bytes, then tag 2, then tag 1 are written here.
      // The finished buffer reads tag 1, tag 2, unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: FunGameRoomInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
        if (value.playType != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
      }

      override fun decode(reader: ProtoReader): FunGameRoomInfo {
        var playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
        var roomCallId: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> try {
          // When the number has no matching constant, no assignment happens. playType then stays
          // FUN_GAME_PLAY_TYPE_NONE, or keeps an earlier tag 1's value if one was read.
          playType = FunGamePlayType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // an unrecognized enum value is kept as an unknown varint field
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
          // A repeated tag 2 overwrites the earlier id, so the last one read wins.
          2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
        }
        }
        return FunGameRoomInfo(
          playType = playType,
          roomCallId = roomCallId,
          unknown = unknownFields
        )
      }

      // The data-class copy keeps playType and roomCallId and drops only the unknown bytes.
      override fun redact(`value`: FunGameRoomInfo): FunGameRoomInfo = value.copy(unknown = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FunGameRoomInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (playType != other.playType) return false
    if (roomCallId != other.roomCallId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Enum hashCode on the JVM is identity-based, so this part of the hash can differ between
      // runs. equals compares the constants directly.
      result = result * 37 + playType.hashCode()
      result = result * 37 + roomCallId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed every time, even at their defaults. The id goes through sanitize so
    // that commas or braces inside it are escaped and cannot be mistaken for the separators.
    result += StringDecoder.decode("pep=at_lyy") + playType
    result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(roomCallId)
    return result.joinToString(prefix = StringDecoder.decode("An{GceFeqectmapRu"), separator = ", ", postfix = StringDecoder.decode("}"))
  }
}
