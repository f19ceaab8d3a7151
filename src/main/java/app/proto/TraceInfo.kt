/*
 * Defines a proto3 message with three string fields, scope, scene and msg, tagged 1 to 3, plus any
 * unknown fields kept as raw bytes. Instances are immutable: copy builds changed versions, and
 * equals and hashCode cover all four parts. ADAPTER converts to and from wire bytes, omitting
 * strings equal to "" and writing unknown bytes after the known fields. It also offers a redact
 * that keeps the strings but drops the unknown bytes.
 */
package app.proto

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
 * Each field's WireField tag must match the numbers the ADAPTER below uses, because
 * reflection-based tooling reads the annotations while the adapter hard-codes the tags.
 */
class TraceInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scope: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val msg: String = StringDecoder.decode(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<TraceInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * A builder is not supported here, so newBuilder always throws AssertionError; copy is the way
     * to derive changed instances.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TraceInfo) return false
        // Unknown bytes take part in equality, so two messages with equal strings differ if one
        // kept extra fields from decoding.
        if (unknownFields != other.unknownFields) return false
        if (scope != other.scope) return false
        if (scene != other.scene) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the hashCode field inherited from Message, where 0 means not yet
        // computed. A hash that truly works out to 0 is therefore recomputed on every call, though
        // the answer stays the same.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash folds in order with multiplier 37. For example, if unknownFields hashes to
            // u and the strings to a, b and c, the result is ((u*37+a)*37+b)*37+c.
            result = result * 37 + scope.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + msg.hashCode()
            hashCode = result
        }
        return result
    }

    @Suppress("NAME_SHADOWING")
    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize is applied to each value before it is joined into the text.
        result += StringDecoder.decode("soec=p") + sanitize(scope)
        result += StringDecoder.decode("seec=n") + sanitize(scene)
        result += StringDecoder.decode("ms=g") + sanitize(msg)
        return result.joinToString(
            prefix = StringDecoder.decode("AiaRor{qlNyfmet"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Any argument left out keeps the current value. Unknown bytes are carried over unless
     * replaced, and redact relies on that to clear only them.
     */
    fun copy(
        scope: String = this.scope,
        scene: String = this.scene,
        msg: String = this.msg,
        unknownFields: ByteString = this.unknownFields
    ): TraceInfo = TraceInfo(scope, scene, msg, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<TraceInfo> = object : ProtoAdapter<TraceInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            TraceInfo::class,
            StringDecoder.decode("tgcarNqlmflyooeryp.Aeipogpa.itaueaptemasRfo/.e.ip"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            override fun encodedSize(value: TraceInfo): Int {
                var size = value.unknownFields.size
                // Proto3 identity rule: a string equal to "" is neither counted nor written. So
                // encodedSize and both encode paths must test the same conditions, or the declared
                // size would not match the bytes written.
                if (value.scope != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scope)
                if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scene)
                if (value.msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TraceInfo) {
                if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scope)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backward. Writing unknown bytes first
            // and then tags 3, 2, 1 gives the same byte order as the forward path, which is 1, 2,
            // 3 and then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: TraceInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scene)
                if (value.scope != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scope)
            }

            override fun decode(reader: ProtoReader): TraceInfo {
                // Any field absent from the input keeps these starting values.
                var scope: String = StringDecoder.decode("")
                var scene: String = StringDecoder.decode("")
                var msg: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    // When a tag repeats, each read overwrites the last, so the final occurrence
                    // wins. Tags other than 1 to 3 are kept as unknown bytes rather than dropped.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> scope = ProtoAdapter.STRING.decode(reader)
                        2 -> scene = ProtoAdapter.STRING.decode(reader)
                        3 -> msg = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TraceInfo(
                    scope = scope,
                    scene = scene,
                    msg = msg,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction keeps all three strings and clears only the unknown bytes.
            override fun redact(value: TraceInfo): TraceInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
