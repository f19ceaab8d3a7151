/*
 * ResourceBundle is an immutable proto3 message that holds three optional nested messages under
 * tags 1, 2 and 3, and it keeps any fields it does not recognise as raw bytes. The companion
 * ADAPTER handles sizing, forward and reverse encoding, decoding and redaction. For each of these
 * it hands every present field to that field type's own ADAPTER. A null field is left off the wire
 * and comes back as null after decoding. Instances are built only through the constructor, because
 * newBuilder always throws.
 */
package app.gift

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Each nested field defaults to null, which means absent; unknownFields defaults to empty bytes.
 */
public class ResourceBundle(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.resource.GiftResource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val gift: SuperLuckyGiftConfig? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.resource.PrivateRoomResource#ADAPTER",
    jsonName = "privateRoom",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val privateRoom: ThemeInfoListMessage? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.resource.GameResource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val game: NewUserIcons? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResourceBundle, Nothing>(ADAPTER, unknownFields) {
  /**
   * This throws on every call, so callers must create a changed bundle with the constructor
   * instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResourceBundle) return false
    // Preserved unknown bytes count toward equality, so two bundles with equal fields but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (gift != other.gift) return false
    if (privateRoom != other.privateRoom) return false
    if (game != other.game) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode slot works as a cache where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call. Each null field adds 0; with all three
    // null the result is unknownFields.hashCode() times 37 cubed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (gift?.hashCode() ?: 0)
      result = result * 37 + (privateRoom?.hashCode() ?: 0)
      result = result * 37 + (game?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so an all-null bundle prints just the prefix and postfix.
    val result = mutableListOf<String>()
    if (gift != null) result += StringDecoder.decode("gtf=i") + gift
    if (privateRoom != null) result += StringDecoder.decode("prarmo=v_eiot") + privateRoom
    if (game != null) result += StringDecoder.decode("gem=a") + game
    return result.joinToString(prefix =
        StringDecoder.decode("LuicRpeosrstsRe{"), separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"))
  }

  public companion object {
    /**
     * This is a length-delimited proto3 adapter, and every other class that reads or writes
     * ResourceBundle goes through it.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ResourceBundle> = object : ProtoAdapter<ResourceBundle>(
      FieldEncoding.LENGTH_DELIMITED,
      ResourceBundle::class,
      StringDecoder.decode("tgcr.oye/uRslacu..osgmLRiresie.cpripepoetpaseoso"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      public override fun encodedSize(`value`: ResourceBundle): Int {
        // The size is the length of the unknown bytes plus, for each present field, its tag,
        // length prefix and payload as measured by the nested adapter.
        var size = value.unknownFields.size
        if (value.gift != null) size += SuperLuckyGiftConfig.ADAPTER.encodedSizeWithTag(1, value.gift)
        if (value.privateRoom != null) size += ThemeInfoListMessage.ADAPTER.encodedSizeWithTag(2, value.privateRoom)
        if (value.game != null) size += NewUserIcons.ADAPTER.encodedSizeWithTag(3, value.game)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ResourceBundle): Unit {
        // Fields are written in ascending tag order, and the unknown bytes are appended after
        // them.
        if (value.gift != null) SuperLuckyGiftConfig.ADAPTER.encodeWithTag(writer, 1, value.gift)
        if (value.privateRoom != null) ThemeInfoListMessage.ADAPTER.encodeWithTag(writer, 2, value.privateRoom)
        if (value.game != null) NewUserIcons.ADAPTER.encodeWithTag(writer, 3, value.game)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer needs the fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ResourceBundle): Unit {
        // The unknown bytes are written first here so that they end up last in the output, which
        // gives the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.game != null) NewUserIcons.ADAPTER.encodeWithTag(writer, 3, value.game)
        if (value.privateRoom != null) ThemeInfoListMessage.ADAPTER.encodeWithTag(writer, 2, value.privateRoom)
        if (value.gift != null) SuperLuckyGiftConfig.ADAPTER.encodeWithTag(writer, 1, value.gift)
      }

      public override fun decode(reader: ProtoReader): ResourceBundle {
        var gift: SuperLuckyGiftConfig? = null
        var privateRoom: ThemeInfoListMessage? = null
        var game: NewUserIcons? = null
        // forEachTag visits each tag in turn and returns the bytes that readUnknownField collected
        // for unmatched tags. If a tag appears more than once, the last value read replaces the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gift = SuperLuckyGiftConfig.ADAPTER.decode(reader)
            2 -> privateRoom = ThemeInfoListMessage.ADAPTER.decode(reader)
            3 -> game = NewUserIcons.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResourceBundle(
          gift = gift,
          privateRoom = privateRoom,
          game = game,
          unknownFields = unknownFields
        )
      }

      // Each present field is redacted by its own adapter and null stays null. Unknown bytes are
      // always dropped.
      public override fun redact(`value`: ResourceBundle): ResourceBundle = ResourceBundle(
        gift = value.gift?.let(SuperLuckyGiftConfig.ADAPTER::redact),
        privateRoom = value.privateRoom?.let(ThemeInfoListMessage.ADAPTER::redact),
        game = value.game?.let(NewUserIcons.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
