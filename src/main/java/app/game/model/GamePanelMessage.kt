/*
 * Models one game panel update as an immutable proto3 Wire message with three string identifiers,
 * a repeated list of PlayInfo entries and a GamePanelStatus, and moves it to and from protobuf
 * bytes through the ADAPTER in the companion object. Decoding walks the reader's tags into local
 * variables and builds one instance at the end. Encoding writes a scalar field only when it
 * differs from its identity value, and encodedSize must test exactly the same conditions or the
 * length prefixes will not match the bytes written. Tags 1 to 5 link the constructor, equals,
 * hashCode, toString and the adapter, so a new field has to be added to every one of them.
 */
package app.game.model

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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Fields the decoder does not recognise are kept in unknownFields and written back on encode, so a
 * decode and encode round trip keeps data from a newer schema.
 */
class GamePanelMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
    schemaIndex = 0,
  )
  val gameId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 1,
  )
  val liveId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roundId",
    schemaIndex = 2,
  )
  val roundId: String = StringDecoder.decode(""),
  panelInfoList: List<app.game.model.PlayInfo> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.prirerex.lib.hiiu.api.game.GamePanelStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val status: app.game.model.GamePanelStatus = app.game.model.GamePanelStatus.GAME_PANEL_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GamePanelMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.hiiu.api.game.GamePanelInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "panelInfoList",
    schemaIndex = 3,
  )
  /**
   * The caller's list is copied into an unmodifiable list, so later changes to that list do not
   * reach the message; the first argument labels the field in any error immutableCopyOf raises.
   */
  val panelInfoList: List<app.game.model.PlayInfo> =
      immutableCopyOf(StringDecoder.decode("pfnlietsa__olin"), panelInfoList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The builder type is Nothing, so this always throws; Kotlin callers use the constructor or
   * copy, and the HIDDEN level keeps the member out of Kotlin code while still overriding Message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Only the list and unknownFields can be replaced; gameId, liveId, roundId and status are
   * carried over unchanged, which is what redact relies on.
   */
  fun copy(panelInfoList: List<app.game.model.PlayInfo> = this.panelInfoList, unknownFields: ByteString =
      this.unknownFields): GamePanelMessage = GamePanelMessage(gameId, liveId, roundId, panelInfoList,
      status, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GamePanelMessage) return false
    // Preserved unknown bytes count toward equality, so two messages with the same known fields
    // but different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (gameId != other.gameId) return false
    if (liveId != other.liveId) return false
    if (roundId != other.roundId) return false
    if (panelInfoList != other.panelInfoList) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache in Message, and 0 means not yet computed; a value that really
    // hashes to 0 is recomputed on every call, which returns the same result but is never cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + roundId.hashCode()
      result = result * 37 + panelInfoList.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("gaedim=_")}${sanitize(gameId)}"""
    result += """${StringDecoder.decode("liediv=_")}${sanitize(liveId)}"""
    result += """${StringDecoder.decode("r=oni_udd")}${sanitize(roundId)}"""
    // The list is printed only when it is non-empty, while status is always printed, even when it
    // is GAME_PANEL_STATUS_NONE.
    if (panelInfoList.isNotEmpty()) result += """${StringDecoder.decode("pfa_ltlnioseni_=")}$panelInfoList"""
    result += """${StringDecoder.decode("status=")}$status"""
    return result.joinToString(prefix = StringDecoder.decode("NmneafoadGUypP{Infieltaeto"), separator =
        StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Uses length-delimited encoding and proto3 syntax with no identity value; the two strings
     * passed are the type URL and the source file that the ProtoAdapter constructor takes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GamePanelMessage> = object : ProtoAdapter<GamePanelMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      GamePanelMessage::class, 
      StringDecoder.decode("tgcgiaUeppoPpg.maf.o.ntaaeestnleIefaalme/dNoymGoo.ipyi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      override fun encodedSize(value: GamePanelMessage): Int {
        var size = value.unknownFields.size
        // For example, a gameId of "ab" adds 4 bytes: one key byte for tag 1 with wire type 2, one
        // length byte and two data bytes.
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.roundId)
        // The repeated adapter is always called; an empty list adds 0 bytes, so no emptiness check
        // is needed.
        size += PlayInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.panelInfoList)
        // GAME_PANEL_STATUS_NONE is the proto3 default and is omitted, matching both encode
        // methods.
        if (value.status != app.game.model.GamePanelStatus.GAME_PANEL_STATUS_NONE) size +=
            app.game.model.GamePanelStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GamePanelMessage) {
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.panelInfoList)
        if (value.status != app.game.model.GamePanelStatus.GAME_PANEL_STATUS_NONE) app.game.model.GamePanelStatus.ADAPTER.encodeWithTag(writer, 5,
            value.status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields comes first and the
      // tags go in descending order, which yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GamePanelMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.status != app.game.model.GamePanelStatus.GAME_PANEL_STATUS_NONE) app.game.model.GamePanelStatus.ADAPTER.encodeWithTag(writer, 5,
            value.status)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.panelInfoList)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
      }

      override fun decode(reader: ProtoReader): GamePanelMessage {
        var gameId: String = StringDecoder.decode("")
        var liveId: String = StringDecoder.decode("")
        var roundId: String = StringDecoder.decode("")
        val panelInfoList = mutableListOf<app.game.model.PlayInfo>()
        var status: app.game.model.GamePanelStatus = app.game.model.GamePanelStatus.GAME_PANEL_STATUS_NONE
        // forEachTag runs the block once per field and returns the bytes that readUnknownField and
        // addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, the last value read wins.
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            3 -> roundId = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 4 appends one decoded element, in wire order.
            4 -> panelInfoList.add(PlayInfo.ADAPTER.decode(reader))
            5 -> try {
              status = app.game.model.GamePanelStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as a varint unknown field, so
              // re-encoding preserves it, and status stays GAME_PANEL_STATUS_NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GamePanelMessage(
          gameId = gameId,
          liveId = liveId,
          roundId = roundId,
          panelInfoList = panelInfoList,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Redaction is applied to each list element through PlayInfo's adapter and drops the unknown
      // bytes; the string identifiers and status are copied unchanged.
      override fun redact(value: GamePanelMessage): GamePanelMessage = value.copy(
        panelInfoList = value.panelInfoList.redactElements(PlayInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
