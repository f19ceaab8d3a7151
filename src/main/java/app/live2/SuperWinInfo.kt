/*
 * Wire proto3 message holding five Long counters, my_cost, two Int fields and three repeated
 * lists, two of UserReward and one of UserAvatar. The companion adapter sizes, encodes, decodes
 * and redacts it. Scalar fields use proto3 identity omission, so a zero value is never written and
 * reads back as the default. encodedSize, the forward encode and the reverse encode must test the
 * same conditions for the same tags, or the computed size will not match the bytes written. Since
 * newBuilder throws, copy is the way to derive a changed instance.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class SuperWinInfo(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetCoinsCost",
    schemaIndex = 0,
  )
  val target_coins_cost: Long = 0L,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetJoinNum",
    schemaIndex = 1,
  )
  val target_join_num: Long = 0L,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsCost",
    schemaIndex = 2,
  )
  val coins_cost: Long = 0L,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsJoin",
    schemaIndex = 3,
  )
  val coins_join: Long = 0L,
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "coinsPool",
    schemaIndex = 4,
  )
  val coins_pool: Long = 0L,
  winner_log_list: List<UserReward> = emptyList(),
  join_user_list: List<UserAvatar> = emptyList(),
  winner_list: List<UserReward> = emptyList(),
  @WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "myCost",
    schemaIndex = 8,
  )
  val my_cost: Long = 0L,
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val status: Int = 0,
  @WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cdDuration",
    schemaIndex = 10,
  )
  val cd_duration: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperWinInfo, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than as a constructor property so the incoming list can pass
  // through immutableCopyOf before it is stored. Being repeated, each element travels as its own
  // tagged, length-delimited entry.
  @WireField(
    tag = 6,
    adapter = "com.prirerex.lib.api.live.SuperWinWinner#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "winnerLogList",
    schemaIndex = 5,
  )
  // Wire's immutableCopyOf stores a read-only copy, so later changes to the caller's list do not
  // reach the message.
  val winner_log_list: List<UserReward> = immutableCopyOf(StringDecoder.decode("wonl_ntsir_geil"), winner_log_list)

  @WireField(
    tag = 7,
    adapter = "com.prirerex.lib.api.live.SuperWinJoinUser#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "joinUserList",
    schemaIndex = 6,
  )
  val join_user_list: List<UserAvatar> = immutableCopyOf(StringDecoder.decode("jrns_sueiiol_t"), join_user_list)

  @WireField(
    tag = 8,
    adapter = "com.prirerex.lib.api.live.SuperWinWinner#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "winnerList",
    schemaIndex = 7,
  )
  val winner_list: List<UserReward> = immutableCopyOf(StringDecoder.decode("wi_rltnnsei"), winner_list)

  // Always throws; use copy to change fields.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuperWinInfo) return false
    // Unknown bytes are compared first, so messages carrying different unrecognised tags are
    // unequal even when every declared field matches.
    if (unknownFields != other.unknownFields) return false
    if (target_coins_cost != other.target_coins_cost) return false
    if (target_join_num != other.target_join_num) return false
    if (coins_cost != other.coins_cost) return false
    if (coins_join != other.coins_join) return false
    if (coins_pool != other.coins_pool) return false
    // List equality is element-wise and order-sensitive, so the same entries in a different order
    // make two messages unequal.
    if (winner_log_list != other.winner_log_list) return false
    if (join_user_list != other.join_user_list) return false
    if (winner_list != other.winner_list) return false
    if (my_cost != other.my_cost) return false
    if (status != other.status) return false
    if (cd_duration != other.cd_duration) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the message's transient hashCode field; 0 means not yet computed.
    var result = super.hashCode
    // A message whose real hash is 0 is simply recomputed on each call, giving the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, so field order matters. For
      // example, with unknownFields hash h, target_coins_cost 1 gives h*37+1, and then
      // target_join_num 2 gives (h*37+1)*37+2.
      result = result * 37 + target_coins_cost.hashCode()
      result = result * 37 + target_join_num.hashCode()
      result = result * 37 + coins_cost.hashCode()
      result = result * 37 + coins_join.hashCode()
      result = result * 37 + coins_pool.hashCode()
      result = result * 37 + winner_log_list.hashCode()
      result = result * 37 + join_user_list.hashCode()
      result = result * 37 + winner_list.hashCode()
      result = result * 37 + my_cost.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + cd_duration.hashCode()
      // Every field is an immutable val, so the cached value stays valid for the object's
      // lifetime.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Scalars are always listed, even at zero, while each list appears only when it is non-empty.
    val result = mutableListOf<String>()
    result += StringDecoder.decode("totc=ngos_ticra_es") + target_coins_cost
    result += StringDecoder.decode("toanem_j_iugrnt=") + target_join_num
    result += StringDecoder.decode("csc_o=nitso") + coins_cost
    result += StringDecoder.decode("cij_o=ninso") + coins_join
    result += StringDecoder.decode("cop_o=nilso") + coins_pool
    if (winner_log_list.isNotEmpty()) result += StringDecoder.decode("woi_etll_gsnnir=") + winner_log_list
    if (join_user_list.isNotEmpty()) result += StringDecoder.decode("jriisn=toul__se") + join_user_list
    if (winner_list.isNotEmpty()) result += StringDecoder.decode("wirnnel=t_is") + winner_list
    result += StringDecoder.decode("mycts_=o") + my_cost
    result += StringDecoder.decode("status=") + status
    result += StringDecoder.decode("cird_ut=nado") + cd_duration
    return result.joinToString(prefix = StringDecoder.decode("SRedoiWnnpuur{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  // Defaults take the current values, so callers name only the fields to change. The parameters
  // are camelCase while the properties use underscores, and the result goes back through the
  // constructor, so the lists are copied again.
  fun copy(
    targetCoinsCost: Long = this.target_coins_cost,
    targetJoinNum: Long = this.target_join_num,
    coinsCost: Long = this.coins_cost,
    coinsJoin: Long = this.coins_join,
    coinsPool: Long = this.coins_pool,
    winnerLogList: List<UserReward> = this.winner_log_list,
    joinUserList: List<UserAvatar> = this.join_user_list,
    winnerList: List<UserReward> = this.winner_list,
    myCost: Long = this.my_cost,
    status: Int = this.status,
    cdDuration: Int = this.cd_duration,
    unknownFields: ByteString = this.unknownFields,
  ): SuperWinInfo = SuperWinInfo(targetCoinsCost, targetJoinNum, coinsCost, coinsJoin, coinsPool,
      winnerLogList, joinUserList, winnerList, myCost, status, cdDuration, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a plain static field for Java callers instead of a getter.
    @JvmField
    val ADAPTER: ProtoAdapter<SuperWinInfo> = object : ProtoAdapter<SuperWinInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuperWinInfo::class, 
      StringDecoder.decode("tgclenooviei.W...uaiopSpaRmn/yeegrpdlipous"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Must agree with both encode methods check for check. For example, with only coins_cost =
      // 300 set and no unknown bytes, this gives 1 key byte for tag 3 plus 2 varint bytes for 300,
      // a total of 3.
      override fun encodedSize(value: SuperWinInfo): Int {
        var size = value.unknownFields.size
        // Negative values pass the zero check and are written; as int64 varints they take 10 bytes
        // plus the key.
        if (value.target_coins_cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_coins_cost)
        if (value.target_join_num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_join_num)
        if (value.coins_cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.coins_cost)
        if (value.coins_join != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.coins_join)
        if (value.coins_pool != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.coins_pool)
        // Repeated fields have no zero check. An empty list adds nothing, and each element adds
        // its key, a length prefix and its own encoded size.
        size += UserReward.ADAPTER.asRepeated().encodedSizeWithTag(6, value.winner_log_list)
        size += UserAvatar.ADAPTER.asRepeated().encodedSizeWithTag(7, value.join_user_list)
        size += UserReward.ADAPTER.asRepeated().encodedSizeWithTag(8, value.winner_list)
        if (value.my_cost != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.my_cost)
        // A negative status or cd_duration is sign-extended on the wire, so it also costs 10
        // varint bytes.
        if (value.status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.status)
        if (value.cd_duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.cd_duration)
        return size
      }

      // Fields are written in ascending tag order, each one skipped when it holds its zero
      // default.
      override fun encode(writer: ProtoWriter, value: SuperWinInfo) {
        if (value.target_coins_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_coins_cost)
        if (value.target_join_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_join_num)
        if (value.coins_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coins_cost)
        if (value.coins_join != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.coins_join)
        if (value.coins_pool != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.coins_pool)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.winner_log_list)
        UserAvatar.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.join_user_list)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.winner_list)
        if (value.my_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.my_cost)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.cd_duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.cd_duration)
        // Unknown bytes go last, after all declared fields, so re-encoding can place them
        // differently than in the input.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards. Writing in the opposite order
      // therefore yields the same byte sequence as the forward encode, with tag 1 first and the
      // unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: SuperWinInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.cd_duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.cd_duration)
        if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status)
        if (value.my_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.my_cost)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.winner_list)
        UserAvatar.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.join_user_list)
        UserReward.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.winner_log_list)
        if (value.coins_pool != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.coins_pool)
        if (value.coins_join != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.coins_join)
        if (value.coins_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.coins_cost)
        if (value.target_join_num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_join_num)
        if (value.target_coins_cost != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_coins_cost)
      }

      override fun decode(reader: ProtoReader): SuperWinInfo {
        var targetCoinsCost: Long = 0L
        var targetJoinNum: Long = 0L
        var coinsCost: Long = 0L
        var coinsJoin: Long = 0L
        var coinsPool: Long = 0L
        // Lists start empty and gain one element per occurrence of their tag, because repeated
        // entries may arrive one at a time and interleaved with other tags.
        val winnerLogList = mutableListOf<UserReward>()
        val joinUserList = mutableListOf<UserAvatar>()
        val winnerList = mutableListOf<UserReward>()
        var myCost: Long = 0L
        var status: Int = 0
        var cdDuration: Int = 0
        // forEachTag reads tags until the message ends and returns the bytes passed to
        // readUnknownField, so any tag not matched below is preserved rather than lost.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag seen more than once keeps its last value, and an absent tag leaves the
            // zero default.
            1 -> targetCoinsCost = ProtoAdapter.INT64.decode(reader)
            2 -> targetJoinNum = ProtoAdapter.INT64.decode(reader)
            3 -> coinsCost = ProtoAdapter.INT64.decode(reader)
            4 -> coinsJoin = ProtoAdapter.INT64.decode(reader)
            5 -> coinsPool = ProtoAdapter.INT64.decode(reader)
            // Each occurrence decodes one nested message and appends it, preserving wire order.
            6 -> winnerLogList.add(UserReward.ADAPTER.decode(reader))
            7 -> joinUserList.add(UserAvatar.ADAPTER.decode(reader))
            8 -> winnerList.add(UserReward.ADAPTER.decode(reader))
            9 -> myCost = ProtoAdapter.INT64.decode(reader)
            10 -> status = ProtoAdapter.INT32.decode(reader)
            11 -> cdDuration = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies these mutable locals into read-only lists, so the decoder keeps
        // no handle that could alter the message.
        return SuperWinInfo(targetCoinsCost, targetJoinNum, coinsCost, coinsJoin, coinsPool,
            winnerLogList, joinUserList, winnerList, myCost, status, cdDuration, unknownFields)
      }

      // Scalars are kept unchanged. Only the list elements are redacted through their own
      // adapters, and the unknown bytes are cleared, so every counter and status survives
      // redaction.
      override fun redact(value: SuperWinInfo): SuperWinInfo = value.copy(
        winnerLogList = value.winner_log_list.redactElements(UserReward.ADAPTER),
        joinUserList = value.join_user_list.redactElements(UserAvatar.ADAPTER),
        winnerList = value.winner_list.redactElements(UserReward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
