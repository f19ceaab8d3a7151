/*
 * Defines an immutable proto3 message with ten String fields, one Boolean and one Long, together
 * with the Wire ProtoAdapter that reads and writes it. Decoding goes through ADAPTER.decode, which
 * fills locals tag by tag and then calls the constructor. Encoding goes through either encode
 * overload, and encodedSize predicts the byte count. The forward encode, the reverse encode and
 * encodedSize skip a field under the same test (equal to "", false or 0L), so a change to one test
 * must be repeated in the other two. Unknown tags travel as raw bytes in unknownFields, which
 * encode, equals and hashCode keep and redact drops.
 */
package app.country2

import StringDecoder.StringDecoder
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
 * Each WireField ties a property to its wire tag and adapter, and schemaIndex follows the
 * declaration order. OMIT_IDENTITY means a field equal to its proto3 default is left out of the
 * output, and a missing field comes back as that default. Only intro_video and is_info_complete
 * declare a jsonName. Any bytes read under tags outside 1 to 12 are passed in as unknownFields.
 */
class FollowHolder(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
        val education: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
        val profession: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
        val purpose: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
        val intro: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "introVideo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 5)
        val intro_video: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 6)
        val evaluation: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 7)
        val city: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 8)
        val state: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "isInfoComplete", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 9)
        val is_info_complete: Boolean = false,
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9, tag = 10)
        val language: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 11)
        val phone: String = StringDecoder.decode(""),
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 12)
        val age: Long = 0L,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowHolder, Nothing>(ADAPTER, unknownFields) {


    // ADAPTER must exist before any instance does, because the superclass constructor receives it.
    companion object {
        /**
         * JvmField exposes ADAPTER as a plain static field, so Java callers and Wire's reflection
         * can reach it without a getter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FollowHolder> = object : ProtoAdapter<FollowHolder>(

                FieldEncoding.LENGTH_DELIMITED,
                FollowHolder::class,
                StringDecoder.decode("tgcmUnooorei.e..meactpopaxmE/ymegs.dlipons"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("amooipo/topc.nmrm")
        ) {

            // Reads one message body. Fields may arrive in any order. A tag that appears twice
            // keeps its last value, because each branch simply reassigns its local.
            override fun decode(reader: ProtoReader): FollowHolder {
                // These locals start at the same defaults as the constructor, so a field that is
                // absent from the input decodes to its default.
                var education: String = StringDecoder.decode("")
                var profession: String = StringDecoder.decode("")
                var purpose: String = StringDecoder.decode("")
                var intro: String = StringDecoder.decode("")
                var introVideo: String = StringDecoder.decode("")
                var evaluation: String = StringDecoder.decode("")
                var city: String = StringDecoder.decode("")
                var state: String = StringDecoder.decode("")
                var language: String = StringDecoder.decode("")
                var phone: String = StringDecoder.decode("")
                var isInfoComplete = false
                var age = 0L
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // below, so the reader can close this message's bounds.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 signals that the current message has no more fields.
                    if (tag == -1) break
                    when (tag) {
                        // Tags 1 to 8, 10 and 11 are length-delimited strings, tag 9 is a varint
                        // Boolean and tag 12 is a varint Long. Any other tag is kept through
                        // readUnknownField.
                        1 -> education = ProtoAdapter.STRING.decode(reader)
                        2 -> profession = ProtoAdapter.STRING.decode(reader)
                        3 -> purpose = ProtoAdapter.STRING.decode(reader)
                        4 -> intro = ProtoAdapter.STRING.decode(reader)
                        5 -> introVideo = ProtoAdapter.STRING.decode(reader)
                        6 -> evaluation = ProtoAdapter.STRING.decode(reader)
                        7 -> city = ProtoAdapter.STRING.decode(reader)
                        8 -> state = ProtoAdapter.STRING.decode(reader)
                        // A varint of 0 decodes to false and any nonzero varint decodes to true.
                        9 -> isInfoComplete = ProtoAdapter.BOOL.decode(reader)
                        10 -> language = ProtoAdapter.STRING.decode(reader)
                        11 -> phone = ProtoAdapter.STRING.decode(reader)
                        // INT64 reads a plain varint, so a negative age arrives as a ten-byte
                        // varint and is not zigzag-decoded.
                        12 -> age = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This returns the raw bytes of every tag that reached readUnknownField, or an
                // empty ByteString if there were none.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Named arguments map the camelCase locals onto the snake_case constructor
                // parameters.
                return FollowHolder(education = education, profession = profession, purpose = purpose,
                        intro = intro,
                        intro_video = introVideo,
                        evaluation = evaluation,
                        city = city,
                        state = state,
                        is_info_complete = isInfoComplete,
                        language = language,
                        phone = phone,
                        age = age,
                        unknownFields = unknownFields)
            }

            // Writes the known fields in ascending tag order and then the unknown bytes. A field
            // equal to "", false or 0L writes nothing.
            override fun encode(writer: ProtoWriter, value: FollowHolder) {
                if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.education)
                if (value.profession != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.profession)
                if (value.purpose != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purpose)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
                if (value.intro_video != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intro_video)
                if (value.evaluation != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.evaluation)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.state)
                // Only true is written. A false Boolean is the proto3 default, so it is omitted.
                if (value.is_info_complete) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_info_complete)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.language)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.phone)
                // An age of 0 is skipped. An age of 1 costs 2 bytes (key and one varint byte), and
                // any negative age costs 11 bytes.
                if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.age)
                // Unknown fields are copied back verbatim after the known fields, so a round trip
                // keeps them.
                writer.writeBytes(value.unknownFields)
            }

            // Must match the bytes that encode produces. For city "abc" it adds 5 (1 key byte, 1
            // length byte, 3 data bytes), and for is_info_complete true it adds 2.
            override fun encodedSize(value: FollowHolder): Int {
                // The count starts from the raw unknown bytes, which encode appends without any
                // extra framing.
                var size = value.unknownFields.size
                if (value.education != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.education)
                if (value.profession != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.profession)
                if (value.purpose != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.purpose)
                if (value.intro != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.intro)
                if (value.intro_video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.intro_video)
                if (value.evaluation != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.evaluation)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.city)
                if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.state)
                if (value.is_info_complete) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_info_complete)
                if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.language)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.phone)
                if (value.age != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.age)
                return size
            }

            // Returns a copy with every declared field kept and only the unknown bytes removed.
            override fun redact(value: FollowHolder): FollowHolder = value.copy(unknownFields = ByteString.EMPTY)
            // The reverse writer fills its buffer from the end. Writing unknownFields first and
            // tags from 12 down to 1 therefore yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FollowHolder) {
                writer.writeBytes(value.unknownFields)
                if (value.age != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.age)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.phone)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.language)
                if (value.is_info_complete) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_info_complete)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.state)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.city)
                if (value.evaluation != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.evaluation)
                if (value.intro_video != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.intro_video)
                if (value.intro != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.intro)
                if (value.purpose != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.purpose)
                if (value.profession != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.profession)
                if (value.education != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.education)
            }
        }
        /**
         * A fixed value for Java serialization of the Message superclass.
         */
        private const val serialVersionUID : Long = 0L
    }

    // The builder type is Nothing, so calling newBuilder always throws AssertionError and never
    // returns.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    // Two messages are equal only when the unknown bytes and all twelve fields match. The cheap
    // reference check comes first.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowHolder) return false
        if (unknownFields != other.unknownFields) return false
        if (education != other.education) return false
        if (profession != other.profession) return false
        if (purpose != other.purpose) return false
        if (intro != other.intro) return false
        if (intro_video != other.intro_video) return false
        if (evaluation != other.evaluation) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (is_info_complete != other.is_info_complete) return false
        if (language != other.language) return false
        if (phone != other.phone) return false
        return age == other.age
    }

    // The result is built from the unknown bytes and all twelve fields in declaration order,
    // multiplying by 37 at each step. Int overflow simply wraps.
    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        // If the computed value is itself 0, it looks the same as "not cached", so it is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + education.hashCode()
            result = result * 37 + profession.hashCode()
            result = result * 37 + purpose.hashCode()
            result = result * 37 + intro.hashCode()
            result = result * 37 + intro_video.hashCode()
            result = result * 37 + evaluation.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + is_info_complete.hashCode()
            result = result * 37 + language.hashCode()
            result = result * 37 + phone.hashCode()
            result = result * 37 + age.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Only unknownFields can change here, and every other field is passed through unchanged.
    // redact relies on this method.
    fun copy(unknownFields: ByteString): FollowHolder {
        return FollowHolder(education, profession, purpose, intro, intro_video, evaluation, city, state, is_info_complete, language, phone, age, unknownFields)
    }

    // Lists all twelve fields, empty ones included, unlike encode. Each entry is a decoded label
    // followed by its value.
    override fun toString(): String {
        val result = ArrayList<String>()
        // String values pass through Wire's sanitize, while the Boolean and the Long are appended
        // as they are.
        result += StringDecoder.decode("eno=utadic") + sanitize(education)
        result += StringDecoder.decode("possi=foner") + sanitize(profession)
        result += StringDecoder.decode("pupesr=o") + sanitize(purpose)
        result += StringDecoder.decode("iton=r") + sanitize(intro)
        result += StringDecoder.decode("id_rtoi=ovne") + sanitize(intro_video)
        result += StringDecoder.decode("eotai=lanuv") + sanitize(evaluation)
        result += StringDecoder.decode("cyt=i") + sanitize(city)
        result += StringDecoder.decode("saet=t") + sanitize(state)
        result += StringDecoder.decode("ic=o_loietsfpmne_") + is_info_complete
        result += StringDecoder.decode("l=agganeu") + sanitize(language)
        result += StringDecoder.decode("poeh=n") + sanitize(phone)
        result += StringDecoder.decode("ag=e") + age
        // The entries are joined with ", " and wrapped in a decoded prefix and a closing brace.
        return result.joinToString(separator = ", ", prefix = StringDecoder.decode("Untxe{redEs"), postfix = StringDecoder.decode("}"))
    }
}
