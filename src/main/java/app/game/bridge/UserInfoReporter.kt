/*
 * Gathers the session's user info and its resource action and callback id into one ordered map. It
 * then stores that map as extras on the remote invoker and reports it through the shared
 * main-process service connection.
 */
package app.game.bridge

import StringDecoder.StringDecoder as StringDecoder2

import app.core2.ResourceRequest

import app.game.service.MainProcessServiceConnection

import app.ipc.RemoteInvoker

import com.prirerex.lib.game.engine.web.H5GameView

import kotlin.jvm.internal.Lambda

class UserInfoReporter(private val bridge: H5GameView, private val session: ResourceRequest) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val info = session.userInfo

        // Reading the lazy instance only constructs the shared connection on first use; it does
        // not bind it.
        val serviceConnection = MainProcessServiceConnection.instance.value
        val resource = session.resource

        // The info!! in this map throws NullPointerException when the session has no user info, so
        // then neither the extras nor the report happen.
        val data = linkedMapOf(
            StringDecoder2.decode("gmIade") to resource.action,
            StringDecoder2.decode("roIodm") to resource.callbackId,
            StringDecoder2.decode("usrmaeeN") to info!!.userName,
            StringDecoder2.decode("alvtUrara") to info.avatarUrl,
            StringDecoder2.decode("enxeiston") to info.extension,
            StringDecoder2.decode("udi") to info.uid,
            StringDecoder2.decode("tekno") to info.token
        )

        RemoteInvoker.INSTANCE.setExtras(data)
        val mJsMessageStub = serviceConnection.service
        // If no service is bound yet, the safe call skips the report, but the extras above were
        // already set.
        mJsMessageStub?.report(data)
    }
}
