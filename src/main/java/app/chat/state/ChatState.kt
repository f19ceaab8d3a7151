/*
 * Models a chat screen state as either Loading or a Success holding a RoomMember; the toString
 * text is built from decoded strings.
 */
package app.chat.state

import StringDecoder.StringDecoder
import app.ids.RoomMember

sealed interface ChatState {
    object Loading : ChatState {
        override fun equals(other: Any?): Boolean = this === other || other is Loading

        override fun hashCode(): Int = -336300363

        override fun toString(): String = StringDecoder.decode("Loading")
    }

    data class Success(val value: RoomMember) : ChatState {
        override fun toString(): String = StringDecoder.decode("Dat=td(aaa") + value + ")"
    }
}
