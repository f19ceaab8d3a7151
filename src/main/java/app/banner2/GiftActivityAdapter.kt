/*
 * Converts GiftActivity to and from the protobuf wire format. decode gathers fields into mutable
 * locals tag by tag and builds the message once the reader reports the end. The two encode methods
 * write the same fields, one ascending by tag for ProtoWriter and one descending for
 * ReverseProtoWriter. encodedSize applies the same skip conditions, so its count matches the bytes
 * written. Singular fields are omitted when name equals "", id is 0 or banner is null, and the map
 * and list adapters write nothing for empty collections.
 */
package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import app.banner2.Gift2 as Gift
import app.banner2.GiftRequirement as CallStatus

/**
 * The extra arguments fill ProtoAdapter's type URL and source file slots, and identity is null.
 */
class GiftActivityAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<GiftActivity>(
    encoding,
    type,
    StringDecoder.StringDecoder.decode("tgcvf.irig.nbaeapue/TotmpeeoG.ylbpoes"),
    syntax,
    null,
    StringDecoder.StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
) {
    // Adapter for the string-to-string map field, created on first use.
    val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
        // Shared by decode, both encode methods and encodedSize, and lazy builds it once on first
        // access.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): GiftActivity {
        var name = StringDecoder.StringDecoder.decode("")
        val names = LinkedHashMap<String, String>()
        val giftInfos = mutableListOf<Gift>()
        val requirements = mutableListOf<CallStatus>()
        val hiddenSwitches = mutableListOf<GiftVisibility>()
        var id = 0L
        var banner: Banner2? = null
        // The token must be handed back to endMessageAndGetUnknownFields below. Tags that match no
        // branch are kept by readUnknownField and returned there as unknownFields.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            when (val nextTag = reader.nextTag()) {
                -1 -> break
                // If a singular tag repeats, the later value overwrites the earlier one, so the
                // last occurrence wins.
                1 -> name = ProtoAdapter.STRING.decode(reader)
                // Each map entry arrives as its own tag 2 record. putAll merges them, and a
                // duplicate key keeps the later value.
                2 -> names.putAll(mapAdapter.value.decode(reader))
                3 -> giftInfos += Gift.ADAPTER.decode(reader)
                4 -> id = ProtoAdapter.INT64.decode(reader)
                10 -> requirements += CallStatus.ADAPTER.decode(reader)
                11 -> hiddenSwitches += GiftVisibility.ADAPTER.decode(reader)
                12 -> banner = Banner2.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag.toInt())
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GiftActivity(name, names, giftInfos, id, requirements, hiddenSwitches, banner, unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: GiftActivity) {
        // Proto3 omits defaults, so with name "" and id 0 no bytes are written for tags 1 and 4.
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }
        mapAdapter.value.encodeWithTag(writer, 2, value.names)
        Gift.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.gift_infos)
        if (value.id != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
        }
        CallStatus.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
        GiftVisibility.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.hidden_switches)
        if (value.banner != null) {
            Banner2.ADAPTER.encodeWithTag(writer, 12, value.banner)
        }
        // Unknown fields are appended unchanged after all known tags.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Starts from the unknown-field byte count and adds each field under the same condition encode
     * uses. An enclosing message's length prefix comes from this total, so both must change
     * together.
     */
    override fun encodedSize(value: GiftActivity): Int {
        val size = value.unknownFields.size
        val encodedSize = if (value.name != "") {
            size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        } else size
        val encodedSize2 = encodedSize + mapAdapter.value.encodedSizeWithTag(2, value.names)
        val encodedSize3 = encodedSize2 + Gift.ADAPTER.asRepeated().encodedSizeWithTag(3, value.gift_infos)
        val encodedSize4 = if (value.id != 0L) {
            encodedSize3 + ProtoAdapter.INT64.encodedSizeWithTag(4, value.id)
        } else encodedSize3
        val encodedSize5 = encodedSize4 + CallStatus.ADAPTER.asRepeated().encodedSizeWithTag(10, value.requirements)
        val encodedSize6 = encodedSize5 + GiftVisibility.ADAPTER.asRepeated().encodedSizeWithTag(11, value.hidden_switches)
        return if (value.banner != null) {
            encodedSize6 + Banner2.ADAPTER.encodedSizeWithTag(12, value.banner)
        } else encodedSize6
    }

    /**
     * Nested messages in the three lists and the banner are redacted by their own adapters, and
     * unknown fields are dropped. name, names and id pass through because copy keeps them.
     */
    override fun redact(value: GiftActivity): GiftActivity {
        return value.copy(
            gift_infos = value.gift_infos.redactElements(Gift.ADAPTER),
            requirements = value.requirements.redactElements(CallStatus.ADAPTER),
            hidden_switches = value.hidden_switches.redactElements(GiftVisibility.ADAPTER),
            banner = value.banner?.let(Banner2.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: GiftActivity) {
        // ReverseProtoWriter fills its output from the end, so the steps run in reverse. Unknown
        // fields are written first and land last, then tags 12 down to 1, giving the same byte
        // order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.banner != null) {
            Banner2.ADAPTER.encodeWithTag(writer, 12, value.banner)
        }
        GiftVisibility.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.hidden_switches)
        CallStatus.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
        if (value.id != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
        }
        Gift.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.gift_infos)
        mapAdapter.value.encodeWithTag(writer, 2, value.names)
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }
    }
}
