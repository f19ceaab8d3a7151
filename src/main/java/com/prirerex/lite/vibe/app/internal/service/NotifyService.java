/*
 * Runs a foreground service whose notification depends on the current user: users whose isAnchor()
 * is true get a text status notification, and everyone else gets a custom full-screen
 * notification. onCreate creates the notification channel on API 26+ and then calls
 * startForeground with id 1002, and onStartCommand repeats that call. The static flag
 * EventReporter.sent is set after startForeground succeeds in onCreate, cleared in onDestroy, and
 * read by isRunning. ForegroundStarter uses canStartForeground to decide whether the service may
 * be started, then starts it with ContextCompat.startForegroundService. The static initializer
 * sets the channel id and name before any of this runs.
 */
package com.prirerex.lite.vibe.app.internal.service;

import app.push.NotificationChannelFactory;
import chat.ChatPanelMode;

import state.CallState;

import StringDecoder.StringDecoder;

import app.analytics3.CallDurationTracker;
import app.analytics4.EventBuilder;
import app.context5.Flags;
import app.core4.ActivityTracker;
import app.core4.Logger;
import app.core.DeviceInfo2;
import app.dispatch3.ErrorLog;
import app.event3.EventReporter;
import app.game.web.NotificationRouterActivity;
import app.game.web.SplashActivity;
import notify.NotifyType;
import app.livecall.DebugFieldFormatter;
import app.user3.UserManager;
import app.ui12.KvStore;

import notification.EventRegistry;

import androidx.core.content.ContextCompat;

