/*
 * Defines a proto3 message holding game and live identifiers, a list of per-round settle results,
 * a profit limit and a window resource key, along with the Wire adapter that sizes, encodes,
 * decodes and redacts it. Scalar fields are left off the wire while they hold their default. The
 * list is written as one tag-3 record per element, and every operation hands each element to
 * GameRoundSettleResult.ADAPTER, redaction included. Unrecognised tags survive a decode and
 * re-encode through unknownFields. Because newBuilder always throws, changes go through copy.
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
 * The list comes in as a plain constructor parameter rather than a property, because the class
 * keeps its own copy in roundSettleResultList below.
 */
public class GameSettleInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
    schemaIndex = 0,
  )
  public val gameId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 1,
  )
  public val liveId: String = StringDecoder.decode(""),
  roundSettleResultList: List<GameRoundSettleResult> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "profitLimit",
    schemaIndex = 3,
  )
  public val profitLimit: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "windowResKey",
    schemaIndex = 4,
  )
  public val windowResKey: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameSettleInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.hiiu.api.game.GameRoundSettleResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "roundSettleResultList",
    schemaIndex = 2,
  )
  /**
   * immutableCopyOf stores an unmodifiable copy of the passed list. Neither the mutable list built
   * in decode nor any list a caller keeps can change this message afterwards.
   */
  public val roundSettleResultList: List<GameRoundSettleResult> =
      immutableCopyOf(StringDecoder.decode("rtuol__snedtttlr_lsesieu"), roundSettleResultList)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSettleInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (gameId != other.gameId) return false
    if (liveId != other.liveId) return false
    // List equality compares elements in order, so the same results in a different order make the
    // messages unequal.
    if (roundSettleResultList != other.roundSettleResultList) return false
    if (profitLimit != other.profitLimit) return false
    if (windowResKey != other.windowResKey) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Uses the same lazy caching as the other messages, with zero meaning unset. The list
    // contributes its element-wise hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + roundSettleResultList.hashCode()
      result = result * 37 + profitLimit.hashCode()
      result = result * 37 + windowResKey.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("gaedim=_")}${sanitize(gameId)}"""
    result += """${StringDecoder.decode("liediv=_")}${sanitize(liveId)}"""
    // The list is printed only when it is non-empty, whereas the scalar fields always appear, with
    // strings passed through sanitize.
    if (roundSettleResultList.isNotEmpty()) result += """${StringDecoder.decode("rtu=ttnrtes_uledilosse__l")}$roundSettleResultList"""
    result += """${StringDecoder.decode("piirti=fl_omt")}$profitLimit"""
    result += """${StringDecoder.decode("wenk_d=yiw_soer")}${sanitize(windowResKey)}"""
    return result.joinToString(prefix = StringDecoder.decode("NmeuydsGt{oeeRRtSfoellinutta"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public fun copy(
    gameId: String = this.gameId,
    liveId: String = this.liveId,
    roundSettleResultList: List<GameRoundSettleResult> = this.roundSettleResultList,
    profitLimit: Long = this.profitLimit,
    windowResKey: String = this.windowResKey,
    unknownFields: ByteString = this.unknownFields,
  ): GameSettleInfo = GameSettleInfo(gameId, liveId, roundSettleResultList, profitLimit, windowResKey,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GameSettleInfo> = object : ProtoAdapter<GameSettleInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameSettleInfo::class, 
      StringDecoder.decode("tgcgiolye/.mttaptnsoafSpseul.otoadgmeia.yeGpe.oueliRemRN"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      override fun encodedSize(`value`: GameSettleInfo): Int {
        var size = value.unknownFields.size
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        // No emptiness check is needed, because an empty list adds 0 bytes. Each element costs a
        // key byte, a length varint and its own size; two 10-byte elements add 2 × (1 + 1 + 10) =
        // 24 bytes.
        size += GameRoundSettleResult.ADAPTER.asRepeated().encodedSizeWithTag(3, value.roundSettleResultList)
        // profitLimit is INT64, so a negative value takes a 10-byte varint, making 11 bytes with
        // the key, while 100 takes just 2.
        if (value.profitLimit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.profitLimit)
        if (value.windowResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.windowResKey)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GameSettleInfo): Unit {
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        GameRoundSettleResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.roundSettleResultList)
        if (value.profitLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profitLimit)
        if (value.windowResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.windowResKey)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GameSettleInfo): Unit {
        // The reverse writer prepends, so writing unknown bytes first and then tags from 5 down to
        // 1 produces the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.windowResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.windowResKey)
        if (value.profitLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profitLimit)
        GameRoundSettleResult.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.roundSettleResultList)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
      }

      override fun decode(reader: ProtoReader): GameSettleInfo {
        var gameId: String = StringDecoder.decode("")
        var liveId: String = StringDecoder.decode("")
        // Each tag-3 record appends one decoded element, so repeated records accumulate in input
        // order instead of replacing each other.
        val roundSettleResultList = mutableListOf<GameRoundSettleResult>()
        var profitLimit: Long = 0L
        var windowResKey: String = StringDecoder.decode("")
        // A scalar tag seen twice keeps its later value; unknown tags are kept by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            3 -> roundSettleResultList.add(GameRoundSettleResult.ADAPTER.decode(reader))
            4 -> profitLimit = ProtoAdapter.INT64.decode(reader)
            5 -> windowResKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSettleInfo(
          gameId = gameId,
          liveId = liveId,
          roundSettleResultList = roundSettleResultList,
          profitLimit = profitLimit,
          windowResKey = windowResKey,
          unknownFields = unknownFields)
      }

      override fun redact(`value`: GameSettleInfo): GameSettleInfo {
        // Each list element is redacted by GameRoundSettleResult.ADAPTER and the unknown bytes are
        // dropped, while the scalar fields, none of them marked redacted, are kept.
        return value.copy(
          roundSettleResultList = value.roundSettleResultList.redactElements(GameRoundSettleResult.ADAPTER),
          unknownFields = ByteString.EMPTY)
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
