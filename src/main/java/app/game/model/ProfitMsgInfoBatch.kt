/*
 * Wraps a repeated list of ProfitMsgInfo messages under tag 1 as a proto3 message and converts it
 * to and from protobuf bytes via ADAPTER. Each element is sized, written, read and redacted by
 * ProfitMsgInfo.ADAPTER, so this type adds only the list framing. Tags it does not recognise are
 * kept in unknownFields. Instances are immutable and have no builder, because newBuilder throws.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * The constructor argument is not stored directly; the property below keeps a copy of it.
 */
class ProfitMsgInfoBatch(
    profitMsgInfoList: List<ProfitMsgInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProfitMsgInfoBatch, Nothing>(ADAPTER, unknownFields) {

    /**
     * immutableCopyOf stores an unmodifiable copy. Later changes to the list passed in, such as
     * the ArrayList filled by decode, do not reach this message.
     */
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.hiiu.api.game.ProfitMsgInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, jsonName = "profitMsgInfoList")
    val profitMsgInfoList: List<ProfitMsgInfo> =
        immutableCopyOf(StringDecoder.decode("psltoi_mtngfo_isi_rf"), profitMsgInfoList)

    /**
     * Always throws, so a changed batch has to be built with the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfitMsgInfoBatch) return false
        // Unknown bytes take part in equality, and the list comparison is element by element in
        // order. The same elements in a different order are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        if (profitMsgInfoList != other.profitMsgInfoList) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base Message field, with 0 meaning not computed. The list hash depends on
        // element order, matching equals.
        var result = super.hashCode
        if (result == 0) {
            result = (unknownFields.hashCode() * 37) + profitMsgInfoList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // An empty list adds nothing, so an empty batch prints only the decoded prefix and }.
        if (profitMsgInfoList.isNotEmpty()) {
            ListAppender.CallMediaHelper.appendListEntry(
                StringBuilder().append(StringDecoder.decode("pslifonf_m=ii_ot_tsgr")),
                profitMsgInfoList,
                result
            )
        }
        return result.joinToString(
            StringDecoder.decode(", "),
            StringDecoder.decode("NoTayisRo{rsmePetfoM3gifotpo"),
            StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ProfitMsgInfoBatch> = object : ProtoAdapter<ProfitMsgInfoBatch>(
            FieldEncoding.LENGTH_DELIMITED,
            ProfitMsgInfoBatch::class,
            StringDecoder.decode("tgcgir3ye/.ooeaptfsoaftpseog.opoaigmMio.yeRpT.oasliPmmeN"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Every element passes through ProfitMsgInfo.ADAPTER.redact, keeping list length and
            // order. Unknown fields are dropped.
            override fun redact(value: ProfitMsgInfoBatch): ProfitMsgInfoBatch {
                val profitMsgInfoList = value.profitMsgInfoList.redactElements(ProfitMsgInfo.ADAPTER)
                return ProfitMsgInfoBatch(profitMsgInfoList, ByteString.EMPTY)
            }

            override fun encodedSize(value: ProfitMsgInfoBatch): Int {
                val size = value.unknownFields.size
                // asRepeated counts each element as its own tag-1 length-delimited record, so the
                // size grows with every element. An empty list adds 0.
                return ProfitMsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.profitMsgInfoList) + size
            }

            override fun encode(writer: ProtoWriter, value: ProfitMsgInfoBatch) {
                // Elements are written in list order, one tag-1 record each, and the unknown bytes
                // follow.
                ProfitMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes last in the output, giving the same byte
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ProfitMsgInfoBatch) {
                writer.writeBytes(value.unknownFields)
                ProfitMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
            }

            // Each tag-1 record decodes one ProfitMsgInfo and appends it, so element order follows
            // the input. Other tags go to unknown fields, and -1 ends the message.
            override fun decode(reader: ProtoReader): ProfitMsgInfoBatch {
                val profitMsgInfoList = ArrayList<ProfitMsgInfo>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> return ProfitMsgInfoBatch(
                            profitMsgInfoList = profitMsgInfoList,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )
                        1 -> profitMsgInfoList.add(ProfitMsgInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
            }
        }
    }
}
