/*
 * Holds a proto3 message with two string-keyed maps, one mapping to AbTestGroup values and one to
 * strings, and converts it to and from the wire format with Wire. Construction stores unmodifiable
 * copies of both maps. The nested adapter class reads and writes them as fields 1 and 2, using map
 * adapters from the two provider objects that it builds on first use. Bytes under any other tag
 * are kept as unknownFields, written back after the known fields, and count in equality and
 * hashing. Changed instances come from copy, since newBuilder always throws.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import StringDecoder.StringDecoder
import kotlin.reflect.KClass

// Сообщение AbTestGroups: map<string, AbTestGroup> result + map<string, string> group_names.
class AbTestGroupsMessage(
    result: Map<String, AbTestGroup> = emptyMap(),
    group_names: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AbTestGroupsMessage, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.appfeature.AbTestGroup#ADAPTER",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    /**
     * An unmodifiable copy of the caller's map is stored, so later changes to the argument do not
     * reach this message.
     */
    val result: Map<String, AbTestGroup> = immutableCopyOf(StringDecoder.decode("rsletu"), result)

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupNames",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val group_names: Map<String, String> = immutableCopyOf(StringDecoder.decode("gmn_asuoepr"), group_names)

    /**
     * There is no builder: every call throws AssertionError, so callers derive modified instances
     * with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AbTestGroupsMessage) return false
        // Unknown bytes are compared too, so two messages with equal maps but different unknown
        // bytes are unequal.
        return unknownFields == other.unknownFields &&
            result == other.result &&
            group_names == other.group_names
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, and zero means not yet computed, so
        // a real hash of zero is recomputed on each call. With an unknownFields hash of 1, a
        // result hash of 2 and a group_names hash of 3, the value is (1*37+2)*37+3 = 1446.
        // Overflow wraps silently.
        var result0 = hashCode
        if (result0 == 0) {
            result0 = unknownFields.hashCode()
            result0 = result0 * 37 + result.hashCode()
            result0 = result0 * 37 + group_names.hashCode()
            hashCode = result0
        }
        return result0
    }

    /**
     * Empty maps are left out, so a message with both maps empty prints only the prefix and
     * postfix.
     */
    override fun toString(): String = mutableListOf<String>()
        .apply {
            if (result.isNotEmpty()) add(StringDecoder.decode("result=") + result)
            if (group_names.isNotEmpty()) add(StringDecoder.decode("gm_uopa=snre") + group_names)
        }
        .joinToString(
            separator = StringDecoder.decode(", "),
            prefix = StringDecoder.decode("Aps{TtsbRe"),
            postfix = StringDecoder.decode("}")
        )

    fun copy(
        result: Map<String, AbTestGroup> = this.result,
        group_names: Map<String, String> = this.group_names,
        unknownFields: ByteString = this.unknownFields
    ): AbTestGroupsMessage = AbTestGroupsMessage(result, group_names, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        /**
         * Адаптер сообщения; map-адаптеры обоих полей создаются лениво.
         */
        class AbTestGroupsDecoder(
            encoding: FieldEncoding,
            type: KClass<*>,
            syntax: Syntax
        ) : ProtoAdapter<AbTestGroupsMessage>(
            encoding,
            type,
            StringDecoder.decode("tgcartgs.esl/asoauyifRpepmba.eAopppo..peTiet"),
            syntax,
            null,
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            /**
             * Each map adapter is created on the first access of value and is then reused by later
             * calls on this adapter.
             */
            val resultAdapter: Lazy<ProtoAdapter<Map<String, AbTestGroup>>> = lazy(AbTestGroupMapAdapterProvider)
            val groupNamesAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy(StringMapAdapterProvider)

            /**
             * An empty map adds 0 bytes, so an empty message with no unknown fields has size 0.
             */
            override fun encodedSize(value: AbTestGroupsMessage): Int =
                value.unknownFields.size +
                    resultAdapter.value.encodedSizeWithTag(1, value.result) +
                    groupNamesAdapter.value.encodedSizeWithTag(2, value.group_names)

            override fun encode(writer: ProtoWriter, value: AbTestGroupsMessage) {
                resultAdapter.value.encodeWithTag(writer, 1, value.result)
                groupNamesAdapter.value.encodeWithTag(writer, 2, value.group_names)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * ReverseProtoWriter fills its buffer from the end, so the fields go in reverse order.
             * The final bytes then match the forward encoder: field 1, field 2, then the unknown
             * bytes.
             */
            override fun encode(writer: ReverseProtoWriter, value: AbTestGroupsMessage) {
                writer.writeBytes(value.unknownFields)
                groupNamesAdapter.value.encodeWithTag(writer, 2, value.group_names)
                resultAdapter.value.encodeWithTag(writer, 1, value.result)
            }

            override fun decode(reader: ProtoReader): AbTestGroupsMessage {
                val result = mutableMapOf<String, AbTestGroup>()
                val groupNames = mutableMapOf<String, String>()
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message. Every other tag, known or not,
                    // must be consumed in this loop or reading falls out of step.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // Each tag-1 record carries map entries, and putAll merges them, so a key
                        // seen twice keeps the value read last.
                        1 -> result.putAll(resultAdapter.value.decode(reader))
                        2 -> groupNames.putAll(groupNamesAdapter.value.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token from beginMessage and must run
                // after the loop; it returns the bytes set aside by readUnknownField.
                return AbTestGroupsMessage(
                    result = result,
                    group_names = groupNames,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            /**
             * Redacting drops only the unknown bytes; both maps are kept as they are.
             */
            override fun redact(value: AbTestGroupsMessage): AbTestGroupsMessage =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val ADAPTER: ProtoAdapter<AbTestGroupsMessage> = AbTestGroupsDecoder(
            FieldEncoding.LENGTH_DELIMITED,
            AbTestGroupsMessage::class,
            Syntax.PROTO_3
        )
    }
}
