/*
 * Holds one game card as an immutable proto3 Wire message with four optional child messages for
 * game info, icon, tag and category, where null means the field is absent. The companion ADAPTER
 * does all the wire work: encodedSize predicts the byte count, the two encode overloads write the
 * present children in the same byte order, decode rebuilds a card and keeps unrecognized tags as
 * unknownFields, and redact produces a scrubbed copy. equals and hashCode cover the four fields
 * plus unknownFields, and hashCode caches its result on the Message base.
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
import java.io.IOException
import okio.ByteString
import StringDecoder.StringDecoder
import app.game.model.GameInfo2 as GameInfo

/**
 * 游戏卡片
 */
class GameCard(
  /*  游戏基础信息  */
  @field:WireField(tag = 1, adapter = "com.prirerex.lib.hiiu.api.game.GameInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val game: GameInfo? = null,
  /*  游戏图标  */
  @field:WireField(tag = 2, adapter = "com.prirerex.lib.hiiu.api.game.GameIcon#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val icon: GameIcon? = null,
  /*  标签  */
  @field:WireField(tag = 3, adapter = "com.prirerex.lib.hiiu.api.game.TagInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val tag: TagInfo? = null,
  /*  分类  */
  @field:WireField(tag = 4, adapter = "com.prirerex.lib.hiiu.api.game.CategoryInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
  val category: CategoryInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * The second type parameter of Message is Nothing, so there is no builder and this always
   * throws; a GameCard can only be made through its constructor, and a changed card means a new
   * constructor call.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameCard) return false
    // Preserved unknown bytes take part in equality, so two cards with equal children but
    // different unrecognized wire data are not equal.
    if (unknownFields != other.unknownFields) return false
    return game == other.game
      && icon == other.icon
      && tag == other.tag
      && category == other.category
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache on the Message base, where 0 means not yet computed; all fields
    // are vals, so a stored value stays valid, and a hash that really comes out as 0 is just
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null child adds 0, so with all four null the result is unknownFields.hashCode()
      // multiplied by 37 four times, wrapping on Int overflow.
      result = result * 37 + (game?.hashCode() ?: 0)
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + (category?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null children are listed, so a card with all four null prints just the prefix and
    // the closing brace.
    val result = ArrayList<String>()
    if (game != null) result += StringDecoder.decode("gem=a") + game
    if (icon != null) result += StringDecoder.decode("ino=c") + icon
    if (tag != null) result += StringDecoder.decode("ta=g") + tag
    if (category != null) result += StringDecoder.decode("c=aerotyg") + category
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("GniemBI{ozaf"), StringDecoder.decode("}"))
  }

  companion object {
    private const val serialVersionUID = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GameCard> = object : ProtoAdapter<GameCard>(
      FieldEncoding.LENGTH_DELIMITED,
      GameCard::class,
      StringDecoder.decode("tgcgeye/.nomGop.zliIie.ppaemaiao.aBogmsf"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // This must match the bytes encode writes, because a parent uses it for the length prefix.
      // Each present child adds its key, length prefix and body. For example, a card with only tag
      // set and no unknown bytes gives TagInfo.ADAPTER.encodedSizeWithTag(3, tag).
      override fun encodedSize(value: GameCard): Int {
        var result = value.unknownFields.size
        if (value.game != null) result += GameInfo.ADAPTER.encodedSizeWithTag(1, value.game)
        if (value.icon != null) result += GameIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
        if (value.tag != null) result += TagInfo.ADAPTER.encodedSizeWithTag(3, value.tag)
        if (value.category != null) result += CategoryInfo.ADAPTER.encodedSizeWithTag(4, value.category)
        return result
      }

      override fun encode(
        writer: ProtoWriter,
        value: GameCard
      ) {
        // Null children are skipped entirely, so absence survives a round trip as null rather than
        // as an empty child.
        if (value.game != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.game)
        if (value.icon != null) GameIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.tag != null) TagInfo.ADAPTER.encodeWithTag(writer, 3, value.tag)
        if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4, value.category)
        // Unknown bytes go last, so a card that is decoded and re-encoded still carries fields
        // with tags other than 1 through 4.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(
        writer: ReverseProtoWriter,
        value: GameCard
      ) {
        // The reverse writer fills its buffer from the end, so writing the unknown bytes first and
        // then tags 4 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4, value.category)
        if (value.tag != null) TagInfo.ADAPTER.encodeWithTag(writer, 3, value.tag)
        if (value.icon != null) GameIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
        if (value.game != null) GameInfo.ADAPTER.encodeWithTag(writer, 1, value.game)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): GameCard {
        var game: GameInfo? = null
        var icon: GameIcon? = null
        var tag: TagInfo? = null
        var category: CategoryInfo? = null
        // The token marks this message's bounds. It must be passed to
        // endMessageAndGetUnknownFields, which returns the bytes gathered by readUnknownField.
        val token = reader.beginMessage()
        // nextTag returns -1 at the end of this message. If a tag occurs twice, the later decoded
        // child replaces the earlier one.
        while (true) when (val nextTag = reader.nextTag()) {
          -1 -> break
          1 -> game = GameInfo.ADAPTER.decode(reader)
          2 -> icon = GameIcon.ADAPTER.decode(reader)
          3 -> tag = TagInfo.ADAPTER.decode(reader)
          4 -> category = CategoryInfo.ADAPTER.decode(reader)
          else -> reader.readUnknownField(nextTag)
        }
        // Any tag that never appeared leaves its child null, which matches the constructor
        // default.
        return GameCard(game, icon, tag, category, reader.endMessageAndGetUnknownFields(token))
      }

      // Each present child is redacted by its own adapter and the unknown bytes are dropped; null
      // children stay null.
      override fun redact(value: GameCard) = GameCard(
        game = value.game?.let { GameInfo.ADAPTER.redact(it) },
        icon = value.icon?.let { GameIcon.ADAPTER.redact(it) },
        tag = value.tag?.let { TagInfo.ADAPTER.redact(it) },
        category = value.category?.let { CategoryInfo.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
