/*
 * Builds the native side of a script bridge for a game surface: a script client that evaluates
 * against the view, plus a registry of native commands. Script calls reach the registry through
 * the single GameCommandHandler registered on the client. dispatchCommand goes the other way: it
 * queues a request on the client and schedules a flush, and the reply comes back through
 * ResultCallback. Commands are registered in init and can later be swapped by name with
 * registerCommand.
 */
package app.jsbridge

import android.content.Context
import android.text.TextUtils
import app.bridge.BridgeCommand
import app.jsbridge.command.ClipboardCommand
import app.bridge.ClipboardCommand2
import app.bridge.DeviceInfoCommand
import app.bridge.GameConfigCommand
import app.bridge.LogHandler
import app.bridge.NetworkTypeCommand
import app.bridge.PageLoader
import app.bridge.PreloadPageHandler
import app.bridge.RequestCommand
import app.bridge.RpcCaller
import app.jsbridge.command.SaveImageCommand
import app.bridge.ServerTimeCommand
import app.bridge.UserInfoHandler
import app.core2.ResourceRequest
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.model.bridge.CallBackEntity
import com.prirerex.lib.game.model.bridge.JsParam
import com.prirerex.lib.js_bridge.model.NativeRequestModel
import StringDecoder.StringDecoder

class JsBridge(context: Context, request: ResourceRequest, view: Cocos2dxGLSurfaceView) {

    /**
     * The GameCommandHandler built in init holds this same registry, so commands registered later
     * can be reached from script calls.
     */
    val commands: HandlerRegistry = HandlerRegistry()
    @JvmField
    val engine: ScriptBridgeClient

    init {
        val engine = ScriptBridgeClient(context, JsEvaluator(view))
        this.engine = engine
        val handler = GameCommandHandler(commands)
        // The client only learns about the handler through this map entry, keyed by the handler's
        // own name().
        engine.handlers[handler.name()] = handler
        commands.register(DeviceInfoCommand(request))
        commands.register(UserInfoHandler(request))
        commands.register(GameConfigCommand(request))
        commands.register(RpcCaller())
        commands.register(RequestCommand())
        commands.register(LogHandler())
        commands.register(PreloadPageHandler(true,request.resource.action))
        // The progress listener builds a response-shaped map with the current time, the reported
        // error and the progress value. It sends that map back through dispatchCommand with no
        // callback.
        commands.register(PageLoader(request.resource.action, { progress: Float, err: String ->
            val up = hashMapOf<String, Any?>(
                StringDecoder.decode("coed") to StringDecoder.decode("1"),
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to StringDecoder.decode(""),
                StringDecoder.decode("gmIade") to err,
                StringDecoder.decode("daat") to mutableMapOf(StringDecoder.decode("prgseosr") to progress)
            )
            dispatchCommand(StringDecoder.decode("sgsasPPrrkcegbuoae"),up,null)

        }, true))
        commands.register(FunctionCommand(ClipboardCommand(context)))
        commands.register(ClipboardCommand2(context))
        commands.register(FunctionCommand(SaveImageCommand(context)))
        commands.register(NetworkTypeCommand(context))
        commands.register(ServerTimeCommand())
    }

    fun dispatchCommand(
        command: String,
        data: HashMap<String, Any?>,
        callback: ((CallBackEntity) -> Unit)?
    ) {
        val jsParam = JsParam(command, data as Map<String, Any>)
        // An empty or null command returns here, so nothing is queued and no callback ever runs.
        if (TextUtils.isEmpty(jsParam.command)) {
            return
        }
        val params = mapOf(
            StringDecoder.decode("command") to jsParam.command,
            StringDecoder.decode("parma") to jsParam.param
        )

        val model = NativeRequestModel()
        model.name = StringDecoder.decode("gmHanadeoCmm5")
        model.data = params
        // ResultCallback turns the script's reply into a CallBackEntity. With a null callback the
        // reply is still parsed, then dropped.
        model.callback = ResultCallback(this, callback)
        // The model must be in pendingRequests before the flush is scheduled, or that flush would
        // not carry it.
        engine.pendingRequests.add(model)
        engine.scheduleFlush()
    }

    // Replaces a command already registered under the same name.
    fun registerCommand(command: BridgeCommand) {
        if (commands.handlers.containsKey(command.name())) {
            val handlers = commands.handlers
            if (handlers.containsKey(command.name())) {
                handlers.remove(command.name())
            }
        }
        // This runs whether or not an older entry was removed, so registerCommand also adds names
        // that are new.
        commands.register(command)
    }
}
