/*
 * Casts its argument to ByteBuffer and stores it in a new BaseLiveRoomPresenter; other input
 * throws.
 */
package app.glide

import java.nio.ByteBuffer

object ByteBufferWrapper : Function1<Any?, BaseLiveRoomPresenter?> {
    override fun invoke(p1: Any?): BaseLiveRoomPresenter {
        return BaseLiveRoomPresenter().apply { buffer = p1 as ByteBuffer }
    }
}
