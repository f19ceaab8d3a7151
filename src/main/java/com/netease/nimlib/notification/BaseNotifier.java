/*
 * Turns IM messages into status-bar notification text and supporting data, and leaves ids, titles,
 * tap intents and acknowledgement handling to subclasses. buildContent picks its text in a fixed
 * order: the message's push content, then the configured MessageNotifierCustomization, then the
 * message's own content, and last a format string for the message type from getStrings(). The
 * customization is read from the SDK options on every call rather than stored, and getCategory
 * consults it as well. serializeMessages gives a compact JSON form of messages that a subclass can
 * attach to an intent, and getAppName supplies a title from the app's label.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ReflectionUtils;

/**
 * Subclasses share the context passed to the constructor, which getAppName uses for resource and
 * package lookups.
 */
public abstract class BaseNotifier {

    // Context
    protected Context context;

    public BaseNotifier(Context context) {
        this.context = context;
    }

    /**
     * 更新Notification数据
     *
     * @param notification 原始notification
     */
    public abstract void updateNotification(Notification notification, int number);

    /**
     * 生成category
     *
     * @param message IM消息
     * @return category
     */
    public String getCategory(IMMessage message) {
        // Returns null when no customization is configured, so callers must accept a missing
        // category.
        MessageNotifierCustomization customization = com.netease.nimlib.SdkContext.getOptions().messageNotifierCustomization;
        if (customization != null) {
            return customization.makeCategory(message);
        }
        return null;
    }

    /**
     * 生成隐藏的通知内容
     *
     * @param message  IM消息
     * @param fromNick 名称
     * @return 状态栏消息文字
     */
    public abstract CharSequence buildHiddenContent(IMMessage message, String fromNick, Map<String, IMMessage> unreadMessageMap, boolean showContent);

    /**
     * 拼装通知文字
     *
     * @param message  IM消息
     * @param fromNick 名称
     * @return 状态栏消息文字
     */
    public CharSequence buildContent(IMMessage message, String fromNick) {
        SessionTypeEnum sessionTypeEnum = message.getSessionType();

        // Push content takes priority over everything else, including the customization; null or
        // empty push content falls through to the steps below.
        if (!TextUtils.isEmpty(message.getPushContent())) {
            CustomMessageConfig config = message.getConfig();
            // Team, super-team and QChat sessions get the sender nick as a prefix unless the
            // message config turns enablePushNick off; a null config counts as enabled.
            if ((sessionTypeEnum == SessionTypeEnum.Team
                    || sessionTypeEnum == SessionTypeEnum.SUPER_TEAM
                    || sessionTypeEnum == SessionTypeEnum.QChat)
                    && (config == null || config.enablePushNick)) {
                return ReflectionUtils.newBuilder(fromNick)
                        .append(StringDecoder.decode(": "))
                        .append(message.getPushContent())
                        .toString();
            }

            return message.getPushContent();
        }

        // 先通过自定义获取状态栏消息文字
        MessageNotifierCustomization customization = com.netease.nimlib.SdkContext.getOptions().messageNotifierCustomization;
        // A compat customization may return styled CharSequence text, while a plain one returns a
        // String; an empty result from either falls through to the default text.
        if (customization != null) {
            CharSequence content = customization instanceof MessageNotifierCustomizationCompat ?
                    ((MessageNotifierCustomizationCompat) customization).makeNotifyContentChars(fromNick, message) :
                    customization.makeNotifyContent(fromNick, message);
            if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }

        // 如果自定义返回值为空则fallback到默认逻辑生成文字
        // 文本消息或内容不为空的消息
        if (message.getMsgType() == MsgTypeEnum.text ||
                !TextUtils.isEmpty(message.getContent())) {
            // Reached for any text message, even one with empty content, and for any other message
            // with non-empty content; group-like sessions get the nick prefix here without the
            // config check used for push content.
            if (sessionTypeEnum == SessionTypeEnum.Team
                    || sessionTypeEnum == SessionTypeEnum.SUPER_TEAM
                    || sessionTypeEnum == SessionTypeEnum.QChat) {
                return ReflectionUtils.newBuilder(fromNick)
                        .append(StringDecoder.decode(": "))
                        .append(message.getContent())
                        .toString();
            } else {
                return message.getContent();
            }
        }

        // 根据消息类型生成相关文字
        switch (message.getMsgType()) {
            // Only messages with no usable content reach this switch; each type's format string
            // takes the nick as its argument, except nrtc_netcall, which uses the type's own send
            // tip.
            case image:
                return String.format(getStrings().status_bar_image_message, fromNick);
            case audio:
                return String.format(getStrings().status_bar_audio_message, fromNick);
            case video:
                return String.format(getStrings().status_bar_video_message, fromNick);
            case file:
                return String.format(getStrings().status_bar_file_message, fromNick);
            case location:
                return String.format(getStrings().status_bar_location_message, fromNick);
            case notification:
                return String.format(getStrings().status_bar_notification_message, fromNick);
            case custom:
                return String.format(getStrings().status_bar_custom_message, fromNick);
            case avchat:
                return String.format(getStrings().status_bar_avchat_message, fromNick);
            case tip:
                return String.format(getStrings().status_bar_tip_message, fromNick);
            case nrtc_netcall:
                return MsgTypeEnum.nrtc_netcall.getSendMessageTip();
            default:
                return String.format(getStrings().status_bar_unsupported_message, fromNick);
        }
    }

