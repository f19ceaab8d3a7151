/*
 * Holds one game invitation as a proto3 message of six fields and converts it to and from the
 * protobuf wire format through the shared ADAPTER in the companion object. The class only stores
 * values, compares them and renders text. Size calculation, writing, reading and redaction all go
 * through ADAPTER, which the Message base class receives in the constructor. Fields equal to their
 * default are left out when writing, and decoding refills them from the same defaults: the NONE
 * enum constants, zero ids, a room call id equal to the "" literal, and a null result. Tags the
 * adapter does not know, and enum numbers its enums can't map, are kept in unknownFields and
 * written back after the known fields.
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
import StringDecoder.StringDecoder
import okio.ByteString

/**
 * Every property is read-only. unknownFields carries the raw bytes of fields that decode could not
 * map, and it goes straight to Message, which exposes it as unknownFields.
 */
class GameInvite(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.hiiu.FunGamePlayType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playType",
    schemaIndex = 0,
  )
  val play_type: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomCallId",
    schemaIndex = 1,
  )
  val room_call_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.hiiu.FunGamePlayStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val status: FunGamePlayStatus = FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val inviter: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val invitee: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.hiiu.FunGameResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val result: FunGameResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameInvite, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because these messages have no builder; a changed instance is made with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Two invites are equal only when their unknown bytes and all six fields match. result is
   * compared with Kotlin's null-aware !=, so two null results count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameInvite) return false
    if (unknownFields != other.unknownFields) return false
    if (play_type != other.play_type) return false
    if (room_call_id != other.room_call_id) return false
    if (status != other.status) return false
    if (inviter != other.inviter) return false
    if (invitee != other.invitee) return false
    if (result != other.result) return false
    return true
  }

  /**
   * The value is cached in the hashCode field inherited from Message, which starts at 0, so a
   * computed hash of exactly 0 is recomputed on every call. Each step multiplies the running value
   * by 37 and adds the next field's hash, in declaration order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + play_type.hashCode()
      result = result * 37 + room_call_id.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + inviter.hashCode()
      result = result * 37 + invitee.hashCode()
      // this.result is needed because the local var named result shadows the property. A null
      // result contributes 0 through Kotlin's nullable hashCode.
      result = result * 37 + this.result.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Builds name=value entries and joins them inside braces. result is the only field left out, and
   * only when it is null. room_call_id is the only value passed through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("pep=at_lyy") + play_type
    result += StringDecoder.decode("rl_odi=mlao_c") + sanitize(room_call_id)
    result += StringDecoder.decode("status=") + status
    result += StringDecoder.decode("inirev=t") + inviter
    result += StringDecoder.decode("inieev=t") + invitee
    if (this.result != null) result += StringDecoder.decode("result=") + this.result
    return result.joinToString(prefix = StringDecoder.decode("NntoaFyaitfsG{lSeuwuFomt"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps the five scalar fields and replaces only result and unknownFields, which is exactly what
   * redact needs.
   */
  fun copy(result: FunGameResult?, unknownFields: ByteString): GameInvite = GameInvite(
    play_type = play_type,
    room_call_id = room_call_id,
    status = status,
    inviter = inviter,
    invitee = invitee,
    result = result,
    unknownFields = unknownFields
  )

  companion object {
    private const val serialVersionUID: Long = 0L

    // The adapter is built for length-delimited encoding with proto3 syntax and no identity value,
    // so an invite nested in another message is written as a length-prefixed record.
    @JvmField
    public val ADAPTER: ProtoAdapter<GameInvite> = object : ProtoAdapter<GameInvite>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameInvite::class, 
      StringDecoder.decode("tgchimFgs.fSweaoeypiuslino.Nta.uoF.upieyiaGp/ttooaml"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      // Adds the key-plus-value size of each non-default field to the raw unknown bytes. For
      // example, inviter = 300 with everything else at default gives 0 unknown bytes + 1 key byte
      // for tag 4 + 2 varint bytes = 3. These conditions must stay identical to both encode
      // methods, or the length prefix written for a nested invite will not match the bytes that
      // follow.
      override fun encodedSize(value: GameInvite): Int {
        var size = value.unknownFields.size
        if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(1, value.play_type)
        if (value.room_call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_call_id)
        if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) size += FunGamePlayStatus.ADAPTER.encodedSizeWithTag(3, value.status)
        if (value.inviter != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.inviter)
        if (value.invitee != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.invitee)
        if (value.result != null) size += FunGameResult.ADAPTER.encodedSizeWithTag(6, value.result)
        return size
      }

      // Writes fields in ascending tag order, then appends unknownFields unchanged. Each condition
      // skips a default value exactly as encodedSize does.
      override fun encode(writer: ProtoWriter, value: GameInvite) {
        if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
        if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) FunGamePlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
        if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
        if (value.result != null) FunGameResult.ADAPTER.encodeWithTag(writer, 6, value.result)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode. The finished bytes still come out as tags 1 to 6 followed by unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: GameInvite) {
        writer.writeBytes(value.unknownFields)
        if (value.result != null) FunGameResult.ADAPTER.encodeWithTag(writer, 6, value.result)
        if (value.invitee != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.invitee)
        if (value.inviter != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.inviter)
        if (value.status != FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE) FunGamePlayStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
        if (value.room_call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_call_id)
        if (value.play_type != FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 1, value.play_type)
      }

      // Starts from the same defaults the constructor uses, so a field absent from the input keeps
      // its default. A tag seen twice keeps the last value read; for tag 6, the later message
      // replaces the earlier one.
      override fun decode(reader: ProtoReader): GameInvite {
        var playType: FunGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_NONE
        var roomCallId: String = StringDecoder.decode("")
        var status: FunGamePlayStatus = FunGamePlayStatus.FUN_GAME_PLAY_STATUS_NONE
        var inviter: Long = 0L
        var invitee: Long = 0L
        var result: FunGameResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that FunGamePlayType can't map leaves playType at its default. The
            // number is stored as an unknown varint field instead, so re-encoding still carries
            // it.
            1 -> try {
              playType = FunGamePlayType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1: an unmapped status number is kept in unknownFields rather
            // than failing the decode.
            3 -> try {
              status = FunGamePlayStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> inviter = ProtoAdapter.INT64.decode(reader)
            5 -> invitee = ProtoAdapter.INT64.decode(reader)
            6 -> result = FunGameResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameInvite(
          play_type = playType,
          room_call_id = roomCallId,
          status = status,
          inviter = inviter,
          invitee = invitee,
          result = result,
          unknownFields = unknownFields
        )
      }

      // Keeps the scalar fields as they are and redacts a present result with its own adapter. A
      // null result stays null, and all unknown bytes are dropped.
      override fun redact(value: GameInvite): GameInvite = value.copy(
        result = value.result?.let(FunGameResult.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
