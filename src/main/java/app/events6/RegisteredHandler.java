/*
 * Relay for ApiNotify events that adds itself to the shared NotifyDispatcher.apiHandlers
 * collection while it is being constructed.
 */
package app.events6;

import kotlin.jvm.functions.Function1;

import proto.ApiNotify;

import app.notify4.NotifyDispatcher;

/**
 * 保存注册监听产生的 handler
 */
public final class RegisteredHandler<IN, OUT> extends EventRelay<ApiNotify, IN, OUT> {


    public RegisteredHandler(Function1 inputMapper,
                             Function1 outputMapper) {
        super(0, inputMapper, outputMapper);

        NotifyDispatcher.apiHandlers.add(this);
    }

}
