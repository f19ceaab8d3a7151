/*
 * Defines a proto3 message that pairs a robot id string with a video string, along with any
 * unrecognised fields kept from decoding. The companion ADAPTER computes sizes, encodes forward
 * and in reverse, decodes and redacts. It is passed to the Message base, so the instance methods
 * serialise through it. Instances are immutable and newBuilder always throws, so new values come
 * from the constructor, copy or ADAPTER.decode. A blank string field is not written, and an absent
 * field decodes to the constructor's default.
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
import okio.ByteString

class RobotVideo(
    robotUid: String = StringDecoder.decode(""),
    video: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RobotVideo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated as a literal in encodedSize, both encode methods and decode, and all of
     * them must agree. jsonName keeps a camelCase key for JSON.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "robotUid",
        schemaIndex = 0)
    val robot_uid: String = robotUid
@WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val video: String = video
/**
 * equals checks unknownFields before robot_uid and video, so preserved unknown bytes count toward
 * equality.
 */
override fun newBuilder(): Nothing { throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")) } override fun equals(other: Any?): Boolean { if (other === this) return true; if (other !is RobotVideo) return false; if (unknownFields != other.unknownFields) return false; if (robot_uid != other.robot_uid) return false; if (video != other.video) return false; return true; }
// The result is cached in Message.hashCode; 0 means it has not been computed yet.
override fun hashCode(): Int { var result = hashCode; if (result == 0) { result = unknownFields.hashCode()
     // With an unknownFields hash u and field hashes r and v, the result is (u*37 + r)*37 + v,
     // using Int wraparound.
     result = result * 37 + robot_uid.hashCode()
     result = result * 37 + video.hashCode()
     hashCode = result }
     return result; }
override fun toString(): String { val result = ArrayList<String>()
     result += StringDecoder.decode("rdi=b_touo") + robot_uid
     result += StringDecoder.decode("vdoi=e") + video
     return result.joinToString(", ", prefix = StringDecoder.decode("VaDedot{leii"), postfix = StringDecoder.decode("}")); }
/**
 * Keeps both strings and replaces only the unknown bytes.
 */
fun copy(unknownFields: ByteString): RobotVideo = RobotVideo(robot_uid, video, unknownFields)
companion object {
    @JvmField
    val ADAPTER : ProtoAdapter<RobotVideo> = object : ProtoAdapter<RobotVideo>(
        FieldEncoding.LENGTH_DELIMITED,
        RobotVideo::class,
        StringDecoder.decode("tgcheye/.aomVlp.elitiu.ppaeiaDio.ioogdsi"),
                Syntax.PROTO_3,
                null,
        StringDecoder.decode("a_oereorfpp.t/acidr")
    ) {
        // For a video of "ab", the size grows by 1 key byte, 1 length byte and 2 data bytes, 4 in
        // all. The total must equal what encode produces.
        override fun encodedSize(value: RobotVideo): Int {
            var size = value.unknownFields.size
if (value.robot_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.robot_uid)
if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.video)
            return size
        }

        // Writes tag 1 and then tag 2, skipping blank strings, and appends the unknown bytes last.
        override fun encode(writer: ProtoWriter, value: RobotVideo) {
            if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
            writer.writeBytes(value.unknownFields)
        }

        // Runs in the reverse order of the forward encode, so the finished bytes read tag 1, tag
        // 2, then the unknown fields.
        override fun encode(writer: ReverseProtoWriter, value: RobotVideo) {
            writer.writeBytes(value.unknownFields)
            if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video)
if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.robot_uid)
        }

        // Both fields are strings, so there is no unknown-enum branch. Any tag other than 1 or 2
        // is kept through readUnknownField, and a repeated tag keeps its last value.
        override fun decode(reader: ProtoReader): RobotVideo {
            var robotUid = StringDecoder.decode("")
            var video = StringDecoder.decode("")
            val unknownFields = reader.forEachTag { tag -> when (tag) {
                1 -> robotUid = ProtoAdapter.STRING.decode(reader)
2 -> video = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
 }
            return RobotVideo(
                robotUid = robotUid,
video = video,
                unknownFields = unknownFields
            )
        }

        // No field is marked redacted, so only the unknown bytes are dropped and the robot id and
        // video are kept.
        override fun redact(value: RobotVideo): RobotVideo = value.copy(unknownFields = ByteString.EMPTY)
    }
private const val serialVersionUID: Long = 0L
}
}
