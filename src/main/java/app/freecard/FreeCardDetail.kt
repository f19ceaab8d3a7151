/*
 * Models one proto3 message with an enum card type, a 64-bit amount and a repeated list of
 * RobotVideo messages, plus the Wire ProtoAdapter that sizes, writes, reads and redacts it.
 * encodedSize, both encode paths and decode use the same numbering: 1 for type, 2 for amount and 3
 * for videos. They skip type and amount while those hold their defaults. Tags the adapter does not
 * handle are kept in unknownFields, so they survive a decode/encode round trip. Values change only
 * through the constructor or copy, because newBuilder always throws.
 */
package app.freecard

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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class FreeCardDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.freecard.FreeCardType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: FreeCardType = FreeCardType.FREE_CARD_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "availableAmount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val availableAmount: Long = 0L,
    videoDetail: List<RobotVideo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeCardDetail, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.freecard.VideoDetail#ADAPTER",
        jsonName = "videoDetail",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * Stored via immutableCopyOf, so later changes to the list that decode builds, or to one a
     * caller passes, do not reach this message.
     */
    val videoDetail: List<RobotVideo> = immutableCopyOf(StringDecoder.decode("vt_edoelidia"), videoDetail)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardDetail> = object : ProtoAdapter<FreeCardDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardDetail::class,
            StringDecoder.decode("tgcheao.iayapelp.dg/C.aDe.eipulrmiitoorFsei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_oereorfpp.t/acidr")
        ) {
            // Must equal the number of bytes encode writes. Example: type NONE, availableAmount
            // 150 (a tag byte plus a two-byte varint, so 3 bytes) and no videos give 3 plus the
            // unknown-field size. An empty video list adds 0.
            override fun encodedSize(`value`: FreeCardDetail): Int {
                var size = value.unknownFields.size
                if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) {
                    size += FreeCardType.ADAPTER.encodedSizeWithTag(1, value.type)
                }
                if (value.availableAmount != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.availableAmount)
                }
                size += RobotVideo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.videoDetail)
                return size
            }

            // ReverseProtoWriter fills its output back to front, so unknown bytes are written
            // first and then tags 3, 2 and 1. The result matches the forward encode: 1, 2, 3, then
            // the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: FreeCardDetail) {
                writer.writeBytes(value.unknownFields)
                RobotVideo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.videoDetail)
                if (value.availableAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.availableAmount)
                }
                if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) {
                    FreeCardType.ADAPTER.encodeWithTag(writer, 1, value.type)
                }
            }

            override fun encode(writer: ProtoWriter, `value`: FreeCardDetail) {
                if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) {
                    FreeCardType.ADAPTER.encodeWithTag(writer, 1, value.type)
                }
                if (value.availableAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.availableAmount)
                }
                RobotVideo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.videoDetail)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FreeCardDetail {
                var type: FreeCardType = FreeCardType.FREE_CARD_TYPE_NONE
                var availableAmount: Long = 0L
                val videoDetail = mutableListOf<RobotVideo>()
                // The token pairs with endMessageAndGetUnknownFields, which returns every field
                // passed to readUnknownField or addUnknownField inside this loop.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // An enum number that FreeCardType.ADAPTER does not know is kept as a
                        // varint unknown field under tag 1, so re-encoding writes it back. A
                        // repeated tag 1 or 2 overwrites, so the last one wins; tag 3 appends
                        // instead.
                        1 -> try {
                            type = FreeCardType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> availableAmount = ProtoAdapter.INT64.decode(reader)
                        3 -> videoDetail.add(RobotVideo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FreeCardDetail(
                    type = type,
                    availableAmount = availableAmount,
                    videoDetail = videoDetail,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears the unknown bytes and redacts each video through its own adapter; type and
            // amount carry over unchanged.
            override fun redact(`value`: FreeCardDetail): FreeCardDetail = value.copy(
                videoDetail = value.videoDetail.redactElements(RobotVideo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    fun copy(videoDetail: List<RobotVideo>, unknownFields: ByteString): FreeCardDetail =
        FreeCardDetail(type, availableAmount, videoDetail, unknownFields)

    /**
     * Unknown bytes count toward equality, so equal field values with different preserved unknown
     * data compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FreeCardDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (availableAmount != other.availableAmount) return false
        if (videoDetail != other.videoDetail) return false
        return true
    }

    /**
     * Cached in Message's hashCode field, where 0 marks the value as not yet computed, so a real
     * hash of 0 is recomputed on each call. Each field folds in as result * 37 + fieldHash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + availableAmount.hashCode()
            result = result * 37 + videoDetail.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError because this message has no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * type and amount are always printed, the video list only when it is non-empty. Labels,
     * separator and braces come from StringDecoder.decode.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tep=y") + type
        result += StringDecoder.decode("ae=_aobitnvamalul") + availableAmount
        if (videoDetail.isNotEmpty()) result += StringDecoder.decode("vtoili=eedda_") + videoDetail
        return result.joinToString(prefix = StringDecoder.decode("FDeare{lrateCid"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }
}
