/*
 * Models a protobuf message made of four optional nested messages, each held as a nullable
 * property, together with the Wire ProtoAdapter that converts it to and from bytes. Null stands
 * for an absent field: equality, hashing, toString, sizing and encoding all treat null as "not
 * present" rather than writing an empty message. Decoding starts every field at null and fills in
 * only the tags it meets, so a missing tag decodes to null. Unrecognised tags are kept in
 * unknownFields and written back on encode. Redaction hands each present field to its own adapter.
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
import okio.ByteString
import java.io.IOException

public class LiveRoomRewards(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.live.SuperWin#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "superWin",
    schemaIndex = 0,
  )
  public val super_win: RoundStatus? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.live.NewUserPartyRoomTask#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newUserPartyRoomTask",
    schemaIndex = 1,
  )
  public val new_user_party_room_task: NewUserPartyRoomTaskResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.live.HostBonus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "hostBonus",
    schemaIndex = 2,
  )
  public val host_bonus: DeeplinkMessage? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.api.live.InviteGifts#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inviteGifts",
    schemaIndex = 3,
  )
  public val invite_gifts: GiftInfo2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRoomRewards, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no builder, so every call throws an AssertionError; create instances through
   * the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LiveRoomRewards) {
      return false
    }
    // Unknown bytes are compared first. Messages whose nested fields match but whose preserved
    // unknown data differs are therefore not equal.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (super_win != other.super_win) {
      return false
    }
    if (new_user_party_room_task != other.new_user_party_room_task) {
      return false
    }
    if (host_bonus != other.host_bonus) {
      return false
    }
    if (invite_gifts != other.invite_gifts) {
      return false
    }
    return true
  }

  /**
   * The hash is cached in the base class, where 0 means not yet computed. Each null field
   * contributes 0. For example, with unknown-field hash h and only host_bonus set, with hash c,
   * the result is ((h*37 + 0)*37 + c)*37 + 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (super_win?.hashCode() ?: 0)
      result = result * 37 + (new_user_party_room_task?.hashCode() ?: 0)
      result = result * 37 + (host_bonus?.hashCode() ?: 0)
      result = result * 37 + (invite_gifts?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear in the text, so an instance with nothing set prints just the
    // prefix and braces.
    if (super_win != null) result += StringDecoder.StringDecoder.decode("sni=p_ruwe") + super_win
    if (new_user_party_room_task != null) result +=
        StringDecoder.StringDecoder.decode("n_o=pm_ykrstworuateer_s_a") + new_user_party_room_task
    if (host_bonus != null) result +=
        StringDecoder.StringDecoder.decode("huobn=tss_o") + host_bonus
    if (invite_gifts != null) result +=
        StringDecoder.StringDecoder.decode("iitnst=ig_vfe") + invite_gifts
    return result.joinToString(prefix =
        StringDecoder.StringDecoder.decode("GieirtaLsS{RbeUpevsde"), separator = StringDecoder.StringDecoder.decode(", "), postfix =
        StringDecoder.StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveRoomRewards> = object :
        ProtoAdapter<LiveRoomRewards>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveRoomRewards::class, 
      StringDecoder.StringDecoder.decode("tgclLbplmeSeoo.dyp.esivagpi.irateGpeeeasRso/vi.Ui"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // Each nested field adds its tag header, length prefix and body only when it is non-null.
      // This must match the conditions in both encode methods, or writers would get a wrong size.
      override fun encodedSize(value: LiveRoomRewards): Int {
        var size = value.unknownFields.size
        if (value.super_win != null) size += RoundStatus.ADAPTER.encodedSizeWithTag(1,
            value.super_win)
        if (value.new_user_party_room_task != null) size +=
            NewUserPartyRoomTaskResponse.ADAPTER.encodedSizeWithTag(2,
            value.new_user_party_room_task)
        if (value.host_bonus != null) size +=
            DeeplinkMessage.ADAPTER.encodedSizeWithTag(3, value.host_bonus)
        if (value.invite_gifts != null) size +=
            GiftInfo2.ADAPTER.encodedSizeWithTag(4, value.invite_gifts)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: LiveRoomRewards) {
        // Fields go out in ascending tag order from 1 to 4, and the preserved unknown bytes go
        // last.
        if (value.super_win != null) RoundStatus.ADAPTER.encodeWithTag(writer, 1, value.super_win)
        if (value.new_user_party_room_task != null)
            NewUserPartyRoomTaskResponse.ADAPTER.encodeWithTag(writer, 2, value.new_user_party_room_task)
        if (value.host_bonus != null) DeeplinkMessage.ADAPTER.encodeWithTag(writer, 3, value.host_bonus)
        if (value.invite_gifts != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 4, value.invite_gifts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the back. Writing unknown bytes first and then
      // tags 4 down to 1 yields the same byte sequence as the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: LiveRoomRewards) {
        writer.writeBytes(value.unknownFields)
        if (value.invite_gifts != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 4, value.invite_gifts)
        if (value.host_bonus != null) DeeplinkMessage.ADAPTER.encodeWithTag(writer, 3, value.host_bonus)
        if (value.new_user_party_room_task != null)
            NewUserPartyRoomTaskResponse.ADAPTER.encodeWithTag(writer, 2, value.new_user_party_room_task)
        if (value.super_win != null) RoundStatus.ADAPTER.encodeWithTag(writer, 1, value.super_win)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): LiveRoomRewards {
        val beginMessage = reader.beginMessage()
        // All four fields start as null, so any tag absent from the input leaves its field null in
        // the result.
        var super_win: RoundStatus? = null
        var new_user_party_room_task: NewUserPartyRoomTaskResponse? = null
        var host_bonus: DeeplinkMessage? = null
        var invite_gifts: GiftInfo2? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // When a tag appears more than once, this assignment replaces the earlier value rather
            // than merging the two, so only the last occurrence is kept.
            1 -> super_win = RoundStatus.ADAPTER.decode(reader)
            2 -> new_user_party_room_task = NewUserPartyRoomTaskResponse.ADAPTER.decode(reader)
            3 -> host_bonus = DeeplinkMessage.ADAPTER.decode(reader)
            4 -> invite_gifts = GiftInfo2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the raw bytes of every tag passed to readUnknownField. These become the new
        // instance's unknownFields, so a decode followed by an encode keeps fields this class does
        // not know.
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return LiveRoomRewards(
          super_win = super_win,
          new_user_party_room_task = new_user_party_room_task,
          host_bonus = host_bonus,
          invite_gifts = invite_gifts,
          unknownFields = unknownFields
        )
      }

      // The instance is built directly because the class has no copy method. Null fields stay
      // null, present ones are replaced by their adapter's redacted form, and unknown bytes are
      // dropped.
      override fun redact(`value`: LiveRoomRewards): LiveRoomRewards = LiveRoomRewards(
        super_win = value.super_win?.let{ RoundStatus.ADAPTER.redact(it) },
        new_user_party_room_task = value.new_user_party_room_task?.let{
            NewUserPartyRoomTaskResponse.ADAPTER.redact(it) },
        host_bonus = value.host_bonus?.let{ DeeplinkMessage.ADAPTER.redact(it) },
        invite_gifts = value.invite_gifts?.let{ GiftInfo2.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
