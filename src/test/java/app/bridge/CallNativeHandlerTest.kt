package app.bridge

import android.os.RemoteException
import app.chatroom2.CallNativeCaller
import com.prirerex.lib.game.model.bridge.CallNativeModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game page's callNative command. */
@RunWith(RobolectricTestRunner::class)
class CallNativeHandlerTest {

    /** A native call that fails with a RemoteException answers null instead of leaving the page waiting. */
    @Test
    fun failedNativeCallAnswersNull() {
        val handler = CallNativeHandler(object : CallNativeCaller {
            override fun handle(action: String, model: CallNativeModel, callback: CallNativeCallback) {
                throw RemoteException()
            }
        })

        val reply = runBlocking {
            withTimeout(5_000) { handler.execute(mapOf("command" to "getUser", "gmIade" to "m1")) }
        }

        assertNull(reply)
    }
}
