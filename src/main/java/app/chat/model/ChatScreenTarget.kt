/*
 * Models chat-screen targets, each pairing a ChatScreenType with a payload string, with two
 * variants also carrying a name. Each toString starts from a decoded prefix, adds the screen type
 * and a shared decoded separator, and hands the builder, the payload and ')' to
 * TextBuilders.appendAndClose, returning its result. The named variants first pass their name to
 * FieldAppender.appendField with ", type=" before the screen type is added.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.livecall.DebugFieldFormatter.TextBuilders
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

/**
 * Every subtype fills both abstract properties from its constructor, so code holding a
 * ChatScreenTarget can read screenType and payload without checking which subtype it has.
 */
sealed class ChatScreenTarget {
    abstract val screenType: ChatScreenType
    abstract val payload: String

    /**
     * DeferredTarget, IndirectTarget and DirectTarget hold the same fields, yet an instance never
     * equals one of another subtype with equal values.
     */
    data class DeferredTarget(
        override val screenType: ChatScreenType,
        override val payload: String
    ) : ChatScreenTarget() {
        override fun toString(): String =
            TextBuilders.appendAndClose(
                StringBuilder().append(StringDecoder2.decode("Bsyr(Pts=nEkceeepvat")).append(screenType)
                    .append(StringDecoder2.decode(",nsesso=di I")), payload, ')'
            )
    }

    /**
     * Equality and hashCode are the data-class defaults over screenType and payload, unlike the
     * named ChatScreenRef variants, which override hashCode.
     */
    data class IndirectTarget(
        override val screenType: ChatScreenType,
        override val payload: String
    ) : ChatScreenTarget() {
        override fun toString(): String =
            TextBuilders.appendAndClose(
                StringBuilder().append(StringDecoder2.decode("Bs=eotdceple(rkyU")).append(screenType)
                    .append(StringDecoder2.decode(",nsesso=di I")), payload, ')'
            )
    }

    data class DirectTarget(
        override val screenType: ChatScreenType,
        override val payload: String
    ) : ChatScreenTarget() {
        override fun toString(): String =
            TextBuilders.appendAndClose(
                StringBuilder().append(StringDecoder2.decode("RUed=eoyretstpe(rp")).append(screenType)
                    .append(StringDecoder2.decode(",nsesso=di I")), payload, ')'
            )
    }

    /**
     * Name is declared first, so it is component1 and the first parameter of copy, ahead of
     * screenType and payload.
     */
    data class TaggedTarget(
        val name: String,
        override val screenType: ChatScreenType,
        override val payload: String
    ) : ChatScreenTarget() {
        /**
         * The separator before the payload is the one the unnamed variants use, so the prefix and
         * the name part are what set this text apart.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("SIia=nCeUtrwatrtohhaegefdisDt(oUl"))
            FieldAppender.appendField(builder, name, ", type=")
            return TextBuilders.appendAndClose(
                builder.append(screenType).append(StringDecoder2.decode(",nsesso=di I")), payload, ')'
            )
        }
    }

    /**
     * LabeledTarget has the same fields as TaggedTarget, but the two are never equal because the
     * class is part of equality.
     */
    data class LabeledTarget(
        val name: String,
        override val screenType: ChatScreenType,
        override val payload: String
    ) : ChatScreenTarget() {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("SIieUstgirMrwaaUetotn(felodasgheD=se"))
            FieldAppender.appendField(builder, name, ", type=")
            return TextBuilders.appendAndClose(
                builder.append(screenType).append(StringDecoder2.decode(",nsesso=di I")), payload, ')'
            )
        }
    }
}
