/*
 * Tracks IM messages shown as status bar notifications and cancels them later, using a truncated
 * server id as the notification id. getNotifyId records each message's server id and UUID in
 * serverIdToUuid, and cancelAll and handleAction read and remove those entries, so only messages
 * passed through getNotifyId can be cancelled here. createContentIntent builds the tap intent for
 * the entrance component, attaching the first unread message in a form chosen by the SDK
 * configuration. handleAction cancels either every tracked notification or only those whose stored
 * message is covered by a session acknowledgement.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import lambdas.AvatarTag;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.exoplayer2.extractor.ts.UuidTransformer;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultNotifier extends BaseNotifier {

    /**
     * 生成Notification ID
     *
     * @param message IM消息
     * @return Notification ID
     */
    private int getNotificationId(IMMessage message) {
        // A null message yields id 0; otherwise the id is derived from the server id by
        // toNotifyId.
        return message != null ? toNotifyId(message.getServerId()) : 0;
    }

    @Override
    public void updateNotification(Notification notification, int number) {
        // 不做任何处理
    }

    @Override
    public CharSequence buildHiddenContent(IMMessage message, String fromNick, Map<String, IMMessage> unreadMessageMap, boolean showContent) {
        // A true showContent returns the fixed hidden-content string, and false builds full
        // content from the message and nick; the unread map is not consulted.
        return showContent ? getStrings().status_bar_hidden_message_content : buildContent(message, fromNick);
    }

    @Override
    public String buildTitle(IMMessage item, int unreadCount, Map<String, IMMessage> unreadMessageMap, String title, boolean showContent) {
        return showContent ? getAppName() : title;
    }

    @Override
    public int getNotifyId(IMMessage item) {
        // Recording the pair here is what lets cancelAll and handleAction find this notification
        // later; a repeated server id overwrites its UUID.
        if (item != null) {
            serverIdToUuid.put(item.getServerId(), item.getUuid());
        }

        return getNotificationId(item);
    }

    private final Map<Long, String> serverIdToUuid = new HashMap<>();

    /**
     * The cast keeps the low 32 bits, so distinct server ids can share an id: 5000000001 becomes
     * 705032705, and -7 becomes 7.
     */
    private int toNotifyId(long serverId) {
        return Math.abs((int) serverId);
    }

    @Override
    public PendingIntent createContentIntent(Map<String, IMMessage> unreadMessageMap) {
        // 准备intent
        Intent mIntent = new Intent();
        mIntent.setComponent(StatusBarNotifier.getEntranceComponent());
        IMMessage message = null;
        // With a null or empty map no message extra is attached and the request code below is 0.
        if (unreadMessageMap != null && unreadMessageMap.size() > 0) {
            // 取第一条消息
            message = (IMMessageImpl) unreadMessageMap.values().toArray()[0];
            List<IMMessage> messages = new ArrayList<>();
            messages.add(message);

            final StatusBarNotificationConfig config = com.netease.nimlib.SdkContext.getOptions().statusBarNotificationConfig;
            // A missing config or extra type falls back to MESSAGE, which takes the default
            // branch.
            NotificationExtraTypeEnum rule = config != null && config.notificationExtraType != null ?
                    config.notificationExtraType : NotificationExtraTypeEnum.MESSAGE;
            switch (rule) {
                case JSON_ARR_STR:
                    // JSON_ARR_STR stores the list as one serialized string, while every other
                    // type stores the ArrayList itself as an extra.
                    mIntent.putExtra(StringDecoder.decode("caETSTemOINsRSNeASoiYEn_mT_.OeNXTF.tn.IOCN.E"), serializeMessages(messages));
                    break;
                default:
                    mIntent.putExtra(StringDecoder.decode("caETTemOEeT_..YnRN.FsIeOXmNN.CoinTAt"), (ArrayList) messages);
                    break;
            }
        }

        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        mIntent.addFlags(603979776);
        mIntent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));

        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        TaggedLogger.d(StringDecoder.decode("UNtdcladnfoofeioitni"), StringDecoder.decode("Pnty ILTNdnIEtcldtDEi.Uig n.E|n_n.FnGRnAeegtAPFLA=FRtAtP_ GIaAeMtgULnn Bt_MiCdiIvnigeTPeeg UtennT"));

        // The request code follows the message's notification id, so taps on different messages
        // get separate pending intents, and FLAG_UPDATE_CURRENT replaces extras when the code
        // repeats.
        return PendingIntent.getActivity(context, getNotificationId(message), mIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelAll(NotificationManager mNotificationManager) {
        // keySet is a live view of the map, so iterator.remove below deletes the tracked entry
        // itself.
        final Set<Long> serverIds = serverIdToUuid.keySet();
        if (CollectionUtils.isEmpty(serverIds)) {
            TaggedLogger.d(StringDecoder.decode("UNtdcladnfoofeioitni"), StringDecoder.decode("cinniecitnitfronlioNwttcaa a hftsooi oi"));
            return;
        }

        Iterator<Long> iterator = serverIds.iterator();
        while (iterator.hasNext()) {
            // Cancels with the same tag and toNotifyId mapping that getNotifyId used.
            mNotificationManager.cancel(NotifyHelper.Manager.getTag(), toNotifyId(iterator.next()));
            iterator.remove();
        }
        TaggedLogger.d(StringDecoder.decode("UNtdcladnfoofeioitni"), StringDecoder.decode("cintsiaicoNftelaro"));
    }

    @Override
    public void handleAction(NotificationManager manager, AckRequest ackRequest) {
        // Types other than 0 and 2 are ignored.
        switch (ackRequest.getType()) {
            case 0:
                this.cancelAll(manager);
                break;

            case 2:
                // 获取缓存中的消息UUID
                final Collection<String> uuids = serverIdToUuid.values();
                if (CollectionUtils.isEmpty(serverIdToUuid.keySet())) {
                    TaggedLogger.d(StringDecoder.decode("UNtdcladnfoofeioitni"), StringDecoder.decode("roi fei ninnonihatttc vimwoofctotni eiao"));
                    break;
                }

                List<SessionAckInfo> list = ackRequest.getAckInfoList();
                if (CollectionUtils.isEmpty(list)) {
                    break;
                }

                // Tracked UUIDs are converted, their messages are loaded from the database, and
                // the result is filtered against the ack list; only surviving messages are
                // cancelled and untracked.
                final List<IMMessage> unAckMessages = CollectionUtils.filter(
                        MsgDBHelper.queryMsgListByUuid(CollectionUtils.transform(uuids, true, new UuidTransformer(4))),
                        new AvatarTag(list, 7)
                );

                for (IMMessage message : unAckMessages) {
                    final long serverId = message.getServerId();
                    manager.cancel(NotifyHelper.Manager.getTag(), toNotifyId(serverId));
                    serverIdToUuid.remove(serverId);
                }
                break;
        }
    }

    /**
     * Null messages, or messages without a session id or session type, never match; otherwise any
     * single matching ack entry is enough.
     */
    private static Boolean matchesSession(List<SessionAckInfo> list, IMMessage message) {
        if (message == null) {
            return Boolean.FALSE;
        } else {
            String sessionId = message.getSessionId();
            SessionTypeEnum sessionType = message.getSessionType();
            if (!TextUtils.isEmpty(sessionId) && sessionType != null) {
                long time = message.getTime();
                return CollectionUtils.anyMatch(list, (info) -> {
                    return matchesAckInfo(sessionId, sessionType, time, info);
                });
            } else {
                return Boolean.FALSE;
            }
        }
    }

    private static Boolean matchesAckInfo(String sessionId, SessionTypeEnum sessionType, long time, SessionAckInfo info) {
            // A message is covered when the session id and type agree and its time is not after
            // the ack time: time 1000 matches an ack at 1000, and 1001 does not.
            return info != null && sessionId.equals(info.getSessionId()) && sessionType == info.getSessionType() && time <= info.getTime();
    }

    public DefaultNotifier(Context context) {
        super(context);
    }

    /**
     * Raw List entry point that delegates to matchesSession; its elements are used as
     * SessionAckInfo, so other element types fail with ClassCastException.
     */
    public static Boolean isSameSession(List list, IMMessage message) {
        return matchesSession(list, message);
    }
}
