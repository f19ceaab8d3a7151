/*
 * Carries the bullet chats posted in one round of one game, along with the game id, round id and
 * round timestamp, as an immutable proto3 message handled by the companion ADAPTER. The
 * constructor lists roundTs first. equals, hashCode, toString and the encode methods instead
 * follow tag order: game id, round id, roundTs, then the chats. The chat list is stored through
 * immutableCopyOf, and decode builds it by appending each tag-4 entry as it arrives. Unrecognized
 * tags travel in unknownFields, and redact clears them while also redacting every chat.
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
 * Call this with named arguments; positional calls would have to supply the Long timestamp ahead
 * of the two String ids.
 */
class RoundBulletChats(
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roundTs",
    schemaIndex = 2,
  )
  val roundTs: Long = 0L,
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
    jsonName = "roundId",
    schemaIndex = 1,
  )
  val roundId: String = StringDecoder.decode(""),
  bulletChats: List<BulletChat> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundBulletChats, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is repeated: each list element is written as its own tagged entry, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.prirerex.lib.hiiu.api.game.BulletChat#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "bulletChats",
    schemaIndex = 3,
  )
  /**
   * The constructor argument goes through Wire's immutableCopyOf, so the stored list cannot be
   * modified through this property; the text argument names the field in any error that call
   * raises.
   */
  val bulletChats: List<BulletChat> =
      immutableCopyOf(StringDecoder.decode("bhtllecst_ua"), bulletChats)

  /**
   * No builder exists here, so this always throws AssertionError; use the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * List equality compares the chats element by element, so the same chats in a different order
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoundBulletChats) return false
    if (unknownFields != other.unknownFields) return false
    if (gameId != other.gameId) return false
    if (roundId != other.roundId) return false
    if (roundTs != other.roundTs) return false
    if (bulletChats != other.bulletChats) return false
    return true
  }

  /**
   * Uses the same field order as equals, so equal messages get equal hashes; the cache is reused
   * only once it is non-zero.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + roundId.hashCode()
      result = result * 37 + roundTs.hashCode()
      result = result * 37 + bulletChats.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The ids and the timestamp always appear, with the ids passed through sanitize; the chat list
   * is printed only when it has entries.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("gaedim=_") + sanitize(gameId)
    result += StringDecoder.decode("r=oni_udd") + sanitize(roundId)
    result += StringDecoder.decode("r=ont_usd") + roundTs
    if (bulletChats.isNotEmpty()) result += StringDecoder.decode("bheust=lc_lat") + bulletChats
    return result.joinToString(prefix = StringDecoder.decode("GrCRlmleta{huBetweada"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * The parameter order follows the constructor, and the body passes names, so each value reaches
   * the right field.
   */
  fun copy(
    roundTs: Long = this.roundTs,
    gameId: String = this.gameId,
    roundId: String = this.roundId,
    bulletChats: List<BulletChat> = this.bulletChats,
    unknownFields: ByteString = this.unknownFields,
  ): RoundBulletChats = RoundBulletChats(gameId
      = gameId, roundId = roundId, roundTs = roundTs, bulletChats = bulletChats, unknownFields
      = unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RoundBulletChats> = object : ProtoAdapter<RoundBulletChats>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoundBulletChats::class, 
      StringDecoder.decode("tgcgeutlmeaCoo.dyp.waimlgpr.ilameGpaeBashto/eR.ea"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // Example: a 3-character ASCII gameId adds 5 bytes (tag, length, body), and roundTs 300 adds
      // 3 bytes (a tag plus a two-byte varint). The repeated chat size is added without a check
      // because an empty list contributes 0.
      override fun encodedSize(value: RoundBulletChats): Int {
        var size = value.unknownFields.size
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
        if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roundId)
        if (value.roundTs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.roundTs)
        size += BulletChat.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bulletChats)
        return size
      }

      // Writes in tag order, matching the size computed above, and ends with the unknown bytes.
      override fun encode(writer: ProtoWriter, value: RoundBulletChats) {
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
        if (value.roundTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.roundTs)
        BulletChat.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bulletChats)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so chats go first and gameId goes last here, giving the same
      // final bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RoundBulletChats) {
        writer.writeBytes(value.unknownFields)
        BulletChat.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bulletChats)
        if (value.roundTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.roundTs)
        if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
      }

      // Chats accumulate in a mutable list in arrival order, and the constructor then stores them
      // through immutableCopyOf. Each scalar keeps the last value seen for its tag.
      override fun decode(reader: ProtoReader): RoundBulletChats {
        var gameId: String = StringDecoder.decode("")
        var roundId: String = StringDecoder.decode("")
        var roundTs: Long = 0L
        val bulletChats = mutableListOf<BulletChat>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> roundId = ProtoAdapter.STRING.decode(reader)
            3 -> roundTs = ProtoAdapter.INT64.decode(reader)
            4 -> bulletChats.add(BulletChat.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RoundBulletChats(
          gameId = gameId,
          roundId = roundId,
          roundTs = roundTs,
          bulletChats = bulletChats,
          unknownFields = unknownFields
        )
      }

      // Redacts each chat with BulletChat's adapter and drops the unknown fields; the ids and the
      // timestamp are kept as they are.
      override fun redact(value: RoundBulletChats): RoundBulletChats = value.copy(
        bulletChats = value.bulletChats.redactElements(BulletChat.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this Serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
