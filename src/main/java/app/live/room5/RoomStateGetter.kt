/*
 * A zero-argument function reference bound to a LiveRoomViewModel. Invoking it returns the current
 * roomInfo value, which may be null.
 */
package app.live.room5

import app.banner3.LiveRoomViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

class RoomStateGetter(receiver: LiveRoomViewModel) : FunctionReferenceImpl(
    0,
    receiver,
    LiveRoomViewModel::class.java,
    StringDecoder.StringDecoder.decode("gdeLevtIi"),
    StringDecoder.StringDecoder.decode("gd/riaSLviIntleaetj(;gvL/g)na"),
    0
), () -> Any? {
    override fun invoke(): Any? {
        return (receiver as LiveRoomViewModel).roomInfo.value
    }
}
