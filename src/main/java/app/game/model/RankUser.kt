/*
 * Represents one ranking entry, made of a rank position, a uid and an avatar URL, as an immutable
 * proto3 message that the companion ADAPTER encodes and decodes. A rank or uid of 0 is left off
 * the wire and comes back as 0 on decode, so a zero value cannot be told apart from a missing one.
 * Unrecognized tags are kept in unknownFields and written back after the known fields. copy is the
 * way to change a field, and redact is built on it.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * The defaults apply whenever an argument is left out, and decode starts from the same values.
 */
public class RankUser(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val rank: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "avatarUrl",
    schemaIndex = 2,
  )
  public val avatarUrl: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RankUser, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists here, so this always throws AssertionError; use the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * All three fields and the unknown bytes must match for two entries to be equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankUser) return false
    if (unknownFields != other.unknownFields) return false
    if (rank != other.rank) return false
    if (uid != other.uid) return false
    if (avatarUrl != other.avatarUrl) return false
    return true
  }

  /**
   * Folds each field into the cached value with multiplier 37; the cache is reused only once it
   * holds a non-zero result.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rank.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + avatarUrl.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Unlike optional message fields, all three values are always printed, and avatarUrl is passed
   * through sanitize first.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("rkn=a") + rank
    result += StringDecoder.decode("ui=d") + uid
    result += StringDecoder.decode("ar_ru=talav") + sanitize(avatarUrl)
    return result.joinToString(prefix = StringDecoder.decode("GGak{ieadnauDmaeRt"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown fields.
   */
  public fun copy(
    rank: Long = this.rank,
    uid: Long = this.uid,
    avatarUrl: String = this.avatarUrl,
    unknownFields: ByteString = this.unknownFields,
  ): RankUser = RankUser(rank, uid, avatarUrl, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RankUser> = object : ProtoAdapter<RankUser>(
      FieldEncoding.LENGTH_DELIMITED, 
      RankUser::class, 
      StringDecoder.decode("tgcgedeppai.sanaa.kpoGai.tmaoegmoR.DGiameelu/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpmaeoiprgo")
    ) {
      // Each check mirrors encode so the two agree. Example: rank 5 with uid 0 and no avatarUrl
      // written gives 2 bytes, one tag byte plus one varint byte. A negative rank costs 11 bytes,
      // because INT64 writes negatives as ten-byte varints.
      public override fun encodedSize(value: RankUser): Int {
        var size = value.unknownFields.size
        if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.rank)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
        if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.avatarUrl)
        return size
      }

      // Fields go out in tag order, and the unknown bytes follow last.
      public override fun encode(writer: ProtoWriter, value: RankUser) {
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps backwards, because the reverse writer prepends; the resulting bytes
      // match those of the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: RankUser) {
        writer.writeBytes(value.unknownFields)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
        if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
      }

      // Overwrites a local each time its tag appears, so a repeated tag keeps the last value;
      // absent tags leave the starting values.
      public override fun decode(reader: ProtoReader): RankUser {
        var rank: Long = 0L
        var uid: Long = 0L
        var avatarUrl: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rank = ProtoAdapter.INT64.decode(reader)
            2 -> uid = ProtoAdapter.INT64.decode(reader)
            3 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RankUser(
          rank = rank,
          uid = uid,
          avatarUrl = avatarUrl,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown fields are cleared and the rest is copied
      // unchanged.
      public override fun redact(value: RankUser): RankUser = value.copy(unknownFields =
          okio.ByteString.EMPTY)
    }

    // Fixes the Java serialization version for this Serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
