/*
 * Builds and posts status-bar notifications for incoming IM messages, handing per-style work to a
 * BaseNotifier picked from the configured fold style. The constructor reads the SDK status-bar
 * config, creates that holder, looks up the notification manager and sets up channels; the holder
 * stays null when the config is absent, and every public entry point then does nothing.
 * sendNotification resolves the sender name, title, content, icons and tap intent, then picks
 * sound and vibration with a short cooldown and a channel before posting. refresh and notifyAcks
 * send AckRequest objects to the same holder. State shared across calls is the fold style, the
 * holder, the last notify time and a cached app icon bitmap.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.prirerex.lib.images.CacheManager;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomizationCompat;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.superteam.SuperTeamDBHelper;
import com.netease.nimlib.team.TeamDBHelper;

import java.util.List;
import java.util.Map;

class MessageNotifier2 {

    private Context context;

    private NotificationManager notificationManager;

    /**
     * Mirrors config.notificationFoldStyle; it stays null when the constructor found no status-bar
     * config, until setFoldStyle assigns one.
     */
    private NotificationFoldStyle foldStyle;

    /**
     * Style-specific delegate that builds titles, content, ids and intents; sendNotification
     * returns early while it is null.
     */
    private BaseNotifier foldStyleHolder;


    public MessageNotifier2() {

        context = SdkContext.getContext();

        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;

        if (config != null) {
            // A missing style is written back into the shared config as ALL, so later readers of
            // the config see the same value this object uses.
            if (config.notificationFoldStyle == null) {
                config.notificationFoldStyle = NotificationFoldStyle.ALL;
            }
            foldStyle = config.notificationFoldStyle;
            initFoldStyle();
        }

        // The service name is decoded at runtime and the result is cast to NotificationManager;
        // channels are initialised right after, before any notification can be posted.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("ntiitfanocoi"));
        NotifyChannels.initChannels(context);
    }


    private NimStrings getNimStrings() {
        return SdkContext.getNimStrings();
    }


    /**
     * Zero until the first notification that passes the cooldown check; later it holds the
     * elapsedRealtime value of that notification.
     */
    private long lastNotifyTime = 0;
    /**
     * Returns true when less than 1500 ms have passed since the last notification that was
     * allowed, and in that case leaves lastNotifyTime unchanged. For example, with a previous time
     * of 10000 ms, a call at 11000 ms gives true, while a call at 11600 ms gives false and stores
     * 11600. Because of this, a burst of messages cannot keep pushing the window forward.
     */
    private boolean isInCooldown() {
        long now = SystemClock.elapsedRealtime();
        if ((now - lastNotifyTime) < 1500) {
            return true;
        }
        lastNotifyTime = now;
        return false;
    }







    /**
     * The default branch leaves any existing holder in place, so a style with no case here keeps
     * the previous delegate.
     */
    public void initFoldStyle() {
        switch (foldStyle) {
            case ALL:
                foldStyleHolder = new BadgeNotifier(context);
                break;
            case EXPAND:
                foldStyleHolder = new DefaultNotifier(context);
                break;
            case CONTACT:
                foldStyleHolder = new MessageNotifier(context);
                break;
            default:
                break;
        }
    }

    /**
     * AckRequest(0) is passed through to the holder unchanged; whatever it does with existing
     * notifications is up to the holder.
     */
    public void refresh() {
        if (foldStyleHolder != null) {
            foldStyleHolder.handleAction(notificationManager, new AckRequest(0));
        }
    }





    /**
     * A zero icon id in the config means not set, so the application's own icon is used instead.
     */
    private int getSmallIconId(StatusBarNotificationConfig config) {
        int smallIconId = config.notificationSmallIconId;
        if (smallIconId == 0) {
            smallIconId = context.getApplicationInfo().icon;
        }
        return smallIconId;
    }


    /**
     * Tries each source in order and returns the first non-empty one: the provider's name, then
     * the team or super-team nickname for team sessions, then the caller's default, and finally
     * the sender account id.
     */
    private String getDisplayName(IMMessage message, String defaultDisplayName) {
        UserInfoProvider infoProvider = SdkContext.getOptions().userInfoProvider;

        String name = null;
        if (infoProvider != null) {
            name = infoProvider.getDisplayNameForMessageNotifier(message.getFromAccount(), message.getSessionId(), message.getSessionType());
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }

        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamMember member = TeamDBHelper.queryTeamMember(message.getSessionId(), message.getFromAccount());
            if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
                return member.getTeamNick();
            }
        }

        if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            SuperTeamMember superTeamMember = SuperTeamDBHelper.queryTeamMember(message.getSessionId(), message.getFromAccount());
            if (superTeamMember != null && !TextUtils.isEmpty(superTeamMember.getTeamNick())) {
                return superTeamMember.getTeamNick();
            }
        }

        return !TextUtils.isEmpty(defaultDisplayName) ? defaultDisplayName : message.getFromAccount();
    }

    /**
     * A null style becomes ALL, and a style equal to the current one returns at once without a
     * refresh. Otherwise refresh runs first, so the old holder gets its AckRequest before
     * initFoldStyle replaces it with a delegate for the new style.
     */
    public void setFoldStyle(NotificationFoldStyle style) {
        if (this.foldStyle == null && style == null) {
            style = NotificationFoldStyle.ALL;
        } else if (style == this.foldStyle) {
            return;
        } else if (style == null) {
            style = NotificationFoldStyle.ALL;
        }

        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        if (config != null) {
            config.notificationFoldStyle = style;
        }
        this.foldStyle = style;
        this.refresh();

        initFoldStyle();
    }


    public void sendNotification(IMMessage message, Map<String, IMMessage> mAccountAndIMMessageMap, String displayName, int totalUnreadCount, boolean isSilent) {


        StatusBarNotificationConfig statusBarConfig = SdkContext.getOptions().statusBarNotificationConfig;

        // Both the config and the delegate are needed for every step below, so the method logs
        // which one is missing and posts nothing.
        if (statusBarConfig == null || foldStyleHolder == null) {
            Logger.log(String.format(StringDecoder.decode("suiiltoi%tf %cllaysnnnSt iybrgoeo li o ttfahntsu o csnwibNaiflu BS"),
                    (statusBarConfig == null), (foldStyleHolder == null)));
            return;
        }

        String preferredDisplayName = getDisplayName(message, displayName);

        String title = getTitle(message, preferredDisplayName);
        String style_title;

        // With hideContent set, the title is a fixed hidden-message string and the holder is still
        // told to hide the content text.
        if (statusBarConfig.hideContent) {
            style_title = foldStyleHolder.getStrings().status_bar_hidden_message_title;
        } else {
            style_title = foldStyleHolder.buildTitle(message, totalUnreadCount, mAccountAndIMMessageMap, title, statusBarConfig.titleOnlyShowAppName);
        }

        CharSequence content = foldStyleHolder.buildHiddenContent(message, preferredDisplayName, mAccountAndIMMessageMap, statusBarConfig.hideContent);

        int notifyId = foldStyleHolder.getNotifyId(message);
        CharSequence ticker = getTicker(message, preferredDisplayName, title);
        int smallIconId = getSmallIconId(statusBarConfig);
        // Verify resource ids are valid before constructing notification
        try {
            // If fetching the drawable for the configured icon throws anything, the notification
            // falls back to the application icon instead of failing.
            context.getResources();
            CacheManager.getDrawable(smallIconId);
        } catch (Throwable e) {
            smallIconId = context.getApplicationInfo().icon;
        }

        long timestamp = message.getTime();

        Bitmap largeIcon = getLargeIcon(statusBarConfig, message, mAccountAndIMMessageMap);

        String category = foldStyleHolder.getCategory(message);

        // 构建PendingIntent
        PendingIntent pendingIntent = buildPendingIntent(mAccountAndIMMessageMap);
        // This return and the one above both happen before isInCooldown, so a notification that is
        // skipped does not start a new cooldown window.
        if (pendingIntent == null) {
            Logger.log(StringDecoder.decode("suiitwreeoNdnt napuaItnSgB yohlsftntln"));
            return;
        }

        // 是否需要响铃, 冷却时间内不响铃也不震动.
        boolean inCooldown = isInCooldown();
        // During the cooldown, ring and vibrate are both forced off, while the notification itself
        // is still posted.
        boolean ring = statusBarConfig.ring && !inCooldown;
        boolean vibrate = statusBarConfig.vibrate && !inCooldown;

        String channelId = NotifyChannels.getChannelId(context, isSilent, inCooldown, ring, vibrate);

        // Used only when NotifyChannels gives no channel id. Inside the first branch at least one
        // of ring or vibrate is true: the branch needs config.ring or config.vibrate and no
        // cooldown, and each flag equals its config value when there is no cooldown. Silent
        // messages, cooldowns and configs with both options off all use the silent channel.
        if (!CommonUtils.isNotEmpty(channelId)) {
            if (!isSilent && ((statusBarConfig.ring || statusBarConfig.vibrate) && !inCooldown)) {
                if (ring && vibrate) {
                    channelId = NotifyChannels.getRingAndVibrateChannel(context); // 默认 - 响铃和震动
                } else if (ring) {
                    channelId = NotifyChannels.getRingChannel(context); // 仅响铃
                } else if (vibrate) {
                    channelId = NotifyChannels.getVibrateChannel(context); // 仅震动
                }
            } else {
                channelId = NotifyChannels.getSilentChannel(context); // 系统最低，无响铃和震动
            }
        }
        com.netease.nimlib.notification.compat.builder.NotificationBuilder notificationBuilder = new com.netease.nimlib.notification.compat.builder.NotificationBuilder(context, channelId);

        notificationBuilder.setContentTitle(style_title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(ticker).setSmallIcon(smallIconId)
                .setWhen(timestamp)
                .setLargeIcon(largeIcon)
                .setColor(statusBarConfig.notificationColor)
                .setCategory(category);

        // 设定提醒方式
        applyAlerts(ring && !isSilent, vibrate && !isSilent, statusBarConfig, notificationBuilder);
        Notification notification = notificationBuilder.build();
        Logger.log(String.format(StringDecoder.decode("suif ySNtn:afagwttrsottneBcs  y%itaioricohoao"), notification.category));

        // 交给子类处理Notification
        foldStyleHolder.updateNotification(notification, totalUnreadCount);
        notificationManager.notify(NotifyHelper.Manager.getNotificationTag(), notifyId, notification);
    }


    /**
     * Wraps the acks in AckRequest(2) and forwards it only when a holder exists; with no
     * status-bar config the acks are dropped.
     */
    public void notifyAcks(List<SessionAckInfo> acks) {

        AckRequest request = new AckRequest(2);
        request.setAckInfoList(acks);

        if (foldStyleHolder != null) {
            foldStyleHolder.handleAction(notificationManager, request);
        }
    }

    private PendingIntent buildPendingIntent(Map<String, IMMessage> mAccountAndIMMessageMap) {

        PendingIntent pendingIntent = foldStyleHolder.createContentIntent(mAccountAndIMMessageMap);

        return pendingIntent;
    }








    /**
     * A customization that implements the compat interface supplies a CharSequence through
     * makeTickerChars; otherwise makeTicker is used. An empty result falls back to the SDK ticker
     * format filled with the title.
     */
    private CharSequence getTicker(IMMessage message, String displayName, String title) {

        MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;

        if (customization != null) {
            CharSequence text;

            if (customization instanceof MessageNotifierCustomizationCompat) {
               text = ((MessageNotifierCustomizationCompat)customization).makeTickerChars(displayName,message);
            } else {
                text = customization.makeTicker(displayName, message);
            }

            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }

        return String.format(getNimStrings().status_bar_ticker_text, title);
    }

    /**
     * P2P titles use the resolved nickname, and sessions of any other kind fall back to the
     * application label. For team sessions, an empty stored name is replaced by the configured
     * custom title when there is one. Only a null result falls back to the team id, so an empty,
     * non-null name is returned as it is.
     */
    private String getTitle(IMMessage message, String nick) {

        UserInfoProvider infoProvider = SdkContext.getOptions().userInfoProvider;

        if (infoProvider != null) {
            String title = infoProvider.getDisplayTitleForMessageNotifier(message);
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }

        SessionTypeEnum sessionType = message.getSessionType();
        if (sessionType == SessionTypeEnum.P2P) {
            return nick;
        }

        if (sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM) {
            String teamId = message.getSessionId();
            String teamName;
            if (sessionType == SessionTypeEnum.Team) {
                teamName = TeamDBHelper.queryTeamName(teamId);
            } else {
                teamName = SuperTeamDBHelper.queryTeamName(teamId);
            }
            if (TextUtils.isEmpty(teamName)) {
                teamName = getTeamTitleFallback(teamName);
            }
            if (teamName != null) {
                return teamName;
            }

            return teamId;
        }

        return context.getString(context.getApplicationInfo().labelRes);
    }

    private String getTeamTitleFallback(String teamName) {

        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;

        if (config != null && !TextUtils.isEmpty(config.customTitleWhenTeamNameEmpty)) {
            return config.customTitleWhenTeamNameEmpty;
        }

        return teamName;
    }


    /**
     * Returns null with no user info provider, including for Ysf sessions, even though those use a
     * separate provider. It also returns null when the badge style covers more than one entry in
     * the map, so the large icon becomes the app icon.
     */
    private Bitmap getAvatar(IMMessage message, Map<String, IMMessage> mAccountAndIMMessageMap) {


        UserInfoProvider infoProvider = SdkContext.getOptions().userInfoProvider;

        if (infoProvider == null) {
            return null;
        }

        if (foldStyleHolder instanceof BadgeNotifier && mAccountAndIMMessageMap.size() > 1) {
            return null;
        }

        if (message.getSessionType() == SessionTypeEnum.P2P) {
            return infoProvider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, message.getFromAccount());
        }

        if (message.getSessionType() == SessionTypeEnum.Team) {
            return infoProvider.getAvatarForMessageNotifier(SessionTypeEnum.Team, message.getSessionId());
        }

        if (message.getSessionType() == SessionTypeEnum.SUPER_TEAM) {
            return infoProvider.getAvatarForMessageNotifier(SessionTypeEnum.SUPER_TEAM, message.getSessionId());
        }

        if (message.getSessionType() == SessionTypeEnum.Ysf) {
            return SdkContext.getYsfUserInfoProvider().getAvatarForMessageNotifier(SessionTypeEnum.Ysf, message.getFromAccount());
        }

        if (message.getSessionType() == SessionTypeEnum.QChat) {
            return infoProvider.getAvatarForMessageNotifier(SessionTypeEnum.QChat, message.getFromAccount());
        }

        return null;
    }

    /**
     * Lights use the platform default unless a full LED setup is configured. For example, with no
     * LED, ring with no custom sound, and vibrate, defaults is DEFAULT_LIGHTS | DEFAULT_VIBRATE |
     * DEFAULT_SOUND, which is 4 | 2 | 1 = 7. A custom sound string is set as a URI and leaves
     * DEFAULT_SOUND out.
     */
    private void applyAlerts(boolean ring, boolean vibrate, StatusBarNotificationConfig config, com.netease.nimlib.notification.compat.builder.NotificationBuilder builder) {

        boolean useDefaultLight = !hasLed(config);
        int defaults = useDefaultLight ? Notification.DEFAULT_LIGHTS : 0;

        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        if (ring) {
            if (config.notificationSound != null) {

                builder.setSound(Uri.parse(config.notificationSound));

            } else {

                defaults |= Notification.DEFAULT_SOUND;

            }
        }

        builder.setDefaults(defaults);

        if (!useDefaultLight) {
            applyLed(builder, config);
        }
    }

    /**
     * An LED counts as configured only when the color is not -1 and both the on and off durations
     * are positive. For example, a color of 0xFF00FF00 with 500 ms on and 0 ms off counts as not
     * configured.
     */
    private boolean hasLed(StatusBarNotificationConfig config) {
        return !(config.ledARGB == -1 || config.ledOnMs <= 0 || config.ledOffMs <= 0);
    }

    private void applyLed(com.netease.nimlib.notification.compat.builder.NotificationBuilder builder, StatusBarNotificationConfig config) {
        builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
    }

    /**
     * Caches the application icon bitmap after the first successful load and keeps it for the life
     * of this object.
     */
    private Bitmap appBitmap;
    /**
     * Hidden content skips the avatar lookup entirely. When the app icon is not a BitmapDrawable,
     * appBitmap stays null and this returns null, so the icon is loaded again on the next call.
     */
    private Bitmap getLargeIcon(StatusBarNotificationConfig config, IMMessage message, Map<String, IMMessage> mAccountAndIMMessageMap) {

        Bitmap avatarBitmap = null;
        if (!config.hideContent) {
            avatarBitmap = getAvatar(message,mAccountAndIMMessageMap);
        }

        if (avatarBitmap != null) {

            return avatarBitmap;

        } else {

            if (appBitmap != null) {
                return appBitmap;
            }

            PackageManager pm = context.getPackageManager();
            Drawable icon = context.getApplicationInfo().loadIcon(pm);

            if (icon == null) {
                return null;
            }

            if (icon instanceof BitmapDrawable) {
                appBitmap = ((BitmapDrawable) icon).getBitmap();
            }

        }
        return appBitmap;
    }
}
