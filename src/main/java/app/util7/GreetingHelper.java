/*
 * Decides from the current user's purchase flag whether a greeting may be sent. It builds and
 * sends a peer-to-peer text greeting tagged with channel extensions, and reports analytics both
 * for the sent message and for the greeting request's result. SayHiSender uses all three: it sends
 * the flag to the API, sends the message on success and logs the result.
 */
package app.util7;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.analytics2.CallEventParams;
import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.chat.session.MessageSender;
import app.user3.UserManager;
import app.chat.extra.MessageExtraKey;
import log.api.Analytics;
import app.greeting.TokenSource;

public final class GreetingHelper {

    /**
     * Returns 0 only when a current user exists and neverPurchase() is true. A null user gives 1,
     * so an unknown user counts as having purchased.
     */
    public static int hasPurchased() {
        UserManager.INSTANCE.getClass();
        UserInfo value = UserManager.getCurrentUser();
        boolean z = false;
        if (value != null && value.neverPurchase()) {
            z = true;
        }
        return !z ? 1 : 0;
    }

    public static IMMessage sendGreeting(String str, String str2, TokenSource tokenSource) {
        UserManager.INSTANCE.getClass();
        UserInfo value = UserManager.getCurrentUser();
        // This is the same check as in hasPurchased: a never-purchased user gets null and nothing
        // is sent, while a null current user still proceeds.
        if (value != null && value.neverPurchase())
            return null; // 如果未购买，这里不做任何操作

        // str is the P2P session id (the recipient) and str2 is the message text.
        IMMessage message = MessageBuilder.createTextMessage(str, SessionTypeEnum.P2P, str2);
        // Both extension keys receive the same value from the token source.
        MessageExtraKey.putExtension(message, MessageExtraKey.KeyWay, tokenSource.getValue()); // 更新消息渠道
        MessageExtraKey.putExtension(message, MessageExtraKey.KeyMsgFrom, tokenSource.getValue()); // 更新消息上报渠道参数
        String uid = UserManager.getUid();
        String sessionId = message.getSessionId();

        String name = message.getMsgType().name();
        // The analytics event always uses FromGreeting as its source, whatever tokenSource was
        // passed in.
        TokenSource from = TokenSource.FromGreeting;

        String uuid = message.getUuid();
        long time = message.getTime();
        EventBuilder buildMessageEvent = CallEventParams.buildMessageEvent(uid, sessionId, name, from, uuid, time);
        // The event is dispatched before sendMessage is called, so it is reported even if sending
        // fails later.
        Analytics.EventDispatcher.dispatchEvent(buildMessageEvent, false, 3); // 上报打招呼信息
        MessageSender.sendMessage(message, false, true, null);
        return message;
    }

    public static final void logGreetingResult(String str, Integer num, String str2) {
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("gntdeeselur_r_tse"));
        // The key comes from ListHelper.reportKey, which is also given the builder and str. The
        // status is stored as a string, so a null num becomes "null".
        eventBuilder.putParam(ListHelper.reportKey("tiudrtea_g", eventBuilder, str, "sautst"), String.valueOf(num));
        eventBuilder.putParam(StringDecoder.StringDecoder.decode("mgs"), str2);

        Analytics.EventDispatcher.dispatchEvent(eventBuilder, false, 3);
    }

}
