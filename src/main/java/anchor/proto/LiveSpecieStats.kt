/*
 * Holds a proto3 message of eleven fields (one Int, seven Long counters and three nested messages)
 * along with the Wire adapter that sizes, writes, reads and redacts it. Values come in through the
 * constructor, copy or ADAPTER.decode, and go out through ADAPTER.encode, whose two writers
 * produce the same bytes in ascending tag order. Zero scalars and null nested messages are never
 * written, so after a round trip a zero and an absent field look the same. Unknown tags met while
 * decoding are kept in unknownFields and written back after the known fields, so extra bytes
 * survive re-encoding.
 */
package anchor.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder
import java.io.IOException

/**
 * Every field is a val, so a changed message is always a new instance, usually made with copy. The
 * constructor defaults match the proto3 identity values that the adapter skips when encoding.
 */
class LiveSpecieStats(
  duration: Int = 0,
  time_specie: Long = 0L,
  gift_specie: Long = 0L,
  game_specie: Long = 0L,
  total_specie: Long = 0L,
  total_silver_beans: Long = 0L,
  gift_extra_specie: Long = 0L,
  live_ticket_specie: Long = 0L,
  game_info: GameSpecieCurrency? = null,
  extra_gift_specie_info: SpecieUpgradeProgress? = null,
  live_user_data: RoomAudienceStats? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveSpecieStats, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY marks a proto3 field without presence: the value 0 counts as unset and is left
   * off the wire. schemaIndex follows declaration order, running 0 through 10 across the eleven
   * fields.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Encoded as INT32, so a negative duration costs ten value bytes, because protobuf sign-extends
   * negative int32 varints to 64 bits.
   */
  val duration: Int = duration

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "timeSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Encoded as a plain INT64 varint, not zigzag. A small positive count such as 300 takes two
   * value bytes, but any negative value takes ten.
   */
  val time_specie: Long = time_specie

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val gift_specie: Long = gift_specie

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "gameSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val game_specie: Long = game_specie

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "totalSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val total_specie: Long = total_specie

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "totalSilverBeans",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val total_silver_beans: Long = total_silver_beans

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftExtraSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val gift_extra_specie: Long = gift_extra_specie

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "liveTicketSpecie",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val live_ticket_specie: Long = live_ticket_specie

  @field:WireField(
    tag = 9,
    adapter = "com.prirerex.lib.api.anchor.GameSpecieSettleInfo#ADAPTER",
    jsonName = "gameInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  /**
   * Unlike the scalars, nested messages keep a real null state. Null is skipped, but a non-null
   * empty message is still written as its key plus a zero length prefix, so it decodes back as
   * non-null.
   */
  val game_info: GameSpecieCurrency? = game_info

  @field:WireField(
    tag = 10,
    adapter = "com.prirerex.lib.api.anchor.ExtraGiftSpecieInfo#ADAPTER",
    jsonName = "extraGiftSpecieInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val extra_gift_specie_info: SpecieUpgradeProgress? = extra_gift_specie_info

  @field:WireField(
    tag = 11,
    adapter = "com.prirerex.lib.api.anchor.LiveUserData#ADAPTER",
    jsonName = "liveUserData",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val live_user_data: RoomAudienceStats? = live_user_data

  /**
   * No builder exists for this message, and calling newBuilder always throws AssertionError.
   * Derive changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Compares unknownFields first and then all eleven fields, with nested messages compared through
   * their own equals. Two messages that differ only in retained unknown bytes are therefore
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveSpecieStats) return false
    if (unknownFields != other.unknownFields) return false
    if (duration != other.duration) return false
    if (time_specie != other.time_specie) return false
    if (gift_specie != other.gift_specie) return false
    if (game_specie != other.game_specie) return false
    if (total_specie != other.total_specie) return false
    if (total_silver_beans != other.total_silver_beans) return false
    if (gift_extra_specie != other.gift_extra_specie) return false
    if (live_ticket_specie != other.live_ticket_specie) return false
    if (game_info != other.game_info) return false
    if (extra_gift_specie_info != other.extra_gift_specie_info) return false
    if (live_user_data != other.live_user_data) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, using 0 to mean "not computed yet". A
   * message whose hash really is 0 is recomputed on every call. Multiplying by 37 before each
   * addition makes field position matter, so swapping the gift_specie and game_specie values
   * generally changes the hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // duration is already an Int and is added directly. The Long fields go through hashCode,
      // which folds their high and low 32 bits together.
      result = result * 37 + duration
      result = result * 37 + time_specie.hashCode()
      result = result * 37 + gift_specie.hashCode()
      result = result * 37 + game_specie.hashCode()
      result = result * 37 + total_specie.hashCode()
      result = result * 37 + total_silver_beans.hashCode()
      result = result * 37 + gift_extra_specie.hashCode()
      result = result * 37 + live_ticket_specie.hashCode()
      // A null nested message contributes 0, matching how equals treats two nulls as equal.
      result = result * 37 + (game_info?.hashCode() ?: 0)
      result = result * 37 + (extra_gift_specie_info?.hashCode() ?: 0)
      result = result * 37 + (live_user_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Always lists all eight scalar fields, even when zero, but appends each nested message only
   * when it is non-null. The parts are then joined with a prefix, separator and suffix.
   * unknownFields never appears in the text.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("d=uaoirnt")}$duration"""
    result += """${StringDecoder.decode("tcsem_e=epii")}$time_specie"""
    result += """${StringDecoder.decode("gcstf_e=epii")}$gift_specie"""
    result += """${StringDecoder.decode("gcsem_e=epai")}$game_specie"""
    result += """${StringDecoder.decode("teloei=apstc_")}$total_specie"""
    result += """${StringDecoder.decode("tlnsai=rloebsaevt__")}$total_silver_beans"""
    result += """${StringDecoder.decode("gret=_tcsxeaefip_i")}$gift_extra_specie"""
    result += """${StringDecoder.decode("lkiicc=__iepeetevst")}$live_ticket_specie"""
    if (game_info != null) result += StringDecoder.decode("gof=mi_ane") + game_info
    if (extra_gift_specie_info != null) result += StringDecoder.decode("efetsfiign_xip_atc=oer_") + extra_gift_specie_info
    if (live_user_data != null) result += StringDecoder.decode("lrvase=aiud__te") + live_user_data
    return result.joinToString(
      prefix = StringDecoder.decode("GenttsiocReeItepSe{plSf"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Each parameter defaults to the current value, so copy(total_specie = 0L) changes one counter
   * and keeps everything else, unknownFields included. The nested message references are passed
   * along as they are, so the two instances share them.
   */
  fun copy(
    duration: Int = this.duration,
    time_specie: Long = this.time_specie,
    gift_specie: Long = this.gift_specie,
    game_specie: Long = this.game_specie,
    total_specie: Long = this.total_specie,
    total_silver_beans: Long = this.total_silver_beans,
    gift_extra_specie: Long = this.gift_extra_specie,
    live_ticket_specie: Long = this.live_ticket_specie,
    game_info: GameSpecieCurrency? = this.game_info,
    extra_gift_specie_info: SpecieUpgradeProgress? = this.extra_gift_specie_info,
    live_user_data: RoomAudienceStats? = this.live_user_data,
    unknownFields: ByteString = this.unknownFields,
  ): LiveSpecieStats = LiveSpecieStats(duration, time_specie, gift_specie, game_specie, total_specie,
      total_silver_beans, gift_extra_specie, live_ticket_specie, game_info, extra_gift_specie_info,
      live_user_data, unknownFields)

  /**
   * The adapter is built with LENGTH_DELIMITED encoding, as every embedded message is, with proto3
   * syntax and a null identity value. The two string arguments are the type URL and the source
   * file path that Wire records for the type.
   */
  companion object {
    // @JvmField exposes ADAPTER as a plain static field, so Java callers and code that looks the
    // adapter up by field name can reach it directly.
    @JvmField
    val ADAPTER: ProtoAdapter<LiveSpecieStats> = object : ProtoAdapter<LiveSpecieStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveSpecieStats::class, 
      StringDecoder.decode("tgcaeSf.iiGeRomoiolatleo.eo.cy/epntppeSatppIrhes.sncg"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aop.atphcro/irno")
    ) {
      // Must count exactly the bytes that encode writes, because an enclosing message uses this
      // size as the length prefix. Example: with duration = 5, total_specie = 300 and nothing else
      // set, the total is 2 (one key byte plus one value byte) plus 3 (one key byte plus two value
      // bytes), giving 5.
      override fun encodedSize(value: LiveSpecieStats): Int {
        var size = value.unknownFields.size
        if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.duration)
        if (value.time_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time_specie)
        if (value.gift_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.gift_specie)
        if (value.game_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.game_specie)
        if (value.total_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.total_specie)
        if (value.total_silver_beans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.total_silver_beans)
        if (value.gift_extra_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.gift_extra_specie)
        if (value.live_ticket_specie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.live_ticket_specie)
        // A nested field costs a key byte, a length prefix and the nested body. Even a non-null
        // empty message therefore adds 2 bytes here.
        if (value.game_info != null) size += GameSpecieCurrency.ADAPTER.encodedSizeWithTag(9, value.game_info)
        if (value.extra_gift_specie_info != null) size += SpecieUpgradeProgress.ADAPTER.encodedSizeWithTag(10, value.extra_gift_specie_info)
        if (value.live_user_data != null) size += RoomAudienceStats.ADAPTER.encodedSizeWithTag(11, value.live_user_data)
        return size
      }

      // Writes the known fields in ascending tag order, each guarded by the same test used in
      // encodedSize, and appends unknownFields last.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: LiveSpecieStats) {
        if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.duration)
        if (value.time_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_specie)
        if (value.gift_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.gift_specie)
        if (value.game_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.game_specie)
        if (value.total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.total_specie)
        if (value.total_silver_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.total_silver_beans)
        if (value.gift_extra_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.gift_extra_specie)
        if (value.live_ticket_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.live_ticket_specie)
        if (value.game_info != null) GameSpecieCurrency.ADAPTER.encodeWithTag(writer, 9, value.game_info)
        if (value.extra_gift_specie_info != null) SpecieUpgradeProgress.ADAPTER.encodeWithTag(writer, 10, value.extra_gift_specie_info)
        if (value.live_user_data != null) RoomAudienceStats.ADAPTER.encodeWithTag(writer, 11, value.live_user_data)
        // Unknown bytes already carry their own keys and lengths, so they are copied raw without
        // re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
      // opposite order, unknownFields first and then tag 11 down to tag 1. This yields the same
      // byte order as the forward encode, and reordering these lines would change the output.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: LiveSpecieStats) {
        writer.writeBytes(value.unknownFields)
        if (value.live_user_data != null) RoomAudienceStats.ADAPTER.encodeWithTag(writer, 11, value.live_user_data)
        if (value.extra_gift_specie_info != null) SpecieUpgradeProgress.ADAPTER.encodeWithTag(writer, 10, value.extra_gift_specie_info)
        if (value.game_info != null) GameSpecieCurrency.ADAPTER.encodeWithTag(writer, 9, value.game_info)
        if (value.live_ticket_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.live_ticket_specie)
        if (value.gift_extra_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.gift_extra_specie)
        if (value.total_silver_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.total_silver_beans)
        if (value.total_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.total_specie)
        if (value.game_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.game_specie)
        if (value.gift_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.gift_specie)
        if (value.time_specie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time_specie)
        if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.duration)
      }

      // Starts every field at its default, so tags missing from the input keep the proto3 identity
      // values. forEachTag reads one tag at a time until this message's bytes end.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LiveSpecieStats {
        var duration: Int = 0
        var time_specie: Long = 0L
        var gift_specie: Long = 0L
        var game_specie: Long = 0L
        var total_specie: Long = 0L
        var total_silver_beans: Long = 0L
        var gift_extra_specie: Long = 0L
        var live_ticket_specie: Long = 0L
        var game_info: GameSpecieCurrency? = null
        var extra_gift_specie_info: SpecieUpgradeProgress? = null
        var live_user_data: RoomAudienceStats? = null
        // forEachTag returns the raw bytes collected by readUnknownField in the else branch, and
        // these become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later value replaces the earlier one. This
            // applies to nested messages at tags 9 to 11 as well as to the scalars.
            1 -> duration = ProtoAdapter.INT32.decode(reader)
            2 -> time_specie = ProtoAdapter.INT64.decode(reader)
            3 -> gift_specie = ProtoAdapter.INT64.decode(reader)
            4 -> game_specie = ProtoAdapter.INT64.decode(reader)
            5 -> total_specie = ProtoAdapter.INT64.decode(reader)
            6 -> total_silver_beans = ProtoAdapter.INT64.decode(reader)
            7 -> gift_extra_specie = ProtoAdapter.INT64.decode(reader)
            8 -> live_ticket_specie = ProtoAdapter.INT64.decode(reader)
            9 -> game_info = GameSpecieCurrency.ADAPTER.decode(reader)
            10 -> extra_gift_specie_info = SpecieUpgradeProgress.ADAPTER.decode(reader)
            11 -> live_user_data = RoomAudienceStats.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveSpecieStats(
          duration = duration,
          time_specie = time_specie,
          gift_specie = gift_specie,
          game_specie = game_specie,
          total_specie = total_specie,
          total_silver_beans = total_silver_beans,
          gift_extra_specie = gift_extra_specie,
          live_ticket_specie = live_ticket_specie,
          game_info = game_info,
          extra_gift_specie_info = extra_gift_specie_info,
          live_user_data = live_user_data,
          unknownFields = unknownFields
        )
      }

      // Keeps all eight scalar counters unchanged, passes each non-null nested message through its
      // own adapter's redact, and replaces unknownFields with an empty ByteString.
      override fun redact(value: LiveSpecieStats): LiveSpecieStats = value.copy(
        game_info = value.game_info?.let(GameSpecieCurrency.ADAPTER::redact),
        extra_gift_specie_info = value.extra_gift_specie_info?.let(SpecieUpgradeProgress.ADAPTER::redact),
        live_user_data = value.live_user_data?.let(RoomAudienceStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version id for this class.
    private const val serialVersionUID: Long = 0L
  }
}
