/*
 * Defines a proto3 message value for a live-room popup and the Wire ProtoAdapter that turns it
 * into bytes and back. The fields are immutable constructor values, and a changed instance comes
 * from copy because newBuilder only throws. Encoding skips each field that holds its identity
 * value (ROOM_TYPE_COMMON or the empty literal) and appends unknownFields. Decoding rebuilds the
 * instance and collects unrecognised tags into unknownFields so they survive a round trip. equals
 * and hashCode cover all five fields plus unknownFields, hashCode is cached in the base Message,
 * and toString lists only the five fields.
 */
package app.feedback

import StringDecoder.StringDecoder
import app.live2.RoomType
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

/**
 * 直播间弹窗
 */
class RoomPopup(
    @field:WireField(
            tag = 1,
            adapter = "com.prirerex.lib.api.live.RoomType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "roomType",
            schemaIndex = 0,
    )
    val room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "liveId",
            schemaIndex = 1,
    )
    val live_id: String = StringDecoder.decode(""),
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "ownerUid",
            schemaIndex = 2,
    )
    val owner_uid: String = StringDecoder.decode(""),
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "popTitleUrl",
            schemaIndex = 3,
    )
    val pop_title_url: String = StringDecoder.decode(""),
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "popContent",
            schemaIndex = 4,
    )
    val pop_content: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomPopup, Nothing>(ADAPTER, unknownFields) {

    // Always throws, so callers cannot get a builder and must derive modified instances through
    // copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // unknownFields take part in equality, so two instances with the same five fields but
    // different preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomPopup) return false
        if (unknownFields != other.unknownFields) return false
        if (room_type != other.room_type) return false
        if (live_id != other.live_id) return false
        if (owner_uid != other.owner_uid) return false
        if (pop_title_url != other.pop_title_url) return false
        if (pop_content != other.pop_content) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache where 0 means not yet computed; a result that happens to be 0
        // is recomputed on every call but stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one more field in with factor 37: with an accumulated h, adding
            // room_type gives h * 37 + room_type.hashCode(), and Int overflow simply wraps.
            result = result * 37 + room_type.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + owner_uid.hashCode()
            result = result * 37 + pop_title_url.hashCode()
            result = result * 37 + pop_content.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists the five fields without unknownFields; string values go through Wire's sanitize, while
    // room_type relies on its own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("rep=ot_oym") + room_type
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)
        result += StringDecoder.decode("odi=n_rwue") + sanitize(owner_uid)
        result += StringDecoder.decode("pe_l_tilrpout=") + sanitize(pop_title_url)
        result += StringDecoder.decode("peo_pct=tnon") + sanitize(pop_content)
        return result.joinToString(prefix = StringDecoder.decode("GdiadifuttetecgARaiionevG{qnSb"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Each parameter defaults to the current value, so copy(live_id = x) replaces only live_id and
    // keeps unknownFields; building a new instance is the only way to change a value.
    fun copy(
        room_type: RoomType = this.room_type,
        live_id: String = this.live_id,
        owner_uid: String = this.owner_uid,
        pop_title_url: String = this.pop_title_url,
        pop_content: String = this.pop_content,
        unknownFields: ByteString = this.unknownFields,
    ): RoomPopup = RoomPopup(room_type, live_id, owner_uid, pop_title_url, pop_content, unknownFields)

    companion object {
        // Fixed serial version for the Serializable Message base.
        private const val serialVersionUID: Long = 0L

        // Single shared adapter, also passed to the Message constructor above; it is
        // length-delimited when nested, follows proto3 rules and has no identity instance (null).
        @JvmField
        val ADAPTER: ProtoAdapter<RoomPopup> = object : ProtoAdapter<RoomPopup>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomPopup::class, 
            StringDecoder.decode("tgcaoaSvfye/vfditei._utbgoagAioaneopmgnaaiiGpicqceetalbRigtodisni.pG..tt"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
        ) {
            // Must match exactly what encode writes, because writers rely on it for length
            // prefixes. Example: a live_id of three ASCII characters costs one tag byte, one
            // length byte and three data bytes, five bytes in total.
            override fun encodedSize(value: RoomPopup): Int {
                var size = value.unknownFields.size
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.room_type)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.live_id)
                if (value.owner_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner_uid)
                if (value.pop_title_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pop_title_url)
                if (value.pop_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pop_content)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last; a field left at
            // its identity value writes nothing, so a fully default instance with no unknown bytes
            // encodes to zero bytes.
            override fun encode(writer: ProtoWriter, value: RoomPopup) {
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
                if (value.owner_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_uid)
                if (value.pop_title_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pop_title_url)
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pop_content)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode; the resulting bytes match, with tag 1 first and
            // unknownFields last.
            override fun encode(writer: ReverseProtoWriter, value: RoomPopup) {
                writer.writeBytes(value.unknownFields)
                if (value.pop_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pop_content)
                if (value.pop_title_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pop_title_url)
                if (value.owner_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner_uid)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.room_type)
            }

            // Starts every field at its identity value, so a tag absent from the input keeps that
            // default; if a tag appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): RoomPopup {
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                var liveId: String = StringDecoder.decode("")
                var ownerUid: String = StringDecoder.decode("")
                var popTitleUrl: String = StringDecoder.decode("")
                var popContent: String = StringDecoder.decode("")
                // forEachTag returns the bytes of every field handed to readUnknownField or
                // addUnknownField, and these become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no RoomType constant leaves roomType at
                            // ROOM_TYPE_COMMON and is stored as an unknown varint under tag 1, so
                            // re-encoding writes the original number back.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> liveId = ProtoAdapter.STRING.decode(reader)
                        3 -> ownerUid = ProtoAdapter.STRING.decode(reader)
                        4 -> popTitleUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> popContent = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomPopup(
                    room_type = roomType,
                    live_id = liveId,
                    owner_uid = ownerUid,
                    pop_title_url = popTitleUrl,
                    pop_content = popContent,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields; no field here is treated as sensitive, so every known
            // value passes through unchanged.
            override fun redact(value: RoomPopup): RoomPopup = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
