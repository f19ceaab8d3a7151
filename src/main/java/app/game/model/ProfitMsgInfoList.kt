/*
 * Has the same layout and wire format as ProfitMsgInfoBatch: one repeated ProfitMsgInfo field on
 * tag 1 plus preserved unknown fields, converted through ADAPTER. Only the type name and the
 * decoded strings for toString and the type URL differ. Keeping the tag and field shapes in step
 * means bytes from one type decode as the other. No builder exists, because newBuilder throws.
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

class ProfitMsgInfoList(
    profitMsgInfoList: List<ProfitMsgInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProfitMsgInfoList, Nothing>(ADAPTER, unknownFields) {

    /**
     * Holds an unmodifiable copy from immutableCopyOf. Decode can keep adding to its own ArrayList
     * without changing a message that was already built.
     */
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.hiiu.api.game.ProfitMsgInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0, jsonName = "profitMsgInfoList")
    val profitMsgInfoList: List<ProfitMsgInfo> =
        immutableCopyOf(StringDecoder.decode("psltoi_mtngfo_isi_rf"), profitMsgInfoList)

    /**
     * Throws on every call; build a new list message with the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProfitMsgInfoList) return false
        // Unread wire bytes and element order both affect equality.
        if (unknownFields != other.unknownFields) return false
        if (profitMsgInfoList != other.profitMsgInfoList) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Computed once and cached. A value of exactly 0 is recomputed each call, with the same
        // result.
        if (result == 0) {
            result = (unknownFields.hashCode() * 37) + profitMsgInfoList.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // With no elements nothing is appended, and the output is the decoded prefix and } alone.
        if (profitMsgInfoList.isNotEmpty()) {
            ListAppender.CallMediaHelper.appendListEntry(
                StringBuilder().append(StringDecoder.decode("pslifonf_m=ii_ot_tsgr")),
                profitMsgInfoList,
                result
            )
        }
        return result.joinToString(
            StringDecoder.decode(", "),
            StringDecoder.decode("NoMoPsytiifsm{afoeeoRgrt"),
            StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ProfitMsgInfoList> = object : ProtoAdapter<ProfitMsgInfoList>(
            FieldEncoding.LENGTH_DELIMITED,
            ProfitMsgInfoList::class,
            StringDecoder.decode("tgcgirsgs.ffeeaooypaosliog.NMa.eoR.epmeyitmp/tiooPma"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Redacts element by element with ProfitMsgInfo.ADAPTER and discards unknown bytes.
            // The number of entries stays the same.
            override fun redact(value: ProfitMsgInfoList): ProfitMsgInfoList {
                val profitMsgInfoList = value.profitMsgInfoList.redactElements(ProfitMsgInfo.ADAPTER)
                return ProfitMsgInfoList(profitMsgInfoList, ByteString.EMPTY)
            }

            override fun encodedSize(value: ProfitMsgInfoList): Int {
                val size = value.unknownFields.size
                // The total is one length-delimited tag-1 record per element plus the unknown
                // bytes. For example, zero elements and no unknown bytes give 0.
                return ProfitMsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.profitMsgInfoList) + size
            }

            override fun encode(writer: ProtoWriter, value: ProfitMsgInfoList) {
                // Elements in order, then unknown fields, matching what encodedSize counted.
                ProfitMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ProfitMsgInfoList) {
                // Written backwards by ReverseProtoWriter: the unknown bytes come first here so
                // that they end up after the elements.
                writer.writeBytes(value.unknownFields)
                ProfitMsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.profitMsgInfoList)
            }

            override fun decode(reader: ProtoReader): ProfitMsgInfoList {
                val profitMsgInfoList = ArrayList<ProfitMsgInfo>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // -1 returns the list with its unknown fields. Repeated tag-1 records
                    // accumulate rather than replace one another.
                    when (tag) {
                        -1 -> return ProfitMsgInfoList(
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
