/*
 * AssetBalance is an immutable proto3 message that carries three 64-bit amounts, a packed list of
 * longs and a boolean flag, along with unknown wire bytes. Its companion ADAPTER sizes, writes and
 * reads the message. The scalar fields are omitted when they are zero or false. The list goes
 * through the packed INT64 adapter, and decode collects its elements one tag at a time into a
 * presized list. copy, equals and hashCode all include unknownFields, so unrecognized data
 * survives a round trip.
 */
package app.wallet2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * In this constructor unknownFields comes before allowUseFreeCard, and any positional call, such
 * as the one in copy, must follow that order.
 */
public class AssetBalance(
  availableAmount: Long = 0L,
  consumedAmount: Long = 0L,
  expiredAmount: Long = 0L,
  notAllowAnchor: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
  allowUseFreeCard: Boolean = false,
) : Message<AssetBalance, Nothing>(ADAPTER, unknownFields) {
  /**
   * Values are plain INT64 varints, so a negative amount still encodes and takes ten bytes on the
   * wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "availableAmount",
    schemaIndex = 0,
  )
  public val availableAmount: Long = availableAmount

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "consumedAmount",
    schemaIndex = 1,
  )
  public val consumedAmount: Long = consumedAmount

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expiredAmount",
    schemaIndex = 2,
  )
  public val expiredAmount: Long = expiredAmount

  /**
   * PACKED stores all elements under one tag 4 entry as a length followed by back-to-back varints.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "notAllowAnchor",
    schemaIndex = 3,
  )
  /**
   * The property keeps the result of immutableCopyOf rather than the argument list itself.
   */
  public val notAllowAnchor: List<Long> =
      immutableCopyOf(StringDecoder.decode("nwoaaonol_h_tclr"), notAllowAnchor)

  /**
   * A value of false is never written, and a missing tag 5 decodes back to false.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "allowUseFreeCard",
    schemaIndex = 4,
  )
  public val allowUseFreeCard: Boolean = allowUseFreeCard

  /**
   * No builder is offered; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssetBalance) return false
    if (unknownFields != other.unknownFields) return false
    if (availableAmount != other.availableAmount) return false
    if (consumedAmount != other.consumedAmount) return false
    if (expiredAmount != other.expiredAmount) return false
    // The lists are compared element by element in order, so the same values in a different order
    // are not equal.
    if (notAllowAnchor != other.notAllowAnchor) return false
    if (allowUseFreeCard != other.allowUseFreeCard) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 marks it as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + availableAmount.hashCode()
      result = result * 37 + consumedAmount.hashCode()
      result = result * 37 + expiredAmount.hashCode()
      result = result * 37 + notAllowAnchor.hashCode()
      result = result * 37 + allowUseFreeCard.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ae=_aobitnvamalul") + availableAmount
    result += StringDecoder.decode("c_omutodeansnum=") + consumedAmount
    result += StringDecoder.decode("eapudi=txeomrn_") + expiredAmount
    // The list is printed only when it has elements, while the scalar fields are always printed.
    if (notAllowAnchor.isNotEmpty()) result += StringDecoder.decode("nw=_tcl_roolnaaho") + notAllowAnchor
    result += StringDecoder.decode("aea__wcs=e_olurdrfle") + allowUseFreeCard
    return result.joinToString(prefix = StringDecoder.decode("FICrof{edrena"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    availableAmount: Long = this.availableAmount,
    consumedAmount: Long = this.consumedAmount,
    expiredAmount: Long = this.expiredAmount,
    notAllowAnchor: List<Long> = this.notAllowAnchor,
    allowUseFreeCard: Boolean = this.allowUseFreeCard,
    unknownFields: ByteString = this.unknownFields,
  ): AssetBalance = AssetBalance(availableAmount, consumedAmount, expiredAmount, notAllowAnchor,
      unknownFields, allowUseFreeCard)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssetBalance> = object :
        ProtoAdapter<AssetBalance>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssetBalance::class, 
      StringDecoder.decode("tgcheolmudg.iIoaeeor.prpFe.aa/pni.Cysifio"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_rprpaa/cc.for_edtlloei")
    ) {
      // This must match encode byte for byte. For example, a list of 1 and 300 adds a tag byte
      // (field 4, wire type 2), one length byte holding 3, and then three varint bytes (one for 1
      // and two for 300), which is 5 bytes.
      public override fun encodedSize(`value`: AssetBalance): Int {
        var size = value.unknownFields.size
        if (value.availableAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.availableAmount)
        if (value.consumedAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.consumedAmount)
        if (value.expiredAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.expiredAmount)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.notAllowAnchor)
        if (value.allowUseFreeCard != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allowUseFreeCard)
        return size
      }

      // Tags are written in ascending order, and unknown bytes go last.
      public override fun encode(writer: ProtoWriter, `value`: AssetBalance) {
        if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.availableAmount)
        if (value.consumedAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumedAmount)
        if (value.expiredAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expiredAmount)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
        if (value.allowUseFreeCard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allowUseFreeCard)
        writer.writeBytes(value.unknownFields)
      }

      // The steps mirror the forward encode in reverse, because this writer prepends data.
      public override fun encode(writer: ReverseProtoWriter, `value`: AssetBalance) {
        writer.writeBytes(value.unknownFields)
        if (value.allowUseFreeCard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allowUseFreeCard)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
        if (value.expiredAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expiredAmount)
        if (value.consumedAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumedAmount)
        if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.availableAmount)
      }

      public override fun decode(reader: ProtoReader): AssetBalance {
        var availableAmount: Long = 0L
        var consumedAmount: Long = 0L
        var expiredAmount: Long = 0L
        // The list stays null until the first tag 4 arrives, so nothing is allocated when the
        // field is absent.
        var notAllowAnchor: MutableList<Long>? = null
        var allowUseFreeCard: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> availableAmount = ProtoAdapter.INT64.decode(reader)
            2 -> consumedAmount = ProtoAdapter.INT64.decode(reader)
            3 -> expiredAmount = ProtoAdapter.INT64.decode(reader)
            // Each callback reads one element and appends it. Several tag 4 entries therefore add
            // up in the order they arrive, whether they come packed or one per tag.
            4 -> {
              if (notAllowAnchor == null) {
                // Presize the list from the bytes left in the field.
                val minimumByteSize = 1
                // The bound is capped at Int.MAX_VALUE before toInt, so a huge length cannot wrap
                // around to a negative capacity. For example, 6 remaining bytes gives a capacity
                // of 6.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                notAllowAnchor = ArrayList(initialCapacity)
              }
              // The value is non-null at this point because the branch above assigns it on the
              // first tag 4.
              notAllowAnchor!!.add(ProtoAdapter.INT64.decode(reader))
            }
            5 -> allowUseFreeCard = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssetBalance(
          availableAmount = availableAmount,
          consumedAmount = consumedAmount,
          expiredAmount = expiredAmount,
          notAllowAnchor = notAllowAnchor ?: emptyList(),
          allowUseFreeCard = allowUseFreeCard,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; the amounts, the list and the flag are kept.
      public override fun redact(`value`: AssetBalance): AssetBalance = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