    /**
     * 获取通知ID
     */
    public abstract int getNotifyId(IMMessage item);

    /**
     * 生成title
     *
     * @param item     IM消息
     * @return title
     */
    public abstract String buildTitle(IMMessage item, int unreadCount, Map<String, IMMessage> unreadMessageMap, String title, boolean showContent);

    /**
     * 生成PendingIntent
     */
    public abstract PendingIntent createContentIntent(Map<String, IMMessage> unreadMessageMap);

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    public String getAppName() {
        String appName;
        // A labelRes of 0 means the label has no string resource id, so the label is looked up
        // through PackageManager instead.
        if (context.getApplicationInfo().labelRes == 0) {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package yields null info, which selects the decoded fallback string
                // below instead of throwing.
                applicationInfo = null;
            }
            appName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : StringDecoder.decode(""));
        } else {
            appName = context.getString(context.getApplicationInfo().labelRes);
        }

        return appName;
    }

    /**
     * Looked up from the SDK context on each call rather than cached in this object.
     */
    public NimStrings getStrings() {
        return com.netease.nimlib.SdkContext.getNimStrings();
    }

    public String serializeMessages(List<IMMessage> messageList) {
        JSONArray arr = new JSONArray();
        // A null or empty list gives the text of an empty JSON array; null entries in the list are
        // skipped.
        if (CollectionUtils.isEmpty(messageList)) {
            return arr.toString();
        }

        for (IMMessage message : messageList) {
            if (message == null) {
                continue;
            }

            JSONObject object = new JSONObject();
            // putOpt leaves out keys whose value is null, such as a missing uuid; a failure on one
            // message, for example a null session type, is logged, and only that message is left
            // out of the array.
            try {
                object.putOpt(StringDecoder.decode("uudi"), message.getUuid());
                object.putOpt(StringDecoder.decode("sdesnosIi"), message.getSessionId());
                object.putOpt(StringDecoder.decode("synoTesspie"), message.getSessionType().getValue());
                object.putOpt(StringDecoder.decode("tiem"), message.getTime());
                arr.put(object);
            } catch (Throwable ex) {
                TaggedLogger.e(StringDecoder.decode("NteitScilyoinofta"), StringDecoder.decode("goeerttS irrxEaossrne"), ex);
            }
        }

        return arr.toString();
    }

    /**
     * Implementations receive the manager so they can cancel notifications that the
     * acknowledgement request covers.
     */
    public abstract void handleAction(NotificationManager manager, AckRequest ackRequest);
}
