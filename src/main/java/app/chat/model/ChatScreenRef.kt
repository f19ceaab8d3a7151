/*
 * Defines three kinds of reference to a chat screen, each exposing a ChatScreenType; two pair it
 * with a name and one accepts only the LiveDialog type. Every variant builds its toString text
 * from a decoded prefix, its fields and a closing ')'.
 */
package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

sealed class ChatScreenRef {
    abstract val screenType: ChatScreenType

    /**
     * Equals compares the same two fields the hash uses, so equal refs hash alike; name hash 2 and
     * type hash 5 give 2 * 31 + 5 = 67.
     */
    data class NamedRef(
        override val screenType: ChatScreenType,
        val name: String
    ) : ChatScreenRef() {
        // Name is hashed first, then the screen type.
        override fun hashCode(): Int = name.hashCode() * 31 + screenType.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("Strd(hCaiatut="))
            FieldAppender.appendField(builder, name, ", type=")
            return builder.append(screenType).append(')').toString()
        }
    }

    /**
     * Hashes exactly like a NamedRef with equal fields, yet never equals one.
     */
    data class KeyedRef(
        override val screenType: ChatScreenType,
        val name: String
    ) : ChatScreenRef() {
        // Name is hashed first, then the screen type.
        override fun hashCode(): Int = name.hashCode() * 31 + screenType.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("Sue=psrtdhIaasotnotrs(GiC"))
            FieldAppender.appendField(builder, name, ", type=")
            return builder.append(screenType).append(')').toString()
        }
    }

    data class LiveDialogRef(override val screenType: ChatScreenType.LiveDialog) : ChatScreenRef() {
        override fun toString(): String =
            StringDecoder2.decode("Ue(aa=SetdsstpypUutetr") + screenType + ")"
    }
}
