/*
 * Holds one follow record of six scalar fields (a numeric uid, four strings and a flag) and
 * serialises it with the companion ADAPTER using proto3 rules. A field is written only when it
 * differs from 0L, "" or false. Decoding starts each field at its initial value and overwrites it
 * with whatever matching tag arrives. Bytes for tags 1 to 6 go into the named properties, while
 * anything else is kept in unknownFields and re-emitted after the known fields. equals, hashCode
 * and copy cover all six fields plus unknownFields, and the hash is computed once and cached in
 * the Message base class.
 */
package app.proto2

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
import StringDecoder.StringDecoder

class FollowData(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorUid",
        schemaIndex = 1
    )
    val anchorUid: String,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorNickname",
        schemaIndex = 2
    )
    val anchorNickname: String,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorAvatar",
        schemaIndex = 3
    )
    val anchorAvatar: String,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isTransfer",
        schemaIndex = 4
    )
    val isTransfer: Boolean,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "agentUid",
        schemaIndex = 5
    )
    val agentUid: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Compares unknownFields first, then each field in tag order. Two records that differ only in
     * bytes they did not recognise are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowData) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (anchorUid != other.anchorUid) return false
        if (anchorNickname != other.anchorNickname) return false
        if (anchorAvatar != other.anchorAvatar) return false
        if (isTransfer != other.isTransfer) return false
        if (agentUid != other.agentUid) return false
        return true
    }

    /**
     * super.hashCode acts as a cache in which 0 means not yet computed. The mix starts from the
     * unknownFields hash h and folds in each field with factor 37. For example, after uid 5 the
     * running value is h * 37 + 5, since the Long hash of 5 is 5. A combination that happens to
     * come out as 0 is recomputed on every call, giving the same result each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + anchorUid.hashCode()
            result = result * 37 + anchorNickname.hashCode()
            result = result * 37 + anchorAvatar.hashCode()
            result = result * 37 + isTransfer.hashCode()
            result = result * 37 + agentUid.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before being joined between the prefix and the closing
     * brace. uid and isTransfer are appended as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("ai_ru=hcdon") + sanitize(anchorUid)
        result += StringDecoder.decode("ainkoenn_cmhcar=") + sanitize(anchorNickname)
        result += StringDecoder.decode("avhra_raacnto=") + sanitize(anchorAvatar)
        result += StringDecoder.decode("ifat_rs=rnse") + isTransfer
        result += StringDecoder.decode("adi=e_tgun") + sanitize(agentUid)
        return result.joinToString(prefix = StringDecoder.decode("AloallftDaoCwc{FireAntaotl"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        uid: Long = this.uid,
        anchorUid: String = this.anchorUid,
        anchorNickname: String = this.anchorNickname,
        anchorAvatar: String = this.anchorAvatar,
        isTransfer: Boolean = this.isTransfer,
        agentUid: String = this.agentUid,
        unknownFields: ByteString = this.unknownFields
    ): FollowData = FollowData(
        uid = uid,
        anchorUid = anchorUid,
        anchorNickname = anchorNickname,
        anchorAvatar = anchorAvatar,
        isTransfer = isTransfer,
        agentUid = agentUid,
        unknownFields = unknownFields
    )

    /**
     * Gives uid 0L, isTransfer false and empty unknownFields, and takes the string values from
     * StringDecoder.
     */
    constructor() : this(0L, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false, StringDecoder.decode(""), ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FollowData> = object : ProtoAdapter<FollowData>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowData::class, 
            StringDecoder.decode("tgchetoeppfcwg.ill.o.itaiAastoluFeraanmo/DAoylalo.ipCi"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tplaloiprco")
        ) {
            // Sums the wire bytes of exactly the fields encode will write, plus the retained
            // unknown bytes. These checks must mirror encode, or the length prefix a parent writes
            // will not match. Example: uid = 5 costs 2 bytes (tag plus a one-byte varint) and
            // anchorUid = "ab" costs 4 (tag, length, two bytes), so the total is 6 plus
            // unknownFields.size. A negative uid takes a ten-byte varint, 11 bytes in all.
            override fun encodedSize(value: FollowData): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.anchorUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchorUid)
                if (value.anchorNickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.anchorNickname)
                if (value.anchorAvatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.anchorAvatar)
                if (value.isTransfer != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isTransfer)
                if (value.agentUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.agentUid)
                return size
            }

            // Writes the present fields in ascending tag order and then the unknown bytes, so
            // known fields always precede the re-emitted unknown ones.
            override fun encode(writer: ProtoWriter, value: FollowData) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.anchorUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchorUid)
                if (value.anchorNickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchorNickname)
                if (value.anchorAvatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchorAvatar)
                if (value.isTransfer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isTransfer)
                if (value.agentUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agentUid)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
            // order to the forward encode. The result has the same byte layout: tag 1 first and
            // unknownFields last in the output.
            override fun encode(writer: ReverseProtoWriter, value: FollowData) {
                writer.writeBytes(value.unknownFields)
                if (value.agentUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agentUid)
                if (value.isTransfer != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isTransfer)
                if (value.anchorAvatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchorAvatar)
                if (value.anchorNickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchorNickname)
                if (value.anchorUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchorUid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): FollowData {
                var uid: Long = 0L
                var anchorUid: String = StringDecoder.decode("")
                var anchorNickname: String = StringDecoder.decode("")
                var anchorAvatar: String = StringDecoder.decode("")
                var isTransfer: Boolean = false
                var agentUid: String = StringDecoder.decode("")
                // beginMessage returns a token that endMessageAndGetUnknownFields needs later.
                // With it, that call closes this message and hands back the bytes skipped by
                // readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A tag seen twice keeps its last value, because each branch simply
                        // reassigns the local.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> anchorUid = ProtoAdapter.STRING.decode(reader)
                        3 -> anchorNickname = ProtoAdapter.STRING.decode(reader)
                        4 -> anchorAvatar = ProtoAdapter.STRING.decode(reader)
                        5 -> isTransfer = ProtoAdapter.BOOL.decode(reader)
                        6 -> agentUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowData(
                    uid = uid,
                    anchorUid = anchorUid,
                    anchorNickname = anchorNickname,
                    anchorAvatar = anchorAvatar,
                    isTransfer = isTransfer,
                    agentUid = agentUid,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only unknownFields is cleared; the six declared fields are copied unchanged.
            override fun redact(value: FollowData): FollowData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
