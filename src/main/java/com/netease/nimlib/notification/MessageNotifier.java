/*
 * Keeps one status-bar notification per chat session and removes it when the session is
 * acknowledged. sessionCounts is the state all methods share. It is keyed by session id plus
 * session type, and each entry holds the notification id, the message count and the latest message
 * time. getNotifyId creates or updates an entry, buildTitle reads its count, handleAction and
 * cancelAll cancel notifications and drop entries, and createContentIntent builds the tap intent
 * from the first message it is given.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MessageNotifier extends BaseNotifier {
    /**
     * 保存该消息的id。如果两个消息是同一个人发送，则保持之前的id。没消息来一次，这个数字+1
     * 值是对应id，count，发送时间
     */
    private final HashMap<String, long[]> sessionCounts = new HashMap<>();

    public MessageNotifier(Context context) {
        super(context);
    }

    @Override
    public CharSequence buildHiddenContent(IMMessage std, String title, Map<String, IMMessage> notiMsgs, boolean whoCareMsg) {
        // When whoCareMsg is set, a fixed hidden-content string replaces the message text, so the
        // notification shows nothing from the message itself.
        if (whoCareMsg)
            return getStrings().status_bar_hidden_message_content;
        else
            return buildContent(std, title);
    }

    @Override
    public String buildTitle(IMMessage std, int charSequence, Map<String, IMMessage> notiMsgs, String title, boolean whoCareMsg) {
        // A null message or a hidden message falls back to the app name, so no session lookup is
        // done.
        if (std == null || whoCareMsg) return getAppName();
            String key = buildSessionKey(std.getSessionId(), std.getSessionType());
            long[] counts = sessionCounts.get(key);
            // Each entry starts at count 1, so any known session passes this check. For example,
            // an entry with count 3 formats the title together with the number 4.
            if(counts != null && counts[1] >= 1){
                return String.format(Locale.getDefault(), StringDecoder.decode("%(ds)%"), title, counts[1] + 1);
            }
            return title;
    }

    @Override
    public void updateNotification(Notification notification, int msgCount) {

    }

    /**
     * 同一会话复用同一个通知id，并累计该会话的消息数
     */
    @Override
    public int getNotifyId(IMMessage std) {
        String key = buildSessionKey(std.getSessionId(), std.getSessionType());
        // This timestamp is kept in slot 2 and later compared against ack times in checkAckTime.
        long mTime = std.getTime();

        long[] counts = sessionCounts.get(key);
        if (counts != null) {
            // A repeat message in the same session keeps its id, so the existing notification is
            // replaced rather than a new one being added.
            counts[1]++;// count +1
            counts[2] = mTime; // 更新服务器时间戳
            return (int) counts[0];
        }
        // A new id is one more than the largest id in use, so the first session gets 0 and the
        // second gets 1.
        int id = 0;
        // The largest id in use decides the next one, and freed ids are not reused. With ids 0 and
        // 2 in use, the next session gets 3.
        for (long[] v : sessionCounts.values()) {
            if (v[0] >= id) id = (int) v[0] + 1;
        }
        // The slot layout is id, count, time. handleAction and checkAckTime read it by these
        // indexes.
        long s[] = {id, 1, mTime};
        sessionCounts.put(key, s);
        return id;
    }

    private int getNotificationId(IMMessageImpl msg) {
        // The server id is cast to int and made non-negative for use as the PendingIntent request
        // code. Without a message, 0 is used.
        return msg != null ? Math.abs((int) msg.getServerId()) : 0;
    }

    private String buildSessionKey(String sessionId, SessionTypeEnum sessionType) {
        // Both id and type go into the key, so sessions that share an id but differ in type get
        // separate entries and notifications.
        return String.format(StringDecoder.decode("%%|ss"), sessionId, sessionType);
    }

    @Override
    public PendingIntent createContentIntent(Map<String, IMMessage> messages) {
        Intent intent = new Intent();
        intent.setComponent(StatusBarNotifier.getEntranceComponent());
        IMMessageImpl msg1 = null;
        if (messages != null && messages.size() > 0) {
            // Only one message is attached: whichever value the map's iteration order yields
            // first.
            msg1 = (IMMessageImpl) messages.values().toArray()[0];
            ArrayList<IMMessage> msgs = new ArrayList<>();
            msgs.add(msg1);
            StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
            // With no config or no extra type set, MESSAGE is used, which falls to the default
            // branch and puts the list itself in the intent.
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
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaggedLogger.d(StringDecoder.decode("CoinlitNoeidnfFataottoccd"), StringDecoder.decode("Pnty ILTNdnIEtcldtDEi.Uig n.E|n_n.FnGRnAeegtAPFLA=FRtAtP_ GIaAeMtgULnn Bt_MiCdiIvnigeTPeeg UtennT"));
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        // FLAG_IMMUTABLE is required when targeting Android 12 and later.
        return PendingIntent.getActivity(context, getNotificationId(msg1), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void cancelAll(NotificationManager manager) {
        // Removing entries through the iterator clears the map while it is being walked, without a
        // ConcurrentModificationException.
        Iterator<long[]> temp = sessionCounts.values().iterator();
        while (temp.hasNext()) {
            long[] removedCancel = temp.next();
            manager.cancel(NotifyHelper.Manager.getTag(), (int) removedCancel[0]);
            temp.remove();
        }
    }

    @Override
    public void handleAction(NotificationManager manager, AckRequest ack) {
        switch (ack.getAckType()) {
            // Ack type 0 clears every session. Type 2 clears only the listed sessions, and any
            // other type is ignored.
            case 0:
                cancelAll(manager);
                break;
            case 2:
                if (sessionCounts == null || sessionCounts.isEmpty()) {
                    TaggedLogger.d(StringDecoder.decode("CoinlitNoeidnfFataottoccd"), StringDecoder.decode("roi fei ninnonihatttc vimwoofctotni eiao"));
                    return;
                }

                List<SessionAckInfo> infos = ack.getSessionAckInfos();
                if (CollectionUtils.isEmpty(infos)) {
                    // 接收到空ack info，不做消息处理
                    return;
                }

                // Only sessions whose cached latest message is not newer than the ack are kept for
                // cancelling, so messages that arrived after the ack stay visible.
                List<SessionAckInfo> needCancel = CollectionUtils.filter(infos, ackInfo -> checkAckTime(ackInfo));


                for (SessionAckInfo info : needCancel) {
                    String key = buildSessionKey(info.getSessionId(), info.getSessionType());
                    long[] temp = sessionCounts.get(key);
                    if (temp != null && temp.length != 0) {
                        manager.cancel(NotifyHelper.Manager.getTag(), (int) temp[0]);
                        // Dropping the entry means the next message in this session starts over at
                        // count 1 and gets a fresh id.
                        sessionCounts.remove(key);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断Ack时间是否不早于本地缓存的时间
     */
    private Boolean checkAckTime(SessionAckInfo ack) {
        if (ack == null) {
            return false;
        }

        String sessionId = ack.getSessionId();
        SessionTypeEnum sessionType = ack.getSessionType();

        if (TextUtils.isEmpty(sessionId) || sessionType == null) {
            return false;
        }

        long ackTime = ack.getTime();
        String key = buildSessionKey(sessionId, sessionType);
        long[] msgNotifyInfo = sessionCounts.get(key);
        if (msgNotifyInfo == null || msgNotifyInfo.length < 3) {
            return false;
        }

        // Suppose the cached time is 1000. An ack at 1000 or later returns true, while an ack at
        // 999 returns false.
        return msgNotifyInfo[2] <= ackTime;
    }


}
