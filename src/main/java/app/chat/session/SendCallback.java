/*
 * The outcome of MessageSender.sendMessage: an SDK error code, or the sent message.
 */
package app.chat.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SendCallback {
    void onFailed(int i);

    void onSuccess(IMMessage iMMessage);
}
