/*
 * Contract for turning a JS command name and its payload into a CommandResponse that wraps a
 * BaseCommandResponse subtype.
 */
package app.bridge2;

import kotlin.coroutines.Continuation;

import app.slide.CommandResponse;

import com.prirerex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

/**
 * 处理 JS 派发命令的协程 Handler。
 */
public interface JsCommandHandler {
    /**
     * Suspend-style signature: the Object return is either the response or the coroutine
     * suspension marker, and in the second case the result arrives through continuation.
     */
    Object invokeCommand(String command, Map<String, ? extends Object> payload, Continuation<? super CommandResponse<? extends BaseCommandResponse>> continuation);
}
