/*
 * Carries, for one game round, the three string identifiers plus a repeated list of PlayerProfile
 * entries as an immutable proto3 Wire message, with serialization handled by the companion
 * ADAPTER. The decoder gathers tags into locals and builds the message once the reader is
 * exhausted. Both encoders and encodedSize skip the same identity-valued strings, so any change to
 * one of these conditions has to be made in all three. Tags 1 to 4 tie the constructor, equals,
 * hashCode, toString and the adapter together.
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
 * Unrecognised fields survive decoding in unknownFields and are emitted again by both encode
 * methods.
 */
class UserPlayMessageList(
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
  userPlayMessageList: List<app.game.model.PlayerProfile> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserPlayMessageList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.hiiu.api.game.UserPlayMessage#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "userPlayMessageList",
    schemaIndex = 3,
  )
  /**
   * A defensive unmodifiable copy is stored, so mutating the list passed to the constructor leaves
   * the message unchanged; the label argument names the field in any error from immutableCopyOf.
   */
  val userPlayMessageList: List<app.game.model.PlayerProfile> =
      immutableCopyOf(StringDecoder.decode("uyerstmseega_ilslasp__"), userPlayMessageList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * With Nothing as the builder type, calling this always throws an AssertionError; it is hidden
   * from Kotlin, so callers there use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * The three identifiers cannot be changed through copy; they are always taken from this
   * instance.
   */
  fun copy(userPlayMessageList: List<app.game.model.PlayerProfile> = this.userPlayMessageList,
      unknownFields: ByteString = this.unknownFields): UserPlayMessageList = UserPlayMessageList(gameId,
      liveId, roundId, userPlayMessageList, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserPlayMessageList) return false
    // unknownFields is compared first, so a difference in preserved unknown data makes the
    // messages unequal even when every known field matches.
    if (unknownFields != other.unknownFields) return false
    if (gameId != other.gameId) return false
    if (liveId != other.liveId) return false
    if (roundId != other.roundId) return false
    if (userPlayMessageList != other.userPlayMessageList) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in Message's hashCode field, with 0 meaning uncomputed, so a combined
    // hash of exactly 0 is rebuilt on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + roundId.hashCode()
      result = result * 37 + userPlayMessageList.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("gaedim=_")}${sanitize(gameId)}"""
    result += """${StringDecoder.decode("liediv=_")}${sanitize(liveId)}"""
    result += """${StringDecoder.decode("r=oni_udd")}${sanitize(roundId)}"""
    // An empty player list is left out of the text entirely, and the identifiers are passed
    // through sanitize before they are appended.
    if (userPlayMessageList.isNotEmpty()) result += """${StringDecoder.decode("uyeeesallimsgsp__a=tsr_")}$userPlayMessageList"""
    return result.joinToString(prefix = StringDecoder.decode("NmaeayossGeysU{lefiePgartM"), separator =
        StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Built for length-delimited proto3 messages with a null identity, so the adapter has no
     * identity instance for this type.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserPlayMessageList> = object : ProtoAdapter<UserPlayMessageList>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserPlayMessageList::class, 
      StringDecoder.decode("tgcgiseeppoUsg.may.o.egaaeestalelefaaPmr/sNoymGMo.ipyi"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      override fun encodedSize(value: UserPlayMessageList): Int {
        var size = value.unknownFields.size
        // encodedSize starts from the unknown byte count and adds the tagged size of each field
        // that encode will actually write.
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.roundId)
        // The repeated adapter is always called; it adds one key, length and body per element, and
        // nothing for an empty list.
        size += PlayerProfile.ADAPTER.asRepeated().encodedSizeWithTag(4, value.userPlayMessageList)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserPlayMessageList) {
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
        PlayerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.userPlayMessageList)
        writer.writeBytes(value.unknownFields)
      }

      // Writing runs back to front, with unknown bytes, then tag 4, then tags 3 to 1, so the
      // finished buffer reads in ascending tag order like the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: UserPlayMessageList) {
        writer.writeBytes(value.unknownFields)
        PlayerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.userPlayMessageList)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
      }

      override fun decode(reader: ProtoReader): UserPlayMessageList {
        var gameId: String = StringDecoder.decode("")
        var liveId: String = StringDecoder.decode("")
        var roundId: String = StringDecoder.decode("")
        val userPlayMessageList = mutableListOf<app.game.model.PlayerProfile>()
        // A repeated string tag overwrites the earlier value, and any tag other than 1 to 4 is
        // stored as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            3 -> roundId = ProtoAdapter.STRING.decode(reader)
            // Every tag 4 record becomes one PlayerProfile appended in the order received.
            4 -> userPlayMessageList.add(PlayerProfile.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserPlayMessageList(
          gameId = gameId,
          liveId = liveId,
          roundId = roundId,
          userPlayMessageList = userPlayMessageList,
          unknownFields = unknownFields
        )
      }

      // Each PlayerProfile is redacted by its own adapter and the unknown bytes are cleared;
      // gameId, liveId and roundId are kept as they are.
      override fun redact(value: UserPlayMessageList): UserPlayMessageList = value.copy(
        userPlayMessageList = value.userPlayMessageList.redactElements(PlayerProfile.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
