/*
 * Holds one play record that pairs a UserProfile with a GameSettlement, and converts it to and
 * from the protobuf wire format through the companion ADAPTER. ADAPTER hands each present field to
 * the nested type's own ADAPTER. It keeps unrecognized tags in unknownFields, so they survive a
 * decode followed by a re-encode. equals, hashCode and toString look only at the two fields and
 * those unknown bytes.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Both fields are optional; null means the field was absent on the wire, and a null field is
 * neither written nor printed.
 */
class PlayInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.game.PlayUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playUserInfo",
    schemaIndex = 0,
  )
  val playUserInfo: UserProfile? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.hiiu.api.game.PlayProfitInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "playProfitInfo",
    schemaIndex = 1,
  )
  val playProfitInfo: GameSettlement? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlayInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so this always throws AssertionError; create instances with
   * the constructor instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Unknown fields take part in equality, so two records with the same known fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlayInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (playUserInfo != other.playUserInfo) return false
    if (playProfitInfo != other.playProfitInfo) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed; a result that
   * really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (playUserInfo?.hashCode() ?: 0)
      result = result * 37 + (playProfitInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, joined with commas between the prefix and the closing brace.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (playUserInfo != null) result +=
        StringDecoder.decode("pransy=olui__fe") + playUserInfo
    if (playProfitInfo != null) result +=
        StringDecoder.decode("pf=iairyoflp_t_no") + playProfitInfo
    return result.joinToString(prefix = StringDecoder.decode("GleoInaefmanP{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    /**
     * The arguments give the length-delimited encoding, the class, a type URL, proto3 rules, no
     * identity value and the schema source path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PlayInfo> = object : ProtoAdapter<PlayInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PlayInfo::class, 
      StringDecoder.decode("tgcgefoomnei.a...naaIpGpalme/yeegPmolipoas"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // The size must match exactly what encode writes: the unknown bytes plus, for each non-null
      // field, a tag, a length prefix and the nested body. For example, a 10-byte UserProfile adds
      // 12 bytes: one tag byte, one length byte and 10 body bytes.
      override fun encodedSize(value: PlayInfo): Int {
        var size = value.unknownFields.size
        if (value.playUserInfo != null) size +=
            UserProfile.ADAPTER.encodedSizeWithTag(1, value.playUserInfo)
        if (value.playProfitInfo != null) size +=
            GameSettlement.ADAPTER.encodedSizeWithTag(2, value.playProfitInfo)
        return size
      }

      // Fields are written in tag order, and the unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: PlayInfo) {
        if (value.playUserInfo != null)
            UserProfile.ADAPTER.encodeWithTag(writer, 1, value.playUserInfo)
        if (value.playProfitInfo != null)
            GameSettlement.ADAPTER.encodeWithTag(writer, 2, value.playProfitInfo)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so the steps run in reverse
      // here to produce the same bytes as the forward encode: tag 1, then tag 2, then the unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: PlayInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.playProfitInfo != null)
            GameSettlement.ADAPTER.encodeWithTag(writer, 2, value.playProfitInfo)
        if (value.playUserInfo != null)
            UserProfile.ADAPTER.encodeWithTag(writer, 1, value.playUserInfo)
      }

      // Fields not seen on the wire stay null, and a repeated tag replaces the earlier value.
      // forEachTag collects every other tag and returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): PlayInfo {
        var playUserInfo: UserProfile? = null
        var playProfitInfo: GameSettlement? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> playUserInfo = UserProfile.ADAPTER.decode(reader)
            2 -> playProfitInfo = GameSettlement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlayInfo(
          playUserInfo = playUserInfo,
          playProfitInfo = playProfitInfo,
          unknownFields = unknownFields
        )
      }

      // Builds a copy for logging in which each nested message is redacted by its own adapter and
      // unknown fields are dropped, because nothing is known about what they hold.
      override fun redact(value: PlayInfo): PlayInfo = PlayInfo(
        playUserInfo = value.playUserInfo?.let(UserProfile.ADAPTER::redact),
        playProfitInfo = value.playProfitInfo?.let(GameSettlement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version, since Message is Serializable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
