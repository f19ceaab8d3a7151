/*
 * Handles the answer to a message lookup by uuid. It reads the tag and sender fields from the
 * first message's remote extension, then sends an analytics event with the session id, the query
 * type, the tag and the sender. For type 1 it also passes the sender to SessionConfig.update.
 * Failures and exceptions are ignored.
 */
package app.session7;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.calltask.SessionConfig;
import app.chat.extra.MessageExtraKey;
import log.api.Analytics;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class QueryCallback implements RequestCallback {

    public final int type;

    public QueryCallback(int iType) {
        this.type = iType;
    }

    @Override // com.netease.nimlib.sdk.RequestCallback
    public final void onSuccess(Object o) {
        List imMsgs = (List) o;
        // Only the first message is read. A null or empty list, or a message without a remote
        // extension, produces no event at all.
        if ((imMsgs != null && !imMsgs.isEmpty()) && ((IMMessage)imMsgs.get(0)).getRemoteExtension() != null) {
            String sessionId = ((IMMessage)imMsgs.get(0)).getSessionId();
            String fromStr = null;
            Object tagValue = ((IMMessage)imMsgs.get(0)).getRemoteExtension().get(MessageExtraKey.KeyTag.getKey());
            // Non-string values count as absent, so tag and msgFrom stay null unless the extension
            // holds strings.
            if (!(tagValue instanceof String)) {
                tagValue = null;
            }
            String tag = (String)tagValue;

            Object fromValue = ((IMMessage)imMsgs.get(0)).getRemoteExtension().get(MessageExtraKey.KeyMsgFrom.getKey());
            if (fromValue instanceof String) {
                fromStr = (String)fromValue;
            }
            String msgFrom = fromStr;

            EventBuilder b = new EventBuilder(StringDecoder.decode("clc_kstlttcicno_ai"));
            // The type is sent as its decimal string; for example, 1 becomes "1".
            b.putParam(ListHelper.reportKey("tiudrtea_g", b, sessionId, "ex0t"), String.valueOf(type));
            b.putParam(StringDecoder.decode("tga"), tag);
            b.putParam(StringDecoder.decode("ms_orgmf"), msgFrom);
            Analytics.EventDispatcher.send(b, false, 3);
            int queryType = type;
            // Every type sends the event, but only type 1 updates the session config.
            if (queryType == 1) {
                SessionConfig.update(null, msgFrom, 1);
            }
        }
    }

    @Override // com.netease.nimlib.sdk.RequestCallback
    public final void onFailed(int code) {
    }

    @Override // com.netease.nimlib.sdk.RequestCallback
    public final void onException(Throwable th) {
    }
}
