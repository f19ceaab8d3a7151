/*
 * Reads and writes GiftIconInfo in protobuf wire format using tags 1, 2 and 4. The forward and
 * reverse encoders and encodedSize apply the same rule: a string is skipped when it equals "", and
 * the map adapter writes nothing for an empty map. redact only clears unknown fields, since this
 * message holds no nested messages.
 */
package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.reflect.KClass

class GiftIconInfoAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<GiftIconInfo>(
    encoding,
    type,
    StringDecoder.StringDecoder.decode("tgcvf.irig.ngaeapue/TotmpeeoG.ylbpoes"),
    syntax,
    null,
    StringDecoder.StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
) {
    // Adapter for the string-to-string map field, created on first use.
    val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
        // Shared by decode, both encode methods and encodedSize.
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): GiftIconInfo {
        var name = StringDecoder.StringDecoder.decode("")
        var icon = StringDecoder.StringDecoder.decode("")
        val icon_i18n = LinkedHashMap<String, String>()
        // Tag 3 has no branch, so like any unmatched tag it lands among the unknown fields
        // returned by endMessageAndGetUnknownFields.
        val token = reader.beginMessage()
        while (true) {
            when (val nextTag = reader.nextTag()) {
                -1 -> break
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> icon = ProtoAdapter.STRING.decode(reader)
                // Each entry is a separate tag 4 record, and a repeated key keeps the later value.
                4 -> icon_i18n.putAll(mapAdapter.value.decode(reader))
                else -> reader.readUnknownField(nextTag.toInt())
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GiftIconInfo(name, icon, icon_i18n, unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: GiftIconInfo) {
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }
        if (value.icon != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        }
        mapAdapter.value.encodeWithTag(writer, 4, value.icon_i18n)
        // Unknown fields follow the known tags in the output.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must count exactly what encode writes, since an enclosing message's length prefix uses this
     * value.
     */
    override fun encodedSize(value: GiftIconInfo): Int {
        var size = value.unknownFields.size
        if (value.name != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        }
        if (value.icon != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        }
        size += mapAdapter.value.encodedSizeWithTag(4, value.icon_i18n)
        return size
    }

    override fun redact(value: GiftIconInfo): GiftIconInfo {
        return value.copy(unknownFields = ByteString.EMPTY)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: GiftIconInfo) {
        // Written in reverse because ReverseProtoWriter builds output back to front: unknown
        // fields, then tags 4, 2 and 1. The result has the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        mapAdapter.value.encodeWithTag(writer, 4, value.icon_i18n)
        if (value.icon != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        }
        if (value.name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }
    }
}
