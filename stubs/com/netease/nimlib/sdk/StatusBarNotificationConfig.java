/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import android.app.Activity;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import java.io.Serializable;

/** How the SDK shows messages in the status bar: sound, light, quiet hours, folding. */
public class StatusBarNotificationConfig implements Serializable {
    public boolean ring = true;
    public String notificationSound;
    public boolean vibrate = true;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean hideContent;
    public boolean titleOnlyShowAppName;
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeEnableNotification = true;
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public String customTitleWhenTeamNameEmpty;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public NotificationExtraTypeEnum notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
    public transient StatusBarNotificationFilter notificationFilter;
    public transient NimPermissionRequester postNotificationsRequester;
}
