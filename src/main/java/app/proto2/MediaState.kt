/*
 * Holds five boolean media flags as an immutable proto3 message and converts them to and from
 * bytes through the companion ADAPTER using the Wire runtime. Each flag has its own tag, from 10
 * to 50 in steps of 10. A flag is written only when it is true, so false never reaches the wire,
 * and any flag missing on decode comes back as false. Bytes under tags the adapter does not know
 * are kept in unknownFields, written back next to the known fields, and counted in size, equals
 * and hashCode. There is no builder: newBuilder always throws, and copy can only swap
 * unknownFields.
 */
package app.proto2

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

/**
 * The annotations give each field's tag, the BOOL adapter and OMIT_IDENTITY, which marks false as
 * the value left off the wire; the hand-written adapter below follows the same rule.
 */
class MediaState(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inChannel",
        schemaIndex = 0,
    )
    val inChannel: Boolean = false,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pushVideo",
        schemaIndex = 1,
    )
    val pushVideo: Boolean = false,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pushAudio",
        schemaIndex = 2,
    )
    val pushAudio: Boolean = false,
    @field:WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pullVideo",
        schemaIndex = 3,
    )
    val pullVideo: Boolean = false,
    @field:WireField(
        tag = 50,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pullAudio",
        schemaIndex = 4,
    )
    val pullAudio: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MediaState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws an AssertionError, so a changed state has to be built with the constructor or
     * with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * The retained unknown bytes count as well: two states with identical flags but different
     * unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaState) return false
        if (unknownFields != other.unknownFields) return false
        if (inChannel != other.inChannel) return false
        if (pushVideo != other.pushVideo) return false
        if (pushAudio != other.pushAudio) return false
        if (pullVideo != other.pullVideo) return false
        if (pullAudio != other.pullAudio) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, which is valid because every field is a
     * val. A stored 0 means "not yet computed", so a hash that truly comes out as 0 is just
     * recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + inChannel.hashCode()
        result = result * 37 + pushVideo.hashCode()
        result = result * 37 + pushAudio.hashCode()
        result = result * 37 + pullVideo.hashCode()
        result = result * 37 + pullAudio.hashCode()
        hashCode = result
        return result
    }

    /**
     * All five flags always appear as name=value entries, since a Boolean cannot be null; they are
     * joined with a comma and space inside braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ienan=c_lhn") + inChannel
        result += StringDecoder.decode("peivd=hso_u") + pushVideo
        result += StringDecoder.decode("piuad=hso_u") + pushAudio
        result += StringDecoder.decode("peivd=llo_u") + pullVideo
        result += StringDecoder.decode("piuad=llo_u") + pullAudio
        return result.joinToString(
            prefix = StringDecoder.decode("R{tStacet"),
            separator = ", ",
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * The flags are always carried over unchanged; only unknownFields can be replaced, which is
     * what redact relies on.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): MediaState =
        MediaState(inChannel, pushVideo, pushAudio, pullVideo, pullAudio, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // One shared codec, passed to the Message superclass. LENGTH_DELIMITED means that inside a
        // parent message this one is written as a length-prefixed field.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaState> = object : ProtoAdapter<MediaState>(
            FieldEncoding.LENGTH_DELIMITED,
            MediaState::class,
            StringDecoder.decode("tgchS.iicg.iea.tpue/aotmpieotRylpao.s"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tplaloiprco")
        ) {
            // The result must match exactly what both encode overloads write. Tag 10 has a
            // one-byte key, so a true inChannel costs 2 bytes, while tags 20 to 50 need two-byte
            // keys and cost 3. For example, all five flags true with no unknown bytes gives 2 + 4
            // × 3 = 14 bytes.
            override fun encodedSize(value: MediaState): Int {
                var size = value.unknownFields.size
                if (value.inChannel) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.inChannel)
                if (value.pushVideo) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.pushVideo)
                if (value.pushAudio) size += ProtoAdapter.BOOL.encodedSizeWithTag(30, value.pushAudio)
                if (value.pullVideo) size += ProtoAdapter.BOOL.encodedSizeWithTag(40, value.pullVideo)
                if (value.pullAudio) size += ProtoAdapter.BOOL.encodedSizeWithTag(50, value.pullAudio)
                return size
            }

            // Writes the true flags in ascending tag order, then appends the retained unknown
            // bytes unchanged.
            override fun encode(writer: ProtoWriter, value: MediaState) {
                if (value.inChannel) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.inChannel)
                if (value.pushVideo) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.pushVideo)
                if (value.pushAudio) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.pushAudio)
                if (value.pullVideo) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.pullVideo)
                if (value.pullAudio) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.pullAudio)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tags 50 down to 10. The final bytes match the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: MediaState) {
                writer.writeBytes(value.unknownFields)
                if (value.pullAudio) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.pullAudio)
                if (value.pullVideo) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.pullVideo)
                if (value.pushAudio) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.pushAudio)
                if (value.pushVideo) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.pushVideo)
                if (value.inChannel) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.inChannel)
            }

            // Each flag starts at false and is overwritten whenever its tag is read; if a tag
            // repeats, the last value wins.
            override fun decode(reader: ProtoReader): MediaState {
                var inChannel = false
                var pushVideo = false
                var pushAudio = false
                var pullVideo = false
                var pullAudio = false
                // forEachTag walks every field of the message and returns the bytes gathered by
                // readUnknownField in the else branch; those become the new message's
                // unknownFields, so fields this schema lacks survive a decode and re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> inChannel = ProtoAdapter.BOOL.decode(reader)
                        20 -> pushVideo = ProtoAdapter.BOOL.decode(reader)
                        30 -> pushAudio = ProtoAdapter.BOOL.decode(reader)
                        40 -> pullVideo = ProtoAdapter.BOOL.decode(reader)
                        50 -> pullAudio = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaState(
                    inChannel = inChannel,
                    pushVideo = pushVideo,
                    pushAudio = pushAudio,
                    pullVideo = pullVideo,
                    pullAudio = pullAudio,
                    unknownFields = unknownFields
                )
            }

            // Keeps all five flags and drops only the unknown bytes, since none of the annotated
            // fields is marked for redaction.
            override fun redact(value: MediaState): MediaState = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
