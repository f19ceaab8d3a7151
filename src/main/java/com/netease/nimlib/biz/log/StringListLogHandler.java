/*
 * Logs each string carried by a dispatched response at debug level, but only when the response is
 * a StringListPacket with an OK HTTP status and a non-null value list; any other response type is
 * ignored, and an empty list logs nothing.
 */
package com.netease.nimlib.biz.log;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.strings.StringListPacket;
import com.netease.nimlib.log.tagged.TaggedLogger;

public class StringListLogHandler extends DispatchCallback {

    @Override
    public void onReceive(BaseResponse response) {
        if (!(response instanceof StringListPacket)) {
            return;
        }
        StringListPacket resp = (StringListPacket) response;
        if (resp.isHttpOk() && resp.getValues() != null) {
            for (String value : resp.getValues()) {
                TaggedLogger.logDebug(StringDecoder.decode("QesrnHapeelshektdnConoTaR"), String.format(StringDecoder.decode("Lik% ns:"), value));
            }
        }
    }
}
