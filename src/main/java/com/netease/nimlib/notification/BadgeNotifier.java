/*
 * Runs the badge style of status-bar notification, where every message shares notification id 0 so
 * each new arrival replaces one summary entry. Once more than one message is pending, the title
 * and content switch to app-name and multi-message wording, and the tap intent carries all pending
 * messages. updateNotification tries to set a badge count through a vendor field reached by
 * reflection. The static lastAckInfo records the session of the last notified message and is
 * cleared together with the notification in cancelBadge.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.SessionAckInfoImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class BadgeNotifier extends BaseNotifier {
    /**
     * Static, so every BadgeNotifier shares it; set in getNotifyId and reset to null in
     * cancelBadge.
     */
    private static SessionAckInfo lastAckInfo;
    /**
     * Null until the first badge attempt, then true after a successful reflective call or false
     * after any failure, which stops later attempts on this instance.
     */
    private Boolean badgeSupported;

    public BadgeNotifier(Context context) {
        super(context);
    }


    @Override
    public CharSequence buildHiddenContent(IMMessage std, String title, Map<String, IMMessage> msgMap, boolean whoCareMsg) {
        if (msgMap == null) {
            return StringDecoder.decode("");
        }
        // With one message, the content is the hidden placeholder when whoCareMsg is set and the
        // normal content otherwise. With, say, 3 messages, it is the multi-message string
        // formatted with 3.
        return msgMap.size() == 1 ? whoCareMsg ? getStrings().status_bar_hidden_message_content
                : buildContent(std, title) : String.format(getStrings().status_bar_multi_messages_incoming, msgMap.size());
    }

    @Override
    public String buildTitle(IMMessage std, int charSequence, Map<String, IMMessage> msgMap, String title, boolean whoCareMsg) {
        // Every case other than exactly one message without whoCareMsg shows the app name.
        if (msgMap == null || msgMap.size() != 1 || whoCareMsg) {
            title = getAppName();
        }
        else if ((charSequence = Math.min(charSequence, 99)) > 1) {
            // Reached with exactly one message: the count is capped at 99 and shown only above 1.
            // So 5 gives title(5), 150 gives title(99), and 1 leaves the title as is.
            title = title + "(" + charSequence + ")";
        }
        return title;
    }

    @Override
    public int getNotifyId(IMMessage imMessage) {
        // Always returns 0, so every message posts to the same notification slot that cancelBadge
        // later cancels.
        lastAckInfo = new SessionAckInfoImpl(imMessage.getSessionType(), imMessage.getSessionId(), imMessage.getTime());
        return 0;
    }

    @Override
    public PendingIntent createContentIntent(Map<String, IMMessage> messages) {
        Intent intent = new Intent();
        intent.setComponent(StatusBarNotifier.getEntranceComponent());
        //点击消息需要传的参数。
        ArrayList<IMMessage> msgs = new ArrayList<>(messages.values());
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        // Falls back to MESSAGE when there is no status-bar config or the config names no extra
        // type.
        NotificationExtraTypeEnum extraType = config == null || config.notificationExtraType == null ? NotificationExtraTypeEnum.MESSAGE : config.notificationExtraType;
        switch (extraType) {
            case JSON_ARR_STR:
                String msgJson = serializeMessages(msgs);
                intent.putExtra(StringDecoder.decode("caETSTemOINsRSNeASoiYEn_mT_.OeNXTF.tn.IOCN.E"), msgJson);
                break;
            default:
                intent.putExtra(StringDecoder.decode("caETTemOEeT_..YnRN.FsIeOXmNN.CoinTAt"), msgs);
                break;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaggedLogger.d(StringDecoder.decode("FtoonfdtiNdialocei"), StringDecoder.decode("Pnty ILENdnIEtcldtNEi.Uig n.L|n_n.FnGRnAeegtCPFLA=FRtAtP_ GIaAeMtgULnn Bt_MiCdiIvnigeTAeeg CtennT"));
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code, so the
        // new message list is the one delivered.
        return PendingIntent.getActivity(context, NotifyHelper.Manager.getRequestCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancelBadge(NotificationManager manager) {
        manager.cancel(NotifyHelper.Manager.getTag(), 0);
        lastAckInfo = null;
    }

    @Override
    public void handleAction(NotificationManager manager, AckRequest ack) {
        // Only ack type 0 clears the badge notification; other types are ignored.
        switch (ack.getAckType()) {
            case 0:
                cancelBadge(manager);
        }
    }

    @Override
    public void updateNotification(Notification notification, int msgCount) {
        if (badgeSupported == null || badgeSupported) { // 如果了解到当前设备不支持badge显示，则不要进行badge设置
            try {
                // 非标准Android支持，通过反射调用extraNotification上的方法
                Field extraNotificationField = notification.getClass().getDeclaredField("extraNotification");
                // The field must be declared on the notification's runtime class. If it is absent,
                // null or inaccessible, the exception below marks badges as unsupported.
                Object extraNotification = extraNotificationField.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod(StringDecoder.decode("sgtosMtnesCeeua"), int.class);
                method.invoke(extraNotification, msgCount);
                badgeSupported = true;
            } catch (Exception e) {
                // Any failure disables further badge attempts for this notifier, and nothing is
                // logged.
                badgeSupported = false;
            }
        }
    }

}
