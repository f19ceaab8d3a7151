/*
 * Decides whether incoming IM messages should raise status-bar notifications and hands the chosen
 * ones to a MessageNotifier2 poster. Static entry points such as postMessagesWithPermission and
 * postMessages pick messages by fold style. A lazily created singleton then runs dispatchMessage,
 * which checks push pauses, the configured filter, force-push options, the notify switch, team
 * muting, the visible session and the quiet-hours window. Messages that pass are recorded per
 * session in pendingMessages along with a running unread total. The ack, session-activation and
 * refresh paths trim or clear that shared state, and several instance operations run through
 * runTimed, which logs how long each step took.
 */
package com.netease.nimlib.notification;

import StringDecoder.StringDecoder;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.TimeMonitor;
import com.netease.nimlib.util.PermissionUtils;
import com.netease.nimlib.plugin.interact.IMixPushInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;
import com.netease.nimlib.sdk.NimPermissionRequester;
import com.netease.nimlib.sdk.NimPermissionResultCallback;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.SessionKeys;
import com.netease.nimlib.team.TeamNotifyFilter;
import com.netease.nimlib.user.UserCache;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 状态栏消息提醒，对收到和读取的消息做合适的UI处理
 */
public class StatusBarNotifier {

    /**
     * Created on first use by getInstance; the constructor registers a broadcast receiver, so
     * creating it has side effects.
     */
    private static StatusBarNotifier instance;
    protected Context context = SdkContext.getContext(); // 需要android的context可以直接用这个。
    /**
     * Running unread total passed to the poster; addPendingMessage clamps it at zero and
     * clearState resets it.
     */
    private int unreadCount;
    /**
     * Holds one entry per session key from SessionKeys.makeKey; a later message in the same
     * session replaces the earlier value but keeps its original insertion position.
     */
    private Map<String, IMMessage> pendingMessages = new LinkedHashMap<>();
    private MessageNotifier2 poster;
    /**
     * Stored as hour*100+minute, so 22:30 becomes 2230; -1 means not parsed yet, which lets
     * parseDownTime read the config only once.
     */
    private int quietStartTime = -1; // 免打扰开始时间
    private int quietEndTime = -1; // 免打扰结束时间
    /**
     * Reused on every isInDownTime call and set to the current time each time.
     */
    private Calendar calendar = Calendar.getInstance();
    private ComponentName entranceComponent;// notification点击事件对应页面

    /**
     * Skips the status-bar config and permission checks made in postMessagesWithPermission; it is
     * also the path used after a permission grant.
     */
    public static void postMessages(List<? extends IMMessage> messages, String displayName, int unreadCount) {
        postByFoldStyle(messages, displayName, unreadCount);
    }

    /**
     * Registering the receiver also marks the session visible; the entrance component is then
     * resolved from config, and the poster is created last.
     */
    private StatusBarNotifier() {
        registerReceivers();
        initEntranceComponent();
        poster = new MessageNotifier2();
    }

    private static StatusBarNotifier getInstance() {
        if (instance == null) {
            instance = new StatusBarNotifier();
        }

        return instance;
    }

    private static boolean hasStatusBarConfig() {
        return SdkContext.getOptions().statusBarNotificationConfig != null;
    }

    private boolean isMixPushPaused() {
        IMixPushInteract interact = (IMixPushInteract) InteractRegistry.getInstance().get(IMixPushInteract.class);
        return interact != null && interact.isPushPaused();
    }

    private boolean isQChatPushPaused() {
        IMixPushInteract interact = (IMixPushInteract) InteractRegistry.getInstance().get(IMixPushInteract.class);
        return interact != null && interact.isQChatPushPaused();
    }

