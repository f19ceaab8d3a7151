/*
 * Gives the NIM UIKit the push text and payload for a message. The text is the message content, or
 * a custom text attachment's summary, or a string resource as a fallback. The payload is a map of
 * three pairs: sender name, account and session type value.
 */
package app.push2;

import kotlin.Pair;

import Collections2.MapUtils;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.attachment.TextMessageAttachment;
import app.user3.UserManager;

import java.util.Map;

/*
 * 告知云信服务器应用内推送消息的内容
 */
public final class ImPushProvider implements CustomPushContentProvider {

    @Override
    public final String getPushContent(final IMMessage message) {
        final MsgTypeEnum msgType = message != null ? message.getMsgType() : null;
        final String string;
        if (msgType == null) {
            string = DatingApplication.instance.getString(R.string.qqe);
        } else {
            switch (msgType) {
                case text:
                    string = message.getContent();
                    break;
                case custom:
                    if (message.getAttachment() instanceof TextMessageAttachment) {
                        string = ((TextMessageAttachment) message.getAttachment()).getSummary();
                    } else {
                        string = DatingApplication.instance.getString(R.string.qqe);
                    }
                    break;
                default:
                    string = DatingApplication.instance.getString(R.string.qqe);
                    break;
            }
        }
        return string;
    }

    @Override
    public final Map<String, Object> getPushPayload(final IMMessage message, String nickname) {
        final UserProperties currentUser = UserManager.getCurrentUser();
        // The account falls back from the session id to the sender's account and then to a decoded
        // constant, so it is never null here.
        String account = message != null ? message.getSessionId() : null;
        if (account == null) {
            account = message != null ? message.getFromAccount() : null;
            if (account == null) {
                account = StringDecoder.decode("");
            }
        }
        // With no nickname passed, the current user's display name is used, or the account when
        // there is no user or no name.
        if (nickname == null) {
            final String displayName = currentUser != null ? currentUser.getDisplayName() : null;
            nickname = (displayName == null) ? account : displayName;
        }
        final SessionTypeEnum sessionType = (message != null) ? message.getSessionType() : null;
        // A null message or session type becomes 0 rather than leaving the pair out, so all three
        // pairs are still built.
        final int int1 = (sessionType != null) ? sessionType.getValue() : 0;
        final int i = 0;
        final int n = 3;
        final Pair[] array = new Pair[n];
        array[i] = new Pair(StringDecoder.decode("peuhtislT"), nickname);
        array[1] = new Pair(StringDecoder.decode("account"), account);
        array[2] = new Pair(StringDecoder.decode("stossi_epney"), int1);
        return MapUtils.mapOf(array);
    }
}