import log.api.Analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.receiver.NotifyReceiver;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class NotifyService extends Service {
    /** The tag the service logs under (NotifyBootstrap reads it too). */
    public static final String TAG = StringDecoder.decode("NrfocieieStvy");
    /**
     * Channel display name, set once in the static initializer: the app name from DeviceInfo2, or
     * a fixed fallback string when that call returns null.
     */
    public static final String appName;
    /**
     * Channel id made by appending a fixed suffix to appName. Both branches of buildNotification
     * post on it.
     */
    public static final String channelId;

    /**
     * Builds the notification for the current user without posting it; callers pass the result to
     * startForeground. The int i is a 0/1 flag for isAnchor(), so a null current user takes the
     * non-anchor branch.
     */
    public final Notification buildNotification() {
        Notification build;
        UserProperties currentUser = UserManager.getCurrentUser();
        int i = 0;
        if (currentUser != null && currentUser.isAnchor()) {
            i = 1;
        }
        String str = channelId;
        if (i != 0) {
            // CallState.isState() picks one of two templates, and both are filled with the same
            // R.string.lws argument.
            String string = CallState.isState() ? getString(R.string.qve, getString(R.string.lws)) : getString(R.string.qvj, getString(R.string.lws));
            EventRegistry eventRegistry = new EventRegistry(this, str);
            eventRegistry.notification.icon = R.mipmap.ld4;
            eventRegistry.contentText = EventRegistry.fromHtml(string);
            eventRegistry.priority = 0;
            eventRegistry.category = StringDecoder.decode("service");
            eventRegistry.autoCancel = false;
            eventRegistry.setFlag(2, true);
            eventRegistry.setContentIntent(null);
            ActivityTracker activityTracker = ActivityTracker.INSTANCE;
            // When no activity is resumed (resumedCount 0), the notification gets a custom layout.
            // Its clickable view opens NotificationRouterActivity with the AnchorOffline type
            // ordinal as an extra. Otherwise the notification keeps plain text and adds a sub-text
            // line. Each branch dispatches its own analytics event.
            if (ActivityTracker.resumedCount == 0) {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.sn6);
                String string2 = CallState.isState() ? getString(R.string.qq0, getString(R.string.lws)) : getString(R.string.qqy, getString(R.string.lws));
                remoteViews.setTextViewText(R.id.hkw, string);
                remoteViews.setTextViewText(R.id.haw, string2);
                Intent intent = new Intent(this, NotificationRouterActivity.class);
                intent.putExtra(StringDecoder.decode("nxyitfear_ot"), NotifyType.AnchorOffline.ordinal());
                intent.setFlags(335544320);
                // The request code is a random int from 0 to 9999, so separate builds usually get
                // distinct PendingIntents rather than sharing one.
                remoteViews.setOnClickPendingIntent(R.id.hh4, PendingIntent.getActivity(this, (int) (Math.random() * ((double) 10000)), intent, 67108864));
                eventRegistry.notification.contentView = remoteViews;
                Analytics.EventDispatcher.dispatchEvent(new EventBuilder(StringDecoder.decode("afrhnwloicaoohsn_ber_f")), false, 3);
            } else {
                // contentText is set again to the same string. Only the sub-text line is new in
                // this branch.
                eventRegistry.contentText = EventRegistry.fromHtml(string);
                eventRegistry.subText = EventRegistry.fromHtml(getString(R.string.qvl));
                Analytics.EventDispatcher.dispatchEvent(new EventBuilder(StringDecoder.decode("an_obcehrowsniao_rhln")), false, 3);
            }
            Logger logger = Logger.logger;
            Logger.log(StringDecoder.decode("NrfocieieStvy"), StringDecoder.decode("roidtnuclfiitonrube tan i"));
            build = eventRegistry.build();
        } else {
            int i2 = CallDurationTracker.DEFAULT_FLAG;
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.scb);
            PendingIntent pendingIntent = null;
            // Below API 31 the full-screen intent is a broadcast to NotifyReceiver. From API 31 it
            // launches SplashActivity directly. Both carry the same extras and request code 10001.
            if (Build.VERSION.SDK_INT < 31) {
                Intent intent2 = new Intent(this, NotifyReceiver.class);
                intent2.putExtra(StringDecoder.decode("ntmit_cioroinoffa"), StringDecoder.decode("kvieea-elp"));
                intent2.putExtra(StringDecoder.decode("ntmirfoai_iitcnu_oof"), StringDecoder.decode("odl"));
                pendingIntent = PendingIntent.getBroadcast(this, 10001, intent2, 201326592);
            } else {
                Intent intent3 = new Intent(this, SplashActivity.class);
                intent3.setFlags(270532608);
                intent3.putExtra(StringDecoder.decode("ntmit_cioroinoffa"), StringDecoder.decode("kvieea-elp"));
                intent3.putExtra(StringDecoder.decode("egaxi_nristn_"), StringDecoder.decode("egaxi_nristn_"));
                intent3.putExtra(StringDecoder.decode("ntmirfoai_iitcnu_oof"), StringDecoder.decode("odl"));
                pendingIntent = PendingIntent.getActivity(this, 10001, intent3, 201326592);
            }
            EventRegistry eventRegistry2 = new EventRegistry(this, str);
            eventRegistry2.notification.icon = R.mipmap.ld4;
            eventRegistry2.priority = 1;
            eventRegistry2.category = StringDecoder.decode("service");
            // One RemoteViews serves as the collapsed, heads-up, expanded and legacy content view,
            // so the layout looks the same in every presentation.
            eventRegistry2.customContentView = remoteViews2;
            eventRegistry2.customHeadsUpContentView = remoteViews2;
            eventRegistry2.customBigContentView = remoteViews2;
            eventRegistry2.notification.contentView = remoteViews2;
            eventRegistry2.visibility = 1;
            // The full-screen intent is the PendingIntent chosen above by API level.
            eventRegistry2.fullScreenIntent = pendingIntent;
            eventRegistry2.setFlag(2, true);
            eventRegistry2.setContentInfo(null);
            eventRegistry2.autoCancel = false;
            eventRegistry2.setContentIntent(null);
            eventRegistry2.ongoing = true;
            build = eventRegistry2.build();
        }
        return build;
    }

    /**
     * Creates the channel only on API 26+, where notification channels exist. It must run before
     * startForeground posts on channelId; onCreate keeps that order, and ChatPanelMode.prepare()
     * runs before the channel is built.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            Logger logger = Logger.logger;
            Logger.log(StringDecoder.decode("NrfocieieStvy"), StringDecoder.decode("coin tet aarcennncifoaethil"));
            ChatPanelMode.prepare();
            NotificationChannel createChannel = NotificationChannelFactory.createChannel(channelId, appName);
            createChannel.setDescription(StringDecoder.decode(""));
            Object systemService = getSystemService(StringDecoder.decode("ntiitfanocoi"));
            ((NotificationManager) systemService).createNotificationChannel(createChannel);
        }
    }

    /**
     * The channel is created before startForeground so the notification has a channel on API 26+.
     * EventReporter.sent is set only after startForeground returns. An exception at any step is
     * logged and leaves the flag unchanged.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            Logger logger = Logger.logger;
            Logger.log(StringDecoder.decode("NrfocieieStvy"), StringDecoder.decode("o nrtaCee") + this);
            createNotificationChannel();
            startForeground(1002, buildNotification());
            EventReporter.sent = true;
        } catch (Exception e) {
            Logger logger2 = Logger.logger;
            ErrorLog.logError("o encx retCea", new StringBuilder(), e, logger2, StringDecoder.decode("NrfocieieStvy"));
        }
    }

    /**
     * Dispatches an analytics event, removes the foreground notification (true), and clears the
     * running flag before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        Analytics.EventDispatcher.dispatchEvent(new EventBuilder(StringDecoder.decode("aan_oscb_rohclre")), false, 3);
        stopForeground(true);
        EventReporter.sent = false;
        super.onDestroy();
    }

    /** Whether the service is in the foreground now: the flag onCreate sets and onDestroy clears. */
    public static boolean isRunning() {
        return EventReporter.sent;
    }

    /** Starts the service in the foreground when that is allowed ({@link ForegroundStarter#start}). */
    public static void start(Context context) {
        ForegroundStarter.start(context);
    }

    /**
     * Gate for starting the service: it logs the result of canStartForeground and starts the
     * service only when that result is true.
     */
    public static final class ForegroundStarter {
        public static void start(Context context) {
            boolean canStartForeground = canStartForeground();
            Logger logger = Logger.logger;
            DebugFieldFormatter.appendBoolAndLog("sinoot c hit=wifoan", new StringBuilder(), canStartForeground, StringDecoder.decode("NrfocieieStvy"));
            if (canStartForeground) {
                Logger.log(StringDecoder.decode("NrfocieieStvy"), StringDecoder.decode("dsto iqrapiecanotektnit -f"));
                try {
                    // Any exception from startForegroundService is caught and logged, so start
                    // never throws from this call.
                    ContextCompat.startForegroundService(context, new Intent(context, NotifyService.class));
                } catch (Exception e) {
                    Logger logger2 = Logger.logger;
                    ErrorLog.logError("srreoe r atrt=", new StringBuilder(), e, logger2, StringDecoder.decode("NrfocieieStvy"));
                }
            }
        }

        /**
         * A null or non-anchor user is refused unless the stored boolean is true (default false).
         * After that check, on API 34+ a non-null Flags.DISABLED decides: true refuses and false
         * allows. A null flag, or a lower API level, allows. Example: an anchor on API 33 gives
         * true; a non-anchor without the stored flag gives false at any API level.
         */
        public static boolean canStartForeground() {
            UserProperties currentUser = UserManager.getCurrentUser();
            // Non-anchor users need the stored opt-in flag.
            if (currentUser == null || !currentUser.isAnchor()) {
                int i = CallDurationTracker.DEFAULT_FLAG;
                if (!KvStore.getBoolean(StringDecoder.decode("insfowo_i_sthy"), Boolean.FALSE)) {
                    return false;
                }
            }
            if (Build.VERSION.SDK_INT >= 34) {
                Boolean bool = Flags.DISABLED;
                if (bool != null) {
                    if (!bool.booleanValue()) {
                        return true;
                    }
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns null, so the service cannot be bound and can only be started.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start command rebuilds the notification and calls startForeground again, so a change in
     * user role or call state shows on the next start. Returning 2 (START_NOT_STICKY) means the
     * system does not recreate the service after killing it.
     */
    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        try {
            startForeground(1002, buildNotification());
        } catch (Exception e) {
            Logger logger = Logger.logger;
            ErrorLog.logError("ooxteC aan dctmmSnr", new StringBuilder(), e, logger, StringDecoder.decode("NrfocieieStvy"));
        }
        return 2;
    }

    /**
     * When the app's task is removed, stores a fixed value in KvStore and reports an event under
     * the same key. The service itself is not stopped here.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Logger logger = Logger.logger;
        Logger.log(StringDecoder.decode("CRlpeeoppetsorAr"), StringDecoder.decode("omnveseeRoasUTrk"));
        KvStore.INSTANCE.getClass();
        String decode = StringDecoder.decode("cp5a0p6yel_e0st_op_");
        String decode2 = StringDecoder.decode("uose_s_mevaretrk");
        KvStore.putValue(decode2, decode);
        EventReporter.reportEvent(StringDecoder.decode("uose_s_mevaretrk"), StringDecoder.decode("trigger"));
    }

    static {
        // Runs once at class load. If the application instance is null, getAppName receives null,
        // and the fallback below covers a null name.
        DatingApplication datingApplication = DatingApplication.instance;
        if (datingApplication == null) {
            datingApplication = null;
        }
        String appName2 = DeviceInfo2.getAppName(datingApplication);
        appName = appName2 == null ? StringDecoder.decode("cncmm_alehon") : appName2;
        // channelId is derived from appName, so it also uses the fallback when the app name is
        // unavailable.
        channelId = appName.concat(StringDecoder.decode("_online"));
    }
}
