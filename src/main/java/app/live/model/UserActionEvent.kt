/*
 * Proto3 message recording a user action. It holds an action enum (tag 1, imported under the alias
 * CallState), a scene enum (tag 2) and an int64 value_ (tag 3, whose declared name is value). The
 * companion ADAPTER skips fields at their defaults when sizing and encoding; those defaults are
 * the two *_NONE constants and 0. decode rebuilds the message starting from the same defaults.
 * Enum numbers the local enums do not know are not lost: decode stores them as varint unknown
 * fields, which the encoders then write back. equals, hashCode and toString all cover the three
 * fields, and the first two also cover unknownFields.
 */
package app.live.model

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
import app.live.model.UserActionType as CallState

/**
 * Positional constructor order is action, scene, value_, unknownFields, and copy relies on that
 * order.
 */
class UserActionEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.muser.UserAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val action: CallState = CallState.USER_ACTION_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.muser.UserActionScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val scene: UserActionScene = UserActionScene.USER_ACTION_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val value_: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserActionEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; calling this always throws AssertionError.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Two events are equal only when their unknownFields match as well. Because of that, a stored
     * unrecognised enum number makes two otherwise equal events differ.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserActionEvent) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (scene != other.scene) return false
        if (value_ != other.value_) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached lazily, with 0 meaning not yet computed, so a true hash of 0 is recomputed on
        // every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + value_.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry joins a label to its value; the enums print through their own toString.
        result += StringDecoder.decode("action=") + action
        result += StringDecoder.decode("seec=n") + scene
        result += StringDecoder.decode("value_=") + value_
        return result.joinToString(
            prefix = StringDecoder.decode("Uo{nentrgiscoCAfi"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * redact uses this to replace only unknownFields.
     */
    fun copy(unknownFields: ByteString): UserActionEvent =
        UserActionEvent(action, scene, value_, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited proto3 adapter with no identity value.
        @JvmField
        public val ADAPTER: ProtoAdapter<UserActionEvent> = object : ProtoAdapter<UserActionEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            UserActionEvent::class,
            StringDecoder.decode("tgcmeCeppUn.sucga.tpo.firimAoegsor.niiasoelo/y"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpesroipruo")
        ) {
            public override fun encodedSize(`value`: UserActionEvent): Int {
                var size = value.unknownFields.size
                // A field at its default adds nothing. For example, a set action with scene NONE
                // and value_ 0 costs the unknown bytes plus the tag-1 field only.
                if (value.action != CallState.USER_ACTION_NONE) size +=
                        CallState.ADAPTER.encodedSizeWithTag(1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE) size +=
                        UserActionScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                // value_ is written as an int64 varint, so any negative value takes ten bytes plus
                // a one-byte tag.
                if (value.value_ != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.value_)
                return size
            }

            // Forward order is tags 1, 2 and 3, then the unknown bytes, including any unrecognised
            // enum numbers stored by decode.
            public override fun encode(writer: ProtoWriter, `value`: UserActionEvent) {
                if (value.action != CallState.USER_ACTION_NONE)
                        CallState.ADAPTER.encodeWithTag(writer, 1, value.action)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE)
                        UserActionScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.value_)
                writer.writeBytes(value.unknownFields)
            }

            // The steps are reversed for ReverseProtoWriter so that the output bytes match the
            // forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserActionEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.value_ != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.value_)
                if (value.scene != UserActionScene.USER_ACTION_SCENE_NONE)
                        UserActionScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.action != CallState.USER_ACTION_NONE)
                        CallState.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            // Each local is seeded with its default, so an absent tag keeps that default.
            public override fun decode(reader: ProtoReader): UserActionEvent {
                var action: CallState = CallState.USER_ACTION_NONE
                var scene: UserActionScene = UserActionScene.USER_ACTION_SCENE_NONE
                var value_: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant throws
                        // EnumConstantNotFoundException. Catching it leaves action at its current
                        // value and keeps the raw number, so the number survives a re-encode.
                        1 -> try {
                            action = CallState.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // The raw number is stored as a VARINT under the same tag, which
                            // matches how the encoders write enums.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // An unknown scene number is handled the same way as an unknown action
                        // number.
                        2 -> try {
                            scene = UserActionScene.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 3 appears more than once, the last value read wins.
                        3 -> value_ = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserActionEvent(
                    action = action,
                    scene = scene,
                    value_ = value_,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields, which also drops any unrecognised enum numbers kept
            // there.
            public override fun redact(`value`: UserActionEvent): UserActionEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