    private boolean isDownTimeNotificationEnabled() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        // With no config, down-time notifications count as enabled.
        return config == null ? true : config.downTimeEnableNotification;
    }

    /**
     * Passes resetState to runTimed, which runs it at once, so a refresh clears every pending
     * session, not only the current one.
     */
    private synchronized void postDelayedRefresh() {
        Runnable runnable = () -> resetState();
        runTimed(runnable, StringDecoder.decode("caerl"));
    }

    /**
     * Resets the poster, the unread total and all pending sessions together so they stay in step.
     */
    private void clearState() {
        poster.refresh();
        unreadCount = 0;
        pendingMessages.clear();
    }

    private boolean isInDownTime() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        if (config == null) {
            return false;
        }

        if (!config.downTimeToggle) {
            return false;
        }
        // Passes force=false, so the config times are parsed only on the first call; later changes
        // arrive through updateDownTime.
        parseDownTime(config.downTimeBegin, config.downTimeEnd, false);
        // 起止时间都为0表示二次免打扰不生效
        if (quietStartTime == 0 && quietEndTime == 0) {
            return false;
        }
        // 更新时间
        calendar.setTimeInMillis(System.currentTimeMillis());
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
        // Bounds are inclusive. For a same-day window of 900 to 1800, 12:30 (1230) is quiet. When
        // start is after end the window wraps past midnight: with 2300 and 700, 01:15 (115) is
        // quiet and 22:30 (2230) is not.
        if (quietStartTime <= quietEndTime) {
            return now >= quietStartTime && now <= quietEndTime;
        } else {
            // 23:00 -> 07:00
            return now >= quietStartTime || now <= quietEndTime;
        }
    }

    private void initEntranceComponent() {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        if (config == null) {
            return;
        }

        // With no entrance class, the app's launch component is used, or null if the package has
        // no launch intent; otherwise the component is built from the configured class.
        Class<?> clazz = config.notificationEntrance;
        if (clazz == null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            entranceComponent = intent != null ? intent.getComponent() : null;
        }
        if (entranceComponent == null && clazz != null) {
            entranceComponent = new ComponentName(context, clazz);
        }
    }

    private void registerReceivers() {
        // notification receiver
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent it) {
                // Only the three actions added to the filter below reach this receiver.
                if (it.getAction().equals(StringDecoder.decode("aicEN.t_dnUTeSraEtPnR.n.iditnESooR"))) {
                    handleSessionActive();
                } else if (it.getAction().equals(StringDecoder.decode("aicRdenOnoNnCiirtoSt_Ea..N.dEtn"))) {
                    // The second action counts as session activation only when the keyguard is not
                    // in restricted input mode.
                    KeyguardManager kgm = (KeyguardManager) ctx.getSystemService(StringDecoder.decode("kegraydu"));
                    if (!kgm.inKeyguardRestrictedInputMode()) {
                        handleSessionActive(); // 系统解锁
                    }
                } else if (it.getAction().equals(StringDecoder.decode("aicRnto_dtN.nFtEeEnFiidCSOoa.r.n"))) {
                    // While the session is invisible, dispatchMessage no longer compares incoming
                    // messages with SdkStatus.getCurrentSession.
                    SdkStatus.setSessionVisible(false);
                }
            }
        };
        // The session is marked visible by default, before any broadcast arrives.
        SdkStatus.setSessionVisible(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode("aicRnto_dtN.nFtEeEnFiidCSOoa.r.n"));
        filter.addAction(StringDecoder.decode("aicRdenOnoNnCiirtoSt_Ea..N.dEtn"));
        filter.addAction(StringDecoder.decode("aicEN.t_dnUTeSraEtPnR.n.iditnESooR"));
        // A registration failure is logged and swallowed, so the notifier keeps working but never
        // reacts to these broadcasts.
        try {
            SdkContext.getContext().registerReceiver(receiver, filter);
            TaggedLogger.info(StringDecoder.decode("MosfesreegitaiN"), StringDecoder.decode("rRecseereevigitr"));
        } catch (Throwable e) {
            TaggedLogger.error(StringDecoder.decode("MosfesreegitaiN"), StringDecoder.decode("rR iircoegrrsrreeevtee"), e);
        }
    }

    private void handleSessionActive() {
        SdkStatus.setSessionVisible(true);
        // 若当前会话有notification则清除
        String currentSession = SdkStatus.getCurrentSession();
        // Refreshes only when the now-visible session has a pending notification; the refresh then
        // clears every pending session.
        if (!TextUtils.isEmpty(currentSession) && pendingMessages.containsKey(currentSession)) {
            refreshNotifications();
        }
    }

    private void resetState() {
        clearState();
    }

    /**
     * A message is notifiable unless it is outgoing, carries a config with enablePush off, or is
     * of notification type; each rejection is logged.
     */
    private static boolean isNotifiable(IMMessage message) {
        // 出方向的消息不提醒
        if (message.getDirect() == MsgDirectionEnum.Out) {
            Logger.logNotify(StringDecoder.decode("Mon .cMt.grhg(DEsise eOtPe=ie stcsetsmeggtuenerum NiaDe=dnias)ofireu"));
            return false;
        }

        if (message.getConfig() != null && !message.getConfig().enablePush) {
            Logger.logNotify(StringDecoder.decode("Mon ibfaesfllNeCnatPgusenseheed.sgPi)i(feuehotas r eg"));
            return false;
        }

        if (message.getMsgType() == MsgTypeEnum.notification) {
            Logger.logNotify(StringDecoder.decode("Mon  EintepTniNd eia enaisgfehporMceseu.iufmPt=tgse=toysy"));
            return false;
        }

        return true;
    }

    /**
     * Scans from the end, so the newest notifiable message wins; returns null for an empty list or
     * when none qualifies.
     */
    private static IMMessage lastNotifiableMessage(List<? extends IMMessage> messages) {
        IMMessage message = null;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (isNotifiable(messages.get(i))) {
                message = messages.get(i);
                break;
            }
        }

        return message;
    }

    private static void postByFoldStyle(List<? extends IMMessage> messages, String displayName, int unreadCount) {
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        // Reads the config without a null check, so callers must ensure
        // statusBarNotificationConfig is set.
        NotificationFoldStyle style = config.notificationFoldStyle;
        switch (style) {
            case EXPAND:
            case CONTACT:
                // Batch mode is on for the loop only when there are more than five messages: six
                // gives true, five gives false. It is cleared afterwards.
                TeamNotifyFilter.setBatchMode(messages.size() > 5);
                for (int i = 0; i < messages.size(); i++) {
                    IMMessage message = messages.get(i);
                    if (isNotifiable(message)) {
                        // Each message is posted on its own with an unread count of 1, so the
                        // caller's unreadCount is not used in these styles.
                        postMessage(message, displayName, 1);
                    } else {
                        Logger.logNotify(StringDecoder.decode("smoeadsshnfsf uoMnlydesd  aieoewtf%siePohnc hNtnlISgeuylfgPel  s"));
                    }
                }
                TeamNotifyFilter.clearBatchMode();
                break;
            default: {
                // Other styles post only the newest notifiable message, carrying the caller's full
                // unreadCount.
                TeamNotifyFilter.setBatchMode(false);
                IMMessage lastNotifiableMessage = lastNotifiableMessage(messages);
                if (lastNotifiableMessage != null) {
                    postMessage(lastNotifiableMessage, displayName, unreadCount);
                } else {
                    Logger.logNotify(String.format(StringDecoder.decode("smoseo cNhnSoMp tItsfhgsdo lwy ieefyilMnlasguus%gnl"), style));
                }

                break;
            }
        }
    }

    private static void postMessage(IMMessage message, String displayName, int unreadCount) {
        // Drops the message silently when no status-bar config exists, and the singleton is not
        // created in that case.
        if (!hasStatusBarConfig()) {
            return;
        }

        getInstance().postMessageAsync(message, displayName, unreadCount);
    }

    /**
     * Synchronized like the other instance entry points that reach pendingMessages.
     */
    private synchronized void removeAckedSessions(List<SessionAckInfo> infos) {
        // The poster learns of the acks first, then matching sessions leave pendingMessages. Null
        // infos and infos with an empty id or null type are skipped, and unreadCount is left as it
        // is.
        poster.notifyAcks(infos);

        for (SessionAckInfo info : infos) {
            if (info == null) {
                continue;
            }

            String sessionId = info.getSessionId();
            SessionTypeEnum sessionType = info.getSessionType();
            if (!TextUtils.isEmpty(sessionId) && sessionType != null) {
                pendingMessages.remove(SessionKeys.makeKey(sessionId, sessionType.getValue()));
            }
        }
    }

    private void addPendingMessage(IMMessage message, String displayName, int unreadCount, boolean isDownTime) {
        // unreadCount may be negative, since revoke posts can pass -1: a total of 0 plus -1 is
        // clamped back to 0 below, while 3 plus -1 gives 2.
        this.unreadCount += unreadCount;
        String sessionId = SessionKeys.makeKey(message.getSessionId(), message.getSessionType().getValue());
        pendingMessages.put(sessionId, message);
        this.unreadCount = Math.max(this.unreadCount, 0);
        final Map<String, IMMessage> messages;
        StatusBarNotificationConfig config = SdkContext.getOptions().statusBarNotificationConfig;
        NotificationFoldStyle style = config.notificationFoldStyle;
        // EXPAND and CONTACT give the poster only this message in a fresh one-entry map; other
        // styles pass the whole shared pendingMessages map.
        switch (style) {
            case EXPAND:
            case CONTACT:
                messages = new LinkedHashMap<>();
                messages.put(sessionId, message);
                break;
            default: {
                messages = pendingMessages;
                break;
            }
        }
        poster.sendNotification(message, messages, displayName, this.unreadCount, isDownTime);
    }

    /**
     * Forces a reparse that replaces any values read from config; it is ignored when there is no
     * status-bar config.
     */
    public static void updateDownTime(String start, String end) {
        if (hasStatusBarConfig()) {
            getInstance().parseDownTime(start, end, true);
        }
    }

    /**
     * Splits each time on a decoded separator and reads the first part as hours and the second as
     * minutes, so parts "22" and "30" give 2230. Both fields change only when both times parse; a
     * malformed or null value leaves the previous values.
     */
    private void parseDownTime(String start, String end, boolean force) {
        if (!force && quietStartTime != -1) {
            return;
        }
        try {
            String[] startParts = start.split(StringDecoder.decode(":"));
            int startTime = Integer.parseInt(startParts[0]) * 100 + Integer.parseInt(startParts[1]);
            String[] endParts = end.split(StringDecoder.decode(":"));
            int endTime = Integer.parseInt(endParts[0]) * 100 + Integer.parseInt(endParts[1]);
            quietStartTime = startTime;
            quietEndTime = endTime;
        } catch (Exception e) {

        }
    }

    /**
     * True for force-push messages whose force list is null or empty, which targets everyone, or
     * whose list contains the logged-in account; any exception yields false.
     */
    private boolean isForcePushTarget(IMMessage message) {
        boolean forcePush = false;
        try {
            forcePush = (message.getMemberPushOption() != null) && message.getMemberPushOption().isForcePush() &&
                    (((message.getMemberPushOption().getForcePushList() == null) || message.getMemberPushOption().getForcePushList().isEmpty()) ? true : message.getMemberPushOption().getForcePushList().contains(SdkContext.getAccount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return forcePush;
    }

    private void dispatchMessage(IMMessage message, String displayName, int unreadCount) {
        // Ends true only when the message is to be added as pending.
        boolean currentSessionOrQuiet = false;
        // QChat sessions check the QChat pause flag and all other sessions check the mix-push
        // pause; either pause drops the message before the filter runs.
        if (message.getSessionType() == SessionTypeEnum.QChat) {
            if (isQChatPushPaused()) {
                TaggedLogger.logInfo(StringDecoder.decode("mhuatgxci hlsPeaeo cansnssf , eimyde"));
                return;
            }
        } else {
            if (isMixPushPaused()) {
                TaggedLogger.logInfo(StringDecoder.decode("mhuatgxci hlsPeaeo cansnssf , eimyde"));
                return;
            }
        }

        // 过滤逻辑
        if (SdkContext.getOptions().statusBarNotificationConfig != null &&
                SdkContext.getOptions().statusBarNotificationConfig.notificationFilter != null) {
            StatusBarNotificationFilter filter = SdkContext.getOptions().statusBarNotificationConfig.notificationFilter;
            StatusBarNotificationFilter.FilterPolicy policy = filter.apply(message);
            // PERMIT skips the force-push, notify switch, team mute and visible-session checks,
            // and only the down-time flag is still computed. Any policy other than PERMIT or DENY
            // falls through to the normal checks.
            if (policy == StatusBarNotificationFilter.FilterPolicy.PERMIT) {
                Logger.logNotify(StringDecoder.decode("MosaINhpsisTf s Ei tPreaoege MRwap"));
                currentSessionOrQuiet = isInDownTime();
                addPendingMessage(message, displayName, unreadCount, currentSessionOrQuiet);
                return;
            } else if (policy == StatusBarNotificationFilter.FilterPolicy.DENY) {
                Logger.logNotify(StringDecoder.decode("MosaeipDek N YepfpiNigs sEa rsat"));
                return; // 不再进行下一步的校验
            }
        }
        boolean forcePush = isForcePushTarget(message);
        boolean shouldNotify = SdkContext.isNotifyEnabled();
        boolean teamMsg = TeamNotifyFilter.shouldMute(message);
        Logger.logNotify(String.format(StringDecoder.decode("Moso N Msf uSnuarr ymghPote sittFbaieObit%s%Nb he%efwie sosiebc"),
                Boolean.valueOf(forcePush), Boolean.valueOf(shouldNotify), Boolean.valueOf(teamMsg)));
        // 开关不管是强推
        if (!forcePush) {
            // 开关关，不提醒
            if (!shouldNotify) {
                return;
            }

            // 群消息不提醒
            if (teamMsg) {
                return;
            }

            // 判断当前会话 || 静音
            String currentSessionId = SdkStatus.isSessionVisible() ? SdkStatus.getCurrentSession() : StringDecoder.decode("");
            boolean currentSession = currentSessionId.equals(SessionKeys.makeKey(message.getSessionId(), message.getSessionType().getValue()));
            // p2p下需要判断消息接收设置
            boolean allSession = currentSessionId.equals(StringDecoder.decode("all"));
            boolean isStrangerTip = UserCache.isNotifyEnabled(message.getSessionId());
            // Posts only when the message's session is not the visible one, the visible id is not
            // the marker compared above, and UserCache allows notifications for this session id.
            currentSessionOrQuiet = !currentSession && !allSession && isStrangerTip;
            Logger.logNotify(String.format(StringDecoder.decode("MosablNaygru  dosiqebs t % ge elssoqefe ebeAthlilsNaaueiwNMre%efieP%"), currentSession, allSession, isStrangerTip));
        } else {
            // Force-push targets skip the switch, team-mute and current-session checks.
            currentSessionOrQuiet = true;
        }
        // 强推，特殊接口免打扰时才提示
        // 关闭免打扰时候的提醒与否
        boolean isDownTime = !forcePush && isInDownTime();
        boolean downTimeToggle = isDownTimeNotificationEnabled();
        if (isDownTime && !downTimeToggle) {
            currentSessionOrQuiet = false;
        }

        Logger.logNotify(String.format(StringDecoder.decode("Most waf e DbiNiariiEieinsbtN %noisnigoTaebotrthobunt%Dfemdw lsseoc"), isDownTime, downTimeToggle));
        if (currentSessionOrQuiet) {
            addPendingMessage(message, displayName, unreadCount, isDownTime);
        }
    }

    /**
     * runTimed calls run on the wrapped dispatch before returning, while this lock is held.
     */
    private synchronized void postMessageAsync(IMMessage message, String displayName, int unreadCount) {
        Runnable runnable = () -> dispatchMessage(message, displayName, unreadCount);

        runTimed(runnable, StringDecoder.decode("shwo"));
    }

    public static void notifyRevokedMessage(RevokeMsgNotification revoke) {
        if (!hasStatusBarConfig()) {
            return;
        }
        // Builds a substitute text message in the original session, with the original sender and
        // server id.
        if (SdkContext.isRevokeNotifyEnabled() && SessionKeys.shouldNotifyRevoke(revoke)) {
            // 构建假消息
            IMMessageImpl origin = (IMMessageImpl) revoke.getMessage();
            String fromNick = origin.getFromNick();
            IMMessageImpl message = (IMMessageImpl) MessageBuilder.createTextMessage(origin.getSessionId(), origin.getSessionType(), StringDecoder.decode("\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f"));
            message.setFromAccount(origin.getFromAccount());
            message.setServerId(origin.getServerId());
            // 替换
            MessageNotifierCustomization customization = SdkContext.getOptions().messageNotifierCustomization;
            // A non-empty tip from the customization becomes the push content, and the nick prefix
            // is turned off through a fresh CustomMessageConfig.
            if (customization != null) {
                String content = customization.makeRevokeMsgTip(revoke.getRevokeAccount(), origin);
                if (!TextUtils.isEmpty(content)) {
                    message.setPushContent(content);
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enablePushNick = false;
                    message.setConfig(config);
                }
            }

            // 禁止撤回消息铃声和震动
            boolean ringEnabled = SdkContext.getOptions().statusBarNotificationConfig.ring;
            boolean vibrateEnabled = SdkContext.getOptions().statusBarNotificationConfig.vibrate;
            SdkContext.getOptions().statusBarNotificationConfig.ring = false;
            SdkContext.getOptions().statusBarNotificationConfig.vibrate = false;

            // -1 lowers the running unread total, which addPendingMessage clamps at 0; 0 leaves it
            // unchanged.
            int unreadCount = SdkContext.getOptions().shouldConsiderRevokedMessageUnreadCount ? -1 : 0;

            // 通知
            getInstance().postMessageAsync(message, fromNick, unreadCount);

            // 恢复声音和震动
            SdkContext.getOptions().statusBarNotificationConfig.ring = ringEnabled;
            SdkContext.getOptions().statusBarNotificationConfig.vibrate = vibrateEnabled;
        }
    }

    public static void refreshNotifications() {
        if (hasStatusBarConfig()) {
            getInstance().postDelayedRefresh();
        }
    }

    /**
     * Creates the singleton if needed, so calling this also registers the receiver.
     */
    public static ComponentName getEntranceComponent() {
        return getInstance().entranceComponent;
    }

    public static void onSessionsAcked(List<SessionAckInfo> infos) {
        if (hasStatusBarConfig()) {
            getInstance().removeAckedSessions(infos);
        }
    }

    private void applyFoldStyle(NotificationFoldStyle foldStyle) {
        poster.setFoldStyle(foldStyle);
    }

    private synchronized void postFoldStyleUpdate(NotificationFoldStyle style) {
        Runnable runnable = () -> updateFoldStyle(style);
        // The fold style goes to the poster only; config.notificationFoldStyle, which
        // postByFoldStyle and addPendingMessage read, is not changed here.
        runTimed(runnable, StringDecoder.decode("udtpea"));
    }

    private void updateFoldStyle(NotificationFoldStyle foldStyle) {
        applyFoldStyle(foldStyle);
    }

    public static void setFoldStyle(NotificationFoldStyle foldStyle) {
        if (hasStatusBarConfig()) {
            getInstance().postFoldStyleUpdate(foldStyle);
        }
    }

    /**
     * These static hooks act on the given instance directly, without runTimed or the synchronized
     * lock.
     */
    public static void onReset(StatusBarNotifier instance) {
        instance.resetState();
    }

    public static void onFoldStyleChanged(StatusBarNotifier instance, NotificationFoldStyle foldStyle) {
        instance.updateFoldStyle(foldStyle);
    }

    public static void onSessionActive(StatusBarNotifier notifier) {
        notifier.handleSessionActive();
    }

    /**
     * Wraps the task with TimeMonitor and calls run on the result at once, logging the title and
     * the measured cost.
     */
    private void runTimed(Runnable proc, final String title) {
        TimeMonitor.wrap(proc, Integer.MAX_VALUE, new TimeMonitor.TimeMonitorCallback() {
            @Override
            public void onCost(long cost) {
                TaggedLogger.info(StringDecoder.decode("MosfesreegitaiN"), StringDecoder.decode("") + title + StringDecoder.decode("(otc=s") + cost + StringDecoder.decode(")"));
            }
        }).run();
    }

    public static void postMessagesWithPermission(final List<? extends IMMessage> messages, final String displayName, final int unreadCount) {
        if (!hasStatusBarConfig()) {
            Logger.logNotify(StringDecoder.decode("smoegogynen iINChgonfas Mfiwkciotcslhcf"));
            return;
        }

        // From TIRAMISU on, posting needs the decoded permission; without it the messages are not
        // posted now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionUtils.hasPermission(SdkContext.getContext(), StringDecoder.decode("apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs"))) {
            Logger.logNotify(StringDecoder.decode("smoesSI wM mOCactP FliysOSocoAhNiIofPNsiOgTekIhTcsngITNfnren_i"));
            NimPermissionRequester requester = SdkContext.getOptions().statusBarNotificationConfig.postNotificationsRequester;
            // With a requester, the messages are reposted through postMessages only if the
            // callback reports the same permission as granted; without a requester they are
            // dropped.
            if (requester != null) {
                requester.requestPermission(StringDecoder.decode("apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs"), new NimPermissionResultCallback() {

                    @Override
                    public void onRequestPermissionsResult(String permission, boolean granted) {
                        if (!StringDecoder.decode("apoNTosTAiiTSm_NiIrPOnI.dOrdCIneSO.Fs").equals(permission)) {
                            return;
                        }

                        if (!granted) {
                            return;
                        }

                        postMessages(messages, displayName, unreadCount);

                    }

                });
            }
            return;
        }

        // On older platforms, or when the permission is already held, the messages are posted
        // straight away.
        postByFoldStyle(messages, displayName, unreadCount);
    }
}
