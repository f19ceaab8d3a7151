/*
 * A Wire proto3 message wrapping one repeated field, a list of UserActionEvent on tag 1, plus
 * unknownFields. The constructor stores an unmodifiable copy of the given list. The companion
 * ADAPTER writes one tag-1 record per element, reads them back in wire order, and keeps any other
 * tag as unknown bytes. Equality and the cached hash compare the whole list element by element.
 * copy stands in for a builder, and redact redacts each element and drops the unknown bytes.
 */
package app.live.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class UserActionList(
    actions: List<UserActionEvent> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.muser.UserActionConfig#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val actions: List<UserActionEvent> = immutableCopyOf(StringDecoder.decode("actions"), actions)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserActionList) return false
        if (unknownFields != other.unknownFields) return false
        if (actions != other.actions) return false
        return true
    }

    /**
     * The hash is computed once and stored in the inherited hashCode field, where 0 doubles as the
     * not-yet-computed mark. The list's own hash folds in every element.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + actions.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type is Nothing, so this always throws. Use copy to derive a changed list.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so a default instance prints nothing between the
        // prefix and the postfix.
        if (actions.isNotEmpty()) result += StringDecoder.decode("acisnt=o") + actions
        return result.joinToString(prefix = StringDecoder.decode("ReRtorns{tropUcqeAei"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        actions: List<UserActionEvent> = this.actions,
        unknownFields: ByteString = this.unknownFields,
    ): UserActionList = UserActionList(actions, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserActionList> = object : ProtoAdapter<UserActionList>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserActionList::class,
            StringDecoder.decode("tgcmpAqlmeUnooreyp.teiscgps.itaee.pRerasRoo/ro.iu"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpesroipruo")
        ) {
            // The repeated adapter sums a key plus a length-prefixed body for each element. An
            // empty list adds 0, so a default instance has size 0.
            override fun encodedSize(value: UserActionList): Int {
                var size = value.unknownFields.size
                size += UserActionEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.actions)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserActionList) {
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
                writer.writeBytes(value.unknownFields)
            }

            // Writing backwards starts with the unknown bytes so that, as in the forward encode,
            // they land after the actions on the wire.
            override fun encode(writer: ReverseProtoWriter, value: UserActionList) {
                writer.writeBytes(value.unknownFields)
                UserActionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.actions)
            }

            override fun decode(reader: ProtoReader): UserActionList {
                val actions = mutableListOf<UserActionEvent>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each tag-1 record becomes one element appended in wire order. For
                        // example, two records give a two-element list.
                        1 -> actions += UserActionEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserActionList(
                    actions = actions,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Each element goes through UserActionEvent's own redact, so the list keeps its length
            // and order.
            override fun redact(value: UserActionList): UserActionList = value.copy(
                actions = value.actions.redactElements(UserActionEvent.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
