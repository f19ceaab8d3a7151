/*
 * Models a proto3 query that carries a repeated string list, a RebateScene value and a boolean
 * flag under tags 1, 2 and 3, along with any unrecognised bytes. The companion ADAPTER encodes and
 * decodes these fields. It omits a scene or flag that still has its default value, and it keeps
 * unknown enum numbers as unknown varint fields instead of failing. Instances are immutable:
 * changes go through copy. hashCode caches its result in the Message superclass.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Callers pass interestTags here as a plain constructor parameter. The class stores it only
 * through the wrapped property declared in the body.
 */
class RebateQuery(
    interestTags: List<String> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.hiiu.RebateScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: RebateScene = RebateScene.RebateScneNone,
    // 是否需要 返点信息
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "needReceiveRebate"
    )
    val needReceiveRebate: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateQuery, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "interestTags"
    )
    /**
     * The helper stores a read-only copy of the caller's list, so later changes to the original
     * list do not alter this message.
     */
    val interestTags: List<String> =
            immutableCopyOf(StringDecoder.decode("i_rngasetstte"), interestTags)

    /**
     * There is no builder for this message, so calling newBuilder always throws. To change fields,
     * use copy instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(
                StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
            )

    /**
     * Messages are compared field by field, including the unknown bytes, so two queries that
     * differ only in unknown content are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebateQuery) return false
        if (unknownFields != other.unknownFields) return false
        if (interestTags != other.interestTags) return false
        if (scene != other.scene) return false
        if (needReceiveRebate != other.needReceiveRebate) return false
        return true
    }

    /**
     * The computed hash is cached in the superclass's hashCode field. A zero there means "not yet
     * computed", so a result that happens to be exactly zero is recalculated on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // the order of the fields changes the result.
            result = result * 37 + interestTags.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + needReceiveRebate.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // interestTags appears in the text only when the list has entries, while scene and the
        // flag are always shown. sanitize escapes the strings before they are added.
        if (interestTags.isNotEmpty()) result += StringDecoder.decode("i_estsetgtnar=") + sanitize(interestTags)
        result += StringDecoder.decode("seec=n") + scene
        result += StringDecoder.decode("neare_bc=_ideeeetver") + needReceiveRebate
        return result.joinToString(separator = ", ", prefix = StringDecoder.decode("CaaRei{qlRetmeb"),
                postfix = StringDecoder.decode("}"))
    }

    /**
     * This is the only way to derive a modified query. Any argument left out keeps the current
     * value, including the unknown bytes.
     */
    public fun copy(
        interestTags: List<String> = this.interestTags,
        scene: RebateScene = this.scene,
        needReceiveRebate: Boolean = this.needReceiveRebate,
        unknownFields: ByteString = this.unknownFields
    ): RebateQuery = RebateQuery(interestTags, scene, needReceiveRebate, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<RebateQuery> = object :
                ProtoAdapter<RebateQuery>(
            FieldEncoding.LENGTH_DELIMITED, 
            RebateQuery::class, 
            StringDecoder.decode("tgchiRo.iRyapaqp.bg/m.aae.eipulemieeoolCsti"),
            Syntax.PROTO_3,
             null, 
             StringDecoder.decode("a_pctia/.lorbeetlaorp")
        ) {
            // For example, with needReceiveRebate true and no other content, the size is 2 bytes:
            // a one-byte key for tag 3 plus a one-byte boolean.
            public override fun encodedSize(`value`: RebateQuery): Int {
                var size = value.unknownFields.size
                // Repeated strings are not packed, so each entry costs its own key, length and
                // bytes. The tag "ab", for instance, adds 1 + 1 + 2 = 4 bytes, and an empty list
                // adds 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.interestTags)
                // Under proto3 rules for fields that omit their identity value, a scene equal to
                // RebateScneNone is not written, so it adds no bytes.
                if (value.scene != RebateScene.RebateScneNone) size +=
                        RebateScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.needReceiveRebate != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(3, value.needReceiveRebate)
                return size
            }

            // The fields are written in the order 1, 2, 3, followed by the unknown bytes. These
            // conditions must match encodedSize, or the length prefix computed for this message
            // will not match what is actually written.
            public override fun encode(writer: ProtoWriter, `value`: RebateQuery): Unit {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.interestTags)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(
                        writer, 2, value.scene)
                if (value.needReceiveRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.needReceiveRebate)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from back to front, so the steps run in the
            // opposite order. This makes the finished bytes match the forward encoder: tags 1, 2,
            // 3, then the unknown bytes.
            public override fun encode(writer: ReverseProtoWriter, `value`: RebateQuery): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.needReceiveRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.needReceiveRebate)
                if (value.scene != RebateScene.RebateScneNone) RebateScene.ADAPTER.encodeWithTag(
                        writer, 2, value.scene)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.interestTags)
            }

            public override fun decode(reader: ProtoReader): RebateQuery {
                // These locals start at the same defaults the constructor uses, so fields missing
                // from the input decode to those defaults.
                var interestTags: MutableList<String> = mutableListOf()
                var scene: RebateScene = RebateScene.RebateScneNone
                var needReceiveRebate: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence of tag 1 appends an entry, so repeated entries build up
                        // in the order they arrive.
                        1 -> interestTags.add(ProtoAdapter.STRING.decode(reader))
                        2 -> try {
                            scene = RebateScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number that RebateScene does not define leaves scene at its
                            // earlier value. The raw number is kept as an unknown varint field, so
                            // re-encoding preserves it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 3 appears more than once, the last value read wins.
                        3 -> needReceiveRebate = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RebateQuery(
                    interestTags = interestTags,
                    scene = scene,
                    needReceiveRebate = needReceiveRebate,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are removed: the tags, scene and flag are copied as they are.
            public override fun redact(`value`: RebateQuery): RebateQuery = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
