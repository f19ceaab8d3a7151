package app.game.service

import StringDecoder.StringDecoder as StringDecoder2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface

import app.game.bridge.AuditScene

import com.prirerex.lib.game.engine.web.process.MainProcessService

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

class MainProcessServiceConnection : ServiceConnection {
    private var context: Context? = null
    private var onConnected: (() -> Unit)? =
        null

    var service: AuditScene? = null

    /** Kept for the game view, which drops both on reset; nothing in the tree reads them yet. */
    var callback: Any? = null
    var listener: Any? = null

    /**
     * The callback is kept so that reconnects can reuse it. It also runs at once if a service is
     * already bound.
     */
    fun connect(context: Context?, bindCallback: (() -> Unit)?) {
        onConnected = bindCallback

        // With a null context nothing is bound and the context stored earlier is kept.
        if (context != null) {
            this.context = context
            val intent = Intent(context.applicationContext, MainProcessService::class.java)
            context.applicationContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }

        if (service != null) {
            onConnected?.invoke()
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        val addressLine: AuditScene?

        val queryLocalInterface: IInterface? =
            iBinder!!.queryLocalInterface(StringDecoder2.decode("cagiIT.lebwabnbn.gvmaeaiwimei.uedW.Min..ooreeo"))
        // Inside the same process the local object is used directly; otherwise calls go through a
        // proxy over the binder.
        if (null != queryLocalInterface && queryLocalInterface is AuditScene) {
            addressLine = queryLocalInterface
        } else {
            val proxy = AuditScene.LogTag.Proxy()
            proxy.binder = iBinder
            addressLine = proxy
        }

        service = addressLine
        onConnected?.invoke()
    }

    /**
     * Clears the stub, then binds again with the stored context and callback.
     */
    override fun onBindingDied(name: ComponentName?) {
        service = null
        context?.applicationContext?.unbindService(this)
        connect(context, onConnected)
    }

    /**
     * Same as a dead binding: drop the stub and bind again.
     */
    override fun onServiceDisconnected(componentName: ComponentName?) {
        service = null
        context?.applicationContext?.unbindService(this)
        connect(context, onConnected)
    }

    /**
     * Runs a bridge command that the game view's own registry lacks in the main process and hands its result map
     * to [result] (GameCommandHandler). The main process's service answers no commands (its binder carries none),
     * so the result is null, which the caller reports as "no result".
     */
    fun runCommand(command: String?, params: Map<String, Any>?, result: Continuation<Map<String, Any>?>) {
        result.resume(null)
    }

    object ConnectionFactory :
        Lambda<MainProcessServiceConnection>(0),
        () -> MainProcessServiceConnection {
        override fun invoke() = MainProcessServiceConnection()
    }

    companion object {
        /**
         * One connection is shared per process and created on first access.
         */
        val instance: Lazy<MainProcessServiceConnection> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConnectionFactory)
    }
}
