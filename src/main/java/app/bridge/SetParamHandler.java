/*
 * Bridge command that forwards a map of parameters, together with a module string, from the page
 * to a ParamSink. execute returns null whether or not anything was forwarded.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import config.ParamSink;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SetParamHandler implements BridgeCommand {

    public final ParamSink sink;

    public final String tag;

    public SetParamHandler( final ParamSink sink) {
        super();
        this.sink = sink;
        this.tag = SetParamHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return StringDecoder.decode("oSayCahreutlPetgnans");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        String module = (String) (params != null ? params.get(StringDecoder.decode("sautst")) : null);
        Object value = params != null ? params.get(StringDecoder.decode("parma")) : null;
        // A missing or non-map value is skipped without error. The module entry may be null and is
        // passed as is, while a non-String module entry makes the cast above throw.
        Map paramMap = value instanceof Map ? (Map) value : null;
        if (paramMap != null) {
            this.sink.setParam(module, paramMap);
        }

        return null;
    }
}
