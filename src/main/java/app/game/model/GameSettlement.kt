/*
 * Carries one game settlement as a proto3 message: a repeated list of item entries (tag 1), three
 * 64-bit coin amounts (tags 2–4) and a win flag (tag 5), plus any unknown fields kept from
 * decoding. The companion ADAPTER sizes, encodes forward or reverse, decodes and redacts it, and
 * the class's equals and hashCode cover those same six values. Coin amounts of zero and a false
 * flag are never written, so after decoding they cannot be told apart from fields that were never
 * sent.
 */
package app.game.model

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
import okio.ByteString

/**
 * unknownFields sits before is_win in the parameter list, so positional calls must keep that
 * order, as copy does.
 */
class GameSettlement(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "totalPlayCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val total_play_coins: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rewardCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val reward_coins: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "profitCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val profit_coins: Long = 0L,
  play_item_list: List<ItemCoinReward> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isWin",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val is_win: Boolean = false,
) : Message<GameSettlement, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.game.PlayItem#ADAPTER",
    jsonName = "playItemList",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Holds the immutable copy made by immutableCopyOf, so later changes to the list the caller
   * passed in do not show up in this message.
   */
  val play_item_list: List<ItemCoinReward> =
      immutableCopyOf(StringDecoder.decode("pmys_tieiall_t"), play_item_list)

  /**
   * Only the item list and unknown fields can be replaced here; the coins and win flag are always
   * carried over, which is all redact needs.
   */
  public fun copy(
    playItemList: List<ItemCoinReward> = play_item_list,
    unknownFields: ByteString = this.unknownFields,
  ): GameSettlement = GameSettlement(total_play_coins, reward_coins, profit_coins, playItemList,
      unknownFields, is_win)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSettlement) return false
    if (unknownFields != other.unknownFields) return false
    if (play_item_list != other.play_item_list) return false
    if (total_play_coins != other.total_play_coins) return false
    if (reward_coins != other.reward_coins) return false
    if (profit_coins != other.profit_coins) return false
    if (is_win != other.is_win) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed", so a
   * value whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and adds
   * the next part: if the running value is r before the last step, is_win true gives r*37+1231 and
   * false gives r*37+1237.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + play_item_list.hashCode()
      result = result * 37 + total_play_coins.hashCode()
      result = result * 37 + reward_coins.hashCode()
      result = result * 37 + profit_coins.hashCode()
      result = result * 37 + is_win.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The item list is printed only when it is non-empty, while the three coin amounts and the flag
   * are always printed, even when they are zero or false.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (play_item_list.isNotEmpty()) result += StringDecoder.decode("pmaity=tlil__se") + play_item_list
    result += StringDecoder.decode("ta=ytopasno_c_lil") + total_play_coins
    result += StringDecoder.decode("roresn=ac_wid") + reward_coins
    result += StringDecoder.decode("poirsn=fc_oit") + profit_coins
    result += StringDecoder.decode("is_win=") + is_win
    return result.joinToString(
      prefix = StringDecoder.decode("Pianoy{olrItPff"),
      separator = ", ",
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * There is no builder type, so this always throws.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(
    StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GameSettlement> = object : ProtoAdapter<GameSettlement>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameSettlement::class, 
      StringDecoder.decode("tgcgyno.aryapaop.fg/P.aie.empelomifIoolPsti"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // Each skip condition here must match encode exactly, or the length prefix will disagree
      // with the bytes written. For example, total_play_coins = 5 adds 2 bytes (a 1-byte key and a
      // 1-byte varint), and 0 adds nothing. An empty list adds 0.
      public override fun encodedSize(value: GameSettlement): Int {
        var size = value.unknownFields.size
        size += ItemCoinReward.ADAPTER.asRepeated().encodedSizeWithTag(1, value.play_item_list)
        if (value.total_play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_play_coins)
        if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward_coins)
        if (value.profit_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.profit_coins)
        if (value.is_win != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_win)
        return size
      }

      // Fields go out in ascending tag order, and the kept unknown bytes are appended after them.
      public override fun encode(writer: ProtoWriter, value: GameSettlement) {
        ItemCoinReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.play_item_list)
        if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_play_coins)
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
        if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profit_coins)
        if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the back, so the steps run in the opposite order
      // to the forward encode to give the same byte layout, with the unknown bytes last.
      public override fun encode(writer: ReverseProtoWriter, value: GameSettlement) {
        writer.writeBytes(value.unknownFields)
        if (value.is_win != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_win)
        if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profit_coins)
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
        if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_play_coins)
        ItemCoinReward.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.play_item_list)
      }

      // Each local starts at its proto3 default and is overwritten only when its tag appears. A
      // repeated scalar tag keeps the last value read, and each tag-1 entry is appended in the
      // order it arrives.
      public override fun decode(reader: ProtoReader): GameSettlement {
        val play_item_list = mutableListOf<ItemCoinReward>()
        var total_play_coins: Long = 0L
        var reward_coins: Long = 0L
        var profit_coins: Long = 0L
        var is_win: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> play_item_list.add(ItemCoinReward.ADAPTER.decode(reader))
            2 -> total_play_coins = ProtoAdapter.INT64.decode(reader)
            3 -> reward_coins = ProtoAdapter.INT64.decode(reader)
            4 -> profit_coins = ProtoAdapter.INT64.decode(reader)
            5 -> is_win = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSettlement(
          play_item_list = play_item_list,
          total_play_coins = total_play_coins,
          reward_coins = reward_coins,
          profit_coins = profit_coins,
          is_win = is_win,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted through ItemCoinReward.ADAPTER and the unknown fields are dropped,
      // while the coin amounts and the win flag pass through unchanged.
      public override fun redact(value: GameSettlement): GameSettlement = value.copy(
        playItemList = value.play_item_list.redactElements(ItemCoinReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
