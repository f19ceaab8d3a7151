/*
 * Holds a proto3 message that pairs a PrizeId enum value with an int64 coins count, with a
 * companion ADAPTER that sizes, encodes, decodes and redacts it. AppContext uses this adapter for
 * its repeated tag-4 field. Both encoders skip fields still at their defaults and append the
 * preserved unknown bytes. When decode meets an enum number PrizeId does not define, it keeps that
 * number as an unknown field instead of failing.
 */
package app.roulette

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

class CacheIndex(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val pid: PrizeId = PrizeId.PrizeId_None,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val coins: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CacheIndex, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported: the call always throws, so use copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CacheIndex) return false
    // unknownFields takes part in equality, so differing preserved bytes make two instances
    // unequal.
    return unknownFields == other.unknownFields &&
        pid == other.pid &&
        coins == other.coins
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. For
    // example, an unknownFields hash h, a pid hash p and coins 5 give (h*37 + p)*37 + 5.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + pid.hashCode()
      result = result * 37 + coins.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, and pid is printed through its own toString.
    result += StringDecoder.decode("pi=d") + pid
    result += StringDecoder.decode("ciso=n") + coins
    return result.joinToString(separator = ", ", prefix = StringDecoder.decode("Sof{eIdpnn"),
        postfix = StringDecoder.decode("}"))
  }

  fun copy(
    pid: PrizeId = this.pid,
    coins: Long = this.coins,
    unknownFields: ByteString = this.unknownFields,
  ): CacheIndex = CacheIndex(pid, coins, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CacheIndex> = object : ProtoAdapter<CacheIndex>(
      FieldEncoding.LENGTH_DELIMITED, 
      CacheIndex::class, 
      StringDecoder.decode("tgcgdpye/ggflaee..eSgmynirIske.dpnipepo.noamaoio"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
    ) {
      override fun encodedSize(`value`: CacheIndex): Int {
        // pid adds nothing while it equals PrizeId_None, and coins adds nothing while it is 0. For
        // example, coins 300 costs one tag byte plus a two-byte varint, 3 bytes in all.
        var size = value.unknownFields.size
        if (value.pid != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1,
            value.pid)
        if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CacheIndex) {
        if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1,
            value.pid)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run opposite to the forward encode because ReverseProtoWriter builds its output
      // back to front.
      override fun encode(writer: ReverseProtoWriter, `value`: CacheIndex) {
        writer.writeBytes(value.unknownFields)
        if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
        if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1,
            value.pid)
      }

      override fun decode(reader: ProtoReader): CacheIndex {
        var pid: PrizeId = PrizeId.PrizeId_None
        var coins: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number that PrizeId has no constant for raises EnumConstantNotFoundException. The
            // catch stores that number as a varint unknown field under tag 1 and leaves pid at
            // PrizeId_None, so re-encoding writes the number back out.
            1 -> try {
              pid = PrizeId.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A later tag 2 overwrites an earlier one.
            2 -> coins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CacheIndex(
          pid = pid,
          coins = coins,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; pid and coins are kept unchanged.
      override fun redact(`value`: CacheIndex): CacheIndex = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
